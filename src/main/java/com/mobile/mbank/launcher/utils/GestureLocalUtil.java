/*
 * Stores and reads the gesture password in AppCache under one fixed key, passing true to both
 * calls.
 */
package com.mobile.mbank.launcher.utils;

import com.mobile.mbank.base.data.AppCache;

public class GestureLocalUtil {
    public static void saveGesturePassword(String psd){
        AppCache.getInstance().putCache("gesture_psd", psd, true);
    }

    public static String getGesturePassword(){
        return AppCache.getInstance().getCache("gesture_psd", true);
    }

}
