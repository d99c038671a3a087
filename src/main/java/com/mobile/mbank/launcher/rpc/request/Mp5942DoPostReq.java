/*
 * Request wrapper typed to Mp5942Param; its constructor fills the inherited request body with a
 * new, empty instance.
 */
package com.mobile.mbank.launcher.rpc.request;

import com.mobile.mbank.base.model.request.BaseRequest;
import com.mobile.mbank.launcher.rpc.model.Mp5942Param;

public class Mp5942DoPostReq extends BaseRequest<Mp5942Param> {
    public Mp5942DoPostReq() {
        this._requestBody = new Mp5942Param();
    }
}
