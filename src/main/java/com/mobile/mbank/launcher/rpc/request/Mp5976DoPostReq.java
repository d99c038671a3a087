/*
 * Request wrapper typed to Mp5976Param; its constructor sets the inherited request body, so
 * callers can fill fields directly.
 */
package com.mobile.mbank.launcher.rpc.request;

import com.mobile.mbank.base.model.request.BaseRequest;
import com.mobile.mbank.launcher.rpc.model.Mp5976Param;

public class Mp5976DoPostReq extends BaseRequest<Mp5976Param> {
    public Mp5976DoPostReq() {
        this._requestBody = new Mp5976Param();
    }
}
