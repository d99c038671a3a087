/*
 * Builds a full-width bottom popup describing one ATM from an AtmBean: name, address, up to two
 * terminal-type status lines and a formatted distance, plus a button that opens a fixed H5 page
 * through the H5NebulaHeplerService looked up at click time. The constructor fills everything
 * once, and showPopupWindow then pins the popup to the bottom of the activity's decor view.
 * Callers that need the sheet's rendered height register a WindowHeightListener, which is notified
 * once after the first layout.
 */
package com.mobile.mbank.launcher.reservation.widget;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.mobile.mbank.base.utils.AmountUtil;
import com.mobile.mbank.common.api.service.H5NebulaHeplerService;
import com.mobile.mbank.launcher.R;
import com.mobile.mbank.launcher.reservation.model.AtmBean;

/**
 * @function: 无卡取现PopupWindow
 */
public class NavigationBottomWindow extends PopupWindow {
    private Button btAccepted;
    private TextView tvName, tvDetail, tvDistance, tvTips1, tvTips2;

    public final static String H5_PAGE ="/ynet_assistant/noCard_cash/index.html";
    private Activity activity;
    //获取高度
    private WindowHeightListener windowHeightListener;

    public NavigationBottomWindow(Activity activity, AtmBean atmBean) {
        this.activity = activity;
        init(activity, atmBean);
    }

    private void init(Activity activity, AtmBean atmBean) {
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        // The animation style is resolved by name at run time; if no such style exists,
        // getIdentifier returns 0, which PopupWindow treats as no animation.
        int resId = activity.getApplication().getResources().getIdentifier("PopupWindowAnimation", "style", activity.getPackageName());
        setAnimationStyle(resId);
        View view = LayoutInflater.from(activity).inflate(R.layout.popupwindow_navigation_bottom, null);
        btAccepted = (Button) view.findViewById(R.id.bt_accepted);
        tvDetail = (TextView) view.findViewById(R.id.tv_address_detail);
        tvName = (TextView) view.findViewById(R.id.tv_name);
        tvDistance = (TextView) view.findViewById(R.id.tv_distance);
        tvTips1 = (TextView) view.findViewById(R.id.tv_tips1);
        tvTips2 = (TextView) view.findViewById(R.id.tv_tips2);
        tvDetail.setText(atmBean.equipAddr);
        tvName.setText(atmBean.equipName);
        // Each tip line is shown only when its terminal type is non-empty, and then reads "type
        // state"; otherwise it is GONE so it takes no space.
        if (!TextUtils.isEmpty(atmBean.termType1)) {
            tvTips1.setVisibility(View.VISIBLE);
            tvTips1.setText(String.format("%s %s", atmBean.termType1, atmBean.functionState1));
        } else {
            tvTips1.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(atmBean.termType2)) {
            tvTips2.setVisibility(View.VISIBLE);
            tvTips2.setText(String.format("%s %s", atmBean.termType2, atmBean.functionState2));
        } else {
            tvTips2.setVisibility(View.GONE);
        }
        try {
            // Distances of 1000 or more are shown in kilometers, passed to AmountUtil with one
            // decimal place; any exception from the formatting is logged, and the distance field
            // keeps its layout text.
            if (atmBean.distance >= 1000) {
                String dis = AmountUtil.roundDecimalAmount(Double.valueOf(atmBean.distance / 1000), 1);
                tvDistance.setText(dis + "千米");
            } else {
                // A zero distance writes nothing, leaving whatever text the layout supplies.
                if (atmBean.distance != 0) {
                    tvDistance.setText(String.valueOf((int)atmBean.distance + "米"));
                }
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("navigation_amount", "error");
        }
        btAccepted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startH5Page();
            }
        });
        // The layout listener is attached before setContentView and before showing, so it fires
        // after the sheet's first real layout, when getHeight reflects the measured view.
        getWindowHeight(view);
        setContentView(view);
    }

    public void showPopupWindow() {
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /*动态获取view的高度*/
    public void getWindowHeight(final View view) {
        ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so the height is reported once; a
                // WindowHeightListener set after that first layout is never called.
                view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                if (windowHeightListener != null) {
                    windowHeightListener.onHeightChange(view.getHeight());
                }
            }
        });
    }

    public void setWindowHeightListener(WindowHeightListener windowHeightListener) {
        this.windowHeightListener = windowHeightListener;
    }

    private void startH5Page() {
        H5NebulaHeplerService h5NebulaHeplerService = (H5NebulaHeplerService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(H5NebulaHeplerService.class.getName());
        if (null != h5NebulaHeplerService) {
            h5NebulaHeplerService.startH5Page(activity, H5_PAGE, true);
        }
    }

    public interface WindowHeightListener {
        void onHeightChange(int height);
    }

}
