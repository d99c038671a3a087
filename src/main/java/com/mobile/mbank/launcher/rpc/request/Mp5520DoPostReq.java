/*
 * Certificate version request wrapper typed to Mp5520Param through BaseRequest.
 */
package com.mobile.mbank.launcher.rpc.request;

import com.mobile.mbank.base.model.request.BaseRequest;
import com.mobile.mbank.launcher.rpc.model.Mp5520Param;

/**
 * 获取证书版本
 * */
public class Mp5520DoPostReq extends BaseRequest<Mp5520Param>{

    /**
     * Builds the Mp5520Param body at construction, so a new instance's body is not null.
     */
    public Mp5520DoPostReq(){
        _requestBody = new Mp5520Param();
    }

}
