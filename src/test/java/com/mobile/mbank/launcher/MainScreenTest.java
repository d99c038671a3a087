/*
 * Tests the main screen a returning, logged-out user reaches. Before each test the preferences
 * mark the load and the agreement as done and the user is logged out, so the launch's first
 * started intent builds the main screen directly. The tests check what entry taps start, how link
 * data becomes an offline app page, and the double back press needed to leave. Taps and page opens
 * are throttled by wall-clock time, so the tests sleep for real between actions.
 */
package com.mobile.mbank.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.alipay.mobile.nebulacore.ui.H5Activity;
import com.mobile.mbank.base.data.AppCache;
import com.mobile.mbank.base.data.AppPreference;
import com.mobile.mbank.launcher.activity.MainActivity_;
import com.mobile.mbank.launcher.activity.login.ThirdLoginActivityZW_;
import com.mobile.mbank.template.api.common.util.AmrEnum;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private Application app;
    private MainActivity_ main;

    @Before
    public void startMainScreen() {
        app = RuntimeEnvironment.getApplication();
        // Set before launch, so the launch starts the main screen rather than an earlier one.
        AppPreference.getInstance().setSharedPreferences("onLoad", "1");
        AppPreference.getInstance().setSharedPreferences("agreement", true);
        AppCache.getInstance().logoout(app);
        // The first intent the launch started is built directly as the main screen.
        main = Robolectric.buildActivity(MainActivity_.class, StartSupport.launch(app).get(0)).setup().get();
    }

    @Test
    public void serviceEntryOpensItsH5AppOrAsksForLogin() throws Exception {
        // The tabs drop a tap that comes within a second of the last one (wall clock).
        Thread.sleep(1100);
        // This entry opens an H5Activity whose h5Params carry the OFFICEHALL app id.
        main.findViewById(R.id.banshidating).performClick();
        Intent h5 = shadowOf(app).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), h5.getComponent().getClassName());
        Bundle params = h5.getBundleExtra("h5Params");
        assertEquals(AmrEnum.OFFICEHALL.getId(), params.getString("appId"));

        Thread.sleep(1100);
        // While logged out, this entry opens the third-party login instead of its app.
        main.findViewById(R.id.ll_real_estate).performClick();
        assertEquals(ThirdLoginActivityZW_.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * A link handed to the main screen opens its offline app's page; a folder that the app table
     * does not know opens without an app.
     */
    @Test
    public void linkDataOpensThePageOfItsOfflineApp() throws Exception {
        // Waits for StartSupport's start-up to finish before any link is handed over.
        StartSupport.awaitStartUp();
        // Pages open at most once a second (wall clock).
        Thread.sleep(1100);
        ActivityController<MainActivity_> linked = Robolectric.buildActivity(MainActivity_.class, new Intent(app, MainActivity_.class)
                .putExtra("linkData", "/personalaffairs/bod_personalaffairs/index.html")).setup();
        // The folder personalaffairs maps to app 20200103, and the url gets that app's local host
        // in front of the path.
        assertPage("20200103", "https://20200103.h5app.local/personalaffairs/bod_personalaffairs/index.html");

        Thread.sleep(1100);
        // A link in a new intent to the running screen is handled as well: pause, new intent,
        // resume.
        linked.pause().newIntent(new Intent(app, MainActivity_.class).putExtra("linkData", "/tax/bod_tax/index.html")).resume();
        assertPage("20200105", "https://20200105.h5app.local/tax/bod_tax/index.html");

        Thread.sleep(1100);
        linked.pause().newIntent(new Intent(app, MainActivity_.class)
                .putExtra("linkData", "/ynet_qrcode_scan/qrcode_scanning/qrcodeOrder.html")).resume();
        // A folder the app table does not know gives an empty app id, and the path is passed on
        // unchanged.
        assertPage("", "/ynet_qrcode_scan/qrcode_scanning/qrcodeOrder.html");
    }

    private void assertPage(String appId, String url) {
        // Each check takes one started intent off the queue.
        Bundle params = shadowOf(app).getNextStartedActivity().getBundleExtra("h5Params");
        assertEquals(appId, params.getString("appId"));
        assertEquals(url, params.getString("url"));
    }

    @Test
    public void backKeyLeavesOnlyWhenPressedTwiceWithinTwoSeconds() {
        // The first press only shows the toast.
        main.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        // Three seconds later the first press no longer counts, so this press again only warns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        main.onBackPressed();
        assertFalse(main.isFinishing());
        // One second later the second press falls inside the two seconds and finishes the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
