// Stand-in for the mPaaS push SDK's PushAppInfo: keeps the device's delivery token in the app's preferences.
package com.alipay.pushsdk.push;

import android.content.Context;
import android.content.SharedPreferences;

public class PushAppInfo {

    private static final String KEY_TOKEN = "app_token";
    private final SharedPreferences preferences;

    public PushAppInfo(Context context) {
        preferences = context.getSharedPreferences("mpaas_push_app_info", Context.MODE_PRIVATE);
    }

    /**
     * Null until the push server has issued a token.
     */
    public String getAppToken() {
        return preferences.getString(KEY_TOKEN, null);
    }

    public void setAppToken(String token) {
        preferences.edit().putString(KEY_TOKEN, token).apply();
    }
}
