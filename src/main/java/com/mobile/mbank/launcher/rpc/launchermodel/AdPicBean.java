package com.mobile.mbank.launcher.rpc.launchermodel;

/**
 * Every field stays a String as received, including dates, counts, intervals and times, so callers
 * must parse them themselves.
 */
public class AdPicBean {
	/**
	 * 投放位置
	 */
	public String pageId;
	/**
	 * 广告位类型
	 */
	public String adType;
	/**
	 * 广告图片链接
	 */
	public String adPicLink;
	/**
	 * 开始时间(年月日)
	 */
	public String validStartTime;
	/**
	 * 结束时间(年月日)
	 */
	public String validEndTime;
	/**
	 * 播放形式
	 */
	public String playFlag;
	/**
	 * 播放时间
	 */
	public String PicPlayTime;
	/**
	 * 播放方向
	 */
	public String direction;
	/**
	 * 播放总次数
	 */
	public String playCount;
	/**
	 * 播放频率
	 */
	public String frequency;
	/**
	 * 播放轮播间隔时间
	 */
	public String intervalTime;
	/**
	 * 单日播放时间段
	 */
	public String period;
	/**
	 * 图片跳转链接
	 */
	public String picLink;
	/** 跳转图片位置 */
	public String picPositionType;
	/**
	 * Kept as a String like the other time fields; this class fixes no format for it.
	 */
	public String lastPlayTime;
	/**
	 * 本地sd卡路径
	 */
	public String fileSDPath;
}
