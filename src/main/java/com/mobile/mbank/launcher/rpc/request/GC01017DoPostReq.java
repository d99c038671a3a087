/*
 * Wraps a GC01017Request as the post body; it stays null until assigned.
 */
package com.mobile.mbank.launcher.rpc.request;

import com.mobile.mbank.launcher.rpc.model.GC01017Request;

public class GC01017DoPostReq  {
	/**
	 * 包体
	 * */
	public GC01017Request _requestBody;
}
