// Stand-in for mPaaS's SharePreferenceUtil (upgrade): keeps the version last offered.
package com.alipay.mobile.android.security.upgrade.util;

import android.content.Context;

import com.alipay.mobile.framework.LauncherApplicationAgent;

public class SharePreferenceUtil {

    public static void setUpgradeVersion(String version) {
        LauncherApplicationAgent.getInstance().getApplicationContext()
                .getSharedPreferences("mpaas_upgrade_info", Context.MODE_PRIVATE).edit().putString("upgrade_version", version).apply();
    }
}
