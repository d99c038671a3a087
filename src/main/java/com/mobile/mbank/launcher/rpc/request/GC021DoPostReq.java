/*
 * Wraps a GC021Request as the post body; it stays null until assigned.
 */
package com.mobile.mbank.launcher.rpc.request;

import com.mobile.mbank.launcher.rpc.model.GC021Request;

public class GC021DoPostReq  {
	public GC021Request _requestBody;
}
