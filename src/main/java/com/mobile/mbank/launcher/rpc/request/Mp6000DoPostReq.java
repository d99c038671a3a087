/*
 * Request wrapper typed to Mp6000Param; its constructor fills the inherited request body with a
 * new, empty instance.
 */
package com.mobile.mbank.launcher.rpc.request;

import com.mobile.mbank.base.model.request.BaseRequest;
import com.mobile.mbank.launcher.rpc.model.Mp6000Param;

public class Mp6000DoPostReq extends BaseRequest<Mp6000Param> {
    public Mp6000DoPostReq() {
        this._requestBody = new Mp6000Param();
    }
}
