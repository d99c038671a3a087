/*
 * Checks for a newer app version through the mPaaS upgrade service and guides the user to download
 * or install it. checkVersion runs checkNewVersion in the background, which builds a fresh
 * MPaaSCheckVersionServiceImpl, attaches a callback and starts the check. The callback logs most
 * outcomes and acts directly when an upgrade is forced. For optional upgrades it hands off to
 * showCheckVersionDialog or showInstallApkDialog, which run on the UI thread. Each of those two
 * dialogs is shown at most once per instance, guarded by the showUpdate and showInstallApk flags.
 */
package com.mobile.mbank.launcher.service;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.android.security.upgrade.download.normal.UpgradeDownloadCallback;
import com.alipay.mobile.android.security.upgrade.service.UpdatePackageManager;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.upgrade.service.mpaas.MPaaSCheckVersionService;
import com.alipay.mobile.upgrade.service.mpaas.impl.MPaaSCheckVersionServiceImpl;
import com.alipay.mobileappcommon.biz.rpc.client.upgrade.model.ClientUpgradeRes;
import com.mobile.mbank.base.dialog.BaseDialog;
import com.mobile.mbank.launcher.utils.CheckAppVersionUts;
import com.mobile.mbank.launcher.utils.PropertiesUtils;
import com.mobile.mbank.launcher.utils.ToastUtil;

import java.io.File;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.UiThread;

/**
 * 检查更新
 *
 */
@EBean(scope = EBean.Scope.Default)
public class UpdateService {
    private static final String TAG = "update";
    /**
     * Replaced on every checkNewVersion call; the callback and the dialog buttons call through
     * this field, so they use the most recent service.
     */
    private MPaaSCheckVersionService checkVersionService;
    private NotificationManager mNotificationManager;
    /**
     * One-shot flags: each dialog method clears its flag after showing, and nothing here sets it
     * back to true, so a later check on the same instance shows no second dialog.
     */
    private boolean showUpdate = true;
    /**
     * Kept so that a still-showing update dialog can be dismissed before a new one replaces it.
     */
    private UpdateDialog updateDialog;
    private boolean showInstallApk = true;


    /**
     * Runs checkNewVersion off the UI thread under the task id "checkVersion".
     */
    @Background(id = "checkVersion")
    public void checkVersion(Activity activity) {
        checkNewVersion(activity);
    }

    public void checkNewVersion(final Activity activity) {
        // The override only forwards to the base implementation, so update behaves as in
        // MPaaSCheckVersionServiceImpl.
        checkVersionService = new MPaaSCheckVersionServiceImpl() {
            @Override
            public void update(ClientUpgradeRes checkVersionResult,
                               UpgradeDownloadCallback upgradeDownloadCallback) {
                super.update(checkVersionResult, upgradeDownloadCallback);
            }
        };
        checkVersionService.setMPaaSCheckCallBack(new MPaaSCheckVersionService.MPaaSCheckCallBack() {
            @Override
            public void startCheck() {
                LoggerFactory.getTraceLogger().debug(TAG, "startCheck");
            }

            @Override
            public void isUpdating() {
                LoggerFactory.getTraceLogger().error(TAG, "isUpdating");
            }

            @Override
            public void onException(Throwable throwable) {
                LoggerFactory.getTraceLogger().error(TAG, throwable.getMessage() + "");
            }

            @Override
            public void dealDataInValid(Activity activity, ClientUpgradeRes clientUpgradeRes) {
                LoggerFactory.getTraceLogger().debug(TAG, "dealDataInValid:" + JSON.toJSONString(clientUpgradeRes));

            }

            @Override
            public void dealHasNoNewVersion(Activity activity, ClientUpgradeRes clientUpgradeRes) {
                LoggerFactory.getTraceLogger().debug(TAG, "dealHasNoNewVersion:" + JSON.toJSONString(clientUpgradeRes));
            }

            @Override
            public void alreadyDownloaded(Activity activity, ClientUpgradeRes clientUpgradeRes, boolean forceUpgrade) {
                LoggerFactory.getTraceLogger().debug(TAG, "alreadyDownloaded:" + JSON.toJSONString(clientUpgradeRes));
                // A forced upgrade installs through the service with no prompt; otherwise the user
                // is asked first via showInstallApkDialog.
                if (forceUpgrade) {
                    checkVersionService.installApk(clientUpgradeRes);
                } else {
                    Intent intent = new Intent();
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    showInstallApkDialog(activity, clientUpgradeRes);
                }
            }

            @Override
            public void showUpgradeDialog(Activity activity, ClientUpgradeRes clientUpgradeRes, boolean forceUpgrade) {
                LoggerFactory.getTraceLogger().debug(TAG, "showUpgradeDialog:" + JSON.toJSONString(clientUpgradeRes));
                // Forced upgrades start the download at once, passing null as the download
                // callback.
                if (forceUpgrade) {
                    checkVersionService.update(clientUpgradeRes, null);
                } else {
                    //版本升级对话框替换成自定义的
                    showCheckVersionDialog(clientUpgradeRes, activity);
                }
            }

            @Override
            public void onLimit(Activity activity, ClientUpgradeRes clientUpgradeRes, String s) {
                LoggerFactory.getTraceLogger().debug(TAG, "reason:" + JSON.toJSONString(clientUpgradeRes));
            }
        });
        // The callback is attached before the check starts, so every outcome reaches it.
        checkVersionService.checkNewVersion(activity);
    }

