/*
 * Post wrapper for the logout call, holding a GC01025RequestParam that is null by default.
 */
package com.mobile.mbank.launcher.rpc.request;

/**
 * GC登出
 */
public class GC01025DoPostReq {
	public GC01025RequestParam _requestBody;
}
