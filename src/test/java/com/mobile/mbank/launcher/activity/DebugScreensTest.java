/*
 * Opens two debug screens and runs one action on each. The first screen is reached through the H5
 * bridge action "scan_test", sent by call from H5PageTestBase. Its load button opens the typed URL
 * in H5Activity, and its login button starts the login screen for a result. The second screen is
 * built directly from its generated intent, and its clean-cache button must delete a file written
 * to the cache directory.
 */
package com.mobile.mbank.launcher.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.mobile.nebulacore.ui.H5Activity;
import com.mobile.mbank.launcher.R;
import com.mobile.mbank.launcher.activity.login.LoginActivityZW_;
import com.mobile.mbank.launcher.h5nebula.plugins.H5PageTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class DebugScreensTest extends H5PageTestBase {

    @Test
    public void debugScreensOpenAndRunAnAction() throws Exception {
        call("scan_test", "{}");
        // The bridge action starts the screen through the application, so its intent is read from
        // the application's shadow.
        TestActivity_ test = Robolectric.buildActivity(TestActivity_.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ((EditText) test.findViewById(R.id.et_url)).setText("https://zwfw.example/demo.html");
        test.findViewById(R.id.bt_load).performClick();
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), page.getComponent().getClassName());
        // The typed URL reaches H5Activity inside the EXTRA_PARAMS bundle and is also saved under
        // "url" in the "cgb-test" preferences.
        assertEquals("https://zwfw.example/demo.html", page.getBundleExtra(H5Activity.EXTRA_PARAMS).getString("url"));
        assertEquals("https://zwfw.example/demo.html",
                test.getSharedPreferences("cgb-test", Context.MODE_PRIVATE).getString("url", null));
        test.findViewById(R.id.bt_login).performClick();
        // The login button starts its screen for a result, so the start is read with
        // getNextStartedActivityForResult.
        assertEquals(LoginActivityZW_.class.getName(),
                shadowOf(test).getNextStartedActivityForResult().intent.getComponent().getClassName());

        TestProActivity_ pro = Robolectric.buildActivity(TestProActivity_.class, TestProActivity_.intent(app).get()).setup().get();
        File cached = new File(pro.getCacheDir(), "page.html");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // 2048 bytes make the cache non-empty, so a shown size of 0.00KB proves the clean
            // removed the file.
            out.write(new byte[2048]);
        }
        pro.findViewById(R.id.btn_clean_cache).performClick();
        assertFalse(cached.exists());
        assertEquals("0.00KB", ((TextView) pro.findViewById(R.id.tv_cache_size)).getText().toString());
    }
}
