/*
 * Envelope pairing CommoResponseHeader with a GestureVerifyResponseBody of error fields and a
 * result.
 */
package com.mobile.mbank.launcher.rpc.model;

public class GestureVerifyResponse {

    public CommoResponseHeader header;

    public GestureVerifyResponseBody body;

}
