/*
 * Holds the string constants shared by the scan screens: Bundle keys with their values
 * (ToolsCaptureActivity passes KEY_SCAN_TYPE with SCAN_TYPE_MA and KEY_MA_UI_TYPE with
 * UI_TYPE_TOOL_QR to its scan fragment), configuration keys, the pieces for building a scheme
 * query string, and H5 page paths, some of which are String.format templates. It has no methods or
 * state, so nothing depends on call order.
 */
package com.mobile.mbank.common.api.scan.activity;

/**
 * Scan默认配置常量池
 */
public class Constants {
    /** 摩尔扫描 */
    public static final String SCAN_TYPE_MOON = "scan_type_moon";
    /** 工具类扫描页 */
    public static final String UI_TYPE_TOOL_QR = "ui_tool_qr";
    /** 当面付 */
    public static final String UI_TYPE_TOOL_FACEPAY = "ui_tool_facepay";
    /** 首页扫描入口 */
    public static final String UI_TYPE_MAIN = "ui_main";
    /**
     * 二维码扫描类型(实现类)
     */
    public static final String SCAN_TYPE_MA = "scan_type_ma";
    /**
     * 二维码扫描类型(UI)
     */
    public static final String UI_TYPE_TOOL_BAR = "ui_tool_bar";
    /** 启动类型 */
    public static final String KEY_SCAN_TYPE = "key_scan_type";
    /** 启动类型 */
    public static final String KEY_MA_UI_TYPE = "key_ma_ui_type";
    /** 横框颜色 */
    public static final String KEY_MA_RAY_CORNER_COLOR = "key_ray_corner_color";
    /** 首页提示文案 */
    public static final String KEY_MA_NOTICE_TEXT = "key_notice_text";
    /**
     * 首页提示文案
     */
    public static final String SCAN_MAIN_TIP = "scan_tip";

    /**
     * Key under which configuration data is stored or read; the KEY_CONFIG_* keys that follow are
     * upper-case names, except tipObjectId and the showTorch, showAlbum and showMoreAction flags,
     * which are camel-case.
     */
    public static final String KEY_CONFIG_DATA = "CONFIG_DATA";

    /**
     * Holds the same string as KEY_CONFIG_AR_BIZ_TYPE, so a lookup through either constant reaches
     * the same entry.
     */
    public static final String KEY_CONFIG_TAB_TYPE = "AR_BIZTYPE";

    public static final String KEY_CONFIG_BOTTOM_TABS = "BOTTOM_TABS";

    public static final String KEY_CONFIG_TAB_OBJECT_ID = "TAB_OBJECT_ID";

    public static final String KEY_CONFIG_AR_BIZ_TYPE = "AR_BIZTYPE";

    public static final String KEY_CONFIG_TIP_OBJECT_ID = "tipObjectId";

    public static final String KEY_CONFIG_TAB_TIPS = "TAB_TIP_IMG";

    /**
     * The three showX keys are named as top items and sit beside KEY_CONFIG_TOP_ITEMS.
     */
    public static final String KEY_CONFIG_TOP_ITEM_SHOW_TORCH = "showTorch";

    public static final String KEY_CONFIG_TOP_ITEM_SHOW_ALBUM = "showAlbum";

    public static final String KEY_CONFIG_TOP_ITEM_SHOW_MORE = "showMoreAction";

    public static final String KEY_CONFIG_TOP_ITEMS = "TOP_ITEMS";

    public static final String KEY_CONFIG_MIDDLE_TIPS = "MIDDLE_TIPS";

    public static final String KEY_CONFIG_MIDDLE_BUTTON = "MIDDLE_BUTTON";

    public static final String KEY_CONFIG_SCAN_CODE_PAGE = "SCAN_CODE_PAGE";

    public static final String KEY_CONFIG_SCAN_CHANNEL = "SCAN_CHANNEL";

    public static final String KEY_CONFIG_SHOW_SCAN_ANIMATION = "SHOW_SCAN_ANIMATION";

    public static final String SCAN_BADGE_VIEW_CONFIG = "SCAN_BADGE_VIEW_CONFIG";

    public static final String KEY_SPACE_CODE = "SCAN_BOTTOM_LOGO";

    public static final String SCAN_SHORTCUT_SWITCH_OFF = "SCAN_SHORTCUT_SWITCH_OFF";

    /**
     * The prefix ends with '?', so query pairs appended after it form the query string, and
     * SCHEME_LINKED ('&') goes between pairs.
     */
    public static final String SCHEME_PREFIX = "alipays://platformapi/startApp?";

    public static final String LOTTERY = "lottery";

    public static final String CARD = "card";

    public static final String QR_CODE = "qrcode";

    public static final String SCHEME_LINKED = "&";

    /**
     * APPID, VERSION and ACTION_TYPE are bare parameter names, so the caller adds '=' itself;
     * BIZ_TYPE, APPID_UPPER and BIZ_DATA further down already end in '='.
     */
    public static final String APPID = "appid";

    public static final String VERSION = "version";

    /**
     * ACTION_TYPE_SCAN, ACTION_TYPE_ROUTE and ACTION_TYPE_SCAN_BITMAP are the values that sit
     * alongside this key.
     */
    public static final String ACTION_TYPE = "actionType";

    public static final String ACTION_TYPE_SCAN = "scan";

    public static final String ACTION_TYPE_ROUTE = "route";

    public static final String ACTION_TYPE_SCAN_BITMAP = "scanBitmap";

