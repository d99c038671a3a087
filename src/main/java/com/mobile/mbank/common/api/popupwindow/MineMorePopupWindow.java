/*
 * A two-entry drop-down (customer centre and message centre) anchored to the top-right of the
 * screen. Each tap reports 0 or 1 to an optional listener, shows a short toast naming the entry,
 * and closes the window. Setup mirrors the other drop-down menu, but the vertical offset is fixed
 * rather than derived from the bar heights.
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
import android.widget.Toast;

import com.mobile.mbank.base.popupwindow.BasePopupwindow;
import com.mobile.mbank.base.utils.DensityUtil;
import com.mobile.mbank.common.api.R;

/**
 * 更多下拉窗口
 */

public class MineMorePopupWindow extends BasePopupwindow implements View.OnClickListener {
  private OnClickPositionListener clickPositionListener;

  public MineMorePopupWindow(Activity activity) {
    init(activity);
  }

  @Override protected void init(Activity activity) {
    super.init(activity);

    // A style of 0 disables the window animation. An outside touch with the transparent background
    // closes the menu.
    setAnimationStyle(0);
    LayoutInflater mLayoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    View conentView = mLayoutInflater.inflate(R.layout.popupwindow_mine_more, null);
    setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
    setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
    setOutsideTouchable(true);
    setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    TextView tvCustomer = (TextView) conentView.findViewById(R.id.tv_customer);
    TextView tvMessage = (TextView) conentView.findViewById(R.id.tv_message);
    tvCustomer.setOnClickListener(this);
    tvMessage.setOnClickListener(this);
    setContentView(conentView);
  }

  /**
   * The offsets are fixed, not measured from the status bar. At density 2 this gives x = 20px from
   * the right edge and y = 120px from the top. A null anchor shows nothing.
   */
  public void showPopupWindow(View view) {
    if (view != null) {
      int x = DensityUtil.dp2px(view.getContext(), 10);
      int y = DensityUtil.dp2px(view.getContext(), 60);
      showAtLocation(view, Gravity.TOP | Gravity.RIGHT, x, y);
    }
  }

  /**
   * Empty overrides, so the base class versions of the background hooks do not run.
   */
  @Override public void hideBackground() {

  }

  @Override protected void showBackground() {

  }

  /**
   * The toast appears whether or not a listener is set. A click from any other id only dismisses.
   */
  @Override public void onClick(View view) {
    if (view.getId() == R.id.tv_customer) {
      if (clickPositionListener != null) {
        clickPositionListener.clickPosition(0);
      }
      Toast.makeText(view.getContext(), "客服中心", Toast.LENGTH_SHORT).show();

    } else if (view.getId() == R.id.tv_message) {
      if (clickPositionListener != null) {
        clickPositionListener.clickPosition(1);
      }
      Toast.makeText(view.getContext(), "消息中心", Toast.LENGTH_SHORT).show();
    }
    dismiss();
  }

  public void setOnClickPositionListener(OnClickPositionListener clickPositionListener) {
    this.clickPositionListener = clickPositionListener;
  }

  /**
   * Receives 0 for the customer entry and 1 for the message entry.
   */
  public interface OnClickPositionListener {
    void clickPosition(int positioin);
  }

}
