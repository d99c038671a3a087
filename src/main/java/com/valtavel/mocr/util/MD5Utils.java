package com.valtavel.mocr.util;

import com.alipay.mobile.common.logging.util.MD5Util;

public class MD5Utils {
    /**
     * MD5 of the UTF-8 bytes, as 32 lower-case hex digits.
     */
    public static String md5(String text) {
        return MD5Util.encrypt(text);
    }
}
