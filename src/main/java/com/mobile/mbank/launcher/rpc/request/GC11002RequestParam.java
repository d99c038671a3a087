/*
 * Pairs a CommonHeader with a GC11002RequestBody; neither field is created here.
 */
package com.mobile.mbank.launcher.rpc.request;

import com.mobile.mbank.base.model.request.CommonHeader;

public class GC11002RequestParam {
	

	/** 包头 */
	public CommonHeader header;

	/** 包体 */
	public GC11002RequestBody body;

	

}
