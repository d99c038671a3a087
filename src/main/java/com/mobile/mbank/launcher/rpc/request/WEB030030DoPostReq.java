/*
 * Holds a WEB030030RequestParam request body, which wraps a header and body.
 */
package com.mobile.mbank.launcher.rpc.request;

public class WEB030030DoPostReq {

    public WEB030030RequestParam _requestBody;

}
