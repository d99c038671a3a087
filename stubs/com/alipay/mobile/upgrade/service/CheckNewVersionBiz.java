// Stand-in for mPaaS's CheckNewVersionBiz (the upgrade server, which can't be had): compares the release that the manifest's meta-data names with the installed version.
package com.alipay.mobile.upgrade.service;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobileappcommon.biz.rpc.client.upgrade.model.ClientUpgradeRes;

public class CheckNewVersionBiz {

    /**
     * Application meta-data: the newest released version (none set: no release), and whether
     * installing it is forced.
     */
    public static final String RELEASE_VERSION = "mpaas.upgrade.version";
    public static final String RELEASE_FORCED = "mpaas.upgrade.forced";

    public ClientUpgradeRes checkNewVersion() {
        Context context = LauncherApplicationAgent.getInstance().getApplicationContext();
        Bundle metaData;
        String installed;
        try {
            PackageManager pm = context.getPackageManager();
            metaData = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            installed = pm.getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        String release = metaData == null ? null : metaData.getString(RELEASE_VERSION);
        ClientUpgradeRes res = new ClientUpgradeRes();
        if (release != null && compare(release, installed) > 0) {
            res.resultStatus = metaData.getBoolean(RELEASE_FORCED) ? 203 : 202;
            res.upgradeVersion = release;
            res.newestVersion = release;
        } else {
            res.resultStatus = 201;
            res.newestVersion = installed;
        }
        return res;
    }

    /**
     * Compares dotted versions part by part as numbers ("1.10" is newer than "1.9"); a missing
     * version or part counts as 0.
     */
    private static int compare(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b == null ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            int diff = part(pa, i) - part(pb, i);
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        try {
            return i < parts.length ? Integer.parseInt(parts[i].trim()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
