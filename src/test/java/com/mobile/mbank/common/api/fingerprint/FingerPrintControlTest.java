/*
 * Checks FingerPrintControl's prompt dialog and its callback codes on a fake sensor. setUp
 * installs the in-memory key store and makes every pre-check pass. One test then follows a failed
 * finger, a success and a lockout error, and the other makes pre-checks fail so that no prompt is
 * shown.
 */
package com.mobile.mbank.common.api.fingerprint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.widget.TextView;

import com.mobile.mbank.common.api.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FingerPrintControlTest {

    private Activity activity;
    private ShadowFingerprintManager sensor;
    /**
     * Callback events in order: "success", "close", or the failure code as text.
     */
    private final List<String> results = new ArrayList<>();
    private final FingerPrintControl.VerifyCallBack callBack = new FingerPrintControl.VerifyCallBack() {
        @Override
        public void success() {
            results.add("success");
        }

        @Override
        public void failed(int errCode, String errMsg) {
            results.add(String.valueOf(errCode));
        }

        @Override
        public void close() {
            results.add("close");
        }
    };

    @Before
    public void setUp() {
        // Installed first in each test, so every test starts with an empty key map.
        FakeAndroidKeyStore.install();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Feature flag, detected hardware, one enrolled fingerprint and a secure keyguard: all
        // pre-checks pass.
        shadowOf(activity.getPackageManager()).setSystemFeature("android.hardware.fingerprint", true);
        sensor = Shadow.extract(activity.getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        shadowOf((KeyguardManager) activity.getSystemService(Context.KEYGUARD_SERVICE)).setIsKeyguardSecure(true);
    }

    @Test
    public void promptReportsFailedFingerSuccessAndLockout() {
        FingerPrintControl control = new FingerPrintControl(activity);
        control.startVerify(callBack);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // A failed finger shows "再试一次" and reports 4408, and the dialog stays open.
        sensor.authenticationFails();
        assertEquals("再试一次", ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        sensor.authenticationSucceeds();
        assertEquals("[4408, success]", results.toString());
        // A success reports "success" and closes the prompt.
        assertFalse(dialog.isShowing());

        results.clear();
        control.startVerify(callBack);
        // The shadow's pending callback is read by reflection so that a lockout error can be
        // delivered directly.
        FingerprintManager.AuthenticationCallback pending =
                ReflectionHelpers.getStaticField(ShadowFingerprintManager.class, "pendingCallback");
        pending.onAuthenticationError(FingerprintManager.FINGERPRINT_ERROR_LOCKOUT, "locked");
        // Lockout reports 4406 and closes the new prompt.
        assertEquals("[4406]", results.toString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void preChecksFailBeforeAnyPrompt() {
        shadowOf((KeyguardManager) activity.getSystemService(Context.KEYGUARD_SERVICE)).setIsKeyguardSecure(false);
        new FingerPrintControl(activity).startVerify(callBack);
        sensor.setIsHardwareDetected(false);
        // The keyguard is still insecure here, yet the code is 4402, so the hardware check comes
        // before the keyguard check.
        new FingerPrintControl(activity).startVerify(callBack);
        assertEquals("[4403, 4402]", results.toString());
        // Neither failed call ever shows a dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
