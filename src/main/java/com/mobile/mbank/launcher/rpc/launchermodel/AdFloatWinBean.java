/*
 * Holds a floating ad window's version string and its picture entries.
 */
package com.mobile.mbank.launcher.rpc.launchermodel;

import java.util.List;

public class AdFloatWinBean {
	/**
	 * 广告浮窗版本号
	 */
	public String floatWinVersion;
	/**
	 * 广告浮窗数据
	 */
	public List<AdPicBean> adFloatWinPics;
}
