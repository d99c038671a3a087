// Stand-in for the mPaaS scan service's BehaviorBury: its behaviour records, written to android.util.Log.
package com.alipay.mobile.bqcscanservice.behavior;

import android.util.Log;

public class BehaviorBury {
    public static void recordCameraSetPreviewFailed(String message) {
        Log.w("BehaviorBury", "camera set preview failed: " + message);
    }
}
