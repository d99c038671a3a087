/*
 * Wraps a GC01028Request as the post body; it stays null until assigned.
 */
package com.mobile.mbank.launcher.rpc.request;

import com.mobile.mbank.launcher.rpc.model.GC01028Request;

public class GC01028DoPostReq  {
	/**
	 * 包体
	 * */
	public GC01028Request _requestBody;
}
