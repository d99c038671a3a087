/*
 * Request wrapper typed to Mp5994Param; its constructor puts a new, empty Mp5994Param in the
 * inherited request body.
 */
package com.mobile.mbank.launcher.rpc.request;

import com.mobile.mbank.base.model.request.BaseRequest;
import com.mobile.mbank.launcher.rpc.model.Mp5994Param;

public class Mp5994DoPostReq extends BaseRequest<Mp5994Param> {
    public Mp5994DoPostReq() {
        this._requestBody = new Mp5994Param();
    }
}
