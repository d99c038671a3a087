/*
 * A modal dialog shown during fingerprint verification, with an icon, a message line, a cancel
 * button, and an other-method button with a divider that setOherText or setOnOtherClickListener
 * make visible. onCreate inflates the layout, copies any stored icon and texts into the views, and
 * wires both buttons to the listeners set by the owner. The back key and loss of window focus both
 * run the cancel listener instead of closing the dialog directly, so the owner decides how
 * verification ends.
 */
package com.mobile.mbank.common.api.fingerprint;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.mobile.mbank.common.api.R;
import com.mobile.mbank.common.api.view.ShakeTextView;

/**
 * 指纹验证
 *
 * @description: 指纹验证页面
 */
public class FingerPrintDialog extends Dialog {
    private ImageView iv_touch;//指纹小图标


    /**
     * The texts and image id are stored so that initData can apply them when the views are
     * created. A null text or an id of 0 keeps the layout's default.
     */
    private String message = null;
    private ShakeTextView tv_message;//备注文字

    private int imageId = 0;

    private Button bt_cancel, bt_other;//取消 其他验证方式按钮
    private View vw_verticalLine;//分割线
    private String cancleText = null;
    private String otherText = null;

    private onCancleClickListener clickListener;
    private onOtherClickListener otherClickListener;


    public FingerPrintDialog(@NonNull Context context) {
        super(context, R.style.dialog_fingerprint);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_fingerprint);
        // Touching outside never cancels the dialog. It closes only through the owner, such as the
        // cancel listener's handler.
        setCanceledOnTouchOutside(false);
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        iv_touch = (ImageView) findViewById(R.id.iv_touch);
        tv_message = (ShakeTextView) findViewById(R.id.tv_message);
        bt_cancel = (Button) findViewById(R.id.bt_cancle);
        bt_other = (Button) findViewById(R.id.bt_other);
        vw_verticalLine = findViewById(R.id.vw_vertical_line);
    }

    private void initData() {
        if (imageId != 0) {
            iv_touch.setBackgroundResource(imageId);
        }
        if (message != null) {
            tv_message.setText(message);
        }
        if (cancleText != null) {
            bt_cancel.setText(cancleText);

        }
        if (otherText != null) {
            bt_other.setText(otherText);
        }
    }

    private void initEvent() {
        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a click does nothing. Neither button dismisses the dialog
                // by itself.
                if (clickListener != null) {
                    clickListener.onClick();
                }
            }
        });
        bt_other.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (otherClickListener != null) {
                    otherClickListener.onClick();
                }
            }
        });

    }

    /**
     * 设置底部提示文字
     *
     * @param message 提示内容
     * @param success 是否成功提示
     */
    public void setmessage(String message, boolean success) {
        // Needs the views created in onCreate, because tv_message is still null before then.
        this.message = message;
        tv_message.setText(message, success);
    }

    /**
     * 设置取消按钮文字
     *
     * @param cancleText
     */
    public void setCancle(String cancleText) {
        this.cancleText = cancleText;
        bt_cancel.setText(cancleText);

    }

    /**
     * 设置其它方式验证按钮文字
     *
     * @param otherText
     */
    public void setOherText(String otherText) {
        this.otherText = otherText;
        // Makes the other-method button and its divider visible as well as setting the label.
        bt_other.setVisibility(View.VISIBLE);
        vw_verticalLine.setVisibility(View.VISIBLE);
        bt_other.setText(otherText);
    }

    /**
     * 设置图片
     */
    public void setImageId(int imageId) {
        this.imageId = imageId;
        iv_touch.setBackgroundResource(imageId);
    }

    public void setOnCancleClickListener(onCancleClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setOnOtherClickListener(onOtherClickListener otherClickListener) {
        this.otherClickListener = otherClickListener;
        // Besides storing the listener, this recolours the cancel text and shows the other button
        // and divider. Like the other setters, it needs the views from onCreate.
        this.bt_cancel.setTextColor(this.getContext().getResources().getColor(R.color.text_color_333333));
        bt_other.setVisibility(View.VISIBLE);
        vw_verticalLine.setVisibility(View.VISIBLE);
    }


    public interface onCancleClickListener {
        void onClick();
    }

    public interface onOtherClickListener {
        void onClick();
    }

    @Override
    public void onBackPressed() {
        if (clickListener != null) {
            clickListener.onClick();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Any loss of focus, such as another window appearing over the dialog, is handled the same
        // as pressing cancel.
        if (!hasFocus) {
            if (clickListener != null) {
                clickListener.onClick();
            }
        }
    }



}
