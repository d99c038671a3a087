/*
 * A drop-down menu of four entries anchored to the top-right corner, just below the status bar and
 * title bar. A tap reports the entry's position to an optional listener and then closes the
 * window. The show and hide background hooks from the base class are overridden with empty bodies
 * here.
 */
package com.mobile.mbank.common.api.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mobile.mbank.base.popupwindow.BasePopupwindow;
import com.mobile.mbank.base.utils.DensityUtil;
import com.mobile.mbank.base.utils.WindowUtils;
import com.mobile.mbank.common.api.R;

/**
 * Life更多下拉窗口
 */

public class LifeMorePopupWindow extends BasePopupwindow implements View.OnClickListener {
  private OnClickPositionListener clickPositionListener;

  /**
   * init runs in the constructor, so the content view and click handlers exist before
   * showPopupWindow is called.
   */
  public LifeMorePopupWindow(Activity activity) {
    init(activity);
  }

  @Override protected void init(Activity activity) {
    super.init(activity);

    // A style of 0 turns off the window's enter and exit animation.
    setAnimationStyle(0);
    LayoutInflater mLayoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    View conentView = mLayoutInflater.inflate(R.layout.popupwindow_life_more, null);
    setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
    setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
    // Together with the transparent background, this lets a touch outside the menu close it.
    setOutsideTouchable(true);
    setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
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
   * With density 3, a 72px status bar and a 144px title, x = 30 and y = 72 + 144 - 30 = 186. The
   * menu then sits 30px in from the right edge and overlaps the title bar by 10dp. A null anchor
   * shows nothing.
   */
  public void showPopupWindow(View view) {
    if (view != null) {
      int x = DensityUtil.dp2px(view.getContext(), 10);
      int statusBarHeight = WindowUtils.getStatusBarHeight(view.getContext());
      int titleLayoutHeight = view.getContext().getResources().getDimensionPixelSize(R.dimen.title_height);
      int y = (statusBarHeight + titleLayoutHeight) - DensityUtil.dp2px(view.getContext(), 10);
      showAtLocation(view, Gravity.TOP | Gravity.RIGHT, x, y);
    }
  }

  /**
   * Overridden with an empty body, so the base class version does not run for this menu.
   */
  @Override public void hideBackground() {

  }

  /**
   * Also empty, matching hideBackground.
   */
  @Override protected void showBackground() {

  }

  /**
   * The items report positions 0 to 3 in layout order. The window closes after any click, whether or not a listener
   * is set.
   */
  @Override public void onClick(View view) {
    if (view.getId() == R.id.tv_order) {
      if (clickPositionListener != null) {
        clickPositionListener.clickPosition(0);
      }
    } else if (view.getId() == R.id.tv_collect) {
      if (clickPositionListener != null) {
        clickPositionListener.clickPosition(1);
      }
    } else if (view.getId() == R.id.tv_coupon) {
      if (clickPositionListener != null) {
        clickPositionListener.clickPosition(2);
      }
    } else if (view.getId() == R.id.tv_address) {
      if (clickPositionListener != null) {
        clickPositionListener.clickPosition(3);
      }
    }
    dismiss();
  }

  public void setOnClickPositionListener(OnClickPositionListener clickPositionListener) {
    this.clickPositionListener = clickPositionListener;
  }

  /**
   * Receives 0 for orders, 1 for collect, 2 for coupon and 3 for address.
   */
  public interface OnClickPositionListener {
    void clickPosition(int positioin);
  }

}
