/*
 * Holds a WEB030010Request request body, null until a caller assigns it.
 */
package com.mobile.mbank.launcher.rpc.request;

import com.mobile.mbank.launcher.rpc.model.WEB030010Request;

public class WEB030010DoPostReq {
    public WEB030010Request _requestBody;
}
