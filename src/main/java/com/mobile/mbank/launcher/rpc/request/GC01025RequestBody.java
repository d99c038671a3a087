/*
 * Logout body with the device number and access token, both null until set.
 */
package com.mobile.mbank.launcher.rpc.request;

public class GC01025RequestBody {
	public String deviceNumber;
	/**
	 * accessToken
	 */
	public String accessToken;
}
