/*
 * Bundles a CommonHeader and a GC02008RequestBody for password verification; both fields default
 * to null.
 */
package com.mobile.mbank.launcher.rpc.request;

import com.mobile.mbank.base.model.request.CommonHeader;

/**
 * 密码验证-请求param
 */
public class GC02008RequestParam  {

	public CommonHeader header;

	public GC02008RequestBody body;

}
