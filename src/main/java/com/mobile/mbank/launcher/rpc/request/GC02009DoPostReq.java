/*
 * Post wrapper for the handheld permission token request, holding a GC02009RequestParam.
 */
package com.mobile.mbank.launcher.rpc.request;

/**
 * 掌上权限Token获取
 * */
public class GC02009DoPostReq {
	public GC02009RequestParam _requestBody;
}
