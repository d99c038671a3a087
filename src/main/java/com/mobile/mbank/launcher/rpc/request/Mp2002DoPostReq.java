/*
 * VTM non-counter transaction request wrapper typed to Mp2002Param through BaseRequest.
 */
package com.mobile.mbank.launcher.rpc.request;

import com.mobile.mbank.base.model.request.BaseRequest;
import com.mobile.mbank.launcher.rpc.model.Mp2002Param;

/**
 * VTM非柜面交易请求
 */
public class Mp2002DoPostReq extends BaseRequest<Mp2002Param>{

    /**
     * Builds the Mp2002Param body at construction, so a new instance's body is not null.
     */
    public Mp2002DoPostReq(){
        _requestBody = new Mp2002Param();
    }

}
