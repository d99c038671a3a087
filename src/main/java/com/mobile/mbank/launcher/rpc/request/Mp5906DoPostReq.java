/*
 * Request wrapper typed to Mp5906Param; its constructor sets the inherited request body, so
 * callers can fill fields directly.
 */
package com.mobile.mbank.launcher.rpc.request;

import com.mobile.mbank.base.model.request.BaseRequest;
import com.mobile.mbank.launcher.rpc.model.Mp5906Param;

public class Mp5906DoPostReq extends BaseRequest<Mp5906Param> {
    public Mp5906DoPostReq() {
        this._requestBody = new Mp5906Param();
    }
}
