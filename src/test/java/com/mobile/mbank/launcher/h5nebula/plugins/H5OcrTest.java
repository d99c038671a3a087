/*
 * Checks the ocrCard bank-card scan. When the camera and storage permissions are refused, the page
 * gets openCamera "false". When they are granted, the card scan screen is started for a result.
 * That screen's result is then fed back to the page's screen, and the page gets what the result
 * carried.
 */
package com.mobile.mbank.launcher.h5nebula.plugins;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.intsig.ccrengine.ISCardScanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class H5OcrTest extends H5PageTestBase {

    @Test
    public void bankCardScanAsksForTheCameraThenAnswersWhatTheCardScreenGives() throws Exception {
        // Both permissions are named in the request result, so the call sees its whole request
        // answered.
        String[] camera = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        call("ocrCard", "{\"key\":[\"kCardNumber\"]}");
        // The refusal is handed straight to the page's screen, as the system would deliver it, for
        // the request the call made.
        screen.get().onRequestPermissionsResult(5, camera,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        idle();
        JSONObject refused = JSON.parseObject(result());
        // openCamera comes back as a string and result as a number.
        assertEquals("false", refused.getString("openCamera"));
        assertEquals(-1, refused.getIntValue("result"));

        shadowOf(app).grantPermissions(camera);
        call("ocrCard", "{\"key\":[\"kCardNumber\"]}");
        // The scan screen is started for a result from the page's screen, so its result returns
        // through that screen.
        ShadowActivity.IntentForResult scan = shadowOf(screen.get()).getNextStartedActivityForResult();
        assertEquals(ISCardScanActivity.class.getName(), scan.intent.getComponent().getClassName());
        // The tip extra is the text the scan screen shows the user.
        assertEquals("请将银行卡放在框内识别", scan.intent.getStringExtra("EXTRA_KEY_TIPS"));
        // The card screen is only set up, with no card read, so its result is whatever it set
        // during setup.
        Activity card = Robolectric.buildActivity(ISCardScanActivity.class, scan.intent).setup().get();
        // Passes that result code and intent to the page's screen as its activity result, which is
        // where the call answers the page.
        shadowOf(screen.get()).receiveResult(scan.intent, shadowOf(card).getResultCode(), shadowOf(card).getResultIntent());
        idle();
        JSONObject answered = JSON.parseObject(result());
        assertEquals("-1", answered.getString("errorCode"));
        // With no card read, the answer is errorCode "-1" with a cancel message.
        assertEquals("取消设置", answered.getString("errorMsg"));
    }
}
