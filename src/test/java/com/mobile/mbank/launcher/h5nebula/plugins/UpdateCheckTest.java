/*
 * Drives the page's updateVersionAlert call under Robolectric and reads the newest dialog after
 * each run. With the release version as shipped, no dialog appears and the page gets {"ok":false}.
 * Once the manifest release version is raised, the call shows a new-version dialog. Pressing its
 * right button then shows a second prompt that offers the browser download. The helper waits for
 * start-up and drains the main looper first, since the check answers on the main thread.
 */
package com.mobile.mbank.launcher.h5nebula.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import com.alipay.mobile.upgrade.service.CheckNewVersionBiz;
import com.mobile.mbank.base.api.R;
import com.mobile.mbank.launcher.StartSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest extends H5PageTestBase {

    /**
     * Runs the page's update alert until the check has answered on the main thread.
     */
    private Dialog updateVersionAlert() throws InterruptedException {
        call("updateVersionAlert", "{}");
        StartSupport.awaitStartUp();
        idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void newerVersionShowsTheDialogAndCurrentShowsNothing() throws Exception {
        assertNull(updateVersionAlert());
        assertEquals("{\"ok\":false}", answer().getString("answer"));

        // The release version in the shadow package manager's metadata is raised to 99.0, so the
        // next check sees a newer version, and the message quotes that string.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString(CheckNewVersionBiz.RELEASE_VERSION, "99.0");
        Dialog dialog = updateVersionAlert();
        assertTrue(dialog.isShowing());
        assertEquals("莞家政务99.0已经发布，欢迎下载！", ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());

        // The expected text of the next dialog is the prompt shown when no app market is found, so
        // the click must lead to the browser offer.
        dialog.findViewById(R.id.tv_right).performClick();
        idle();
        assertEquals("未检测到软件市场,是否前往浏览器下载？",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText().toString());
    }
}
