/*
 * A full-screen dialog window on a transparent background, with a message and cancel and confirm
 * buttons, shown centered in the window of a given anchor view. Callers set the message text, and
 * optionally a movement method, and register the two callback interfaces. onClick sends button
 * taps to these callbacks. It does not dismiss the window itself, so closing it is left to the
 * callbacks. The setters that touch tvMessage depend on init having run, which the constructor
 * does.
 */
package com.mobile.mbank.launcher.widget.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.method.MovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mobile.mbank.base.popupwindow.BasePopupwindow;
import com.mobile.mbank.base.utils.DensityUtil;
import com.mobile.mbank.launcher.R;

public class ReminderPopupWindow extends BasePopupwindow implements View.OnClickListener {

    TextView tvMessage;
    TextView tvCancel;
    TextView tvSure;

    CancelOnClickListener cancelOnClickListener;
    SureOnClickListener sureOnClickListener;

    public ReminderPopupWindow(Context cnt, Activity context) {
        init(context);
    }

    @Override
    protected void init(Activity context) {

        // 0 turns off the popup's show and dismiss animations.
        setAnimationStyle(0);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.popupwindow_reminder, null);
        // 设置弹出窗体的宽
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体外部可点击
        setOutsideTouchable(true);
        // 实例化一个透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable(0);
        // 设置弹出窗体的背景
        setBackgroundDrawable(dw);
        //从布局容器中查找出各个控件并设置监听
        tvMessage = (TextView) view.findViewById(R.id.tv_reminder_message);
        tvCancel = (TextView) view.findViewById(R.id.tv_reminder_cancel);
        tvSure = (TextView) view.findViewById(R.id.tv_reminder_sure);
        // The message view gets this listener too, but onClick has no case for its id, so tapping
        // the message does nothing.
        tvMessage.setOnClickListener(this);

        tvCancel.setOnClickListener(this);

        tvSure.setOnClickListener(this);

        //设置弹出窗体显示的视图
        setContentView(view);
    }

    /**
     * Replaces how the message view handles touch, selection and scrolling of its text. It works
     * only after construction, because tvMessage is found in init.
     */
    public void setMyMovementMethod(MovementMethod movement) {
        tvMessage.setMovementMethod(movement);
    }

    //显示popupWindow
    public void showPopupWindow(View view) {
        if (view != null) {
            // Both offsets are 0dp, so the window sits exactly at the center with no shift.
            int x = DensityUtil.dp2px(view.getContext(), 0);
            int y = DensityUtil.dp2px(view.getContext(), 0);
            showAtLocation(view, Gravity.CENTER, x, y);
        }
    }

    /**
     * Passing null clears the callback, and onClick checks for null before calling it.
     */
    public void setCancelOnClickListener(CancelOnClickListener onClickListener) {
        this.cancelOnClickListener = onClickListener;
    }

    public void setSureOnClickListener(SureOnClickListener onClickListener) {
        this.sureOnClickListener = onClickListener;
    }

    public void setTvMessage(CharSequence text) {
        tvMessage.setText(text);
    }

    @Override
    public void onClick(View v) {
        // Each callback fires only when it is set. Either way the window stays open unless the
        // callback dismisses it.
        switch (v.getId()) {
            case R.id.tv_reminder_cancel:
                if (cancelOnClickListener != null) {
                    cancelOnClickListener.clickCancel();
                }
                break;
            case R.id.tv_reminder_sure:
                if (sureOnClickListener != null) {
                    sureOnClickListener.clickSure();
                }
                break;
        }

    }

    /**
     * Implemented by callers to react to a tap on the cancel button.
     */
    public interface CancelOnClickListener {
        void clickCancel();
    }

    public interface SureOnClickListener {
        void clickSure();
    }
}
