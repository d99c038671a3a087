/*
 * Request wrapper typed to MC0001Param through BaseRequest.
 */
package com.mobile.mbank.launcher.rpc.request;

import com.mobile.mbank.base.model.request.BaseRequest;
import com.mobile.mbank.launcher.rpc.model.MC0001Param;

public class MC0001DoPostReq extends BaseRequest<MC0001Param>{

    /**
     * Fills _requestBody at construction, so a new instance's body is not null.
     */
    public MC0001DoPostReq(){
        _requestBody = new MC0001Param();
    }

}
