/*
 * Public-field holder for a list of IDs, null until it is assigned.
 */
package com.mobile.mbank.launcher.rpc.launchermodel;

import java.util.List;

public class AppUnwantedLoginIdsBean {
	/**
	 * 不需要进行简易注册的用户ID
	 */
	public List<String> ids;
}
