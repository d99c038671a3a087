/*
 * Request wrapper typed to Mp6021Param; its constructor fills the inherited request body with a
 * new, empty instance.
 */
package com.mobile.mbank.launcher.rpc.request;

import com.mobile.mbank.base.model.request.BaseRequest;
import com.mobile.mbank.launcher.rpc.model.Mp6021Param;

public class Mp6021DoPostReq extends BaseRequest<Mp6021Param> {
    public Mp6021DoPostReq() {
        this._requestBody = new Mp6021Param();
    }
}
