/*
 * Resizes a content view when the window's visible bottom edge moves by exactly the navigation bar
 * height, and offers static checks for whether the device has or shows a navigation bar.
 * assistActivity attaches a global-layout listener that compares the visible frame bottom with the
 * last accepted value. On a match it sets the view's layout height, stores it in the shared static
 * height_ and refreshes AreaActivity's city search view. The comparison uses the static
 * navigationBarHeight, which only checkDeviceHasNavigationBar fills, so that call must come first;
 * while it is 0 no resize can happen.
 */
package com.mobile.mbank.launcher.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.mobile.mbank.launcher.reservation.activity.AreaActivity;

import java.lang.reflect.Method;

public class AndroidWorkaround {
    /**
     * Per instance, so each assistActivity call keeps its own view, and computeUsableHeight reads
     * it.
     */
    private View mChildOfContent;
    /**
     * Bottom edge from the last accepted layout, 0 until the first callback.
     */
    private int usableHeightPrevious;
    private ViewGroup.LayoutParams frameLayoutParams;
    /**
     * Pixel height of the navigation bar, shared by all instances.
     */
    private static int navigationBarHeight;
    /**
     * Last measured bottom of the visible frame, written by resizes and by height().
     */
    public static int height_;

    public static void assistActivity(View content) {
        // The instance is not kept; it stays reachable through the listener registered on the
        // view's tree observer.
        new AndroidWorkaround(content);
    }

    private AndroidWorkaround(View content) {

        mChildOfContent = content;
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
        // These params are changed in place on each resize.
        frameLayoutParams = mChildOfContent.getLayoutParams();
    }


    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        // The difference is taken before the first-time setup below, so the first callback only
        // records the starting value.
        int heightDifference = Math.abs(usableHeightNow - usableHeightPrevious);
        if (usableHeightPrevious == 0) {
            usableHeightPrevious = usableHeightNow;
        }

        // Only a change equal to the bar height counts. A move from 1920 to 1776 with a 144 px bar
        // resizes, while a keyboard moving the bottom by 800 px is ignored.
        if (usableHeightNow != usableHeightPrevious
                && heightDifference == navigationBarHeight) {
            usableHeightPrevious = usableHeightNow;
            frameLayoutParams.height = usableHeightNow;
            height_ = usableHeightPrevious;
            //重绘
            mChildOfContent.requestLayout();
            if (AreaActivity.mCitySearch != null) {
                AreaActivity.mCitySearch.refreshSelectedCityView();
            }
            mChildOfContent.invalidate();
        }

    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        // This is the bottom coordinate of the visible frame, not its height, so any space above
        // the frame is included.
        return (r.bottom
        );
    }


    public static boolean checkDeviceHasNavigationBar(Activity activity) {
        boolean hasNavigationBar = false;

        //检查是否有虚拟按键栏
        Resources resources = activity.getResources();
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNavigationBar = resources.getBoolean(id);
        }

        try {
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            // SystemProperties is reached by reflection, and qemu.hw.mainkeys overrides the
            // resource. "1" means hardware keys and no bar, "0" forces a bar, and any other value
            // or a reflection failure keeps the resource value.
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {

        }
        if (hasNavigationBar) {
            // 获取NavigationBar的高度
            id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
            if (id > 0) {
                // When no bar is found, navigationBarHeight keeps its earlier value.
                navigationBarHeight = resources.getDimensionPixelSize(id);
            }
        }
        return hasNavigationBar;
    }


    public static void height(final Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        if (decorView != null) {
            Rect rect = new Rect();
            decorView.getWindowVisibleDisplayFrame(rect);
            // Same measure as computeUsableHeight, taken from the decor view.
            height_ = rect.bottom;

        } else {
            height_ = ScreenUtils.getScreenHeight(activity);
        }
    }


    /**
     * 判断是否显示虚拟按键
     *
     * @param activity
     * @return
     */
    public static boolean isNavigationBarShow(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        display.getMetrics(new DisplayMetrics());

        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        DisplayMetrics realMetrics = new DisplayMetrics();
        // getRealMetrics is public from API 17; older versions try it by reflection.
        if (Build.VERSION.SDK_INT >= 17) {
            display.getRealMetrics(realMetrics);
        } else {
            try {
                Class<?> displayClass = Class.forName("android.view.Display");
                Method method = displayClass.getMethod("getRealMetrics", DisplayMetrics.class);
                method.invoke(display, realMetrics);
            } catch (Exception e) {
                realMetrics.setToDefaults();
            }
        }

        int realHeight = realMetrics.heightPixels;
        int displayHeight = outMetrics.heightPixels;
        // Real metrics include system decorations that the default metrics leave out, so a real
        // height of 2340 against 2214 gives true. When real metrics cannot be read, setToDefaults
        // leaves heightPixels at 0 and the result is false.
        return realHeight - displayHeight > 0;
    }

}
