/*
 * Digital certificate signature request wrapper, with a system-sent SMS, typed to Mp5247Param
 * through BaseRequest.
 */
package com.mobile.mbank.launcher.rpc.request;

import com.mobile.mbank.base.model.request.BaseRequest;
import com.mobile.mbank.launcher.rpc.model.Mp5247Param;

/**
 * PSN手机银行获取数字证书签名接口(系统发送短信)
 * */
public class Mp5247DoPostReq extends BaseRequest<Mp5247Param>{

    /**
     * Builds the Mp5247Param body at construction, so a new instance's body is not null.
     */
    public Mp5247DoPostReq(){
        _requestBody = new Mp5247Param();
    }

}
