package com.mobile.mbank.common.api.service;

import android.content.Context;

import com.alipay.mobile.framework.service.ext.ExternalService;

/**
 * NativeModuleHeplerService的启动，主要负责启动Native模块
 */

public abstract class NativeModuleHeplerService extends ExternalService {

    /**
     * 启动Native模块
     * @param mContext 当前应用上下文，防止出现因原有的上下文指向出现的异常
     * @param protocolNo 协议
     */
    public abstract void startNativeModule(Context mContext, String protocolNo, boolean isForResult);

}
