/*
 * Activity opened by PushUtil.sendMessage for a notification click. It makes the status bar
 * transparent with dark mode and closes itself in onCreate, so it never stays on screen.
 */
package com.mobile.mbank.common.api.push;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.mobile.mbank.base.utils.StatusBarUtil;
import com.mobile.mbank.common.api.R;

public class TransparentForPushJumpActivity extends Activity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Styling errors are swallowed so that finish() below still runs.
        try {
            StatusBarUtil.setStatusColor(this, getResources().getColor(R.color.transparent));
            StatusBarUtil.setStatusBarDarkMode(getWindow(), true);
        } catch (Exception e) {

        }
        // Called on every path, so the activity closes right after it is created.
        finish();
    }
}
