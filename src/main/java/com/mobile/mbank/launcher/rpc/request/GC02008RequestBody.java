package com.mobile.mbank.launcher.rpc.request;

/**
 * 密码验证-请求body
 */
public class GC02008RequestBody  {
	/**
	 * 设备号
	 */
	public String deviceNumber;


	/**
	 * key转换密钥access_token
	 */
	public String access_token;

}
