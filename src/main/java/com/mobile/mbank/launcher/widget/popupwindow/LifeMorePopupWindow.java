/*
 * Small menu popup with four entries, each of which dismisses the popup and opens a fixed H5 page
 * through H5NebulaHelper. The constructor runs init, which does the base class setup and then
 * inflates popupwindow_life_more, sizes the window to its content, turns off animation and enables
 * outside touches with a transparent background. showPopupWindow places it at the top right, just
 * under the status bar and title bar.
 */
package com.mobile.mbank.launcher.widget.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mobile.mbank.base.popupwindow.BasePopupwindow;
import com.mobile.mbank.base.utils.DensityUtil;
import com.mobile.mbank.launcher.R;
import com.mobile.mbank.launcher.h5nebula.H5NebulaHelper;
import com.mobile.mbank.launcher.h5nebula.utils.StatusBarUtil;

/**
 * 生活首页更多弹窗
 */
public class LifeMorePopupWindow extends BasePopupwindow implements View.OnClickListener{

    public LifeMorePopupWindow(Activity context) {
        // The overridden init calls super.init first, so the base setup comes before the settings
        // made here.
        this.init(context);
    }

    @Override
    protected void init(Activity context) {
        super.init(context) ;
        // 0 turns off the window animation, so the popup appears and vanishes at once.
        setAnimationStyle(0);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View conentView = inflater.inflate(R.layout.popupwindow_life_more, null);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        // With outside touches on, a transparent background lets a tap outside dismiss the popup
        // without drawing anything.
        setBackgroundDrawable(new ColorDrawable(0));

        TextView tvOrder = (TextView) conentView.findViewById(R.id.tv_order);
        TextView tvCollect = (TextView) conentView.findViewById(R.id.tv_collect);
        TextView tvCoupon = (TextView) conentView.findViewById(R.id.tv_coupon);
        TextView tvAddress = (TextView) conentView.findViewById(R.id.tv_address);

        tvOrder.setOnClickListener(this);
        tvCollect.setOnClickListener(this);
        tvCoupon.setOnClickListener(this);
        tvAddress.setOnClickListener(this);
        setContentView(conentView);
    }

    /**
     * Left empty, as is showBackground below, so whatever the base class does to the background is
     * not done for this popup.
     */
    @Override
    public void hideBackground() {

    }

    @Override
    protected void showBackground() {

    }


    @Override
    public void onClick(View view) {
        // Dismisses before the switch, so any tap closes the menu, even on a view whose id is not
        // listed below.
        dismiss();
        switch (view.getId()) {
            case R.id.tv_order:
                H5NebulaHelper.startH5Page(view.getContext(),"/mall/cdbank_mall_order/index.html", true) ;
                break;
            case R.id.tv_collect:
                H5NebulaHelper.startH5Page(view.getContext(),"/mall/cdbank_mall_favorite/index.html", true) ;
                break;
            case R.id.tv_coupon:
                H5NebulaHelper.startH5Page(view.getContext(),"/rights/cdbank_my_coupon/list.html", true) ;
                break;
            case R.id.tv_address:
                H5NebulaHelper.startH5Page(view.getContext(),"/user/cdbank_address/deliveryAddr.html", true) ;
                break;
        }
    }

    public void showPopupWindow(View view) {
        // A null anchor shows nothing.
        if(view != null) {
            // Because the gravity includes RIGHT, x is a 10 dp inset measured from the right edge.
            int x = DensityUtil.dp2px(view.getContext(), 10) ;
            // Puts the top under the status bar and title bar, raised by 10 dp: for example 24 dp
            // + 48 dp - 10 dp = 62 dp from the top.
            int y = StatusBarUtil.getStatusBarHeight(view.getContext()) +
                    view.getContext().getResources().getDimensionPixelSize(R.dimen.title_height) -
                    DensityUtil.dp2px(view.getContext(), 10) ;
            // view only supplies the window token; the position comes from the gravity and
            // offsets, not from where view sits.
            this.showAtLocation(view, Gravity.TOP | Gravity.RIGHT, x , y);
        }
    }
}
