/*
 * VTM debit card status query request wrapper typed to Mp2084Param through BaseRequest.
 */
package com.mobile.mbank.launcher.rpc.request;

import com.mobile.mbank.base.model.request.BaseRequest;
import com.mobile.mbank.launcher.rpc.model.Mp2084Param;

/**
 * VTM debit card status query
 */
public class Mp2084DoPostReq extends BaseRequest<Mp2084Param>{

    /**
     * Builds the Mp2084Param body at construction, so a new instance's body is not null.
     */
    public Mp2084DoPostReq(){
        _requestBody = new Mp2084Param();
    }

}
