/*
 * Subclass of UpdateService that moves work onto the right threads. checkVersion is queued on
 * BackgroundExecutor under the id "checkVersion", and the two dialog methods are posted to
 * UiThreadExecutor with no delay before they call the base versions. getInstance_ returns a new
 * object on each call, so the one-shot dialog flags in UpdateService apply per instance.
 */
package com.mobile.mbank.launcher.service;

import android.app.Activity;
import android.content.Context;

import com.alipay.mobileappcommon.biz.rpc.client.upgrade.model.ClientUpgradeRes;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;

public final class UpdateService_
    extends UpdateService
{

    private Context context_;

    private UpdateService_(Context context) {
        context_ = context;
        init_();
    }

    public static UpdateService_ getInstance_(Context context) {
        return new UpdateService_(context);
    }

    private void init_() {
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    void showCheckVersionDialog(final ClientUpgradeRes clientUpgradeRes, final Activity activity) {
        // The callback inside UpdateService calls these methods virtually, so calls made during a
        // background check land here and are posted to the main thread.
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                UpdateService_.super.showCheckVersionDialog(clientUpgradeRes, activity);
            }

        }, 0L);
    }

    void showInstallApkDialog(final Context context, final ClientUpgradeRes clientUpgradeRes) {
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                UpdateService_.super.showInstallApkDialog(context, clientUpgradeRes);
            }

        }, 0L);
    }

    public void checkVersion(final Activity activity) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("checkVersion", 0L, "") {


            public void execute() {
                try {
                    UpdateService_.super.checkVersion(activity);
                } catch (Throwable e) {
                    // Any exception from the check is passed to the default uncaught-exception
                    // handler, so it is not silently lost on the background thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

}
