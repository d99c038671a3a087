/*
 * Response envelope pairing CommoResponseHeader with a CommonResponseBody of error code, error
 * message and result.
 */
package com.mobile.mbank.launcher.rpc.model;

public class FingerPrintGestureOpenResponse {

    public CommoResponseHeader header;

    public CommonResponseBody body;

}
