package com.mobile.mbank.launcher.utils;

import android.content.Context;

/**
 * The base toasts bound to a context: showToast(message) shows a plain centred toast,
 * showToast(message, type) the icon toast of that type (SUCCESS 1, FAIL 2, NONE 4).
 */
public class ToastUtil extends com.mobile.mbank.base.utils.ToastUtil {

    private final Context context;

    private ToastUtil(Context context) {
        this.context = context;
    }

    public static ToastUtil getInstance(Context context) {
        return new ToastUtil(context);
    }

    public void showToast(String message) {
        showCenterToast(context, message);
    }

    public void showToast(int resId) {
        showCenterToast(context, resId);
    }

    public void showToast(String message, int type) {
        showToast(context, type, message);
    }
}
