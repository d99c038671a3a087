/*
 * Holds a WEB080101Request request body, null until a caller assigns it.
 */
package com.mobile.mbank.launcher.rpc.request;

import com.mobile.mbank.launcher.rpc.model.WEB080101Request;

public class WEB080101DoPostReq {
    public WEB080101Request _requestBody;
}
