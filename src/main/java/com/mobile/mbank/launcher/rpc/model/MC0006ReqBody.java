package com.mobile.mbank.launcher.rpc.model;

/**
 * 广告资源
 */
public class MC0006ReqBody {

    /**
     * 手机号
     */
    public String mobileNo = "";

    /**
     * 推送设备号
     */
    public String deviceId = "";

    /**
     * 客户号 -没有为空
     */
    public String customerNo = "";

    /**
     * 平台号 1-android 2-ios 3-serverOS
     */
    public String platform = "";

    /**
     * 页面key值
     */
    public String pageKey = "";

    /**
     * 资源图片高度
     */
    public String picHeight = "";

    /**
     * 资源图片宽度
     */
    public String picWidth = "";
}
