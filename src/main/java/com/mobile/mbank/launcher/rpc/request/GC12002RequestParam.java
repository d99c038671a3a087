/*
 * Header and body pair for the GC12002 payment code query, both null by default.
 */
package com.mobile.mbank.launcher.rpc.request;

import com.mobile.mbank.base.model.request.CommonHeader;

public class GC12002RequestParam {
	

	/** 包头 */
	public CommonHeader header;

	/** 包体 */
	public GC12002RequestBody body;

	

}
