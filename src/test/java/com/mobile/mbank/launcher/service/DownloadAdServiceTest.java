package com.mobile.mbank.launcher.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.mobile.mbank.base.data.AppPreference;
import com.mobile.mbank.launcher.IDownloadAd;
import com.mobile.mbank.launcher.R;
import com.mobile.mbank.launcher.StartSupport;
import com.mobile.mbank.launcher.activity.WelcomeActivity_;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;

import gateway.Gateway;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DownloadAdServiceTest {

    private static Gateway gateway;
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startGateway() throws Exception {
        gateway = StartSupport.startGateway(0);
    }

    @AfterClass
    public static void stopGateway() {
        gateway.stop();
    }

    /**
     * Asks DownloadAdService, as its clients do through the binder, for the splash ad of a page;
     * returns its "addownload" broadcast.
     */
    private Intent fetchSplashAd(String pageId) throws Exception {
        Intent[] outcome = new Intent[1];
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                outcome[0] = intent;
            }
        };
        LocalBroadcastManager.getInstance(app).registerReceiver(receiver, new IntentFilter("addownload"));
        DownloadAdService service = Robolectric.setupService(DownloadAdService.class);
        IDownloadAd.Stub.asInterface(service.onBind(new Intent(app, DownloadAdService.class))).getSplashWinAdData(pageId);
        for (int i = 0; i < 1000 && outcome[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        LocalBroadcastManager.getInstance(app).unregisterReceiver(receiver);
        return outcome[0];
    }

    @Test
    public void fetchedSplashAdIsShownByTheNextStart() throws Exception {
        StartSupport.pointAt(app, gateway);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppPreference.getInstance().setSharedPreferences("onLoad", "1");

        Intent fetched = fetchSplashAd("20000");
        assertTrue(fetched.getBooleanExtra("success", false) && fetched.getBooleanExtra("download", false));
        File picture = new File(app.getFilesDir(), "ad/splash/splash-1.png");
        assertTrue(picture.isFile());

        Intent welcome = StartSupport.launch(app).get(0);
        assertEquals(WelcomeActivity_.class.getName(), welcome.getComponent().getClassName());
        WelcomeActivity_ screen = Robolectric.buildActivity(WelcomeActivity_.class, welcome).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertNotNull(((ImageView) screen.findViewById(R.id.welcome_img)).getDrawable());
        assertTrue(((TextView) screen.findViewById(R.id.jump_ad)).getText().toString().startsWith("跳过"));

        // A page with no ad published: the stored splash pictures go and the splash is off.
        fetched = fetchSplashAd("20009");
        assertFalse(fetched.getBooleanExtra("success", true) || fetched.getBooleanExtra("download", true));
        assertFalse(picture.exists());
        assertFalse(AppPreference.getInstance().getSharePreferences("showSplash"));
    }
}
