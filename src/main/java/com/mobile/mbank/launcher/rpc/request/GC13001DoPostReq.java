/*
 * Post wrapper holding the GC13001 advertisement header and body pair.
 */
package com.mobile.mbank.launcher.rpc.request;

public class GC13001DoPostReq {
    public GC13001RequestParam _requestBody;
}
