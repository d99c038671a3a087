package com.mobile.mbank.launcher.widget.gesture;

import android.content.Context;
import android.util.AttributeSet;

import com.mobile.mbank.common.api.patternlock.PatternLockView;
import com.mobile.mbank.common.api.patternlock.PatternLockViewListener;

import java.util.List;

/**
 * The 3x3 gesture lock (the common pattern lock view). Points are numbered 0 to 8, row by row.
 * On release a pattern of at least four points is reported as "0,1,2,5"; a shorter one is cleared
 * and reported as too short. A reported pattern stays drawn until the listener calls
 * clearPassword and resetView.
 */
public class LocusPassWordView extends PatternLockView {

    private static final int MIN_POINTS = 4;

    private OnCompleteListener mListener;

    public LocusPassWordView(Context context) {
        this(context, null);
    }

    public LocusPassWordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addPatternLockListener(new PatternLockViewListener() {
            @Override
            public void onStarted() {
            }

            @Override
            public void onProgress(List<Dot> progressPattern) {
            }

            @Override
            public void onComplete(List<Dot> pattern) {
                onPatternDrawn(pattern);
            }

            @Override
            public void onCleared() {
            }
        });
    }

    public void setOnCompleteListener(OnCompleteListener listener) {
        mListener = listener;
    }

    /**
     * Forgets the drawn points.
     */
    public void clearPassword() {
        clearPattern();
    }

    /**
     * Back to the plain look.
     */
    public void resetView() {
        setViewMode(AUTO_DRAW);
    }

    private void onPatternDrawn(List<Dot> pattern) {
        if (mListener == null) {
            return;
        }
        if (pattern.size() < MIN_POINTS) {
            clearPattern();
            mListener.onPasswordShort();
            return;
        }
        StringBuilder password = new StringBuilder();
        for (Dot dot : pattern) {
            if (password.length() > 0) {
                password.append(',');
            }
            password.append(dot.getRow() * getDotCount() + dot.getColumn());
        }
        mListener.onComplete(password.toString());
    }

    public interface OnCompleteListener {
        void onComplete(String password);

        void onPasswordShort();
    }
}
