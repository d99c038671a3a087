/*
 * Starts the face UI micro app from a plain activity on a fake fingerprint sensor. It follows the
 * result back to that activity: the start request, a failed and then a successful finger check,
 * and a close that returns a signature.
 */
package com.branevio.ynet.faui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.widget.TextView;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.mobile.mbank.launcher.MBankApplicationAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowFingerprintManager;

@RunWith(RobolectricTestRunner.class)
public class FaceUiMicroAppTest {

    @Test
    public void startedAppChecksTheFingerAndAnswersItsStarter() {
        // The only activity, so any activity the app starts for a result is recorded on this one's
        // shadow.
        Activity starter = Robolectric.buildActivity(Activity.class).setup().get();
        // The feature flag, detected hardware and one enrolled fingerprint together make the
        // device report a usable sensor.
        shadowOf(starter.getPackageManager()).setSystemFeature("android.hardware.fingerprint", true);
        ShadowFingerprintManager sensor = Shadow.extract(starter.getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        Bundle params = new Bundle();
        params.putString("scene", "verify");
        // No source activity is passed, yet the check below finds the start request on the
        // starter.
        LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .startApp(null, MBankApplicationAgent.FAUI_APP_ID, params);

        ShadowActivity.IntentForResult started = shadowOf(starter).getNextStartedActivityForResult();
        // The app asks for a result with request code 1000 and forwards the "scene" parameter as
        // an extra.
        assertEquals(1000, started.requestCode);
        assertEquals("verify", started.intent.getStringExtra("scene"));
        // The screen is built from the captured intent, so it gets the same extras the app sent.
        MainActivityEx screen = Robolectric.buildActivity(MainActivityEx.class, started.intent).setup().get();
        TextView tips = screen.findViewById(R.id.mTvTips);
        assertTrue(tips.getText().toString().contains(screen.getString(R.string.click_to_start)));
        screen.findViewById(R.id.verify).performClick();
        // One failed attempt and then a success leave the tips text holding the not_match string
        // formatted with 2.
        sensor.authenticationFails();
        sensor.authenticationSucceeds();
        assertTrue(tips.getText().toString().contains(screen.getString(R.string.not_match, 2)));
        // Closing finishes the screen with RESULT_OK and a non-empty signature extra.
        screen.findViewById(R.id.btn_close).performClick();

        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        assertTrue(result.getStringExtra("signature").length() > 0);
    }
}
