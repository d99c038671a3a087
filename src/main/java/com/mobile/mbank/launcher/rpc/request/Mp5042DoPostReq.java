/*
 * SMS verification code request wrapper typed to Mp5042Param through BaseRequest.
 */
package com.mobile.mbank.launcher.rpc.request;

import com.mobile.mbank.base.model.request.BaseRequest;
import com.mobile.mbank.launcher.rpc.model.Mp5042Param;

/**
 * 发送短信验证码
 * */
public class Mp5042DoPostReq extends BaseRequest<Mp5042Param>{

    /**
     * Builds the Mp5042Param body at construction, so a new instance's body is not null.
     */
    public Mp5042DoPostReq(){
        _requestBody = new Mp5042Param();
    }

}
