/*
 * Response envelope pairing a common response header with a WEB030007ResponseBody.
 */
package com.mobile.mbank.launcher.rpc.model;

public class WEB030007Response {
    public CommoResponseHeader header;

    public WEB030007ResponseBody body;
}
