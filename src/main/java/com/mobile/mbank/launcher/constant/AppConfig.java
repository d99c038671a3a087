/*
 * Holds app-wide settings: an AndroidAnnotations singleton bean that carries a module-transfer map
 * and an H5 page-animation flag. It also holds static constants for storage file names, bundle
 * names, H5 page paths, HKE PIN states and push type codes. The map is created only in the
 * @AfterInject hook, so it exists only on an instance built through the generated bean class. The
 * static constants need no instance at all.
 */
package com.mobile.mbank.launcher.constant;

import android.os.Environment;

import java.util.HashMap;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.EBean;

/**
 * Singleton scope makes the generated class hand out one shared instance, so values set through
 * the setters are seen at every injection point.
 */
@EBean(scope = EBean.Scope.Singleton)
public class AppConfig {

	/**
	 * Stays null until init runs; setModuleTransfer swaps in the caller's map as a whole rather
	 * than merging entries.
	 */
	private HashMap<String, String> moduleTransfer;
	/**
	 * Defaults to true, so H5 page animation stays on unless setH5PageAnimator(false) is called.
	 */
	private boolean isH5PageAnimator = true;

	public HashMap<String, String> getModuleTransfer() {
		return moduleTransfer;
	}

	public void setModuleTransfer(HashMap<String, String> moduleTransfer) {
		this.moduleTransfer = moduleTransfer;
	}

	public boolean isH5PageAnimator() {
		return isH5PageAnimator;
	}

	public void setH5PageAnimator(boolean isH5PageAnimator) {
		this.isH5PageAnimator = isH5PageAnimator;
	}

	/**
	 * Runs after the bean's injection finishes; constructing AppConfig with plain new bypasses it
	 * and leaves moduleTransfer null.
	 */
	@AfterInject
	void init() {
		moduleTransfer = new HashMap<String, String>();

	}

	/**
	 * 退出登录时，存放所存储的数据的文件名项
	 */
	public final static String LIFE_SERVE_LOGOUT_DATA_FILE_NAME = "LifeServeLogOutData.json";

	/**
	 * 登录时，存放所存储的数据的文件名项
	 */
	public final static String LIFE_SERVE_LOGIN_DATA_FILE_NAME = "LifeServeLoginData.json";

    /**
     * 保存账号
     */
    public final static String HISTORY_ACCOUNT = "HISTORY_ACCOUNT";

	/**
	 * 对应Bundle的名称
	 */
	public final static String BUNDLE_NAME = "com-mobile-mbank-launcher-mobilebank";

	/**
	 * 对应Bundle的包名
	 */
	public final static String BUNDLE_PACKAGE_NAME = "com.mobile.mbank.launcher";

	/**
	 * 服务端口
	 */
	public final static String MMTC_PORT = "rome.mmtc.port";

	/**
	 * 服务地址
	 */
	public final static String MMTC_GW = "rome.mmtc.gw";

	/******* 图片URL前缀 *********/
	public static final String IMAGE_URL_PREFIX = "https://images.example/mps/";
	////////////////////////////////////////////////////////////////////////////////////////

	/**
	 * 操作的返回码
	 */
	public static final String REPSONSE_OK = "0";

	/******* PUSH TOKEN *********/
	public static final String PUSH_TOKEN = "push_token";

    /**
     * Not final, so any code can reassign this key at runtime, and every later reader sees the new
     * value.
     */
    public static String PUSH_DAO = "push_dao";


    /**
     * Computed once when the class loads, by appending a dot-prefixed folder name to the external
     * storage root path; it is not recomputed afterwards.
     */
    public static String SAVE_IMAGE_DIRPATH = Environment.getExternalStorageDirectory()+"/.downloading_imgs/";

    /************* 总分行 ******************/
    public static class City{
        /**
         * The default city name and code form a pair, so changing one without the other leaves
         * them out of step.
         */
        public static final String DEFAULT_NAME = "广州市";
        public static final String DEFAULT_CODE = "440100";
    }


    /**
     * 请求的JS发送方法前缀
     */
    public static final String NOTIFY_PREFIX = "NEBULANOTIFY_";
    /**
     * 广播运营活动
     */
    public static final String AD_BROADCAST_ACTION = "addownload";

