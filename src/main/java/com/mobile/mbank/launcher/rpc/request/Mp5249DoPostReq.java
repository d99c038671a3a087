/*
 * Certificate signature authbean request wrapper typed to Mp5249Param through BaseRequest.
 */
package com.mobile.mbank.launcher.rpc.request;

import com.mobile.mbank.base.model.request.BaseRequest;
import com.mobile.mbank.launcher.rpc.model.Mp5249Param;

/**
 * 获取数字证书签名authbean
 * */
public class Mp5249DoPostReq extends BaseRequest<Mp5249Param>{

    /**
     * Builds the Mp5249Param body at construction, so a new instance's body is not null.
     */
    public Mp5249DoPostReq(){
        _requestBody = new Mp5249Param();
    }

}
