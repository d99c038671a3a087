/*
 * Holds share constants. The first five are meta-data key names that ShareBundleHepler looks up,
 * while SHARE_BIZ and QQ_APPID are passed to the share calls as they are.
 */
package com.mobile.mbank.common.api.shareService;

public class ShareConfig {
    public static final String WEIBO_APPID = "WEIBO_APPID";
    public static final String WEIBO_APP_SECRET = "WEIBO_APP_SECRET";
    public static final String WEIBO_DEFAULT_URL = "WEIBO_DEFAULT_URL";
    public static final String WX_APPID = "WX_APPID";
    public static final String WX_APP_SECRET = "WX_APP_SECRET";
    public static final String SHARE_BIZ = "test";
    public static final String QQ_APPID = "YOUR_QQ_APP_ID";
}
