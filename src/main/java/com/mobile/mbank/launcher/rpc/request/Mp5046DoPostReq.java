/*
 * Payee information query request wrapper typed to Mp5046Param through BaseRequest.
 */
package com.mobile.mbank.launcher.rpc.request;

import com.mobile.mbank.base.model.request.BaseRequest;
import com.mobile.mbank.launcher.rpc.model.Mp5046Param;

/**
 * @describe:查询收款方信息
 */
public class Mp5046DoPostReq extends BaseRequest<Mp5046Param>{

    /**
     * Builds the Mp5046Param body at construction, so a new instance's body is not null.
     */
    public Mp5046DoPostReq(){
        _requestBody = new Mp5046Param();
    }

}
