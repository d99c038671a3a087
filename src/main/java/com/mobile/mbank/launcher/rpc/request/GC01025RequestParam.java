/*
 * Header and body pair for the GC01025 logout request; neither field is created here.
 */
package com.mobile.mbank.launcher.rpc.request;

import com.mobile.mbank.base.model.request.CommonHeader;

public class GC01025RequestParam {
	public CommonHeader header;

	public GC01025RequestBody body;
}
