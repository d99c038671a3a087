/*
 * A share panel with WeChat, WeChat Moments, Weibo and SMS targets plus a cancel button. A tap on
 * a target goes to the matching OnShareEventListener method, and then the panel closes via
 * dismiss(true). Cancel closes the panel through plain dismiss().
 */
package com.mobile.mbank.common.api.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mobile.mbank.base.popupwindow.BasePopupwindow;
import com.mobile.mbank.common.api.R;

import java.util.List;

/**
 * 分享下拉窗口
 */

public class SharePopupwindow extends BasePopupwindow
    implements View.OnClickListener {
  public LinearLayout llWechat;
  public LinearLayout llWechatFriends;
  public LinearLayout llWeibo;
  public LinearLayout llSms;
  private OnShareEventListener onShareEventListener;
  private Activity activity;
  private List<PackageInfo> pinfo;
  private String pn;

  /**
   * The activity is stored before init runs.
   */
  public SharePopupwindow(Activity activity) {
    this.activity = activity;
    init(activity);
  }

  @Override protected void init(final Activity activity) {
    super.init(activity);
    LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    View conentView = inflater.inflate(R.layout.popupwindow_share_pad_layout, null);
    llWechat = (LinearLayout) conentView.findViewById(R.id.ll_wechat);
    llWechatFriends = (LinearLayout) conentView.findViewById(R.id.ll_wechat_friends);
    llWeibo = (LinearLayout) conentView.findViewById(R.id.ll_weibo);
    llSms = (LinearLayout) conentView.findViewById(R.id.ll_sms);
    TextView tvCancel = (TextView) conentView.findViewById(R.id.tv_cancel);
    tvCancel.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        dismiss();
      }
    });
    setContentView(conentView);
    llWechat.setOnClickListener(this);
    llWechatFriends.setOnClickListener(this);
    llWeibo.setOnClickListener(this);
    llSms.setOnClickListener(this);

  }

  /**
   * Without a listener, taps on the targets do nothing and the panel stays open. With a listener,
   * a click from any other id still closes the panel.
   */
  @Override public void onClick(final View v) {
    if (onShareEventListener != null) {
      if (v.getId() == R.id.ll_wechat) {
        onShareEventListener.onShareWechat();
      } else if (v.getId() == R.id.ll_wechat_friends) {
        onShareEventListener.onShareWechatFriends();
      } else if (v.getId() == R.id.ll_weibo) {
        onShareEventListener.onShareWeibo();
      } else if (v.getId() == R.id.ll_sms) {
        onShareEventListener.onShareSms();
      }
      dismiss(true);
    }

  }


  /**
   * Replaces any previous listener. Passing null disables the share targets.
   */
  public void setShareEventListener(OnShareEventListener onShareEventListener) {
    this.onShareEventListener = onShareEventListener;
  }

  public interface OnShareEventListener {

    void onShareWechat();

    void onShareWechatFriends();

    void onShareWeibo();

    void onShareSms();
  }
}
