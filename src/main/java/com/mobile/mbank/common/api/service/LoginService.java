/*
 * Declares abstract entry points for the login flow: loginStart overloads taking a Context or
 * Activity with options, plus a for-result variant and a keyboard-page jump.
 */
package com.mobile.mbank.common.api.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alipay.mobile.framework.service.ext.ExternalService;

/**
 * 登录入口，对于登录事件的启动回调等入口
 */

public abstract class LoginService extends ExternalService {

    public abstract void jump2KeboardPage(Activity mContext);

    /**
     * 启动登录界面
     */
    public abstract void loginStart(Context context, String sceneCode);

    /**
     * 启动登录界面
     */
    public abstract void loginStart(Activity mContext);

    public abstract void loginStart(Activity mContext, Intent intent);

    /**
     * Takes a sceneCode, a targetUrl and isForResult in one call, while every other overload
     * carries at most one of these options.
     */
    public abstract void loginStart(Activity mContext, String sceneCode, String targetUrl, boolean isForResult);

    public abstract void loginStart(Activity mContext, boolean isTransferAnimation);

    public abstract void loginStartForResult(Activity mContext);
}
