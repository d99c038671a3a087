/*
 * Drives a PatternLockView laid out at 300 by 300 with synthetic touch events. Through its
 * listener, the test records the digit string PatternLockUtils.patternToString builds for each
 * completed pattern and a marker for each clear.
 */
package com.mobile.mbank.common.api.patternlock;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PatternLockUtilsTest {

    /**
     * Sends one MotionEvent whose down and event times are both now, with no meta state.
     */
    private static void touch(PatternLockView view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void drawnPatternBecomesItsDigitString() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final PatternLockView view = new PatternLockView(activity);
        // The expected digits place the 3x3 dots in 100 pixel cells, so dot centres fall at 50,
        // 150 and 250 on each axis.
        view.layout(0, 0, 300, 300);
        final List<String> drawn = new ArrayList<>();
        view.addPatternLockListener(new PatternLockViewListener() {
            @Override
            public void onStarted() {
            }

            @Override
            public void onProgress(List<PatternLockView.Dot> progressPattern) {
            }

            @Override
            public void onComplete(List<PatternLockView.Dot> pattern) {
                drawn.add(PatternLockUtils.patternToString(view, pattern));
            }

            @Override
            public void onCleared() {
                drawn.add("cleared");
            }
        });

        // An L from the top left down the first column and along the bottom row, passing the
        // top left dot again.
        touch(view, MotionEvent.ACTION_DOWN, 50, 50);
        touch(view, MotionEvent.ACTION_MOVE, 50, 150);
        touch(view, MotionEvent.ACTION_MOVE, 50, 250);
        touch(view, MotionEvent.ACTION_MOVE, 100, 250);
        touch(view, MotionEvent.ACTION_MOVE, 150, 250);
        // Dot 0 is already in the pattern, so passing over it again adds nothing.
        touch(view, MotionEvent.ACTION_MOVE, 60, 60);
        touch(view, MotionEvent.ACTION_MOVE, 250, 250);
        touch(view, MotionEvent.ACTION_UP, 250, 250);
        // A touch on the centre dot lifted at once must add only the cleared marker, not a
        // one-digit pattern.
        touch(view, MotionEvent.ACTION_DOWN, 100, 100);
        touch(view, MotionEvent.ACTION_UP, 100, 100);

        // Dots are numbered row by row from 0, so the L reads 0, 3, 6, 7, 8; the move to x 100
        // between dots 6 and 7 picks nothing up.
        assertEquals("[03678, cleared]", drawn.toString());
        // A null pattern yields an empty string.
        assertEquals("", PatternLockUtils.patternToString(view, null));
    }
}
