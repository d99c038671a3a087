/*
 * Checks that a settings page turns gesture, fingerprint and face login on and off for a logged-in
 * user. Each change is checked both in the local cache and in the settings that the gateway
 * returns for GC02011. Before each test, the main screen logs in with a OneID token under a fixed
 * device id. After each test, every screen in screens is destroyed. open and returnFrom share
 * started, so returnFrom must follow open, which carries the screen's result back to the page's
 * screen.
 */
package com.mobile.mbank.launcher.h5nebula.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.mobile.mbank.base.data.AppCache;
import com.mobile.mbank.launcher.R;
import com.mobile.mbank.launcher.StartSupport;
import com.mobile.mbank.launcher.activity.MainActivity_;
import com.mobile.mbank.launcher.activity.login.MyGestureCreateActivity_;
import com.mobile.mbank.launcher.activity.login.MyGestureRecognitionActivity_;
import com.mobile.mbank.launcher.utils.LoginUtil;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import gateway.Gateway;

/**
 * A settings page turns the login types on and off for a user logged in as the main screen logs one in.
 */
@RunWith(RobolectricTestRunner.class)
public class H5SettingsActionsTest extends H5PageTestBase {

    /**
     * Set as the device's id before login and sent in the GC02011 query, so the settings read back
     * are this device's.
     */
    private static final String DEVICE = "settings-device";
    /**
     * The gesture's points, drawn the same way on create and on verify.
     */
    private static final int[] GESTURE = {0, 1, 2, 5};
    private static Gateway gateway;
    /**
     * Every screen a test builds, starting with the login main screen, so closeScreens can destroy
     * them all.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();
    /**
     * Set by open and read by returnFrom to return the result to the same request.
     */
    private ShadowActivity.IntentForResult started;

    @BeforeClass
    public static void startGateway() throws Exception {
        gateway = StartSupport.startGateway(0);
    }

    @AfterClass
    public static void stopGateway() {
        gateway.stop();
    }

