/*
 * Request wrapper typed to Mp5773Param; its constructor puts a new, empty Mp5773Param in the
 * inherited request body.
 */
package com.mobile.mbank.launcher.rpc.request;

import com.mobile.mbank.base.model.request.BaseRequest;
import com.mobile.mbank.launcher.rpc.model.Mp5773Param;

public class Mp5733DoPostReq extends BaseRequest<Mp5773Param> {
    public Mp5733DoPostReq() {
        this._requestBody = new Mp5773Param();
    }
}
