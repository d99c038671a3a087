/*
 * Request wrapper typed to Mp5727Param; its constructor sets the inherited request body, so
 * callers can fill fields directly.
 */
package com.mobile.mbank.launcher.rpc.request;

import com.mobile.mbank.base.model.request.BaseRequest;
import com.mobile.mbank.launcher.rpc.model.Mp5727Param;

public class Mp5727DoPostReq extends BaseRequest<Mp5727Param> {
    public Mp5727DoPostReq() {
        this._requestBody = new Mp5727Param();
    }
}
