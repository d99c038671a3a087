/*
 * Mobile banking letter send request wrapper typed to Mp5001Param through BaseRequest.
 */
package com.mobile.mbank.launcher.rpc.request;

import com.mobile.mbank.base.model.request.BaseRequest;
import com.mobile.mbank.launcher.rpc.model.Mp5001Param;

/**
 * 手机银行信包发送请求
 * */
public class Mp5001DoPostReq extends BaseRequest<Mp5001Param>{

    /**
     * Builds the Mp5001Param body at construction, so a new instance's body is not null.
     */
    public Mp5001DoPostReq(){
        _requestBody = new Mp5001Param();
    }

}
