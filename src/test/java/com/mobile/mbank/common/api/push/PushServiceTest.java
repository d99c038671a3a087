/*
 * Feeds JSON push messages to PushService through the intent the push SDK builds, then checks the
 * notifications posted and the activities started. A plain message becomes a notification whose
 * tap opens TransparentForPushJumpActivity, while silent and unparsable messages post nothing. A
 * message already tapped elsewhere opens the jump activity at once unless its msgtype is
 * MobilePay.
 */
package com.mobile.mbank.common.api.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.alipay.pushsdk.content.AliPushRcvService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PushServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * clicked marks a message already tapped on another channel; the resolveService check fails
     * the test if the manifest no longer routes this intent to PushService, since the service is
     * otherwise built directly.
     */
    private void receive(String value, boolean clicked) {
        Intent intent = AliPushRcvService.messageIntent(app, "msg", value, clicked);
        assertEquals(PushService.class.getName(), app.getPackageManager().resolveService(intent, 0).serviceInfo.name);
        // Creates the service and delivers the intent with no flags and start id 1.
        Robolectric.buildService(PushService.class, intent).create().startCommand(0, 1);
    }

    private List<Notification> notifications() {
        return shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
    }

    @Test
    public void pushMessageShowsNotificationWhoseTapOpensJumpActivity() throws Exception {
        receive("{\"title\":\"办件提醒\",\"content\":\"您的申请已受理\",\"params\":{\"msgtype\":\"notice\",\"seqno\":\"A1\"}}", false);

        List<Notification> shown = notifications();
        assertEquals(1, shown.size());
        assertEquals("办件提醒", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("您的申请已受理", shown.get(0).extras.getString(Notification.EXTRA_TEXT));
        // The notification must carry an icon resource.
        assertTrue(shown.get(0).icon != 0);

        // Fires the tap's PendingIntent; idling the main looper lets the started activity be
        // recorded on the application shadow.
        shown.get(0).contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent jump = shadowOf(app).getNextStartedActivity();
        assertEquals(TransparentForPushJumpActivity.class.getName(), jump.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(TransparentForPushJumpActivity.class, jump).create().get();
        // Built from the jump intent, the activity must finish itself during onCreate.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void silentInvalidAndMobilePayMessagesOpenNothing() {
        ShadowApplication shadowApp = shadowOf(app);
        receive("{\"title\":\"t\",\"content\":\"c\",\"silent\":true}", false);
        receive("not json", false);
        // Neither the silent message nor the invalid JSON posts a notification.
        assertTrue(notifications().isEmpty());

        // a message already tapped on a third-party channel opens at once, except a MobilePay one
        receive("{\"title\":\"t\",\"content\":\"c\",\"params\":{\"msgtype\":\"MobilePay\"}}", true);
        assertNull(shadowApp.getNextStartedActivity());
        receive("{\"title\":\"t\",\"content\":\"c\",\"params\":{\"msgtype\":\"notice\"}}", true);
        assertEquals(TransparentForPushJumpActivity.class.getName(),
                shadowApp.getNextStartedActivity().getComponent().getClassName());
        // Tapped messages open at once or are dropped, never leaving a notification behind.
        assertTrue(notifications().isEmpty());
    }
}
