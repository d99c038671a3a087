/*
 * Image view that runs a one-minute countdown and, when it ends, calls the registered
 * CallBackFunction with null. keepTime starts the countdown and stop cancels it. The callback
 * field is read only when the countdown finishes, so it may be set or replaced while the timer
 * runs.
 */
package com.mobile.mbank.launcher.view.login;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PicVerificationImg extends ImageView {

    private CountDowner mCd;
    private CallBackFunction callbkack;

    public CallBackFunction getCallbkack() {
        return callbkack;
    }

    public void setCallbkack(CallBackFunction callbkack) {
        this.callbkack = callbkack;
    }

    public PicVerificationImg(Context context) {
        super(context);
    }

    public PicVerificationImg(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PicVerificationImg(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The 60000 ms timer with 1000 ms ticks is created on the first call and reused on later
     * calls.
     */
    public void keepTime() {
        if (mCd == null) {
            mCd = new CountDowner(60 * 1000, 1000);
        }
        mCd.start();
    }

    /**
     * Cancelling means onFinish never runs, so the callback is not called for that countdown.
     */
    public void stop() {
        if (mCd != null) {
            mCd.cancel();
        }
    }

    class CountDowner extends CountDownTimer {

        public CountDowner(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            if (callbkack != null) {
                callbkack.callBack(null);
            }
        }

        @Override
        public void onTick(long l) {

        }
    }
}
