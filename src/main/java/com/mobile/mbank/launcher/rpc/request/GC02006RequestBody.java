package com.mobile.mbank.launcher.rpc.request;

/**
 * 登录body
 */
public class GC02006RequestBody {

	/**
	 * 翻译后的token
	 * */
	public String gdToken;
	/**
	 * 设备号
	 * */
	public String deviceNumber;


}
