/*
 * Covers gesture and fingerprint set-up and quick login for a user who logged in through the main
 * screen with a token from the local gateway. Each test builds the main screen with that token and
 * waits for the set-up screen the login starts, then draws gestures on the lock view or drives the
 * fingerprint sensor shadow. Results are checked in the app's local flags, toasts and dialogs, and
 * in the login settings the gateway answers for this test's device. Every built screen is kept in
 * a list and destroyed after the test. Waiting alternates short real sleeps with main-looper time
 * so RPC threads can answer.
 */
package com.mobile.mbank.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.mobile.mbank.base.data.AppCache;
import com.mobile.mbank.launcher.activity.FingerPrintSettingActivity_;
import com.mobile.mbank.launcher.activity.GestureGuideSettingActivity_;
import com.mobile.mbank.launcher.activity.MainActivity;
import com.mobile.mbank.launcher.activity.MainActivity_;
import com.mobile.mbank.launcher.activity.login.FingerValidationActivity_;
import com.mobile.mbank.launcher.activity.login.LoginActivityZW_;
import com.mobile.mbank.launcher.activity.login.MyGestureRecognitionActivity_;
import com.mobile.mbank.launcher.utils.GestureLocalUtil;
import com.mobile.mbank.launcher.utils.LoginUtil;
import com.mobile.mbank.launcher.widget.gesture.LocusPassWordView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import gateway.Gateway;

