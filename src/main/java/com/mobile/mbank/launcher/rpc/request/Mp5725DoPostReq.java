/*
 * Request wrapper typed to Mp5725Param; its constructor sets the inherited request body, so it is
 * never null at first.
 */
package com.mobile.mbank.launcher.rpc.request;

import com.mobile.mbank.base.model.request.BaseRequest;
import com.mobile.mbank.launcher.rpc.model.Mp5725Param;

public class Mp5725DoPostReq extends BaseRequest<Mp5725Param> {
    public Mp5725DoPostReq() {
        this._requestBody = new Mp5725Param();
    }
}
