package com.mobile.mbank.base.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏设置：页面内容延伸到状态栏下方，状态栏颜色和图标深浅可调
 */
public class StatusBarUtil {

    /**
     * Transparent status bar with the content laid out beneath it.
     */
    public static void immersive(Activity activity) {
        setStatusColor(activity, Color.TRANSPARENT);
    }

    /**
     * Colours the status bar of an activity and lets the content extend under it; the page adds
     * the status bar height itself (WindowUtils.getStatusBarHeight).
     */
    public static void setStatusColor(Context context, int color) {
        if (!(context instanceof Activity)) {
            return;
        }
        Window window = ((Activity) context).getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /**
     * dark true: dark status bar text and icons (for light backgrounds); false: light ones.
     */
    public static void setStatusBarDarkMode(Window window, boolean dark) {
        if (window == null) {
            return;
        }
        View decorView = window.getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }

    public static void setStatusBarDarkMode(Context context, boolean dark) {
        if (context instanceof Activity) {
            setStatusBarDarkMode(((Activity) context).getWindow(), dark);
        }
    }
}
