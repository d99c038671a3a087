/*
 * Post wrapper whose body pairs a common header with the login body.
 */
package com.mobile.mbank.launcher.rpc.request;

/**
 * gc登录请求
 * */
public class GC01022DoPostReq {
	
	public GC01022RequestParam _requestBody;

}
