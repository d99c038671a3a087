/*
 * Gathers device and network details as strings, delegating IP, version and screen size lookups to
 * DeviceUtil and WindowUtils and classifying the active connection by type and radio subtype.
 */
package com.mobile.mbank.base.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

/**
 * 请求公共头用的设备与网络信息
 */
public class YnetAppUtils {

    public static String getIP(Context context) {
        // The Wi-Fi address when connected, otherwise the first IPv4 address of any interface; ""
        // when there is none.
        return DeviceUtil.getIPAddress(context);
    }

    public static String getVersionName(Context context) {
        // "" when the app's own package info cannot be found.
        return DeviceUtil.getVersionName(context);
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getScreenWidth(Context context) {
        return String.valueOf(WindowUtils.getScreenWidth(context));
    }

    public static String getScreenHeight(Context context) {
        return String.valueOf(WindowUtils.getScreenHeight(context));
    }

    /**
     * "width*height" in pixels, e.g. "1080*1920".
     */
    public static String getWeithAndHeight(Context context) {
        return getScreenWidth(context) + "*" + getScreenHeight(context);
    }

    /**
     * "WIFI", "2G", "3G", "4G", "5G", "MOBILE" for another mobile network, or "NONE".
     */
    public static String getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service, no active network, or a network still connecting all
        // report "NONE".
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "NONE";
        }
        // A connected network of another type, such as Ethernet, reaches the subtype switch, and a
        // subtype outside the lists below gives "MOBILE".
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "WIFI";
        }
        // The subtype is the radio technology, matched against TelephonyManager's NETWORK_TYPE
        // constants.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "2G";
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return "3G";
            // Only LTE counts as 4G; for example HSPAP above gives "3G".
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4G";
            case TelephonyManager.NETWORK_TYPE_NR:
                return "5G";
            default:
                return "MOBILE";
        }
    }
}
