/*
 * Builds share title, description, SMS text and icon from four strings, and turns on the share
 * flag only when linkType and picsIsNeedCardType are both "0".
 */
package com.mobile.mbank.launcher.rpc.launchermodel;

import android.support.annotation.NonNull;

public class ShareBean {
	public ShareBean(@NonNull String linkType, @NonNull String picsIsNeedCardType,
	                 String picsBackUp1, String picsBackUp2, String picsBackUp3, String picsShareAdd) {
		this.title = picsBackUp1;
		this.desc = picsBackUp2;
		this.smsDesc = picsBackUp3;
		this.shareIco = picsShareAdd;
		// equals is called on both arguments, so neither may be null; for example ("0","0") sets
		// isNeedShare to true, while ("0","1") leaves it false.
		if (linkType.equals("0") && picsIsNeedCardType.equals("0")) {
			this.isNeedShare = true;
		}
	}

	public String getTitle() {
		return title;
	}

	private String title;
	private String desc;
	private String smsDesc;


	public String getDesc() {
		return desc;
	}

	public String getSmsDesc() {
		return smsDesc;
	}

	public String getShareIco() {
		return shareIco;
	}

	/**
	 * 分享icon
	 */

	private String shareIco;
	private String picsIsNeedCardType;
	private String linkType;
	private boolean isNeedShare = false;
	public boolean isNeedShare() {
		return this.isNeedShare;
	}

}
