/*
 * Result body holding an image URL plus an error message and an error code.
 */
package com.mobile.mbank.launcher.rpc.model;

public class GC12002BodyResultBean {
	/**
	 * 图片地址
	 */
	public String url;
	public String errorMsg;
	public String errorCode;

}
