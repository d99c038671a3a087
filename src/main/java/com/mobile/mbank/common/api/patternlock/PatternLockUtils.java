/*
 * Turns a drawn pattern into a string of cell indexes, and gives a text view a sideways shake with
 * a vibration as a feedback cue. The two static helpers are independent of each other and keep no
 * state.
 */
package com.mobile.mbank.common.api.patternlock;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.widget.TextView;

import java.util.List;

public class PatternLockUtils {

    /**
     * Each dot is encoded as row * getDotCount() + column and appended in decimal with no
     * separator, in drawing order. For example, on a 3-wide grid the dots (0,0), (1,1), (2,2) give
     * "048". A null pattern gives "".
     */
    public static String patternToString(PatternLockView patternLockView, List<PatternLockView.Dot> pattern) {
        if (pattern == null) {
            return "";
        }

        final int patternSize = pattern.size();

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < patternSize; i++) {
            PatternLockView.Dot dot = pattern.get(i);
            sb.append((dot.getRow() * patternLockView.getDotCount() + dot.getColumn()));
        }
        return sb.toString();
    }

    public static void shock(TextView view){
        int value =20;
        // The offset swings between -20 and +20 pixels every tenth of the run and passes through 0
        // in between. It ends at 0, so the view comes to rest where it started.
        PropertyValuesHolder pvhTranslateX = PropertyValuesHolder.ofKeyframe(View.TRANSLATION_X,
                Keyframe.ofFloat(0, 0),
                Keyframe.ofFloat(0.1f, -value),
                Keyframe.ofFloat(0.2f, 0),
                Keyframe.ofFloat(0.3f, value),
                Keyframe.ofFloat(0.4f, 0),
                Keyframe.ofFloat(0.5f, -value),
                Keyframe.ofFloat(0.6f, 0),
                Keyframe.ofFloat(0.7f, value),
                Keyframe.ofFloat(0.8f, 0),
                Keyframe.ofFloat(0.9f, -value),
                Keyframe.ofFloat(1, 0));
        ObjectAnimator animator =ObjectAnimator.ofPropertyValuesHolder(view, pvhTranslateX);
        animator.setDuration(500);
        animator.start();
        // The flags make the vibration fire even when the view or the system has haptic feedback
        // turned off.
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY,
                HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING | HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
    }
}
