// Stand-in for the mPaaS push SDK's ThirdPartyChecker: whether the device's maker runs its own push channel (Huawei HMS).
package com.alipay.pushsdk.thirdparty;

import android.content.Context;
import android.os.Build;

public class ThirdPartyChecker {

    public static boolean isAvailable(Context context) {
        return "HUAWEI".equalsIgnoreCase(Build.MANUFACTURER) || "HONOR".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
