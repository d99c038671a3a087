/*
 * Request wrapper typed to Mp5621Param through BaseRequest.
 */
package com.mobile.mbank.launcher.rpc.request;

import com.mobile.mbank.base.model.request.BaseRequest;
import com.mobile.mbank.launcher.rpc.model.Mp5621Param;

public class Mp5621DoPostReq extends BaseRequest<Mp5621Param>{

    /**
     * Fills _requestBody at construction, so a new instance's body is not null.
     */
    public Mp5621DoPostReq(){
        _requestBody = new Mp5621Param();
    }

}
