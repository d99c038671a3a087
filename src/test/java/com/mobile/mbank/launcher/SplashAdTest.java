package com.mobile.mbank.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.mobile.mbank.base.data.AppCache;
import com.mobile.mbank.base.data.AppPreference;
import com.mobile.mbank.launcher.activity.MainActivity_;
import com.mobile.mbank.launcher.activity.WelcomeActivity_;
import com.mobile.mbank.launcher.rpc.launchermodel.AdPicBean;
import com.mobile.mbank.launcher.rpc.launchermodel.AdSplashBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SplashAdTest {

    /**
     * The ad a former run's DownloadAdService stored: its picture under files/ad/splash, shown for
     * five seconds.
     */
    @Test
    public void storedSplashAdShowsWithItsCountdownOverTheMainScreenUntilTimeoutOrSkip() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppPreference.getInstance().setSharedPreferences("onLoad", "1");
        AppPreference.getInstance().setSharedPreferences("showSplash", true);
        File picture = new File(app.getFilesDir(), "ad/splash/splash-1.png");
        picture.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AdPicBean ad = new AdPicBean();
        ad.picLink = "http://ads.example/ad/splash-1.png";
        ad.PicPlayTime = "5";
        AdSplashBean stored = new AdSplashBean();
        stored.adSplashPics = Collections.singletonList(ad);
        AppCache.getInstance().putStorageData(AdSplashBean.class.getName(), JSON.toJSONString(stored));

        List<Intent> started = StartSupport.launch(app);
        assertEquals(2, started.size());
        assertEquals(picture.getAbsolutePath(), started(started, WelcomeActivity_.class).getStringExtra("adPath"));
        MainActivity_ main = Robolectric.buildActivity(MainActivity_.class, started(started, MainActivity_.class)).setup().get();
        WelcomeActivity_ welcome = Robolectric.buildActivity(WelcomeActivity_.class, started(started, WelcomeActivity_.class)).setup().get();
        idleFor(1200);
        assertNotNull(((ImageView) welcome.findViewById(R.id.welcome_img)).getDrawable());
        assertEquals("跳过 3", ((TextView) welcome.findViewById(R.id.jump_ad)).getText().toString());
        idleFor(3000);
        assertFalse(welcome.isFinishing());
        idleFor(1000);
        assertTrue(welcome.isFinishing());
        assertFalse(main.isFinishing());

        started = StartSupport.launch(app);
        assertEquals(2, started.size());
        welcome = Robolectric.buildActivity(WelcomeActivity_.class, started(started, WelcomeActivity_.class)).setup().get();
        idleFor(200);
        welcome.findViewById(R.id.jump_ad).performClick();
        assertTrue(welcome.isFinishing());
    }

    private static Intent started(List<Intent> started, Class<?> activity) {
        for (Intent intent : started) {
            if (intent.getComponent().getClassName().equals(activity.getName())) {
                return intent;
            }
        }
        throw new AssertionError(activity + " not started: " + started);
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
