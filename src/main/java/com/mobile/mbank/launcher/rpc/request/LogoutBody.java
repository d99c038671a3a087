/*
 * Logout request body carrying only the business code string.
 */
package com.mobile.mbank.launcher.rpc.request;

public class LogoutBody {

	/**
	 * 业务码
	 * */
	public String buscode;

}
