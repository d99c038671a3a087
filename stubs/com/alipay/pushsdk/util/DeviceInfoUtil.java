// Stand-in for the mPaaS push SDK's DeviceInfoUtil: the device's model, identifiers and the app's version.
package com.alipay.pushsdk.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public class DeviceInfoUtil {

    private final Context context;

    private DeviceInfoUtil(Context context) {
        this.context = context.getApplicationContext();
    }

    public static DeviceInfoUtil getInstance(Context context) {
        return new DeviceInfoUtil(context);
    }

    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * Apps can't read the IMSI or the IMEI since Android 10: both are empty.
     */
    public String getImsi() {
        return "";
    }

    public String getImei() {
        return "";
    }

    public String getAppVersion() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
