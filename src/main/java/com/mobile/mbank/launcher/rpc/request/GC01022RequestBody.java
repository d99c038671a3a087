package com.mobile.mbank.launcher.rpc.request;

/**
 * 登录body
 */
public class GC01022RequestBody {

	/**
	 * 登录方式
	 * */
	public String loginType;
	/**
	 * 操作标识
	 * */
	public String oprFlag;
	/**
	 * 设备号
	 * */
	public String deviceNumber;
	/**
	 * 业务码
	 * */
	public String buscode;

	/**
	 * 用户身份证号
	 * */
	public String userIdCard;

}
