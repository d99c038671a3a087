package com.mobile.mbank.launcher.utils;

import com.mobile.mbank.base.utils.Tools;

public class DateUtil {

    /**
     * The request time of the gateway headers, yyyyMMddHHmmss.
     */
    public static String getTransTime() {
        return Tools.getTransTime();
    }
}
