/*
 * QR code query request wrapper typed to MC0011Param through BaseRequest.
 */
package com.mobile.mbank.launcher.rpc.request;

import com.mobile.mbank.base.model.request.BaseRequest;
import com.mobile.mbank.launcher.rpc.model.MC0011Param;

/**
 * 二维码查询
 */
public class MC0011DoPostReq  extends BaseRequest<MC0011Param>{
    /**
     * Builds the MC0011Param body at construction, so a new instance's body is not null.
     */
    public MC0011DoPostReq(){
        _requestBody = new MC0011Param();
    }
}
