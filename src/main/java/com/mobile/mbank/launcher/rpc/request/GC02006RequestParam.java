/*
 * Joins a CommonHeader and a GC02006RequestBody; nothing here creates either field, so both start
 * null.
 */
package com.mobile.mbank.launcher.rpc.request;

import com.mobile.mbank.base.model.request.CommonHeader;

public class GC02006RequestParam {
	

	/** 包头 */
	public CommonHeader header;

	/** 包体 */
	public GC02006RequestBody body;

	

}
