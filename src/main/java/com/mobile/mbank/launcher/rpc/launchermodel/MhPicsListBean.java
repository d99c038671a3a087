/*
 * Holds one picture entry, the element type of XiaoZhiLinkBean.BodyBean.mhPicsList, as public
 * fields with no logic. Most fields are Strings, but picsIsNeedCity, picsDesc1 and picsDesc2 are
 * typed Object, so readers must check their runtime type before casting. isAd is a primitive
 * boolean that defaults to false. Several field names match the ShareBean constructor's
 * parameters.
 */
package com.mobile.mbank.launcher.rpc.launchermodel;

public class MhPicsListBean {

	public String picsCode;
	public String picsName;
	public String subLinkType1;
	public String picsTitle;
	public String picsSubTitle1;
	public String picsSubTitle2;
	public String picsIsLogined;
	public String picsIsShare;
	public String picsShareTitle;
	public String picsShareDesc;
	public String picsShareImgAdd;
	public String picsShareAdd;
	public String picsIsNeedId;
	public String picsLink;
	public String picsAdd;
	public String pics_add1;
	public String linkType;
	public String subPicsLink;
	public String picsIsNeedCardType;
	public Object picsIsNeedCity;
	public String isSKill;
	public String underEndTime;
	public String shelfStartTime;
	public String modNo;
	public String picsBackUp;
	public String picsBackUp1;
	public String picsBackUp2;
	public String picsBackUp3;
	public boolean isAd;
	public Object picsDesc1;
	public Object picsDesc2;
	public String subLinkType2;
	public String picsShareMsgTitle;


}
