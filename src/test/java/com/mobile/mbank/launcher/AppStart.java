package com.mobile.mbank.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import gateway.Gateway;

/**
 * The README's start command (not in the default test run: the name matches no test pattern).
 * Runs the app from the manifest's launcher activity against the gateway stand-in on the port the
 * manifest names, prints the texts of each screen it reaches and saves it as a PNG in the build
 * directory. A first start shows the guide; its skip leads to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class AppStart {

    private static Gateway gateway;

    @BeforeClass
    public static void startGateway() throws Exception {
        gateway = StartSupport.startGateway(8990);
    }

    @AfterClass
    public static void stopGateway() {
        gateway.stop();
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StartSupport.bindAdService(app);
        Activity screen = follow(app, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        show(screen);
        View skip = screen.findViewById(R.id.jump_ad);
        if (skip != null) {
            skip.performClick();
            show(follow(app, shadowOf(app).getNextStartedActivity()));
        }
    }

    /**
     * Starts intent and every activity started in turn; returns the last one that stays.
     */
    private static Activity follow(Application app, Intent intent) throws Exception {
        Activity shown = null;
        for (Intent next = intent; next != null; next = shadowOf(app).getNextStartedActivity()) {
            Activity activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
            for (int i = 0; i < 30; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            if (!activity.isFinishing()) {
                shown = activity;
            }
        }
        return shown;
    }

    private static void show(Activity activity) throws Exception {
        System.out.println("== " + activity.getClass().getSimpleName());
        for (String text : StartSupport.texts(activity)) {
            System.out.println(text);
        }
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File testClasses = new File(AppStart.class.getResource("/com/android/tools/test_config.properties").toURI())
                .getParentFile().getParentFile().getParentFile().getParentFile();
        File png = new File(testClasses.getParentFile(), "app-start-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png);
    }
}
