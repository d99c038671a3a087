// Stand-in for the mPaaS framework's HotPatchUtils (the host program's hot patching): the dynamic-release check; this host has no release console, so no patch is ever offered.
package com.alipay.android.phone.mobilecommon.dynamicrelease;

import android.content.Context;

import com.alipay.android.phone.mobilecommon.dynamicrelease.strategy.StartTiming;
import com.alipay.mobile.common.logging.api.LoggerFactory;

public class HotPatchUtils {
    private static final String TAG = "HotPatchUtils";

    public static void trigDynamicRelease(Context context, boolean isForeground, boolean isMainProcess, StartTiming timing) {
        LoggerFactory.getTraceLogger().info(TAG, "dynamic release check " + timing + ": no patch offered");
    }
}
