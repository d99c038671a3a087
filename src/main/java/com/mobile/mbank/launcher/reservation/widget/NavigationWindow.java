/*
 * A bottom sheet for a bank outlet with two states that share one inflated layout. showMinWindow
 * fills the outlet data, shows the compact row with an optional distance, and displays the sheet
 * only if it is hidden. showMaxWindow dismisses, re-initialises the base popup, switches to full
 * height with the expanded row and alert, fades the backdrop and slides the bottom panel in. The
 * outlet last passed to either method is kept for the phone click, and hasMinView reports which
 * state the layout is in.
 */
package com.mobile.mbank.launcher.reservation.widget;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mobile.mbank.base.popupwindow.BasePopupwindow;
import com.mobile.mbank.base.utils.AmountUtil;
import com.mobile.mbank.launcher.R;
import com.mobile.mbank.launcher.reservation.model.BankNetWork;

/**
 * @function: 网点预约popupwindow
 */

public class NavigationWindow extends BasePopupwindow implements View.OnClickListener {

    /**
     * Set by initData on each show and read by the phone click handler.
     */
    private BankNetWork bankNetWork;
    private TextView tvName, tvAddress, tvBusiness, tvAlert, tvMin, tvDistance, tvClassify ,tvPhone,tvDetail;
    private RelativeLayout mLayout1, mLayout2;
    private FrameLayout mMainView, mbottomView;
    private ImageView ivNavigation;
    private Activity activity;

    public NavigationWindow(Activity activity) {
        this.activity = activity;
        initView(activity);
    }

    void initView(Activity activity) {
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        int resId = activity.getApplication().getResources().getIdentifier("PopupWindowAnimation", "style", activity.getPackageName());
        setAnimationStyle(resId);
        View view = LayoutInflater.from(activity).inflate(R.layout.popupwindow_reservation_bottom, null);
        tvName = (TextView) view.findViewById(R.id.tv_name);
        tvAddress = (TextView) view.findViewById(R.id.tv_address);
        tvBusiness = (TextView) view.findViewById(R.id.tv_business);
        tvPhone = (TextView) view.findViewById(R.id.tv_phone);
        tvClassify = (TextView) view.findViewById(R.id.tv_classify);
        tvDetail = (TextView) view.findViewById(R.id.tv_address_detail);
        ivNavigation = (ImageView) view.findViewById(R.id.iv_navigation);

        tvAlert = (TextView) view.findViewById(R.id.tv_alert);
        mLayout1 = (RelativeLayout) view.findViewById(R.id.rl_view1);
        mLayout2 = (RelativeLayout) view.findViewById(R.id.rl_view2);
        mMainView = (FrameLayout) view.findViewById(R.id.fl_main);
        mbottomView = (FrameLayout) view.findViewById(R.id.fl_bottom);
        tvMin = (TextView) view.findViewById(R.id.tv_min);
        tvDistance = (TextView) view.findViewById(R.id.tv_distance);

        // Only tv_phone and fl_main have cases in onClick; the other registered views take the
        // default branch, so clicks on them are consumed there without action.
        ivNavigation.setOnClickListener(this);
        tvAddress.setOnClickListener(this);
        tvPhone.setOnClickListener(this);
        mMainView.setOnClickListener(this);
        mLayout1.setOnClickListener(this);
        mbottomView.setOnClickListener(this);
        setContentView(view);
    }

    /**
     * @function: 初始化中间数据
     */
    private void initData(BankNetWork bankNetWork) {
        this.bankNetWork = bankNetWork;
        tvDetail.setText(bankNetWork.markAddr);
        tvName.setText(bankNetWork.markName);
        tvAddress.setText(bankNetWork.markAddr);
        tvBusiness.setText(bankNetWork.bussTime);
        tvPhone.setText(bankNetWork.tel);
        // Concatenating with an empty string hands setText a CharSequence, whatever the field's
        // type.
        tvClassify.setText(bankNetWork.waitNumber + "");
    }

    public void showMinWindow(BankNetWork bankNetWork) {
        initData(bankNetWork);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        mLayout1.setVisibility(View.VISIBLE);
        mLayout2.setVisibility(View.GONE);
        tvAlert.setVisibility(View.GONE);
        if (bankNetWork.isNear) {
            tvMin.setVisibility(View.VISIBLE);
            tvDistance.setVisibility(View.VISIBLE);
            // Values of 1000 or more are divided by 1000.0 and passed to AmountUtil with one
            // decimal place, e.g. 2345 gives 2.345 before rounding; smaller values print as they
            // are, e.g. 850米.
            if (bankNetWork.distance >=1000) {
                String dis = AmountUtil.roundDecimalAmount(Double.valueOf(bankNetWork.distance / 1000.0), 1);
                tvDistance.setText(String.format("%s千米", dis));
            } else {
                tvDistance.setText(String.format("%s米", bankNetWork.distance));
            }
        } else {
            tvMin.setVisibility(View.GONE);
            tvDistance.setVisibility(View.GONE);
        }
        // When the sheet is already showing, the call only refreshes contents and visibilities in
        // place, and showAtLocation is skipped.
        if (!isShowing()){
            showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * @function: 是否有提示语
     */
    public boolean hasMinView() {
        // True whenever the expanded row is GONE, the state showMinWindow leaves; after
        // showMaxWindow it is false.
        if (mLayout2.getVisibility() == View.GONE) {
            return true;
        } else {
            return false;
        }
    }

    public void showMaxWindow(BankNetWork bankNetWork) {
        // A showing PopupWindow ignores showAtLocation, so it is dismissed first and then re-shown
        // at full height.
        if (isShowing()) {
            dismiss();
        }
        super.init(activity);
        initData(bankNetWork);
        // Animation style 0 turns off the window animation, so only the backdrop fade and panel
        // slide from showBackground run; the dismiss listener is also cleared before showing.
        setAnimationStyle(0);
        setOnDismissListener(null);
        setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        mLayout1.setVisibility(View.GONE);
        mLayout2.setVisibility(View.VISIBLE);
        tvAlert.setVisibility(View.VISIBLE);
        tvMin.setVisibility(View.GONE);
        tvDistance.setVisibility(View.GONE);
        showBackground();
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

    }

    @Override
    protected void showBackground() {
        // alpha(0.5f) sets the end value, so the backdrop fades to half opacity over 300 ms.
        mMainView.animate().alphaBy(0).alpha(0.5f).setDuration(300).start();
        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.window_in);
        // setAnimation only attaches the animation, which starts when the panel is next drawn;
        // this is why showBackground runs before showAtLocation.
        mbottomView.setAnimation(animation);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_phone:
                // ACTION_DIAL opens the dialer with the number filled in and needs no call
                // permission; an empty number does nothing.
                if (!TextUtils.isEmpty(bankNetWork.tel)) {
                    Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + bankNetWork.tel);
                    dialIntent.setData(data);
                    view.getContext().startActivity(dialIntent);
                }
                break;
            // Tapping the main frame closes the sheet.
            case R.id.fl_main:
                dismiss();
                break;
            default:
                break;
        }
    }
}
