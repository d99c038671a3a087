package com.mobile.mbank.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mobile.mbank.base.api.R;

/**
 * 描述:帧动画加载进度对话框
 */

public class LoadingProgressDialog2 extends Dialog {

    /**
     * These are static, so each create call overwrites them and they always refer to the most
     * recently built dialog.
     */
    public static ImageView ivLoading;
    public static AnimationDrawable mAnimationDrawable;

    public LoadingProgressDialog2(Context context) {
        super(context);
    }

    public LoadingProgressDialog2(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected LoadingProgressDialog2(Context context, boolean cancelable,
                                     DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Frame-animation version of LoadingProgressDialog.create. A null or empty msg keeps the
     * layout text, and the animation starts before the dialog is shown.
     */
    public static Dialog create(Context context, String msg, boolean cancelable) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        View view = View.inflate(context, R.layout.dialog_progress2, null);
        ivLoading = view.findViewById(R.id.iv_loading);
        TextView tv = (TextView) view.findViewById(R.id.tv_msg);
        if (!TextUtils.isEmpty(msg)) {
            tv.setText(msg);
        }
        ivLoading.setImageResource(R.drawable.loading_animlist);
        // The cast succeeds only while loading_animlist is an animation-list drawable. Any other
        // drawable type throws ClassCastException here.
        mAnimationDrawable = (AnimationDrawable) ivLoading.getDrawable();
        mAnimationDrawable.start();
        Dialog dialog = new LoadingProgressDialog2(context, R.style.LoadingProgressDialog);
        dialog.setCancelable(cancelable);
        dialog.setContentView(view, params);
        return dialog;
    }

    /**
     * Stops the drawable held in the static field, which is the one from the latest create call.
     * If create has never run, that field is still null.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        mAnimationDrawable.stop();
    }

}
