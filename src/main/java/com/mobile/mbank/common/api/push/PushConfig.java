/*
 * Shared string constants for push handling: a preference key for the push token, push type codes,
 * notice page keys, H5 page paths and jump tags. In the shown code, PushService stores its
 * registration id under PUSH_TOKEN. MOBILE_PAY is compared with a message's openType in
 * PushService and with its msgtype in PushUtil.clickNotice.
 */
package com.mobile.mbank.common.api.push;

public class PushConfig {

    /**
     * Preference key under which PushService.handleActionId saves the push registration id.
     */
    public static final String PUSH_TOKEN = "push_token";
    /**
     * Not final, so unlike the other keys it can be reassigned at runtime.
     */
    public static String PUSH_DAO = "push_dao";

    /**
     * Values a push message can carry in its type fields, grouped as type codes, page keys, H5
     * template paths and per-campaign jump tags.
     */
    public static class PushType {
        /**
         * push的三种分类,在该分类下跳转不同的摸版
         */
        public static final String PUBLIC_NOTICE = "1";//公告
        /**
         * Shares the value "1" with PUBLIC_NOTICE, so a string comparison against "1" matches both
         * constants.
         */
        public static final String TRADE_PLAN = "1";//交易计划
        public static final String UPDATE = "2";//升级


        /**
         * A message whose msgtype equals this value is not opened on click by
         * PushUtil.clickNotice.
         */
        public static final String MOBILE_PAY = "MobilePay";//手机支付

        //交易类
        public static final String PAGEID_NOTICE = "pageIdNotice";
        /**
         * Keys for trade-related notices, in the same group as the seqno and pageid fields that
         * PushService reads into PushInfo.
         */
        public static final String SEQNO_NOTICE = "seqnoNotice";
        public static final String JRRL_TRANSACCOUNTS = "transAccounts";
        public static final String TRADE_NOTICE = "tradeNotice";
        public static final String TEMPORARY_NOTICE = "informationNotice";


        //客服推送的界面
        public static final String NET_ORDERDR = "InfoPush"; // 预约兑汇

        //app公告
        public static final String H5_NOTICE_PUBLIC_NOTICE = "/ynet_message_center/message_center/notice_details.html";
        //兑汇
        public static final String H5_NOTICE_NET_ORDER = "/ynet_assistant/network_reservation/net_res.html";
        //券过期
        public static final String H5_NOTICE_COUPON = "/ynet_assistant/network_reservation/net_res.html";
        //划转
        public static final String H5_NOTICE_TRADEPLAN = "/ynet_message_center/message_center/transition_details.html";
        //活动
        public static final String H5_NOTICE_CENTER_INFOR = "/ynet_message_center/message_center/activity_details.html";
        //券

        public static final String COUPON = "YHQ20180824";

        /*****************各个推送跳转标识*************************/
        //活动
	public  static final  String	 JRRL_HD = "JRRL_HD_20180827";
        //手机充值
	public   static final  String	 JRRL_SJCZ = "JRRL_SJCZ_20180827";

        //公告
	public  static final  String	 JRRL_SDGZR = "JRRL_SDGZR_20180827";
        //定期存款
	public  static final  String	 JRRL_DQCK = "JRRL_DQCK_20180827";
        //理财
	public  static final  String	 JRRL_LC = "JRRL_LC_20180827";
        //分享
	public  static final  String	 JRRL_SF = "JRRL_SF_20180827";
        //基金
	public  static final  String	 JRRL_JJ = "JRRL_JJ_20180827";
        //支付宝
	public  static final  String	 JRRL_ZZJHGL = "JRRL_ZZJHGL_20180827";
        //资讯
	public  static final  String	 JRRL_JNR = "JRRL_JNR_20180827";
        //电费
	public  static final  String	 JRRL_DF = "JRRL_DF_20180827";

        //一键率定
	public  static final  String	 JRRL_DECD = "JRRL_DECD_20180827";
        //手续费优惠卡
	public  static final  String	 JRRL_ZZTHKZR = "JRRL_ZZTHKZR_20180827";
        //汇水单文件
	public  static  final  String	 SZBG = "szbg";

	/**
         * 非push的分类
         */
        public static final String UNKNOW = "unknow";//未知
    }
}
