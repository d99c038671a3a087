/*
 * Post wrapper holding the GC02006 header and token body pair.
 */
package com.mobile.mbank.launcher.rpc.request;

public class GC02006DoPostReq  {
	
	public GC02006RequestParam _requestBody;

}
