/*
 * Checks the first launch and the launch after it. StartSupport.launch returns the activities the
 * launcher starts; the first time that is only the guide, whose pager holds five pages. Tapping
 * through on the last page finishes the guide and starts the main screen, which opens with one
 * fragment, the affair tab. A second launch in the same test then goes straight to the main
 * screen.
 */
package com.mobile.mbank.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.mobile.mbank.launcher.activity.GuideActivity_;
import com.mobile.mbank.launcher.activity.MainActivity_;
import com.mobile.mbank.launcher.fragment.AffairFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FirstStartTest {

    @Test
    public void guidePagesShowThenTheMainScreenOpensOnItsFirstTabAndLaterStartsSkipTheGuide() {
        Application app = RuntimeEnvironment.getApplication();
        // The intents the launch started, in order; exactly one is expected.
        List<Intent> started = StartSupport.launch(app);
        assertEquals(1, started.size());
        assertEquals(GuideActivity_.class.getName(), started.get(0).getComponent().getClassName());
        GuideActivity_ guide = Robolectric.buildActivity(GuideActivity_.class, started.get(0)).setup().get();
        ViewPager pages = guide.findViewById(R.id.guide_viewpage);
        assertEquals(5, pages.getAdapter().getCount());

        // Jumps to the last page without animation, and idling lets the pager lay that page out.
        pages.setCurrentItem(4, false);
        shadowOf(Looper.getMainLooper()).idle();
        // Which pager child holds the last page is not fixed by its index, so every child with a
        // click listener is clicked.
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (pages.getChildAt(i).hasOnClickListeners()) {
                pages.getChildAt(i).performClick();
            }
        }
        assertTrue(guide.isFinishing());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity_.class.getName(), next.getComponent().getClassName());
        MainActivity_ main = Robolectric.buildActivity(MainActivity_.class, next).setup().get();
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.fl_main_container);
        assertTrue(shown instanceof AffairFragment && shown.isVisible());
        // Only the first tab's fragment is added at start.
        assertEquals(1, main.getSupportFragmentManager().getFragments().size());

        // The second launch runs in the same test, so it sees what the first one left behind.
        started = StartSupport.launch(app);
        assertEquals(1, started.size());
        assertEquals(MainActivity_.class.getName(), started.get(0).getComponent().getClassName());
    }
}
