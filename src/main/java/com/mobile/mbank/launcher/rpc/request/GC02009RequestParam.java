/*
 * Header plus empty GC02009 body, so the token request sends no body fields.
 */
package com.mobile.mbank.launcher.rpc.request;

import com.mobile.mbank.base.model.request.CommonHeader;

public class GC02009RequestParam {

	public CommonHeader header;

	public GC02009RequestBody body;
}