    @UiThread
    void showCheckVersionDialog(final ClientUpgradeRes clientUpgradeRes, final Activity activity) {
        // status only chooses between the two dialog styles below.
        Integer status = clientUpgradeRes.resultStatus;
        if (showUpdate) {
            //提示标题
            String title;
            // A non-empty memo or guideMemo from the server replaces the default title or
            // description; the default description has upgradeVersion substituted for its %s.
            if (!TextUtils.isEmpty(clientUpgradeRes.memo)) {
                title = clientUpgradeRes.memo;
            } else {
                title = "发现新版本,是否更新？ ";
            }
            String desc;
            if (!TextUtils.isEmpty(clientUpgradeRes.guideMemo)) {
                desc = clientUpgradeRes.guideMemo;
            } else {
                desc = String.format("莞家政务%s已经发布，欢迎下载！", clientUpgradeRes.upgradeVersion);
            }

            // Status 203 or 206 gets an UpdateDialog whose only button downloads and which cannot
            // be cancelled; any other status gets a dialog that also offers a later option.
            if (status == 203 || status == 206) {
                // A dialog still on screen is dismissed and dropped first, so this branch does not
                // stack two update dialogs.
                if (updateDialog != null && updateDialog.isShowing()) {
                    updateDialog.dismiss();
                    updateDialog = null;
                }

                updateDialog = new UpdateDialog.Builder(activity)
                        .setOkButton("立即下载", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                checkVersionService.update(clientUpgradeRes);
                            }
                        })
                        .setTitle(title)
                        .setMessage(desc)
                        .build();
                updateDialog.setCancelable(false);
                updateDialog.show();
            } else {
                BaseDialog.Builder builder = new BaseDialog.Builder(activity);
                builder.setTitle(title)
                        .setContent(desc)
                        .setLeftButton("稍后再说", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setRightButton("立即下载", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Download prefers an app market: if checkMarketPkg succeeds, the
                                // store page for this package opens; otherwise the browser prompt
                                // is offered.
                                boolean isSuccess = CheckAppVersionUts.get().checkMarketPkg(activity);
                                if (isSuccess) {
                                    CheckAppVersionUts.get().auto_go_to_app_store(activity, activity.getPackageName());
                                } else {
                                    openBrowserDialog(activity, clientUpgradeRes);
                                }
                            }
                        });
                BaseDialog dialog = builder.create();
                dialog.show();
            }
            // Cleared after either dialog style, so the flag blocks every later call on this
            // instance.
            showUpdate = false;
        }


    }

    @UiThread
    void showInstallApkDialog(final Context context, final ClientUpgradeRes clientUpgradeRes) {
        // A null result shows nothing and leaves showInstallApk set, so a later call can still
        // show the dialog.
        if (clientUpgradeRes != null) {
            if (showInstallApk) {
                //提示标题
                String title = "提示";
                String desc = String.format("莞家政务%s已经下载，是否立即安装?", clientUpgradeRes.upgradeVersion);

                BaseDialog.Builder builder = new BaseDialog.Builder(context);
                builder.setTitle(title)
                        .setContent(desc)
                        .setLeftButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setRightButton("立即安装", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                if (mNotificationManager != null) {
                                    mNotificationManager.cancelAll();
                                }
                                // The APK path is looked up by upgradeVersion in
                                // UpdatePackageManager and handed to installApk.
                                String apkFilePath = UpdatePackageManager.getInstance().getUpgradeApkFilePath(clientUpgradeRes.upgradeVersion);
                                installApk(context, apkFilePath);
                            }
                        });
                BaseDialog dialog = builder.create();
                dialog.show();
                showInstallApk = false;
            }
        }

    }


    private void installApk(Context context, String apkFilePath) {
        // Installs by viewing a FileProvider content URI with the package-archive MIME type;
        // NEW_TASK lets a non-Activity context start it, and the read grant lets the installer
        // open the URI.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        File file = new File(apkFilePath);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        // The FileProvider authority follows the build environment: production first, then dev,
        // and any other environment gets the test authority; getUriForFile throws if no provider
        // with that authority is declared.
        if (PropertiesUtils.isPrd()) {
            uri = FileProvider.getUriForFile(context, "cn.gov.dg.zwfw.app.fileprovider", file);
        } else if (PropertiesUtils.isDevEnvir()) {
            uri = FileProvider.getUriForFile(context, "cn.gov.gdzwfw.app.fileprovider", file);
        } else {
            uri = FileProvider.getUriForFile(context, "cn.gov.gdzwfw.app.test.fileprovider", file);
        }

        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }


    /**
     * 获取当前包名
     */
    private String getPackageName(Context context) {
        PackageManager manager = context.getPackageManager();
        String packname = null;
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            Log.e("packagename", info.packageName);
            packname = info.packageName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packname;
    }


    private void openBrowser(Context context, String url) {
        // An empty url does nothing; otherwise a chooser lists the apps that can view it, or a
        // toast asks for a browser when none can.
        if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.setData(Uri.parse(url));
            if (intent.resolveActivity(context.getPackageManager()) != null) {//可以接收
                intent.resolveActivity(context.getPackageManager());
                context.startActivity(Intent.createChooser(intent, "请选择浏览器"));
            } else {
                ToastUtil.getInstance(context).showToast("请下载浏览器");
            }
        }
    }

    /**
     * Fallback when no app market is found: ignoring just closes the dialog, and the other button
     * opens the fixed download address in a browser.
     */
    private void openBrowserDialog(final Activity activity, final ClientUpgradeRes clientUpgradeRes) {
        BaseDialog.Builder builder = new BaseDialog.Builder(activity);
        builder.setTitle("版本更新");
        builder.setContent("未检测到软件市场,是否前往浏览器下载？");
        builder.setLeftButton("忽略", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        });
        builder.setRightButton("前往浏览器", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                  openBrowser(activity, "https://downloads.example/app_prd_android.apk");
            }
        });
        builder.create().show();
    }

}
