/*
 * Request wrapper typed to Mp5726Param; its constructor fills the inherited request body with a
 * new, empty instance.
 */
package com.mobile.mbank.launcher.rpc.request;

import com.mobile.mbank.base.model.request.BaseRequest;
import com.mobile.mbank.launcher.rpc.model.Mp5726Param;

public class Mp5726DoPostReq extends BaseRequest<Mp5726Param> {
    public Mp5726DoPostReq() {
        this._requestBody = new Mp5726Param();
    }
}
