/*
 * Launches another installed app described by an ampersand-separated string of key=value entries,
 * or shows a dialog saying that the app is not installed.
 */
package com.mobile.mbank.launcher.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.mobile.mbank.base.dialog.BaseDialog;
import com.mobile.mbank.launcher.R;

import org.apache.commons.lang3.StringEscapeUtils;

public class StartOtherAppUtil {

    private static final String TAG = "StartOtherAppUtil";
    /*判断是否是启动我们平台的应用，
                如果是启动应用逻辑为：
                1. 如果当前手机中已经安装了这个url指向的app，则直接打开；
                2. 如果没有安装，则提示app 未安装
    */
    public static boolean startOtherApp(Context context, String link) {
        // Returns true only when the launch intent was started. Every other path returns false,
        // including an empty link, a link with no AappId entry and a failed launch. The link is
        // HTML-unescaped first, so "&amp;" separators become "&" before the split.
        LoggerFactory.getTraceLogger().info(TAG, "startOtherApp " + link);
        link = StringEscapeUtils.unescapeHtml4(link);
        String name = null;
        if (!TextUtils.isEmpty(link)) {
            String appUrl = null;
            String packageName = null;
            String[] data = link.split("&");
            if (data != null && data.length > 0) {
                for (int i = 0; i < data.length; i++) {
                    if (!TextUtils.isEmpty(data[i])) {
                        // Each prefix is removed with replace, which strips every occurrence of
                        // that text in the entry. If a key appears twice, the later entry wins.
                        // For example, "AappId=a.b&name=Demo" gives the package "a.b" and the name
                        // "Demo".
                        if (data[i].startsWith("AappId=")) { // 要跳转到的appId
                            packageName = data[i].replace("AappId=", "");
                        } else if (data[i].startsWith("Aurl=")) {
                            appUrl = data[i].replace("Aurl=", "");
                        } else if (data[i].startsWith("name=")) {
                            name = data[i].replace("name=", "");
                        }
                    }
                }
                // Without an AappId entry, no dialog is shown and the method returns false.
                if (!TextUtils.isEmpty(packageName)) {
                    if (Utils.isInstallApp(context, packageName)) {
                        try {
                            Intent appIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
                            // If starting the activity throws, the catch logs the exception and
                            // shows the not-installed dialog, and the method returns false.
                            context.startActivity(appIntent);
                            return true;
                        } catch (Exception e) {
                            LoggerFactory.getTraceLogger().print(TAG, e);
                            openUnInstallAppTips(context, name);
                        }
                    } else {
                        openUnInstallAppTips(context, name);
                    }


                }
            }

        }
        return false;
    }

    //提示未安装弹框
    private static void openUnInstallAppTips(Context context, String name) {
        new BaseDialog.Builder(context).setTitle(R.string.title_tips)
            .setContent(name + "应用未安装")
            .setRightButton(R.string.confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).create().show();
    }

}
