/*
 * Pairs a CommonHeader with a GC01022RequestBody; both fields start null and nothing here creates
 * them.
 */
package com.mobile.mbank.launcher.rpc.request;

import com.mobile.mbank.base.model.request.CommonHeader;

public class GC01022RequestParam {
	

	/** 包头 */
	public CommonHeader header;

	/** 包体 */
	public GC01022RequestBody body;

	

}
