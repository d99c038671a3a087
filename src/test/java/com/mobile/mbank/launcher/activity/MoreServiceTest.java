/*
 * Opens the more-services screen on group tag 2 and checks its group indicator and two service
 * entries. The indicator's first child is a CommonNavigator whose title container holds one
 * TextView per group, and the test expects seven of them. One entry opens an H5 app through the
 * application with an appId in its parameters. The other starts a dial intent from the screen
 * itself, so the two starts are read from different shadows.
 */
package com.mobile.mbank.launcher.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.mobile.nebulacore.ui.H5Activity;
import com.mobile.mbank.launcher.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MoreServiceTest {

    @Test
    public void groupsShowAndATappedServiceOpens() {
        Application app = RuntimeEnvironment.getApplication();
        MoreServiceActivity screen = Robolectric.buildActivity(MoreServiceActivity.class,
                new Intent(app, MoreServiceActivity.class).putExtra("tag", 2)).setup().get();
        // The indicator view wraps a CommonNavigator as its first child; the group titles live in
        // its title container, one TextView each.
        LinearLayout titles = ((CommonNavigator) ((ViewGroup) screen.findViewById(R.id.more_indicator)).getChildAt(0)).getTitleContainer();
        assertEquals(7, titles.getChildCount());
        assertEquals("医疗健康", ((TextView) titles.getChildAt(1)).getText().toString());
        assertEquals("预约挂号", ((TextView) screen.findViewById(R.id.tv_booking_registration)).getText().toString());

        screen.findViewById(R.id.tv_booking_registration).performClick();
        Intent page = shadowOf(app).getNextStartedActivity();
        // H5 entries start H5Activity through the application, and the app to open travels as
        // appId inside EXTRA_PARAMS.
        assertEquals(H5Activity.class.getName(), page.getComponent().getClassName());
        assertEquals("20193007", page.getBundleExtra(H5Activity.EXTRA_PARAMS).getString("appId"));
        screen.findViewById(R.id.tv_emergency_call).performClick();
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL only fills the dialer with the number (here tel:120), so the entry places no
        // call by itself.
        assertEquals("tel:120", dial.getDataString());
    }
}
