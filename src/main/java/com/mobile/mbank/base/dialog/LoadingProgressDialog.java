/*
 * Builds a loading dialog that shows an icon spinning without end and an optional message. The
 * static create method does all the work: it inflates the layout, fills the message only when one
 * is given, starts a one-second linear rotation that repeats forever, links that animation to the
 * icon's window attachment, and wraps the view in a dialog with a fixed style. The constructors
 * only pass through to Dialog.
 */
package com.mobile.mbank.base.dialog;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mobile.mbank.base.api.R;

/**
 * 描述:加载进度对话框
 */

public class LoadingProgressDialog extends Dialog {

    public LoadingProgressDialog(Context context) {
        super(context);
    }

    public LoadingProgressDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected LoadingProgressDialog(Context context, boolean cancelable,
                                    DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Returns a dialog that is not yet shown, so the caller must call show; with a null or empty
     * msg the text view keeps whatever the layout gives it.
     */
    public static Dialog create(Context context, String msg, boolean cancelable) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        View view = View.inflate(context, R.layout.dialog_progress, null);
        ImageView iv = view.findViewById(R.id.iv_loading);
        TextView tv = view.findViewById(R.id.tv_msg);
        if (!TextUtils.isEmpty(msg)) {
            tv.setText(msg);
        }
        // Turns 0 to 360 degrees every 1000 ms, and with the linear interpolator and infinite
        // repeats the speed stays at 360 degrees per second with no pause at the wrap point.
        final ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(iv, "rotation", 0.0F, 360.0F);
        objectAnimator.setDuration(1000);
        objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
        objectAnimator.setInterpolator(new LinearInterpolator());
        // Starts before the view is attached; the isStarted check below stops the first attach
        // from restarting it at 0, while a later attach restarts it after the cancel done on
        // detach.
        objectAnimator.start();
        // Stop spinning while the icon is off screen and resume when it is shown again.
        iv.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!objectAnimator.isStarted()) {
                    objectAnimator.start();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                objectAnimator.cancel();
            }
        });
        // A dialog's theme is fixed when it is constructed, so the style is passed here rather
        // than set afterwards.
        Dialog dialog = new LoadingProgressDialog(context, R.style.LoadingProgressDialog);
        dialog.setCancelable(cancelable);
        dialog.setContentView(view, params);
        return dialog;
    }

}
