/*
 * Collects device, network and app details as strings: build fields, ids from the system and an
 * external device library, the stored push token, and IP addresses. Several lookups answer ""
 * instead of null or an exception when the value is unavailable. getIPAddress reads the Wi-Fi
 * connection first and falls back to getLocalHostIp when Wi-Fi gives no address.
 */
package com.mobile.mbank.base.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.mobile.mbank.base.data.AppPreference;
import com.ut.device.UTDevice;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.UUID;

/**
 * 设备信息
 */
public class DeviceUtil {

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getDeviceModel() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static String getDeviceSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getUtdid(Context context) {
        return UTDevice.getUtdid(context);
    }

    /**
     * The push token the push service saved ("push_token"), "" before registration.
     */
    public static String getDeviceToken(Activity activity) {
        return AppPreference.getInstance().getSharePreferences("push_token", "");
    }

    /**
     * A UUID derived from ANDROID_ID, so it stays the same for this app on this device.
     */
    public static String getUUID(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // nameUUIDFromBytes builds a name-based UUID, so equal input bytes always give the same
        // UUID; a null ANDROID_ID is hashed as an empty string rather than failing.
        return UUID.nameUUIDFromBytes((androidId == null ? "" : androidId).getBytes()).toString();
    }

    /**
     * "" when the phone state permission is missing or the system withholds the id.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // getSystemService can return null when the telephony service is unavailable, which is
            // turned into "" as well.
            String imei = tm == null ? null : tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }

    @SuppressLint("HardwareIds")
    public static String getMacAddress(Activity activity) {
        // The Wi-Fi service is fetched from the application context; a null service or null
        // connection info gives "".
        WifiManager wifiManager = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager == null ? null : wifiManager.getConnectionInfo();
        return info == null || info.getMacAddress() == null ? "" : info.getMacAddress();
    }

    /**
     * The Wi-Fi address while on Wi-Fi, otherwise the first IPv4 address of the device.
     */
    public static String getIPAddress(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // With Wi-Fi switched off the connection info is not read at all, so the interface scan
        // below decides the result.
        WifiInfo info = wifiManager == null || !wifiManager.isWifiEnabled() ? null : wifiManager.getConnectionInfo();
        if (info != null) {
            int ip = info.getIpAddress();
            // 0 means Wi-Fi has no address yet, for example when it is on but not connected, so
            // this case also falls back.
            if (ip != 0) {
                return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + ((ip >> 24) & 0xFF);
            }
        }
        return getLocalHostIp();
    }

    /**
     * The first non-loopback IPv4 address, "" when there is none.
     */
    public static String getLocalHostIp() {
        try {
            // Interfaces and their addresses are scanned in the order the system lists them and
            // the first match wins, so the result can come from any non-loopback interface.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    // IPv6 addresses are skipped even when an interface has no IPv4 address.
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            // A SocketException, or a null interface list that makes Collections.list throw, is
            // printed here and the method returns "".
            e.printStackTrace();
        }
        return "";
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Looking up the app's own package fails only in unusual setups; the name is then "".
            return "";
        }
    }
}
