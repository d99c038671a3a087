/*
 * FATCA request wrapper typed to Mp5519Param through BaseRequest.
 */
package com.mobile.mbank.launcher.rpc.request;

import com.mobile.mbank.base.model.request.BaseRequest;
import com.mobile.mbank.launcher.rpc.model.Mp5519Param;

/**
 * FATCA
 * */
public class Mp5519DoPostReq extends BaseRequest<Mp5519Param>{

    /**
     * Builds the Mp5519Param body at construction, so a new instance's body is not null.
     */
    public Mp5519DoPostReq(){
        _requestBody = new Mp5519Param();
    }

}
