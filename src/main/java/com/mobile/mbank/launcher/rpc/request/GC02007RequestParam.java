/*
 * Header and empty body pair used by the GC02007 login check.
 */
package com.mobile.mbank.launcher.rpc.request;

import com.mobile.mbank.base.model.request.CommonHeader;

public class GC02007RequestParam {
	public CommonHeader header;

	public GC02007RequestBody body;
}
