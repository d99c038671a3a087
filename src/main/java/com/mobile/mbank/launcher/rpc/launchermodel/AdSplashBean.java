/*
 * Carries the splash ad version plus two AdPicBean lists, the general set and the Gprs set.
 */
package com.mobile.mbank.launcher.rpc.launchermodel;

import java.util.List;

public class AdSplashBean {
	/**
	 * 广告开屏Wifi版版本号
	 */
	public String splashVersion;
	/**
	 * 广告开屏数据
	 */
	public List<AdPicBean> adSplashPics;
	/**
	 * 广告开屏Gprs版数据
	 */
	public List<AdPicBean> adSplashPlayPics;

}
