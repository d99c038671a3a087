/*
 * Request wrapper whose constructor builds a Mp5443Param, which in turn builds its header and
 * body.
 */
package com.mobile.mbank.launcher.rpc.request;

import com.mobile.mbank.base.model.request.BaseRequest;

public class Mp5443DoPostReq extends BaseRequest<Mp5443Param> {

    public Mp5443DoPostReq(){
        _requestBody = new Mp5443Param();
    }

}
