// Stand-in for the CloudWalk face SDK's NoDoubleClickListener (vendor SDK): a click listener that ignores a second click within a second.
package cn.cloudwalk.libproject.callback;

import android.os.SystemClock;
import android.view.View;

public abstract class NoDoubleClickListener implements View.OnClickListener {
    private static final long MIN_INTERVAL_MILLIS = 1000;
    private long lastClickTime = -MIN_INTERVAL_MILLIS;

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime >= MIN_INTERVAL_MILLIS) {
            lastClickTime = now;
            onNoDoubleClick(v);
        }
    }

    public abstract void onNoDoubleClick(View v);
}
