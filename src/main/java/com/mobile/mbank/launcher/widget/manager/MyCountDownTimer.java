/*
 * Counts down on a TextView, showing the whole seconds left as a skip label, and runs a
 * FinishCallBack once time is up.
 */
package com.mobile.mbank.launcher.widget.manager;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

public class MyCountDownTimer extends CountDownTimer {

    private TextView tv ;

    private FinishCallBack callBack ;

    public MyCountDownTimer(long millisInFuture, long countDownInterval , FinishCallBack callBack , TextView tv) {
        super(millisInFuture, countDownInterval);
        this.tv = tv ;
        this.callBack = callBack ;
    }

    @Override
    public void onFinish() {
        // Reached only when no tick fell under one second, because such a tick cancels the timer
        // first.
        tv.setText("正在跳转");
        callBack.finish();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The label is made visible on each tick, so it can start hidden until the countdown
        // begins.
        tv.setVisibility(View.VISIBLE);
        if (millisUntilFinished >= 1000) {
            // Integer division truncates: 2999 ms left shows "跳过 2".
            tv.setText("跳过 " + millisUntilFinished / 1000);
        } else {
            // Below one second this finishes early and cancels the timer, so onFinish does not call
            // callBack.finish a second time.
            tv.setText("正在跳转");
            cancel();
            callBack.finish();
        }
    }

}
