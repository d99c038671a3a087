package com.mobile.mbank.launcher.utils;

/**
 * The base string helpers plus telling a web address from a package name.
 */
public class StringUtils extends com.mobile.mbank.base.utils.StringUtils {

    /**
     * True for a web address (http:// or https://), as opposed to an app's package name.
     */
    public static boolean isUrl(String str) {
        return str != null && str.matches("(?i)^https?://.+");
    }
}