    // 网银H5界面
    public static final String H5_LOGIN_SUCCESS = "NEBULANOTIFY_loginSuccess";// 登录成功
    public static final String H5_TRANFER = "/ynet_new_transfer/transfer/transferIndex.html";// 转账汇款
    public static final String H5_FINGER_SETTING = "/ynet_account/finger_setting/finger_index.html";// 指纹设置
    public static final String H5_GESTURE_SETTING = "/ynet_account/gesture_setting/index.html";// 手势密码设置
    public static final String H5_HKE_DOWNLOAD = "cgb_safety_setting/digital_certificate/certificate_download.html";//HKE证书下载


    /**
     * PIN states run from 0 (not enabled) through set and locked to 4 (permanently locked); each
     * is a distinct int, so a state can be matched in a switch.
     */
    public static final int HKE_PIN_STATE_DISABLE = 0;//HKE 未启用
    public static final int HKE_PIN_STATE_NOT_SET = 1;//HKE 未设置PIn（只开通二元也启用造成的）
    public static final int HKE_PIN_STATE_HAVE_SET = 2;// HKE 已设置密码未锁定
    public static final int HKE_PIN_STATE_LOCKED = 3;//HKE 已锁定未锁死
    public static final int HKE_PIN_STATE_LOCKED_FOREVER = 4;//HKE 已锁死

    /**
     * Push type strings plus the H5 paths a tapped notice opens; some entries share a value, so
     * matching by value alone cannot tell those entries apart.
     */
    public static class PushType {
        public static final String COUPON = "YHQ20180824";//网点预约优惠券push
        public static final String NET_ORDERDR = "InfoPush";//网点切换

        // =====市场营销push（形式往往很像公告）======
        public static final String MOBILE_PAY = "MobilePay";// 手机闪付push
        public static final String SZBG = "szbg";// 数智报告
        public static final String JRRL_DQCK = "JRRL_DQCK_20180827";// 金日热荐定期存款的push
        public static final String JRRL_DECD = "JRRL_DECD_20180827";// 金日热荐结构性存款的push
        public static final String JRRL_HD = "JRRL_HD_20180827";// 金日热荐活动的push
        public static final String JRRL_SF = "JRRL_SF_20180827";// 金日热荐送福的push
        public static final String JRRL_JNR = "JRRL_JNR_20180827";// 金日热荐节能日push
        public static final String JRRL_LC = "JRRL_LC_20180827";// 金日热荐理财push
        public static final String JRRL_DF = "JRRL_DF_20180827";// 金日热荐贷发push
        public static final String JRRL_SDGZR = "JRRL_SDGZR_20180827";// 锁定跟踪日push
        public static final String JRRL_TRANSACCOUNTS = "transAccounts";// 金日热荐转入其他账户的push“transAccounts”
        public static final String JRRL_ZZTHKZR = "JRRL_ZZTHKZR_20180827";// 锁定跟踪日push
        public static final String JRRL_ZZJHGL = "JRRL_ZZJHGL_20180827";// 大额到账转账提示
        public static final String JRRL_SJCZ = "JRRL_SJCZ_20180827";// 手机钞值
        public static final String JRRL_JJ = "JRRL_JJ_20180827";// 基金

        // 重要公告/具体信息
        public static final String PUBLIC_NOTICE = "1";// 公告
        public static final String UPDATE = "2";// 升级
        public static final String UNKNOW = "unknow";// 未定义
        /**
         * Has the same value "1" as PUBLIC_NOTICE, so an equality check against either constant
         * accepts the same input.
         */
        public static final String TRADE_PLAN = "1";

        // 点击公告跳转url
        public static final String H5_NOTICE_PUBLIC_NOTICE = "/ynet_message_center/message_center/notice_details.html";
        // 点击优惠券,预约跳转url
        public static final String H5_NOTICE_NET_ORDER = "/ynet_assistant/network_reservation/net_res.html";
        // 消息中心-优惠券推送
        public static final String H5_NOTICE_COUPON = "/ynet_assistant/network_reservation/net_res.html";

        // 点击资金动态,服务查询跳转url
        public static final String H5_NOTICE_TRADEPLAN = "/ynet_message_center/message_center/transition_details.html";

        // 点击跳转url
        public static final String H5_NOTICE_CENTER_INFOR = "/ynet_message_center/message_center/activity_details.html";

        /**
         * 网银push前缀
         */
        public static final String TEMPORARY_NOTICE = "informationNotice"; // 临时公告通知
        public static final String TRADE_NOTICE = "tradeNotice"; // 交易通知
        public static final String PAGEID_NOTICE = "pageIdNotice";
        public static final String SEQNO_NOTICE = "seqnoNotice";

    }


}
