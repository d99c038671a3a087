/*
 * Request wrapper typed to Mp5698Param; its constructor puts a new, empty Mp5698Param in the
 * inherited request body.
 */
package com.mobile.mbank.launcher.rpc.request;

import com.mobile.mbank.base.model.request.BaseRequest;
import com.mobile.mbank.launcher.rpc.model.Mp5698Param;

public class Mp5698DoPostReq extends BaseRequest<Mp5698Param> {
    public Mp5698DoPostReq() {
        this._requestBody = new Mp5698Param();
    }
}
