/*
 * Holds a WEB000001Request request body, null until a caller assigns it.
 */
package com.mobile.mbank.launcher.rpc.request;

import com.mobile.mbank.launcher.rpc.model.WEB000001Request;

public class WEB000001DoPostReq {

    public WEB000001Request _requestBody;
}
