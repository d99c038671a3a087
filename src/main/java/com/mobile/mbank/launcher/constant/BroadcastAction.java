/*
 * Holds one broadcast action string for life services; a sender and a receiver must use this exact
 * value to meet.
 */
package com.mobile.mbank.launcher.constant;

public class BroadcastAction {

	/**
	 * 生活服务
	 */
	public static final String LIFE_SERVICE_CAST_ACTION = "LIFE_SERVICE_CAST_ACTION";

}
