/*
 * Picture, link and size held as Strings; isH5 is a boxed Boolean and may be null.
 */
package com.mobile.mbank.launcher.rpc.launchermodel;

public class SecFloorBean {
	public String picUrl;
	public String picLink;
	public String picWidth;
	public String picHeight;
	public Boolean isH5;
}
