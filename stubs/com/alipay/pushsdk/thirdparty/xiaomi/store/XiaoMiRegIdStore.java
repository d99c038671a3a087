// Stand-in for the mPaaS push SDK's XiaoMiRegIdStore: keeps the MiPush registration id in the app's preferences.
package com.alipay.pushsdk.thirdparty.xiaomi.store;

import android.content.Context;
import android.content.SharedPreferences;

public class XiaoMiRegIdStore {

    private static final String KEY = "reg_id";

    public static String getRegId(Context context) {
        return preferences(context).getString(KEY, null);
    }

    public static void saveRegId(Context context, String regId) {
        preferences(context).edit().putString(KEY, regId).apply();
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("mpaas_push_xiaomi", Context.MODE_PRIVATE);
    }
}
