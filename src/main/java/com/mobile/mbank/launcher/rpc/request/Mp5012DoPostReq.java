/*
 * Enterprise certification limit request wrapper typed to Mp5012Param through BaseRequest.
 */
package com.mobile.mbank.launcher.rpc.request;

import com.mobile.mbank.base.model.request.BaseRequest;
import com.mobile.mbank.launcher.rpc.model.Mp5012Param;

/**
 * 企业认证额度
 */
public class Mp5012DoPostReq extends BaseRequest<Mp5012Param>{

    /**
     * Builds the Mp5012Param body at construction, so a new instance's body is not null.
     */
    public Mp5012DoPostReq(){
        _requestBody = new Mp5012Param();
    }

}
