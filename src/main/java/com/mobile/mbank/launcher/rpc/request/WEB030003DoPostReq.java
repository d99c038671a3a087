/*
 * Holds a LogoutRequestParam request body, null until a caller assigns it.
 */
package com.mobile.mbank.launcher.rpc.request;

public class WEB030003DoPostReq {

    public LogoutRequestParam _requestBody;
}