/**
 * Gesture and fingerprint set-up and login for a user logged in as the main screen does it
 * (GC02006 with a OneID token), against the gateway stand-in; each test has a device of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class GestureAndFingerprintLoginTest {

    /**
     * Point indices of the lock view; a saved gesture is stored as "0,1,2,5".
     */
    private static final int[] GESTURE = {0, 1, 2, 5};
    /**
     * Also four points, so it passes the length rule but never matches GESTURE.
     */
    private static final int[] WRONG_GESTURE = {0, 3, 6, 7};
    private static Gateway gateway;
    /**
     * Static, so it keeps counting across tests: the first test is "device-1", the next
     * "device-2", keeping gateway settings apart per device.
     */
    private static int devices;
    /**
     * Screens built in the current test, destroyed in closeScreens.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();
    private Application app;
    private String device;

    @BeforeClass
    public static void startGateway() throws Exception {
        // Port 0 rather than a fixed port; pointAt then directs the app at wherever the gateway
        // listens.
        gateway = StartSupport.startGateway(0);
    }

    @AfterClass
    public static void stopGateway() {
        gateway.stop();
    }

    @Before
    public void pointAtGateway() {
        app = RuntimeEnvironment.getApplication();
        StartSupport.pointAt(app, gateway);
        // Pre-increment, so numbering starts at 1.
        device = "device-" + ++devices;
        Settings.System.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, device);
        // Clears the user and the local guide, gesture and fingerprint flags, so nothing from an
        // earlier test decides which screen a login opens.
        AppCache.getInstance().setUserBean(app, null);
        LoginUtil.setGuideFingerGesture(false, app);
        LoginUtil.setLocalCacheGestureStatus(false, app);
        LoginUtil.setLocalCacheFingerStatus(false, app);
    }

    /**
     * The screens leave EventBus, so none of them hears the next test's events.
     */
    @After
    public void closeScreens() {
        for (ActivityController<?> screen : screens) {
            // Lifecycle order: pause, then stop, then destroy.
            screen.pause().stop().destroy();
        }
        screens.clear();
    }

    @Test
    public void twoMatchingDrawingsCreateTheGesture() throws Exception {
        Activity screen = open(logIn(), GestureGuideSettingActivity_.class);
        TextView tips = screen.findViewById(R.id.tvMyGestureTips);
        LocusPassWordView lock = screen.findViewById(R.id.lpvMyGesture);

        // Three points are too few; the tip asks for 4 to 9 points without repeats.
        StartSupport.draw(lock, 0, 1, 2);
        assertEquals("请连接4～9个点并且不重复", tips.getText().toString());
        // A valid first drawing moves to the confirmation tip.
        StartSupport.draw(lock, GESTURE);
        assertEquals("请确认手势密码", tips.getText().toString());
        // A mismatched confirmation asks for a new drawing.
        StartSupport.draw(lock, WRONG_GESTURE);
        assertEquals("两次手势密码不一致，请重新绘制", tips.getText().toString());
        // After the mismatch both drawings are needed again, the first and then its confirmation.
        StartSupport.draw(lock, GESTURE);
        StartSupport.draw(lock, GESTURE);

        // The screen finishes only after the gesture is saved locally; the gateway then reports
        // postureStatus "1".
        waitFor(() -> LoginUtil.getLocalCacheGestureStatus(app) && screen.isFinishing());
        assertEquals("0,1,2,5", GestureLocalUtil.getGesturePassword());
        assertEquals("1", loginSettings().getString("postureStatus"));
    }

    @Test
    public void savedGestureLogsInAndWrongOnesCountDownToPasswordLogin() throws Exception {
        // Sets up the gesture as the previous test does.
        Activity guide = open(logIn(), GestureGuideSettingActivity_.class);
        StartSupport.draw(guide.findViewById(R.id.lpvMyGesture), GESTURE);
        StartSupport.draw(guide.findViewById(R.id.lpvMyGesture), GESTURE);
        waitFor(() -> LoginUtil.getLocalCacheGestureStatus(app));
        // Kept to show that each later login makes a new session.
        String session = AppCache.getInstance().getUserBean().iCIFID;
        Activity login = open(new Intent(app, LoginActivityZW_.class), LoginActivityZW_.class);
        // The gesture login button opens recognition with businessType "gestureLogin".
        assertEquals("gestureLogin", tap(login, R.id.iv_gesture_login, MyGestureRecognitionActivity_.class)
                .getStringExtra("businessType"));

        Activity screen = openQuickLogin(MyGestureRecognitionActivity_.class);
        StartSupport.draw(screen.findViewById(R.id.lpvMyGesture), GESTURE);
        waitFor(() -> screen.isFinishing());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // A successful gesture login replaces the session id.
        assertNotEquals(session, AppCache.getInstance().getUserBean().iCIFID);
        // Removed from the list as well, so closeScreens does not destroy it a second time.
        screens.remove(screens.size() - 1).pause().stop().destroy();

        Activity again = openQuickLogin(MyGestureRecognitionActivity_.class);
        // Four wrong drawings each toast the tries left, counting 4, 3, 2, 1.
        for (int left = 4; left > 0; left--) {
            StartSupport.draw(again.findViewById(R.id.lpvMyGesture), WRONG_GESTURE);
            String toast = "验证失败，还可尝试" + left + "次";
            waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
        }
        // The fifth wrong drawing locks the gesture and shows a dialog instead of a toast.
        StartSupport.draw(again.findViewById(R.id.lpvMyGesture), WRONG_GESTURE);
        waitFor(() -> dialog(com.mobile.mbank.common.api.R.id.content, "手势密码被锁定，请使用账号密码登录") != null);
        dialog(com.mobile.mbank.common.api.R.id.content, "手势密码被锁定，请使用账号密码登录")
                .findViewById(com.mobile.mbank.common.api.R.id.submit).performClick();
        assertEquals(LoginActivityZW_.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertEquals("0", loginSettings().getString("postureStatus"));
    }

    @Test
    public void fingerprintTurnedOnInSettingsLogsInWithTheMatchingFingerOnly() throws Exception {
        ShadowFingerprintManager sensor = fingerprintSensor();
        // Turns fingerprint login on through the setting screen the login boots.
        turnFingerprintOn(sensor, logIn());
        assertEquals("1", loginSettings().getString("touchStatus"));
        String session = AppCache.getInstance().getUserBean().iCIFID;
        // The fingerprint button on password login opens fingerprint validation.
        tap(open(new Intent(app, LoginActivityZW_.class), LoginActivityZW_.class), R.id.iv_finger_print,
                FingerValidationActivity_.class);

        Activity screen = openQuickLogin(FingerValidationActivity_.class);
        // The password login button on the validation screen opens password login marked
        // "psdLogin".
        assertEquals("psdLogin", tap(screen, R.id.iv_password_login, LoginActivityZW_.class).getStringExtra("where_from"));
        // The validation screen asks for a finger in a dialog before the sensor is driven.
        waitFor(() -> dialog(com.mobile.mbank.common.api.R.id.tv_message, null) != null);
        // A failed read shows the error message and keeps the session unchanged.
        sensor.authenticationFails();
        waitFor(() -> dialog(com.mobile.mbank.common.api.R.id.tv_message, "您的指纹错误,请录入正确的指纹!") != null);
        assertEquals(session, AppCache.getInstance().getUserBean().iCIFID);

        // A matching finger finishes the screen with the success toast and a new session.
        sensor.authenticationSucceeds();
        waitFor(() -> screen.isFinishing());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertNotEquals(session, AppCache.getInstance().getUserBean().iCIFID);
    }

    private ShadowFingerprintManager fingerprintSensor() {
        // The app sees a fingerprint device only with the feature, detected hardware and at least
        // one enrolled finger, all set here.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager sensor = Shadow.extract(app.getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        return sensor;
    }

    /**
     * With a finger enrolled the boot opens the fingerprint setting, which reads a finger and
     * opens fingerprint login on the gateway.
     */
    private void turnFingerprintOn(ShadowFingerprintManager sensor, Intent boot) throws Exception {
        // Opens the setting screen the login boots, waits for its finger prompt, then answers it
        // with a match.
        open(boot, FingerPrintSettingActivity_.class);
        waitFor(() -> dialog(com.mobile.mbank.common.api.R.id.tv_message, null) != null);
        sensor.authenticationSucceeds();
        // Done once the local fingerprint flag is on and the prompt dialog is gone.
        waitFor(() -> LoginUtil.getLocalCacheFingerStatus(app) && dialog(com.mobile.mbank.common.api.R.id.tv_message, null) == null);
    }

    /**
     * A tap on a shown login-type button of screen opens that login.
     */
    private Intent tap(Activity screen, int button, Class<? extends Activity> expected) {
        View view = screen.findViewById(button);
        // The button has to be shown, not merely present in the layout.
        assertTrue(view.isShown());
        // Clears earlier starts, so the next intent read is the one this tap started.
        shadowOf(app).clearNextStartedActivities();
        view.performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * A tap on the remembered user (MyFragmentZW): GC02011 picks the quick login opened.
     */
    private Activity openQuickLogin(Class<? extends Activity> expected) throws Exception {
        // Posts the GC02011 notification the remembered-user tap posts; started then finds the
        // quick-login screen it chose.
        MainActivity.notifyPostGC02011();
        return open(started(expected), expected);
    }

    private Activity open(Intent intent, Class<? extends Activity> expected) {
        // The intent has to target the expected class before it is built.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(expected, intent).setup();
        screens.add(screen);
        // Runs what the new screen posted to the main looper before it is returned.
        idle();
        return screen.get();
    }

    /**
     * Logs in as the OneID page and the main screen do it (a gdToken for GC02006), and answers the
     * set-up screen the login boots.
     */
    private Intent logIn() throws Exception {
        // The main screen reads the token from its intent and logs in with it.
        screens.add(Robolectric.buildActivity(MainActivity_.class,
                new Intent(app, MainActivity_.class).putExtra("token", StartSupport.oneIdToken(gateway))).setup());
        // Null asks for any set-up screen, whichever one the login chose to start.
        return started(null);
    }

    /**
     * The next screen started of that class, or any set-up screen.
     */
    private Intent started(Class<?> expected) throws Exception {
        // A one-element array lets the lambda store the match it finds.
        Intent[] found = new Intent[1];
        waitFor(() -> {
            // Drains started intents until one matches; those that do not match are taken off the
            // queue and lost.
            for (Intent next; found[0] == null && (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                String name = next.getComponent().getClassName();
                // With null expected, any class whose name ends in "SettingActivity_" matches.
                if (expected == null ? name.endsWith("SettingActivity_") : name.equals(expected.getName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * The showing dialog whose view of that id reads text (any text for null).
     */
    private static Dialog dialog(int id, String text) {
        // The shown-dialogs list can still hold dialogs closed since, so only those still showing
        // are searched.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            View view = dialog.isShowing() ? dialog.findViewById(id) : null;
            if (view instanceof TextView && (text == null || text.equals(((TextView) view).getText().toString()))) {
                return dialog;
            }
        }
        return null;
    }

    private JSONObject loginSettings() throws Exception {
        // Asks the gateway through GC02011 for the fixed customer and this test's device, and
        // returns the body of the answer.
        return StartSupport.post(gateway, "/mgw", "com.tellelio.GC02011", "[{\"_requestBody\":{\"body\":{\"cstNo\":\"C00000001\","
                + "\"deviceNumber\":\"" + device + "\"}}}]").getJSONObject("body");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets the RPC threads answer and the screens' delayed steps run.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 300 rounds of a 10 ms sleep and 100 ms of looper time: about 3 s of wall time
        // and 30 s on the looper clock.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Checked once more, so a condition never met fails the test here.
        assertTrue(condition.getAsBoolean());
    }
}
