/*
 * A click listener that forwards a tap to the wrapped listener only when at least intervalTime
 * milliseconds have passed since the last forwarded tap. Suppressed taps are reported to an IAgain
 * callback with a running count. The origin listener and the callback are set through setters
 * before use.
 */
package com.mobile.mbank.launcher.utils;

import android.view.View;

/**
 * 代理onclick方法设置拦截动作
 *
 */
public class FastClickProxy implements View.OnClickListener {
    private long lastClickTime = 0;
    private long intervalTime = 1000;
    private int againCount = 0;

    private IAgain iAgain;

    private View.OnClickListener origin;

    @Override
    public void onClick(View v) {
        // lastClickTime starts at 0, so the first tap always passes. Example: for taps 300, 700
        // and 1200 ms after a forwarded tap, the 300 and 700 taps report counts 1 and 2, while the
        // 1200 tap is forwarded and resets the count. The time is recorded after origin returns,
        // so a slow handler lengthens the gap.
        if (System.currentTimeMillis()  - lastClickTime >= intervalTime){
            if (origin != null) {
                origin.onClick(v);
            }
            lastClickTime = System.currentTimeMillis();
            againCount = 0;
        } else {
            if (iAgain != null){
                //代理调用
                againCount ++;
                iAgain.onAgain(againCount);
            }
        }
    }

    public View.OnClickListener getOrigin() {
        return origin;
    }

    public void setOrigin(View.OnClickListener origin) {
        this.origin = origin;
    }

    public IAgain getiAgain() {
        return iAgain;
    }

    public void setiAgain(IAgain iAgain) {
        this.iAgain = iAgain;
    }

    public interface IAgain{
        public void onAgain(int againCount);
    }
}
