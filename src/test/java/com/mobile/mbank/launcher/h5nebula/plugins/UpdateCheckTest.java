package com.mobile.mbank.launcher.h5nebula.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.upgrade.service.CheckNewVersionBiz;
import com.mobile.mbank.base.api.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.ThreadPoolExecutor;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest extends H5PageTestBase {

    /**
     * Runs the page's update alert until the check has answered on the main thread.
     */
    private Dialog updateVersionAlert() throws InterruptedException {
        call("updateVersionAlert", "{}");
        ThreadPoolExecutor checks = ((TaskScheduleService) context.findServiceByInterface(TaskScheduleService.class.getName()))
                .acquireExecutor(TaskScheduleService.ScheduleType.NORMAL);
        for (int i = 0; i < 500 && (checks.getActiveCount() > 0 || !checks.getQueue().isEmpty()); i++) {
            Thread.sleep(10);
        }
        idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void newerVersionShowsTheDialogAndCurrentShowsNothing() throws Exception {
        assertNull(updateVersionAlert());
        assertEquals("{\"ok\":false}", answer().getString("answer"));

        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString(CheckNewVersionBiz.RELEASE_VERSION, "99.0");
        Dialog dialog = updateVersionAlert();
        assertTrue(dialog.isShowing());
        assertEquals("莞家政务99.0已经发布，欢迎下载！", ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());

        dialog.findViewById(R.id.tv_right).performClick();
        idle();
        assertEquals("未检测到软件市场,是否前往浏览器下载？",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText().toString());
    }
}
