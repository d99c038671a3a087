/*
 * Response envelope pairing a common response header with a WEB030030ResponseBody.
 */
package com.mobile.mbank.launcher.rpc.model;

public class WEB030030Response {
    public CommoResponseHeader header;

    public WEB030030ResponseBody body;
}
