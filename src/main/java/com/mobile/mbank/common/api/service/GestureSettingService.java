/*
 * Declares one abstract external service call that takes the calling Activity to start gesture
 * setup.
 */
package com.mobile.mbank.common.api.service;

import android.app.Activity;

import com.alipay.mobile.framework.service.ext.ExternalService;

/**
 * 设置手势，返回调用Activity是否设置成功(ActivityResult)
 */

public abstract class GestureSettingService extends ExternalService {

    public abstract void setGestureForResult(Activity activity);
}
