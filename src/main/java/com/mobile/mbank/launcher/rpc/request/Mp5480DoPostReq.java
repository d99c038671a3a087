/*
 * Signed account query request wrapper typed to Mp5480Param through BaseRequest.
 */
package com.mobile.mbank.launcher.rpc.request;

import com.mobile.mbank.base.model.request.BaseRequest;
import com.mobile.mbank.launcher.rpc.model.Mp5480Param;

/**
 * 签约账号查询
 * */
public class Mp5480DoPostReq extends BaseRequest<Mp5480Param>{

    /**
     * Builds the Mp5480Param body at construction, so a new instance's body is not null.
     */
    public Mp5480DoPostReq(){
        _requestBody = new Mp5480Param();
    }

}
