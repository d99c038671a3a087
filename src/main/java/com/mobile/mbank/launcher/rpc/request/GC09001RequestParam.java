/*
 * Joins a CommonHeader with a GC09001RequestBody for the system parameter query.
 */
package com.mobile.mbank.launcher.rpc.request;

import com.mobile.mbank.base.model.request.CommonHeader;

public class GC09001RequestParam {
	

	/** 包头 */
	public CommonHeader header;

	/** 包体 */
	public GC09001RequestBody body;

	

}
