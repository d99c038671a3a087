/*
 * Turns MIneScrollView scroll changes into hide requests once the vertical scroll added up since
 * the last request passes 20 pixels in either direction.
 */
package com.mobile.mbank.launcher.widget.floatwindow;

import com.mobile.mbank.launcher.widget.MIneScrollView;

public class MineScrollListener implements MIneScrollView.OnScrollChangedListener {

    private int distance = 0;

    private HideScrollListener listener;

    private boolean visible = true;

    private static final int THRESHOLD = 20;

    public MineScrollListener(HideScrollListener listener) {
        this.listener = listener;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        int dx = l - oldl;
        int dy = t - oldt;
        // The check runs before this event's delta is added, so hiding fires one event late:
        // deltas 15 then 10 give 25, and only a third event calls onHide, resets to 0 and adds its
        // own delta.
        if (distance > THRESHOLD || distance < -THRESHOLD) {
            listener.onHide();
            distance = 0;
        }
        distance += dy;
    }
}
