/*
 * Shows a full-screen, transparent guide dialog whose three image buttons and back key report to
 * one OnClickSetListener instead of closing the dialog. onCreate sets the layout and window, then
 * init() binds the views and picks the icon, and onClick maps each button to a position code.
 * Nothing here dismisses the dialog, so the listener must do it.
 */
package com.mobile.mbank.common.api.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.mobile.mbank.common.api.R;

/** 新手引导弹窗，guidePage为"Gesture"时显示手势图标，否则显示指纹图标 */
public class GuideDialog extends Dialog implements View.OnClickListener {
    private OnClickSetListener clickSetListener;
    private String guidePage;
    private Context context;
    private ImageView ivNotRemind;
    private ImageView ivOpenIcon;
    private ImageView ivGoSetting;
    private ImageView ivIgnore;

    public GuideDialog(Context context,String page) {
        super(context, R.style.dialog_gudie);
        this.guidePage=page;
        this.context=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_guide_layout);
        //去掉背景黑色
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The window fills the screen in both directions so the transparent background covers it
        // entirely.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        setCanceledOnTouchOutside(false);
        init();
    }


    private void init() {
        ivNotRemind = (ImageView) findViewById(R.id.iv_not_remind);
        ivOpenIcon = (ImageView) findViewById(R.id.iv_open_icon);
        ivGoSetting = (ImageView) findViewById(R.id.iv_go_setting);
        ivIgnore = (ImageView) findViewById(R.id.iv_ignore);

        // ivOpenIcon gets no listener, so only these three views report clicks.
        ivNotRemind.setOnClickListener(this);
        ivGoSetting.setOnClickListener(this);
        ivIgnore.setOnClickListener(this);

        if ("Gesture".equals(guidePage)) {
            ivOpenIcon.setImageResource(R.mipmap.ic_guide_open_gesture);
        } else {
            ivOpenIcon.setImageResource(R.mipmap.ic_guide_open_fingerprint);
        }
    }

    @Override
    public void onClick(View v) {
        // Positions are 0 for iv_not_remind, 1 for iv_go_setting and 2 for iv_ignore. Clicks made
        // before a listener is set are dropped.
        if(clickSetListener!=null){
            if (v.getId() == R.id.iv_not_remind) {
                clickSetListener.clickPosition(0);
            } else if (v.getId() == R.id.iv_go_setting) {
                clickSetListener.clickPosition(1);
            } else if (v.getId() == R.id.iv_ignore) {
                clickSetListener.clickPosition(2);
            }
        }
    }

    @Override
    public void onBackPressed() {
        if(clickSetListener!=null){
            clickSetListener.clickBackPressed();
        }
    }

    /**
     * The listener is read at click time, so it may be set before or after show().
     */
    public void setOnClickSetListener(OnClickSetListener clickListener){
        this.clickSetListener=clickListener;
    }


    public interface OnClickSetListener{
        void clickPosition(int position);
        void clickBackPressed();
    }
}
