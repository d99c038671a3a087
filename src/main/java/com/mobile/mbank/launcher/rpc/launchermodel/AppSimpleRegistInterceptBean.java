/*
 * Public-field data holder with no logic; hasNext defaults to false and urls to null.
 */
package com.mobile.mbank.launcher.rpc.launchermodel;

import java.util.List;

public class AppSimpleRegistInterceptBean {
	/**
	 * 是否可以进行简易注册
	 */
	public boolean hasNext;
	/**
	 * 不需要进行简易注册的url,包含http://或https://,通过这个去判断页面是否需要登录
	 */
	public List<String> urls;
}
