/*
 * Overlays a colored, semi-transparent strip across the top of an H5 page's activity. The strip is
 * as tall as the status bar plus the H5 title bar, plus one pixel. The constructor stores the
 * activity and the bridge context before calling init, because init reads the activity for
 * inflation and sizing. When interaction is enabled, a tap on the strip reports errorCode "0"
 * through the bridge and closes the overlay. Otherwise no click listener is attached.
 */
package com.mobile.mbank.launcher.widget.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.mobile.mbank.launcher.R;
import com.mobile.mbank.launcher.h5nebula.utils.StatusBarUtil;

/**
 * H5中使用的蒙版PopupWindow
 */

public class ShadePopupwindow extends PopupWindow implements View.OnClickListener {
    private H5BridgeContext bridgeContext;
    private Activity activity;

    public ShadePopupwindow(@NonNull H5Event event, @NonNull H5BridgeContext bridgeContext,
                            String color, String alpha, boolean canInteraction) {

        activity = event.getActivity();
        this.bridgeContext = bridgeContext;
        init(color, alpha, canInteraction);
    }

    private void init(String bgcColor, String opacity, boolean expandable) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View conentView = inflater.inflate(R.layout.popupwindow_shade_view_layout, null);
        // 设置弹出窗体的宽
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高：状态栏 + H5标题栏
        int h5TitileBarHeight = activity.getResources().getDimensionPixelSize(R.dimen.h5_title_height);
        // Example: a 24px status bar and a 44px title-bar dimension give a 69px window.
        setHeight(StatusBarUtil.getStatusBarHeight(activity) + h5TitileBarHeight + 1);
        // Clipping is turned off so the window can extend over the status bar area at the very top
        // of the screen.
        setClippingEnabled(false);
        // parseColor throws IllegalArgumentException for an unknown color string, and parseFloat
        // throws for non-numeric opacity text, so both arguments must parse. Opacity is a View
        // alpha, meant to be in the range 0 to 1.
        conentView.setBackgroundColor(Color.parseColor(bgcColor));
        conentView.setAlpha(Float.parseFloat(opacity));
        if (expandable) conentView.setOnClickListener(this);
        //设置弹出窗体显示的视图
        setContentView(conentView);
    }

    //显示popupWindow
    public void showPopupWindow() {
        showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP, 0, 0);
    }

    //点击蒙版时回传结果并关闭
    @Override
    public void onClick(View view) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("errorCode", "0");
        // The result is sent only when a bridge context exists, but the overlay is dismissed in
        // both cases.
        if (bridgeContext != null) {
            bridgeContext.sendBridgeResult(jsonObject);
        }
        dismiss();
    }
}
