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
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private Application app;
    private MainActivity_ main;

    @Before
    public void startMainScreen() {
        app = RuntimeEnvironment.getApplication();
        AppPreference.getInstance().setSharedPreferences("onLoad", "1");
        AppPreference.getInstance().setSharedPreferences("agreement", true);
        AppCache.getInstance().logoout(app);
        main = Robolectric.buildActivity(MainActivity_.class, StartSupport.launch(app).get(0)).setup().get();
    }

    @Test
    public void serviceEntryOpensItsH5AppOrAsksForLogin() throws Exception {
        // The tabs drop a tap that comes within a second of the last one (wall clock).
        Thread.sleep(1100);
        main.findViewById(R.id.banshidating).performClick();
        Intent h5 = shadowOf(app).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), h5.getComponent().getClassName());
        Bundle params = h5.getBundleExtra("h5Params");
        assertEquals(AmrEnum.OFFICEHALL.getId(), params.getString("appId"));

        Thread.sleep(1100);
        main.findViewById(R.id.ll_real_estate).performClick();
        assertEquals(ThirdLoginActivityZW_.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backKeyLeavesOnlyWhenPressedTwiceWithinTwoSeconds() {
        main.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        main.onBackPressed();
        assertFalse(main.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
