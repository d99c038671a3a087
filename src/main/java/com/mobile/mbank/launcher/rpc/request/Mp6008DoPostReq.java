/*
 * Request wrapper typed to Mp6008Param; its constructor puts a new, empty Mp6008Param in the
 * inherited request body.
 */
package com.mobile.mbank.launcher.rpc.request;

import com.mobile.mbank.base.model.request.BaseRequest;
import com.mobile.mbank.launcher.rpc.model.Mp6008Param;

public class Mp6008DoPostReq extends BaseRequest<Mp6008Param> {
    public Mp6008DoPostReq() {
        this._requestBody = new Mp6008Param();
    }
}
