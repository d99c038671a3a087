/*
 * Post wrapper carrying the GC02008 password verification header and body pair.
 */
package com.mobile.mbank.launcher.rpc.request;

public class GC02008DoPostReq {
	public GC02008RequestParam _requestBody;
}
