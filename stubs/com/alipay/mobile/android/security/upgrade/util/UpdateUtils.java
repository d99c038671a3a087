// Stand-in for mPaaS's UpdateUtils (upgrade): checks on an upgrade answer, and the hand-over of an APK to the system installer.
package com.alipay.mobile.android.security.upgrade.util;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.alipay.mobile.android.security.upgrade.service.UpdatePackageManager;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobileappcommon.biz.rpc.client.upgrade.model.ClientUpgradeRes;

import java.io.File;

public class UpdateUtils {

    /**
     * True when netType is empty (any network) or names the active network's type.
     */
    public static boolean checkNetWorkCondition(String netType) {
        if (TextUtils.isEmpty(netType)) {
            return true;
        }
        ConnectivityManager cm = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected() && netType.equalsIgnoreCase(info.getTypeName());
    }

    public static boolean checkRPCDataIsValid(ClientUpgradeRes result) {
        return result.resultStatus != null && !TextUtils.isEmpty(result.upgradeVersion);
    }

    /**
     * 2 when the APK of the offered version is already downloaded, else 0.
     */
    public static int checkUpgradePackageState(ClientUpgradeRes result) {
        String path = UpdatePackageManager.getInstance().getUpgradeApkFilePath(result.upgradeVersion);
        return new File(path).isFile() ? 2 : 0;
    }

    public static void installApk(String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context().startActivity(intent);
    }

    private static Context context() {
        return LauncherApplicationAgent.getInstance().getApplicationContext();
    }
}