    public static final String METHOD_MSPAY = "mspay";

    public static final String METHOD_NATIVE = "native";

    public static final String METHOD_ALERT = "alert";

    public static final String METHOD_WEB = "web";

    public static final String METHOD_WEBVIEW = "webview";

    /**
     * The SERVICE_* strings are camel-case field names, so a lookup must match their case exactly.
     */
    public static final String SERVICE_TITLE_TEXT = "titleText";

    public static final String SERVICE_VIEW_TEXT = "viewText";

    public static final String SERVICE_ACTION_TEXT = "actionText";

    public static final String SERVICE_ACTION_URL = "actionUrl";

    public static final String SERVICE_SCAN_TYPE = "scanType";

    public static final String SERVICE_DATA_TYPE = "dataType";

    public static final String SERVICE_EXTRA = "extra";

    public static final String SERVICE_ROUTE_SUPPORT = "routeSupport";

    public static final String SERVICE_CALLBACK = "callBackUrl";

    public static final String SERVICE_SOURCE_ID = "sourceId";

    public static final String APPID_CONTENT = "alipay";

    public static final String SYSTEM = "system";

    public static final String SYSTEM_CONTENT = "android";

    /**
     * Ends in '=', so the value is appended directly; for example BIZ_TYPE + "x" gives
     * "bizType=x".
     */
    public static final String BIZ_TYPE = "bizType=";

    public static final String APPID_UPPER = "appId=";

    public static final String BIZ_DATA = "bizData=";

    public static final String TEMP_CARD_NO = "cardNumber";

    /**
     * Has the same value, "scan", as ACTION_TYPE_SCAN.
     */
    public static final String OWENER = "scan";

    public static final String GROUP = "CC";

    public static final String SCAN_FOCUS_PARAMS = "scan_focus_params";

    public static final String SCAN_CAMERA_ERROR_HELP_LINK = "https://csmobile.alipay.com/detailSolution.htm?questionId=201602034299&token=csm927cf0e915214340a783de82388eba4b&knowledgeType=1";

    public static final String SCAN_CAMERA_ERROR_HELP_LINK_PARAMS = "SCAN_CAMERA_ERROR_HELP_LINK_PARAMS";

    public static final String SCAN_ROTATION_COMPATIBLE_PARAMS = "scan_rotation_compatible_params";

    /**
     * Positional format template: %1$d takes an int and %2$s a string. For example,
     * String.format(H5_PAY_URL, 0, "abc") gives ".../index.html?errorCode=0&data=abc"; a
     * non-integer first argument throws IllegalFormatConversionException.
     */
    public static final String H5_PAY_URL = "/ynet_qrcode_scan/qrcode_scanning/index.html?errorCode=%1$d&data=%2$s";

    public static final String H5_UNIONPAY_URL = "/ynet_qrcode_scan/qrcode_scanning/unionpay_show.html";

    public static final String H5_AUTHENTICATION_URL = "/ynet_safety_setting/safety_setting/phone_safe_authentication.html";

    public static final String H5_PAYMENT_CODE_SHOW_URL = "/ynet_qrcode_scan/qrcode_scanning/paymentcode_show.html";
    public static final String H5_PAYMENT_CODE_OPEN_URL = "/ynet_qrcode_scan/qrcode_scanning/paymentcode_open.html";
    /**
     * H5_ADDCARD_URL and H5_MOUNT_URL hold the same path, so both open the same page.
     */
    public static final String H5_ADDCARD_URL = "/ynet_card/card/addCard.html";
    public static final String H5_MOUNT_URL = "/ynet_card/card/addCard.html";
    /**
     * Template with one %1$s slot for the flow number; for example, formatting it with "123" gives
     * "...qrcodeOrder.html?flowNo=123".
     */
    public static final String H5_QRCODE_ORDER = "/ynet_qrcode_scan/qrcode_scanning/qrcodeOrder.html?flowNo=%1$s";
    /** h5 */
    public static final String H5_QRCODE_CASH_ENTRY = "/ynet_qrcode_scan/qrcode_cash_atm/qrcode_cash_entry.html";
    /*scan h5*/
    public static final String H5_UNION_PAY_TAG = "https://qr.95516.com";

    /**
     * NEVER, ALWAYS, YES and YES_AND_CLEANUP are plain upper-case values; YES has the same text as
     * SWITCH_SCAN_MOON_ON.
     */
    public static final String NEVER = "NEVER";

    public static final String ALWAYS = "ALWAYS";

    public static final String YES = "YES";

    public static final String YES_AND_CLEANUP = "YES_AND_CLEANUP";

    public static final String PATH = "path";

    public static final String SELECTED_TAB = "selectedTab";

    public static final String SCAN_HAS_SHOW_BADGE_VIEW = "SCAN_HAS_SHOW_BADGE_VIEW";

    public static final String KOUBEI_LINK_SPM_ID = "a48.b136";

    public static final String PHASE_SCAN_CODE_IND_SCAN_CARD = "PHASE_SCAN_CODE_IND_SCAN_CARD";

    public static final String SWITCH_SCAN_MOON = "scan_code_scan_moon";

    /**
     * 单侧服务展示，默认显示数据
     */
    public static final String KEY_SCAN_SHOW_TABS = "showOthers";

    /**
     * Equal to YES, so comparing the switch value against either constant gives the same result.
     */
    public static final String SWITCH_SCAN_MOON_ON = "YES";

    public static final String LOG_BIZ_TYPE = "Scan";
}
