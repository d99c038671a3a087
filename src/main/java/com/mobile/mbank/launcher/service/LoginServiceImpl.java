package com.mobile.mbank.launcher.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.mobile.mbank.common.api.service.LoginService;
import com.mobile.mbank.launcher.activity.login.LoginActivityZW_;
import com.mobile.mbank.launcher.utils.LoginUtil;

/**
 * The login entry of the pages and services: the app's login event (the main login screen, or
 * nothing when already logged in); the for-result form opens the password login, whose screen
 * answers RESULT_OK with "LOGIN".
 */
public class LoginServiceImpl extends LoginService {

    @Override
    protected void onCreate(Bundle params) {
    }

    @Override
    protected void onDestroy(Bundle params) {
    }

    @Override
    public void jump2KeboardPage(Activity mContext) {
        mContext.startActivity(new Intent(mContext, LoginActivityZW_.class));
    }

    @Override
    public void loginStart(Context context, String sceneCode) {
        LoginUtil.getInstance(context).loginEvent();
    }

    @Override
    public void loginStart(Activity mContext) {
        LoginUtil.getInstance(mContext).loginEvent();
    }

    @Override
    public void loginStart(Activity mContext, Intent intent) {
        loginStart(mContext);
    }

    @Override
    public void loginStart(Activity mContext, String sceneCode, String targetUrl, boolean isForResult) {
        if (isForResult) {
            loginStartForResult(mContext);
        } else {
            loginStart(mContext);
        }
    }

    @Override
    public void loginStart(Activity mContext, boolean isTransferAnimation) {
        loginStart(mContext);
    }

    @Override
    public void loginStartForResult(Activity mContext) {
        mContext.startActivityForResult(new Intent(mContext, LoginActivityZW_.class), LoginUtil.EVENT_JUMP_2_LOGIN);
    }
}
