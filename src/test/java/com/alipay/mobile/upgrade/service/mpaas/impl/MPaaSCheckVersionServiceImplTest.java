/*
 * Drives the mPaaS version check under Robolectric. The release version and forced flag are fed
 * through the app's manifest metadata, and the test records which callback answers each check.
 * Each check builds a fresh service, so the reminder limit that turns a repeated unforced check
 * into onLimit must persist outside the service. The test walks this order: first prompt, limited
 * repeat, forced prompt despite the limit, then alreadyDownloaded once the package file exists.
 */
package com.alipay.mobile.upgrade.service.mpaas.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import com.alipay.mobile.android.security.upgrade.service.UpdatePackageManager;
import com.alipay.mobile.upgrade.service.CheckNewVersionBiz;
import com.alipay.mobile.upgrade.service.mpaas.MPaaSCheckVersionService;
import com.alipay.mobileappcommon.biz.rpc.client.upgrade.model.ClientUpgradeRes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MPaaSCheckVersionServiceImplTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Changing this bundle changes the metadata seen through the package manager for this app.
     */
    private final Bundle metaData =
            shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData;
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Runs one check and returns the callback that answered, e.g. "showUpgradeDialog force=false".
     */
    private String check() throws InterruptedException {
        final String[] answer = new String[1];
        MPaaSCheckVersionServiceImpl service = new MPaaSCheckVersionServiceImpl();
        service.setMPaaSCheckCallBack(new MPaaSCheckVersionService.MPaaSCheckCallBack() {
            public void startCheck() {
            }

            public void isUpdating() {
                answer[0] = "isUpdating";
            }

            public void onException(Throwable throwable) {
                answer[0] = "onException " + throwable;
            }

            public void dealDataInValid(Activity a, ClientUpgradeRes res) {
                answer[0] = "dealDataInValid";
            }

            public void dealHasNoNewVersion(Activity a, ClientUpgradeRes res) {
                answer[0] = "dealHasNoNewVersion " + res.resultStatus;
            }

            public void alreadyDownloaded(Activity a, ClientUpgradeRes res, boolean force) {
                answer[0] = "alreadyDownloaded " + res.upgradeVersion + " force=" + force;
            }

            public void showUpgradeDialog(Activity a, ClientUpgradeRes res, boolean force) {
                answer[0] = "showUpgradeDialog " + res.upgradeVersion + " force=" + force;
            }

            public void onLimit(Activity a, ClientUpgradeRes res, String msg) {
                answer[0] = "onLimit " + res.upgradeVersion;
            }
        });
        service.checkNewVersion(activity);
        // Polls up to 500 times, about five seconds, idling the main looper each time so that
        // posted callbacks run.
        for (int i = 0; i < 500 && answer[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A check that never answered fails here instead of returning null.
        assertNotNull(answer[0]);
        return answer[0];
    }

    @Test
    public void remindedVersionWaitsForIntervalUnlessForcedOrDownloaded() throws Exception {
        metaData.putString(CheckNewVersionBiz.RELEASE_VERSION, "99.1");
        assertEquals("showUpgradeDialog 99.1 force=false", check());
        // The same version checked again right away is held back by the reminder interval.
        assertEquals("onLimit 99.1", check());

        metaData.putBoolean(CheckNewVersionBiz.RELEASE_FORCED, true);
        // Forcing bypasses the interval that held back the previous check.
        assertEquals("showUpgradeDialog 99.1 force=true", check());

        File apk = new File(UpdatePackageManager.getInstance().getUpgradeApkFilePath("99.1"));
        apk.getParentFile().mkdirs();
        // An empty file at the expected path is enough for the check to treat the package as
        // downloaded.
        apk.createNewFile();
        assertEquals("alreadyDownloaded 99.1 force=true", check());
    }
}
