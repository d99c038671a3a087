/*
 * Request wrapper typed to Mp5907Param; its constructor puts a new, empty Mp5907Param in the
 * inherited request body.
 */
package com.mobile.mbank.launcher.rpc.request;

import com.mobile.mbank.base.model.request.BaseRequest;
import com.mobile.mbank.launcher.rpc.model.Mp5907Param;

public class Mp5907DoPostReq extends BaseRequest<Mp5907Param>{

    public Mp5907DoPostReq(){
        _requestBody = new Mp5907Param();
    }
}
