package com.mobile.mbank.launcher.rpc.request;

import com.mobile.mbank.base.model.request.CommonHeader;

/**
 * 闪电购登出请求
 */
public class LogoutRequestParam {
    /**
     * 包头
     * */
    public CommonHeader header;

    /**
     * 包体
     * */
    public LogoutBody body;

}
