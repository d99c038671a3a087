/*
 * Holds app-wide constants: a debug flag from the build config and a mutable login flag.
 */
package com.mobile.mbank.base.utils;

import com.mobile.mbank.base.api.BuildConfig;

public class YnetConstant {
    public static final boolean DEBUGMODE = BuildConfig.DEBUG;
    public static boolean IS_LOGIN = false;
    public static final String APP_ID_LOGIN = "100009999";
}
