/*
 * Request wrapper typed to MC0006Param through BaseRequest.
 */
package com.mobile.mbank.launcher.rpc.request;

import com.mobile.mbank.base.model.request.BaseRequest;
import com.mobile.mbank.launcher.rpc.model.MC0006Param;

public class MC0006DoPostReq extends BaseRequest<MC0006Param>{

    /**
     * Fills _requestBody at construction, so a new instance's body is not null.
     */
    public MC0006DoPostReq(){
        _requestBody = new MC0006Param();
    }

}
