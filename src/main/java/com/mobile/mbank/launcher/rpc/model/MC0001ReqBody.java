/*
 * Request body with only an app version, which is empty by default.
 */
package com.mobile.mbank.launcher.rpc.model;

public class MC0001ReqBody {
	/**
	 * APP版本
	 */
	public String appVersion = "";
}
