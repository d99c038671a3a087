/*
 * Holds a WEB030007RequestParam request body, which wraps a header and body.
 */
package com.mobile.mbank.launcher.rpc.request;

public class WEB030007DoPostReq {
    public WEB030007RequestParam _requestBody;
}
