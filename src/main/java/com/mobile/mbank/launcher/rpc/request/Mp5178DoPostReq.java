/*
 * All-channel SMS code request wrapper typed to Mp5178Param through BaseRequest.
 */
package com.mobile.mbank.launcher.rpc.request;

import com.mobile.mbank.base.model.request.BaseRequest;
import com.mobile.mbank.launcher.rpc.model.Mp5178Param;

/**
 * 全渠道短信验证码
 * */
public class Mp5178DoPostReq extends BaseRequest<Mp5178Param>{

    /**
     * Builds the Mp5178Param body at construction, so a new instance's body is not null.
     */
    public Mp5178DoPostReq(){
        _requestBody = new Mp5178Param();
    }

}
