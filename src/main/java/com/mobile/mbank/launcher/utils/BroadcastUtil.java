/*
 * Sends in-process login, logout and set-login-password notifications through
 * LocalBroadcastManager, using action names with the NEBULANOTIFY_ prefix. Only receivers
 * registered with LocalBroadcastManager for those exact actions get them.
 */
package com.mobile.mbank.launcher.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

public class BroadcastUtil {

    @SuppressWarnings("unused")
    private static final String TAG = BroadcastUtil.class.getSimpleName();

    public static class ReceiverActions {

        /**
         * The prefix is part of every action below, so receivers must register the full string,
         * such as NEBULANOTIFY_loginSuccess.
         */
        public static final String NOTIFY_PREFIX = "NEBULANOTIFY_";

        public static final String H5_LOGIN_SUCCESS = NOTIFY_PREFIX + "loginSuccess";

        public static final String H5_LOGOUT_SUCCESS = NOTIFY_PREFIX + "logoutSuccess";

        public static final String SET_LOGIN_PASS_SUCCESS = NOTIFY_PREFIX + "isBackAfterSetNext";
    }


    /**
     * 通知H5登录成功
     *
     * @param Context
     */
    public void sendLoginSuccess(Context Context) {
        Intent intentH5 = new Intent(ReceiverActions.H5_LOGIN_SUCCESS);
        // The name extra repeats the action so a receiver can read it from the extras.
        intentH5.putExtra("name", ReceiverActions.H5_LOGIN_SUCCESS);
        LocalBroadcastManager.getInstance(Context).sendBroadcast(intentH5);
    }


    public void sendLogout(Context Context) {
        Intent intent = new Intent(ReceiverActions.H5_LOGOUT_SUCCESS);
        // Sent with no extras.
        LocalBroadcastManager.getInstance(Context).sendBroadcast(intent);
    }

    /**
     * 通知设置登录密码成功
     *
     * @param Context
     */
    public void sendSetLoginSuccess(Context Context) {
        Intent intentH5 = new Intent(ReceiverActions.SET_LOGIN_PASS_SUCCESS);
        intentH5.putExtra("type", "back");
        ComponentName componentName = new ComponentName(ReceiverActions.SET_LOGIN_PASS_SUCCESS, "com.ynet.dgzxbank.ui.receiver.SetLoginPassReceiver");
        // The component names a receiver class, with the action string given as its package.
        intentH5.setComponent(componentName);
        LocalBroadcastManager.getInstance(Context).sendBroadcast(intentH5);
    }

}
