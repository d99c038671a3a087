/*
 * Creates, shows and dismisses LoadingDialog instances for callers that hold a Context. The
 * one-argument showLoading only goes on for an Activity and passes the default loading text to the
 * two-argument form. That form calls the three-argument form with cancelling turned off. The
 * three-argument form builds the dialog, attaches logging listeners and shows it. The caller keeps
 * the returned Dialog and later passes it to hideDialog.
 */
package com.mobile.mbank.launcher.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.mobile.mbank.launcher.R;

/**
 * UI 公共弹出框
 */
@Deprecated
public class DialogUtil {
    private static final String TAG = "DialogUtil";

    Context context;


    public DialogUtil() {
    }

    /**
     * 打开加载框
     */
    public Dialog showLoading(Context context) {
        this.context = context;
        Dialog load = null;
        // A null or non-Activity context returns null; hideDialog accepts that null and simply
        // returns false.
        if (context == null || !(context instanceof Activity)) {
            return load;
        }
        load = showLoading(context, context.getString(R.string.load));
        return load;
    }

    public Dialog showLoading(Context context, String message) {
        Dialog dialog = showLoading(context, message, false);
        return dialog;
    }

    public Dialog showLoading(Context context, String message, boolean enableCancel) {
        if (context == null) {
            return null;
        }
        // A null or empty message is replaced by the R.string.load text, so the dialog never gets
        // a blank caption.
        if (TextUtils.isEmpty(message)) {
            message = context.getString(R.string.load);
        }
        final Dialog dialog = new LoadingDialog(context, message);
        dialog.setCancelable(enableCancel);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {


            @Override
            public void onShow(DialogInterface dialog) {
                LoggerFactory.getTraceLogger().debug(TAG, "showLoading onShow");

            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                LoggerFactory.getTraceLogger().debug(TAG, "showLoading onDismiss");
            }
        });

        dialog.show();

        return dialog;
    }


    /**
     * Dismisses only a non-null dialog that is still showing, and returns true in that case.
     * Otherwise it returns false and changes nothing.
     */
    public boolean hideDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            return true;
        }
        return false;
    }
}
