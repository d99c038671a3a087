package com.mobile.mbank.base.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class AppUtil {

    /**
     * True when a network is connected; otherwise, when showTip is set, a toast tells the user.
     */
    public static boolean isNetAvailable(Context context, boolean showTip) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        boolean available = info != null && info.isConnected();
        if (!available && showTip) {
            ToastUtil.showCenterToast(context, "网络不可用，请检查网络设置");
        }
        return available;
    }
}
