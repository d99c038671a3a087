// Stand-in for the Nebula H5 container's H5Utils (part of the mPaaS host): null-safe JSON getters, service and provider lookup and main-thread posting.
package com.alipay.mobile.nebula.util;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.h5container.service.H5Service;

/**
 * The getters return the default when json is null, has no value for key, or holds a value of
 * another type.
 */
public class H5Utils {

    public static <T> T findServiceByInterface(String interfaceName) {
        return LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(interfaceName);
    }

    public static <T> T getExtServiceByInterface(String interfaceName) {
        return LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .getExtServiceByInterface(interfaceName);
    }

    /**
     * Installs a provider in the H5Service under name, the class name of its interface.
     */
    public static void setProvider(String name, Object provider) {
        H5Service service = findServiceByInterface(H5Service.class.getName());
        service.getProviderManager().setProvider(name, provider);
    }

    /**
     * The value as a string; "" when there is none.
     */
    public static String getString(JSONObject json, String key) {
        return getString(json, key, "");
    }

    public static String getString(JSONObject json, String key, String defaultValue) {
        String value = json == null ? null : json.getString(key);
        return value == null ? defaultValue : value;
    }

    public static boolean getBoolean(JSONObject json, String key, boolean defaultValue) {
        try {
            Boolean value = json == null ? null : json.getBoolean(key);
            return value == null ? defaultValue : value;
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }

    public static int getInt(JSONObject json, String key, int defaultValue) {
        try {
            Integer value = json == null ? null : json.getInteger(key);
            return value == null ? defaultValue : value;
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }

    public static float getFloat(JSONObject json, String key, float defaultValue) {
        try {
            Float value = json == null ? null : json.getFloat(key);
            return value == null ? defaultValue : value;
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }

    public static JSONObject getJSONObject(JSONObject json, String key, JSONObject defaultValue) {
        try {
            JSONObject value = json == null ? null : json.getJSONObject(key);
            return value == null ? defaultValue : value;
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }

    public static JSONArray getJSONArray(JSONObject json, String key, JSONArray defaultValue) {
        try {
            JSONArray value = json == null ? null : json.getJSONArray(key);
            return value == null ? defaultValue : value;
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }

    /**
     * The text as a JSON object; null when it is not one.
     */
    public static JSONObject parseObject(String text) {
        try {
            return JSON.parseObject(text);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * The text as a JSON array; null when it is not one.
     */
    public static JSONArray parseArray(String text) {
        try {
            return JSON.parseArray(text);
        } catch (RuntimeException e) {
            return null;
        }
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
