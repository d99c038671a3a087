/*
 * Header and body pair for the GC11001 payment code activation request.
 */
package com.mobile.mbank.launcher.rpc.request;

import com.mobile.mbank.base.model.request.CommonHeader;

public class GC11001RequestParam {
	

	/** 包头 */
	public CommonHeader header;

	/** 包体 */
	public GC11001RequestBody body;

	

}
