// Stand-in for the Nebula H5 container's H5Utils (part of the mPaaS host): null-safe JSON getters, service lookup and main-thread posting.
package com.alipay.mobile.nebula.util;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.LauncherApplicationAgent;

public class H5Utils {

    public static <T> T findServiceByInterface(String interfaceName) {
        return LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(interfaceName);
    }

    /**
     * The value as a string; "" when json is null or has no value for key.
     */
    public static String getString(JSONObject json, String key) {
        String value = json == null ? null : json.getString(key);
        return value == null ? "" : value;
    }

    public static JSONObject getJSONObject(JSONObject json, String key, JSONObject defaultValue) {
        JSONObject value = json == null ? null : json.getJSONObject(key);
        return value == null ? defaultValue : value;
    }

    /**
     * Runs the task now when called on the main thread, otherwise posts it there.
     */
    public static void runOnMain(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }
}
