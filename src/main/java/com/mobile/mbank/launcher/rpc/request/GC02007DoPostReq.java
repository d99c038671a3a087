/*
 * Post wrapper for the login check call, holding a GC02007RequestParam.
 */
package com.mobile.mbank.launcher.rpc.request;

/**
 * GC检查登录
 */
public class GC02007DoPostReq {
	public GC02007RequestParam _requestBody;
}
