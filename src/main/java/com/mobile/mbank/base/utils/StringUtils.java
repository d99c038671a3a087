package com.mobile.mbank.base.utils;

public class StringUtils {

    /**
     * True for null, "" and blank strings.
     */
    public static boolean emptyString(String str) {
        return str == null || str.trim().length() == 0;
    }
}
