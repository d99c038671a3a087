/*
 * Runs the ad flow end to end against a local gateway that is started once for the class. On the
 * first launch the main screen fetches splash, float and pop images into files/ad. Float and pop
 * windows show on the Affair tab and hide on Mine. The second launch opens WelcomeActivity_ with
 * the stored splash, counts down and finishes, and a third launch checks that skip finishes at
 * once. Fetch outcomes are counted through the "addownload" local broadcast, and the main looper
 * is advanced by hand.
 */
package com.mobile.mbank.launcher.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.mobile.nebulacore.ui.H5Activity;
import com.mobile.mbank.base.data.AppPreference;
import com.mobile.mbank.base.utils.GlideSaveADImgUtil;
import com.mobile.mbank.launcher.IDownloadAdCallBack;
import com.mobile.mbank.launcher.R;
import com.mobile.mbank.launcher.StartSupport;
import com.mobile.mbank.launcher.activity.MainActivity_;
import com.mobile.mbank.launcher.activity.WelcomeActivity_;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import gateway.Gateway;

/**
 * The main screen has DownloadAdService fetch the splash ad of the next start and the Affair
 * tab's float and pop ads (MC0006).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DownloadAdServiceTest {

    /**
     * Shared by every test in the class: started in startGateway and stopped in stopGateway.
     */
    private static Gateway gateway;
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Total of "addownload" broadcasts over the whole test, never reset, so later waits ask for
     * running totals.
     */
    private final AtomicInteger answers = new AtomicInteger();

    @BeforeClass
    public static void startGateway() throws Exception {
        gateway = StartSupport.startGateway(0);
    }

    @AfterClass
    public static void stopGateway() {
        gateway.stop();
    }

    @Test
    public void adsFetchedAtTheStartShowOnTheAffairTabAndOnTheNextStart() throws Exception {
        // The gateway, the storage permission and both preferences are set before the service is
        // bound and the app launched, so the start sees them.
        StartSupport.pointAt(app, gateway);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppPreference.getInstance().setSharedPreferences("onLoad", "1");
        AppPreference.getInstance().setSharedPreferences("agreement", true);
        StartSupport.bindAdService(app);
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                answers.incrementAndGet();
            }
        }, new IntentFilter("addownload"));

        // First start: nothing stored, so no splash.
        List<Intent> started = StartSupport.launch(app);
        // One intent, the main screen, because no splash has been stored yet.
        assertEquals(1, started.size());
        ActivityController<MainActivity_> first = Robolectric.buildActivity(MainActivity_.class, started.get(0)).setup();
        // Two broadcasts are expected from the first start before the files are checked.
        awaitAnswers(2);
        assertTrue(new File(app.getFilesDir(), "ad/splash/splash-1.png").isFile());
        assertTrue(new File(app.getFilesDir(), "ad/floatwin/float-1.png").isFile());
        assertTrue(new File(app.getFilesDir(), "ad/floatwin/pop-1.png").isFile());
        // shown searches every window root, since the float and pop ads sit in their own windows,
        // not in the activity's views.
        assertNotNull(shown(R.id.ad_flo_win_pic_id));
        assertNotNull(shown(R.id.ad_pop_win_pic_id));

        // idle(0) runs the work the tab click queued before visibility is read.
        first.get().findViewById(R.id.tab_mine).performClick();
        idle(0);
        assertNull(shown(R.id.ad_flo_win_pic_id));
        assertNull(shown(R.id.ad_pop_win_pic_id));
        first.get().findViewById(R.id.tab_affair).performClick();
        idle(0);
        assertNotNull(shown(R.id.ad_flo_win_pic_id));
        ((View) shown(R.id.ad_pop_win_pic_id).getParent()).performClick();
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), page.getComponent().getClassName());
        Bundle params = page.getBundleExtra("h5Params");
        assertEquals("https://20200103.h5app.local/personalaffairs/bod_personalaffairs/index.html", params.getString("url"));
        // The first main screen is torn down before the next launch, so its ad windows no longer
        // count in shown.
        first.pause().stop().destroy();

        // Next start: the splash shows over the main screen until its countdown ends.
        started = StartSupport.launch(app);
        // Two intents now, splash and main screen; started picks each by class name instead of
        // relying on their order.
        assertEquals(2, started.size());
        WelcomeActivity_ welcome = Robolectric.buildActivity(WelcomeActivity_.class, started(started, WelcomeActivity_.class)).setup().get();
        // 200 ms lets the stored splash image load into welcome_img.
        idle(200);
        assertNotNull(((ImageView) welcome.findViewById(R.id.welcome_img)).getDrawable());
        ActivityController<MainActivity_> second = Robolectric.buildActivity(MainActivity_.class, started(started, MainActivity_.class)).setup();
        // Countdown trace: 1000 ms after the main screen is set up the label reads "跳过 3". At 4000
        // ms the splash is still open, and at 5000 ms it is finishing.
        idle(1000);
        assertEquals("跳过 3", ((TextView) welcome.findViewById(R.id.jump_ad)).getText().toString());
        idle(3000);
        assertFalse(welcome.isFinishing());
        idle(1000);
        assertTrue(welcome.isFinishing());
        // The second start's fetches bring the running total from 2 to 4.
        awaitAnswers(4);
        second.pause().stop().destroy();

        // And skip closes it at once.
        started = StartSupport.launch(app);
        welcome = Robolectric.buildActivity(WelcomeActivity_.class, started(started, WelcomeActivity_.class)).setup().get();
        idle(200);
        welcome.findViewById(R.id.jump_ad).performClick();
        // No idling is needed: the skip click finishes the splash at once.
        assertTrue(welcome.isFinishing());

        // A caller with a callback hears success when the stored float-window ads are current.
        boolean[] told = new boolean[1];
        // told[0] is checked right after the call without idling, so onSuccess must run before
        // getFloWinADData returns.
        Robolectric.setupService(DownloadAdService.class).getFloWinADData("20001", new IDownloadAdCallBack.Stub() {
            @Override
            public void onSuccess() {
                told[0] = true;
            }

            @Override
            public void onFail() {
            }
        });
        assertTrue(told[0]);

        // Clearing the ads removes the pictures of every page.
        GlideSaveADImgUtil.deleteADImg();
        // The whole folders are gone, not only the image files in them.
        assertFalse(new File(app.getFilesDir(), "ad/floatwin").exists());
        assertFalse(new File(app.getFilesDir(), "ad/splash").exists());
    }

    /** Waits until the service has told the outcome of that many fetches in all. */
    private void awaitAnswers(int count) throws InterruptedException {
        // Blocks until the running total reaches count. idle(0) then runs the main-thread work
        // those answers queued.
        StartSupport.waitFor(() -> answers.get() >= count);
        idle(0);
    }

    /** The shown view of that id in any window of the app, the pop-up windows' among them. */
    private static View shown(int id) {
        // Walks every root view known to WindowManagerGlobal and returns the first one whose view
        // of that id is shown. It returns null when none is, which is what the hidden-ad checks
        // assert.
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            View view = windows.getRootView(name).findViewById(id);
            if (view != null && view.isShown()) {
                return view;
            }
        }
        return null;
    }

    /**
     * Matches on the component class name. When nothing matches, the AssertionError lists every
     * launched intent.
     */
    private static Intent started(List<Intent> started, Class<?> activity) {
        for (Intent intent : started) {
            if (intent.getComponent().getClassName().equals(activity.getName())) {
                return intent;
            }
        }
        throw new AssertionError(activity + " not started: " + started);
    }

    private static void idle(long millis) {
        // Moves the main looper's clock forward by millis and runs the tasks that fall due. 0 runs
        // only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
