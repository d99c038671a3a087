/*
 * Button that, once keepTime is called, stays disabled for 60 seconds and shows the seconds left
 * in gray. When the countdown ends, it re-enables, turns black and shows its fixed request label.
 */
package com.mobile.mbank.launcher.view.login;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.Button;

import com.mobile.mbank.launcher.R;

public class VerifyCodeButton extends Button {

    private CountDowner mCd;

    public VerifyCodeButton(Context context) {
        super(context);
    }

    public VerifyCodeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerifyCodeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * One timer is created on the first call and reused on later calls.
     */
    public void keepTime() {
        if (mCd == null) {
            mCd = new CountDowner(60 * 1000, 1000);
        }
        mCd.start();
    }

    /**
     * cancel skips onFinish, so the button keeps its last countdown text and stays disabled.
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
            setText("获取验证码");
            setEnabled(true);
            setTextColor(getResources().getColor(R.color.main_common_black));
        }

        @Override
        public void onTick(long l) {
            setEnabled(false);
            setTextColor(getResources().getColor(R.color.main_custom_btn_gray_disable));
            // The milliseconds left are truncated to whole seconds, e.g. 42600 ms shows as 42s.
            int times = (int) (l / 1000);
            setText("重新获取(" + times + "s)");
        }
    }
}
