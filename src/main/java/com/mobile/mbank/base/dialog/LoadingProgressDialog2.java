/*
 * Builds a loading dialog whose icon plays a frame animation list, with an optional message.
 * create inflates the layout, loads the frame drawable into the icon and starts it, then records
 * the icon and drawable in the public static fields as well as in the new dialog's own field.
 * dismiss later stops that dialog's drawable and clears the static fields only if they still point
 * at it, so dismissing an older dialog leaves a newer dialog's references in place.
 */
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
     * These are static, so each create call overwrites them and they refer to the most
     * recently built dialog until that dialog is dismissed.
     */
    public static ImageView ivLoading;
    public static AnimationDrawable mAnimationDrawable;

    /**
     * Set only by create; a dialog built directly through a constructor leaves it null, and
     * dismiss then does no animation cleanup.
     */
    private AnimationDrawable mOwnAnimationDrawable;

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
     * Returns a dialog that is not yet shown, with its drawable already started, so the frames run
     * before show is called.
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
        // The cast needs the resource set just above to yield an AnimationDrawable; any other
        // drawable type would throw ClassCastException here.
        mAnimationDrawable = (AnimationDrawable) ivLoading.getDrawable();
        mAnimationDrawable.start();
        LoadingProgressDialog2 dialog = new LoadingProgressDialog2(context, R.style.LoadingProgressDialog);
        // Kept per dialog so dismiss can stop this exact drawable even after a later create call
        // has replaced the static one.
        dialog.mOwnAnimationDrawable = mAnimationDrawable;
        dialog.setCancelable(cancelable);
        dialog.setContentView(view, params);
        return dialog;
    }

    /**
     * Stops this dialog's own drawable, if it was built by create, and clears the static fields
     * when they still refer to this dialog.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (mOwnAnimationDrawable != null) {
            mOwnAnimationDrawable.stop();
            // Example: dialogs A then B are created; dismissing A stops A's drawable but leaves
            // the static fields pointing at B, because they no longer match A's drawable.
            if (mAnimationDrawable == mOwnAnimationDrawable) {
                mAnimationDrawable = null;
                ivLoading = null;
            }
        }
    }

}