    /** The main screen logs in with a OneID token (GC02006). */
    @Before
    public void logIn() throws Exception {
        StartSupport.pointAt(app, gateway);
        Settings.System.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE);
        // Clears any earlier user, so the wait below is satisfied only by this login.
        AppCache.getInstance().setUserBean(app, null);
        // The token extra is what makes the main screen log in.
        screens.add(Robolectric.buildActivity(MainActivity_.class,
                new Intent(app, MainActivity_.class).putExtra("token", StartSupport.oneIdToken(gateway))).setup());
        // Waits for the background login and runs the main screen's delayed steps.
        waitFor(() -> AppCache.getInstance().isLogin());
    }

    /** The screens leave EventBus, so none of them hears the next test's events. */
    @After
    public void closeScreens() {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
    }

    @Test
    public void pageSetsAGestureAndVerifiesIt() throws Exception {
        // Drawing twice on the create screen saves the gesture, and the call answers the page.
        drawNewGesture("setGesture", "{}");
        // The result comes back as the string "true".
        assertEquals("true", JSON.parseObject(result()).getString("result"));
        assertTrue(LoginUtil.getLocalCacheGestureStatus(app));
        // The gateway now reports the gesture as on, with postureStatus "1".
        assertEquals("1", loginSettings().getString("postureStatus"));

        // Verifying the gesture before it is set anew closes it.
        call("verifyGesture", "{}");
        // Verifying opens the recognition screen for a result.
        Activity check = open(MyGestureRecognitionActivity_.class);
        // The gesture drawn here is the one that was set.
        StartSupport.draw(check.findViewById(R.id.lpvMyGesture), GESTURE);
        returnFrom(check);
        // A matching draw answers "true", and the gesture is closed both locally and on the
        // gateway.
        assertEquals("true", JSON.parseObject(result()).getString("result"));
        assertFalse(LoginUtil.getLocalCacheGestureStatus(app));
        assertEquals("0", loginSettings().getString("postureStatus"));
    }

    @Test
    public void pageClosesTheGestureItSet() throws Exception {
        drawNewGesture("setGesture", "{}");
        assertTrue(LoginUtil.getLocalCacheGestureStatus(app));

        call("shutDownGesture", "{}");
        // Closing asks for confirmation in a dialog, and submit confirms it.
        ShadowDialog.getLatestDialog().findViewById(com.mobile.mbank.common.api.R.id.submit).performClick();
        // The answer comes after the gateway is told, so this waits for it.
        waitFor(() -> result() != null);
        assertEquals("true", JSON.parseObject(result()).getString("result"));
        assertFalse(LoginUtil.getLocalCacheGestureStatus(app));
        assertEquals("0", loginSettings().getString("postureStatus"));
    }

    @Test
    public void pageTurnsFingerprintLoginOnAndOff() throws Exception {
        // Both the fingerprint feature and detected hardware are set, so the call gets as far as
        // its prompt.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager sensor = Shadow.extract(app.getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);

        // No finger enrolled: the sensor's failure comes after the prompt is made, and the prompt says so.
        call("openFingerPrint", "{}");
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("您的指纹密码已经冻结",
                ((TextView) prompt.findViewById(com.mobile.mbank.common.api.R.id.tv_message)).getText().toString());
        // The page has no answer while the prompt is open.
        assertNull(result());
        // Cancelling the prompt closes it before the next call.
        prompt.findViewById(com.mobile.mbank.common.api.R.id.bt_cancle).performClick();
        idle();

        // With one fingerprint enrolled, the next call can authenticate.
        sensor.setDefaultFingerprints(1);

        call("openFingerPrint", "{}");
        // The successful scan lets the call turn fingerprint login on and answer.
        sensor.authenticationSucceeds();
        // The answer follows work on other threads, so awaitAnswer is used.
        assertEquals("true", JSON.parseObject(awaitAnswer()).getString("result"));
        assertTrue(LoginUtil.getLocalCacheFingerStatus(app));
        assertEquals("1", loginSettings().getString("touchStatus"));

        call("shutDownFingerPrint", "{}");
        Dialog ask = ShadowDialog.getLatestDialog();
        // Turning fingerprint login off asks this question first.
        assertEquals("要关闭指纹密码吗？", ((TextView) ask.findViewById(com.mobile.mbank.common.api.R.id.content)).getText().toString());
        ask.findViewById(com.mobile.mbank.common.api.R.id.submit).performClick();
        // Waits on the local flag, which turns off after the gateway is told, and then reads the
        // answer.
        waitFor(() -> !LoginUtil.getLocalCacheFingerStatus(app));
        assertEquals("true", JSON.parseObject(result()).getString("result"));
        assertEquals("0", loginSettings().getString("touchStatus"));
    }

    @Test
    public void pageSetsAGesturePasswordThroughTheLoginPlugin() throws Exception {
        // Through setGesturePWD, success answers "1" rather than "true".
        drawNewGesture("setGesturePWD", "{\"type\":\"1\"}");
        assertEquals("1", JSON.parseObject(result()).getString("result"));

        call("setGesturePWD", "{\"type\":\"1\"}");
        Activity back = open(MyGestureCreateActivity_.class);
        // Leaving the create screen with back, without drawing, answers "-1".
        back.onBackPressed();
        returnFrom(back);
        assertEquals("-1", JSON.parseObject(result()).getString("result"));
    }

    @Test
    public void pageTurnsFaceLoginOnAndOff() throws Exception {
        // Face login turns on without any screen opening; the answer arrives after the call.
        call("openFaceRecognition", "{}");
        assertEquals("true", JSON.parseObject(awaitAnswer()).getString("result"));
        assertEquals("1", loginSettings().getString("faceStatus"));

        call("closeFaceRecognition", "{}");
        assertEquals("true", JSON.parseObject(awaitAnswer()).getString("result"));
        // Turning face login off sets faceStatus back to "0" on the gateway.
        assertEquals("0", loginSettings().getString("faceStatus"));
    }

    /** The page's call opens the create screen, where the gesture is drawn twice and saved. */
    private void drawNewGesture(String action, String params) throws InterruptedException {
        call(action, params);
        Activity create = open(MyGestureCreateActivity_.class);
        StartSupport.draw(create.findViewById(R.id.lpvMyGesture), GESTURE);
        StartSupport.draw(create.findViewById(R.id.lpvMyGesture), GESTURE);
        returnFrom(create);
    }

    /** The screen the page's call started for a result. */
    private <T extends Activity> T open(Class<T> type) {
        // Each call takes the next started-for-result intent from the page's screen, so they must
        // be made in the order the screens were started.
        started = shadowOf(screen.get()).getNextStartedActivityForResult();
        // Fails at once if the call started a different screen.
        assertEquals(type.getName(), started.intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, started.intent).setup();
        screens.add(controller);
        return controller.get();
    }

    /** The result the screen set when it finished goes back to the page's screen. */
    private void returnFrom(Activity from) throws InterruptedException {
        waitFor(from::isFinishing);
        // The finished screen's result code and intent reach the page's screen as the answer to
        // the request kept in started.
        shadowOf(screen.get()).receiveResult(started.intent, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        idle();
    }

    private JSONObject loginSettings() throws Exception {
        // Posts a GC02011 request to the gateway's /mgw for customer C00000001 on DEVICE and
        // returns the body of the reply, which holds postureStatus, touchStatus and faceStatus.
        return StartSupport.post(gateway, "/mgw", "com.tellelio.GC02011", "[{\"_requestBody\":{\"body\":{\"cstNo\":\"C00000001\","
                + "\"deviceNumber\":\"" + DEVICE + "\"}}}]").getJSONObject("body");
    }

    /** Lets the RPC threads answer and the screens' delayed steps run. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 300 rounds. Each sleeps 10 ms for other threads and then moves the main looper's
        // clock on by 100 ms, so delayed posts run as well. A condition that never holds fails the
        // assertion below.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(condition.getAsBoolean());
    }
}
