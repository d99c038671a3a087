/*
 * Transfer payer SMS verification request wrapper typed to Mp5464Param through BaseRequest.
 */
package com.mobile.mbank.launcher.rpc.request;

import com.mobile.mbank.base.model.request.BaseRequest;
import com.mobile.mbank.launcher.rpc.model.Mp5464Param;

/**
 * @describe:转账添加付款人短信验证
 */
public class Mp5464DoPostReq extends BaseRequest<Mp5464Param>{

    /**
     * Builds the Mp5464Param body at construction, so a new instance's body is not null.
     */
    public Mp5464DoPostReq(){
        _requestBody = new Mp5464Param();
    }

}
