/*
 * Request wrapper typed to Mp6002Param; its constructor sets the inherited request body, so
 * callers can fill fields directly.
 */
package com.mobile.mbank.launcher.rpc.request;

import com.mobile.mbank.base.model.request.BaseRequest;
import com.mobile.mbank.launcher.rpc.model.Mp6002Param;

public class Mp6002DoPostReq extends BaseRequest<Mp6002Param> {
    public Mp6002DoPostReq() {
        this._requestBody = new Mp6002Param();
    }
}
