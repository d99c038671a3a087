/*
 * Request wrapper typed to Mp5752Param; its constructor fills the inherited request body with a
 * new, empty instance.
 */
package com.mobile.mbank.launcher.rpc.request;

import com.mobile.mbank.base.model.request.BaseRequest;
import com.mobile.mbank.launcher.rpc.model.Mp5752Param;

public class Mp5752DoPostReq extends BaseRequest<Mp5752Param> {
    public Mp5752DoPostReq() {
        this._requestBody = new Mp5752Param();
    }
}
