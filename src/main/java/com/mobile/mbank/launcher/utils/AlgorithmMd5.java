package com.mobile.mbank.launcher.utils;

import com.alipay.mobile.common.logging.util.MD5Util;

/**
 * Salted MD5 for the keys of locally stored gesture data.
 */
public class AlgorithmMd5 {

    private static final AlgorithmMd5 INSTANCE = new AlgorithmMd5();

    public static AlgorithmMd5 getInstance() {
        return INSTANCE;
    }

    /**
     * The lower-case hex MD5 of text followed by salt (null counts as "").
     */
    public String sign(String text, String salt) {
        return MD5Util.encrypt((text == null ? "" : text) + (salt == null ? "" : salt));
    }
}
