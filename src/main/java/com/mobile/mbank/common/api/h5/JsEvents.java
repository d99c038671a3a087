/*
 * Holds the string names an H5 page sends to native code through a shared entry point, as public
 * static final String constants with no methods or state. Only the string value matters to the web
 * page, so a field can be renamed freely but a value cannot. Because these are compile-time
 * constants, Java copies each value into every class that reads it, so changing a value means
 * recompiling those classes and updating the H5 code that sends it. Some values back more than one
 * field: 'hideKeyboard' and 'showKeyboard' three each, and 'login', 'showTitleBar' and
 * 'getUserInfo' two each.
 */
package com.mobile.mbank.common.api.h5;

/**
 * 定义js事件类型，H5统一入口的接口，需要单独定义事件名称，原生根据事件名称处理H5发送来的事件。
 *
 * <li>
 * 命名规则：函数名_xx，例：判断指纹设备是否支持checkFingerSupport</li>
 * <li>
 * 新增事件类型需要参照已有格式增加。</li>
 *
 */
public class JsEvents {


    /**
     * 原生展示Loading
     */
    public static final String H5_EVENT_SHOW_LOADING = "showLoadingEx";

    /**
     * 原生隐藏Loading
     */
    public static final String H5_EVENT_HIDE_LOADING = "hideLoadingEx";

    /**
     * H5埋点接口-action_id
     */
    public static final String H5_EVENT_TALKING_DATE = "trackEvent";

    /**
     * The value mixes cases ('mp' lowercase, 'ID' uppercase), and String.equals or a string switch
     * compares exactly, so H5 must send 'mpSessionID' letter for letter; 'mpSessionId' would match
     * nothing here.
     */
    public static final String H5_EVENT_MP_SESSIONID = "mpSessionID";


    /**
     * 原生推送audio到H5页面
     */
    public static final String H5_EVENT_SOUND_WINDOW = "pushSoundWindow";

    /**
     * 原生打开登录页面
     */
    public static final String H5_EVENT_PUSH_LOGIN_VC = "pushLoginVC";

    /**
     * 登录
     */
    public static final String H5_EVENT_PUSH_LOGIN = "login";

    /**
     * Same value as H5_EVENT_PUSH_LOGIN, so code that compares strings sees one event whichever
     * field it reads. A string switch that used both fields as case labels would fail to compile
     * with a duplicate label.
     */
    public static final String LOGIN = "login";

    /**
     * 打开第三方的自带窗口
     */
    public static final String H5_EVENT_PUSH_THIRD_WINDOW = "pushThirdWindow";

    /**
     * 原生推生活服务自定义H5页面
     */
    public static final String H5_EVENT_PUSH_LIFE_SERVICE_WINDOW = "pushLifeServiceWindow";

    /**
     * 打开自定义窗口
     */
    public static final String PUSH_CUSTOM_WINDOW = "pushCustomWindow";

    /**
     * 原生根据传入的页面url以及关键字，推送自定义H5页面
     */
    public static final String H5_EVENT_SEARCH = "pushSearchWindow";

    /**
     * 原生推生活服务距离自己更近的H5页面
     */
    public static final String H5_EVENT_OPEN_NAVIGATION = "pushNetworkNavigationWindow";

    /**
     * 原生推生活服务预约请服务的H5页面-选择城市
     */
    public static final String H5_EVENT_OPEN_RESERVATION_CITY = "pushNetworkCityWindow";

    /**
     * 原生推生活服务预约请服务的H5页面
     */
    public static final String H5_EVENT_OPEN_RESERVATION = "pushNetworkReservationWindow";

    /**
     * 展示原生分享
     */
    public static final String H5_EVENT_SHARE = "showSharePad";

    /**
     * QQ空间分享
     */
    public static final String QZONEA = "qzonea";

    /**
     * 副标题
     */
    public static final String HIDE_SBUTITLE = "hideSubTitle";
    /**
     * With HIDE_SBUTITLE just above, this forms a hide/show pair. The field names are not spelled
     * alike, but the values 'hideSubTitle' and 'showSubTitle' are, so search by value when tracing
     * handlers.
     */
    public static final String SHOW_SUBTITLE = "showSubTitle";
    /**
     * The third subtitle event and the only one of the three not named hide or show. All three
     * values keep 'SubTitle' with a capital T, and a lowercase 't' would not match.
     */
    public static final String SET_SUBTITLE = "setSubTitle";

    /**
     * Search bar events form the same hide/show/set triple as the subtitle ones. Each value
     * differs from its siblings only in the verb prefix.
     */
    public static final String HIDE_SEARCH_BAR = "hideSearchBar";
    /**
     * Mirrors 'hideSearchBar'. If one value of the pair changes, the H5 callers and any handler
     * for the other should be checked too, since pages send these literals.
     */
    public static final String SHOW_SEARCH_BAR = "showSearchBar";
    /**
     * The set member of the search bar triple. Unlike hide and show, its name does not say whether
     * the bar becomes visible.
     */
    public static final String SET_SEARCH_BAR = "setSearchBar";

    /**
     * First of a hide/show pair for the more button. The values follow the verb plus 'MoreButton'
     * pattern used by the other title bar controls below.
     */
    public static final String HIDE_MORE_BUTTON = "hideMoreButton";
    /**
     * Show counterpart of 'hideMoreButton'. The two strings differ only in their first four
     * letters.
     */
    public static final String SHOW_MORE_BUTTON = "showMoreButton";

    /**
     * Hide half of the city button pair. It is separate from the 'getCityInfo' and 'selectCity'
     * events further down, which have no hide/show form.
     */
    public static final String HIDE_CITY_BUTTON = "hideCityButton";
    /**
     * Show half of the city button pair. The value is 'showCityButton', with 'City' capitalised.
     */
    public static final String SHOW_CITY_BUTTON = "showCityButton";

    /**
     * 'hideTabsBar' uses 'TabsBar' with an 's'. It is a different string from 'showTabbar'
     * (H5_EVENT_SHOW_TABBAR) further down, so the two do not pair with each other.
     */
    public static final String HIDE_TABS_BAR = "hideTabsBar";
    /**
     * Pairs with 'hideTabsBar' above, not with 'showTabbar'. A page that sends 'showTabbar' hits a
     * different event, as the exact spelling decides.
     */
    public static final String SHOW_TABS_BAR = "showTabsBar";

    /**
     * Set event for the tabs bar. Its value keeps the 'TabsBar' spelling of the pair above.
     */
    public static final String SET_TABS_BAR = "setTabsBar";

    /**
     * Hide half of the close button pair. It is unrelated by value to 'closePage', 'closeOther',
     * 'closeVC' and 'closeToPage', which name separate events.
     */
    public static final String HIDE_CLOSE_BUTTON = "hideCloseButton";
    /**
     * Show counterpart of 'hideCloseButton'.
     */
    public static final String SHOW_CLOSE_BUTTON = "showCloseButton";

    /**
     * Hide half of the pair for the bar's bottom line. The value reads 'hideBarBottomLine', with
     * every word after 'hide' capitalised.
     */
    public static final String HIDE_BAR_BOTTOM_LINE = "hideBarBottomLine";
    /**
     * Show counterpart of 'hideBarBottomLine'.
     */
    public static final String SHOW_BAR_BOTTOM_LINE = "showBarBottomLine";

    /**
     * 'hideBarMask' is a different string from 'hideMask' (H5_EVENT_HIDE_SHADE_VIEW), so a handler
     * for one does not receive the other even though both names mention a mask.
     */
    public static final String HIDE_BAR_MASK = "hideBarMask";
    /**
     * Show half of the bar mask pair. It likewise differs from 'showMask' and 'showUserGuideMask'.
     */
    public static final String SHOW_BAR_MASK = "showBarMask";

    // 获取城市信息
    public static final String GET_CITY_INFO = "getCityInfo";
    // 选择城市
    public static final String SELECT_CITY = "selectCity";
    // 保存图片
    public static final String SAVE_POHOTO = "savePhoto";
    // 获取原生图片
    public static final String H5_EVENT_SHOW_BOTTOM_UP_SELECTPHOTOVIEW = "getNativePhoto";

    // 分享的带埋点的事件
    public static final String H5_EVENT_SHARE_TO = "shareTo";

    // pdf查看自定义
    public static final String GET_NATIVE_PDF_URL = "getNativePDFURL";
    /**
     * The value writes 'PDF' in capitals, as 'getNativePDFURL' above does. 'downloadPdf'
     * (H5_EVENT_PDF_DOWNLOAD) uses 'Pdf', so case must be copied exactly for each.
     */
    public static final String SAVE_PDF = "savePDF";

    // 打开app
    public static final String H5_EVENT_START_OTHER_APP = "startOtherApp";

    /**
     * 'openApp' and 'startOtherApp' (the field above) are two distinct strings. A page sending one
     * never matches the other's comparison, so both need handling if both are sent.
     */
    public static final String OPEN_APP = "openApp";

    /**
     * AR识别
     */
    public static final String H5_EVENT_OPEN_AR_RECOGNIZE = "openAR";

    /**
     * 第三方地图
     */
    public static final String SHOW_THIRD_PARTY_MAP = "showThirdPartyMap";

    /**
     * 'mapLocate' stands apart from 'getLocationInfo' and 'showLocationSelect' elsewhere in this
     * class. Each of the three strings is its own event.
     */
    public static final String MAP_LOCATE = "mapLocate";

    // 图片服务器
    public static final String GET_IMAGE_SERVER_URL = "getImgServerUrl";

    /**
     * Near in name to GET_IMAGE_SERVER_URL but not equal. 'getImageBaseUrl' spells out 'Image'
     * where 'getImgServerUrl' abbreviates it, so the two values never match each other.
     */
    public static final String H5_EVENT_GET_IMAGE_BASE_URL = "getImageBaseUrl";

    //通过短信获取验证码
    public static final String H5_EVENT_READ_SMS_CODE = "readSMSCode";

    /**
     * 扫一扫接口
     */
    public static final String OPEN_QR_CODE_SCANNER = "openQRCodeScanner";

    /**
     * 显示图片
     */
    public static final String SHOW_PROTOCOL_IMAGE = "showProtocolImage";

    /**
     * 屏幕截屏
     */
    public static final String SCREENSHOT = "screenshot";

    /**
     * 手写签名接口
     */
    public static final String TO_HAND_WRITE = "toHandWrite";

    /**
     * 打开系统设置页面
     */
    public static final String JUMP_2_SYS_SETTING_PAGE = "jump2SystemSettingPage";


    //蓝牙key连接
    public static final String BLEKEY_CONNECT = "connectBLEKey";
    //蓝牙key断开
    public static final String BLEKEY_DISCONNECT = "disconnectBLEKey";
    //验证pin
    public static final String BLEKEY_VERIFY_PIN = "verifyThePin";
    //修改pin
    public static final String BLEKEY_CHANGE_PIN = "changeThePin";
    //获取连接状态
    public static final String BLEKEY_CONNECT_STATUS = "getBLEKeyConnectStatus";
    //签名
    public static final String BLEKEY_SIGN = "doSign";

    /**
     * 获取银行信息
     */
    public static final String H5_EVENT_GET_BANK_LIST = "getBankList";
    /**
     * 获取account和address参数
     */
    public static final String H5_EVENT_GET_BANK_ACCOUNTADDRESS = "getAccountAddress";
    /**
     * 获取第三方订单信息
     */
    public static final String H5_EVENT_GET_THIRD_MERCHANT_ORDER_INFO = "getThirdMerchantOrderInfo";

    /**
     * 通知第三方商户
     */
    public static final String H5_EVENT_NOTIFY_THIRD_MERCHANT = "notifyThirdMerchant";

    /**
     * 隐藏keyboard
     */
    public static final String HIDE_KEYBOARD = "hideKeyboard";

    /**
     * 原生展示遮罩
     */
    public static final String H5_EVENT_SHOW_SHADE_VIEW = "showMask";

    /**
     * 原生隐藏遮罩
     */
    public static final String H5_EVENT_HIDE_SHADE_VIEW = "hideMask";

    /**
     * 用户引导遮罩
     */
    public static final String H5_EVENT_USER_GUIDE_MASK = "showUserGuideMask";

    /**
     * 海科融通sdk 初始化
     */
    public static final String H5_EVENT_HKE_INIT_KEYBOARD = "initHkeKeyboard";
    /**
     * 是否支持指纹 手势验证
     */
    public static final String CHECK_FINGER_SUPPORT = "checkFingerSupport";

    /**
     * 首页
     */
    public static final String HOME_PAGE = "homePage";

    /**
     * 金融首页
     */
    public static final String BACK_TO_FINANCIAL_HOME_PAGE = "backToFinancialHead";

    /**
     * 检查版本更新
     */
    public static final String CHECK_APP_UPDATE = "checkAppUpdate";

    /**
     * 版本信息
     */
    public static final String GET_VERSIONINFO = "getVersionInfo";

    /**
     * 获取系统时间
     */
    public static final String GET_SYSDATE = "getSysDate";

    /**
     * 'checkModule' is distinct from 'checkAppUpdate' and 'checkVersion'. No value in this class
     * equals it.
     */
    public static final String CHECK_MODULE = "checkModule";

    /**
     * One of several user-info names here: 'updateUserInfo', 'userInfo', 'getUserInfo' and
     * 'cleanUserInfo'. Each is a distinct string except 'getUserInfo', which two fields share.
     */
    public static final String UPDATE_USER_INFO = "updateUserInfo";

    /**
     * 'userInfo' is the bare form, with no verb prefix. It is a different string from
     * 'getUserInfo', so the two do not match the same comparison.
     */
    public static final String USER_INFO = "userInfo";

    /**
     * 注销登录
     */
    public static final String LOGOUT = "logout";

    /**
     * 清除登录信息
     */
    public static final String CLEAR_LOGIN_INFO = "clearLoginInfo";

    /**
     * 清除缓存
     */
    public static final String CLEAN_CACHE = "clearCache";

    /**
     * 展示地址选择，返回选中经纬度地址
     */
    public static final String H5_EVENT_SELECT_AREA = "showLocationSelect";

    /**
     * This field, like the ones through FRMS_INFO, has no description in this class. Its meaning
     * rests on the handler that compares against 'monThirdOnline'.
     */
    public static final String MON_THIRD_ONLINE = "monThirdOnline";

    /**
     * The value 'thirdApi' writes 'Api' in mixed case, unlike the capitalised abbreviations in
     * 'getBRInfo' or 'getFRMSInfo' below.
     */
    public static final String THIRD_API = "thirdApi";

    /**
     * 'openTPWebpage' keeps 'TP' in capitals and 'Webpage' as one word with a lowercase 'p'. Both
     * details must match what H5 sends.
     */
    public static final String OPEN_TP_WEBPAGE = "openTPWebpage";

    /**
     * Value 'productOnSale' has no get, set, show or open prefix, unlike most names in this class.
     */
    public static final String PRODUCT_ON_SALE = "productOnSale";

    /**
     * 'EPagerData' begins with a capital letter, unlike the other values here. With exact
     * comparison, 'ePagerData' from a page would not match.
     */
    public static final String EPAGERDATA = "EPagerData";

    /**
     * The field drops the 'get' prefix that the value 'getBRInfo' carries. Searching for
     * 'getBRInfo' finds H5 callers, while searching for BR_INFO finds Java users.
     */
    public static final String BR_INFO = "getBRInfo";

    /**
     * Like BR_INFO, the field omits the value's 'get' prefix. The value is 'getFRMSInfo', with
     * 'FRMS' in capitals.
     */
    public static final String FRMS_INFO = "getFRMSInfo";

    /**
     * 手势密码展示解锁页面
     */
    public static final String VERIFY_GESTURE = "verifyGesture";

    /**
     * 打开付款码
     */
    public static final String OPEN_PAYCODE = "openPayCode";

    /**
     * 设置手势密码
     */
    public static final String SET_GESTURE = "setGesture";

    /**
     * 设置手势密码
     */
    public static final String H5_EVENT_SETTING_GESTURE_PWD = "setGesturePWD";

    /**
     * 页面埋点监听
     */
    public static final String H5_EVENT_TRACKPAGE_LINTENER = "trackPageLintener";

    /**
     * 页面进入开始时，设置打点数据参数
     */
    public static final String H5_EVENT_PAGESTART = "tdPageStart";

    /**
     * 页面结束，发送打点数据
     */
    public static final String H5_EVENT_PAGEEND = "tdPageEnd";

    /***
     * 打开指纹识别或验证
     */
    public static final String OPEN_FINGER = "openFingerPrint";

    /***
     * 关闭指纹识别或验证
     */
    public static final String CLOSE_FINGER = "shutDownFingerPrint";

    /**
     * 是否打开GPS
     */
    public static final String OPEN_GPS = "openGPSOrNo";

    /**
     * 关闭手势识别或验证
     */
    public static final String CLOSE_GESTURE = "shutDownGesture";

    /**
     * 设置标题颜色
     */
    public static final String SET_TITLE_BAR_COLOR = "setTitleBarColor";

    /**
     * 分享
     */
    public static final String H5_EVENT_SHOW_SHARE_WINDOW = "showShareWindow";

    /**
     * 下载pdf
     */
    public static final String H5_EVENT_PDF_DOWNLOAD = "downloadPdf";

    /**
     * 调用三方sdk进行刷脸
     */
    public static final String H5_EVENT_OPEN_BAIDU_FACE = "openBaiduFace";

    /**
     * 获取用户信息
     */
    public static final String GET_USERINFO = "getUserInfo";

    /**
     * 资产信息
     */
    public static final String ASSET_INFO = "assetInfo";

    /**
     * 获取用户权益信息
     */
    public static final String GET_USER_RIGHT_INFO = "getUserRightsInfo";

    /**
     * 获取token
     */
    public static final String GET_SHENG_TOKEN = "getShengTongYiToken";

    /**
     * 静默登录
     */
    public static final String LOGIN_SILENT = "loginSilent";

    /**
     * 消息banner点击后路由
     */
    public static final String BANNER_DETAIL = "bannerDetail";

    /**
     * get memory cache
     */
    public static final String H5_EVENT_GET_MEMORY_CACHE = "getMemoryCache";

    /**
     * set memory cache
     */
    public static final String H5_EVENT_SET_MEMORY_CACHE = "setMemoryCache";

    /**
     * get storage cache
     */
    public static final String H5_EVENT_GET_STORAGE_CACHE = "getStorageCache";

    /**
     * set storage cache
     */
    public static final String H5_EVENT_SET_STORAGE_CACHE = "setStorageCache";

    /**
     * 默认搜索关键词
     */
    public static final String H5_EVENT_GET_SEARCH_DEFAULT_KEYWORDS = "getSearchDefaultkeywords";

    /**
     * 本地指纹手势开关状态缓存
     */
    public static final String LOCAL_CACHE_FINGER_GESTURE_STATUS = "localFingerGestureStatus";

    /**
     * 获取标题栏高度
     */
    public static final String GET_TITLE_BAR_HEIGHT = "getTitleBarHeight";
    /**
     * 获取状态栏高度
     */
    public static final String GET_STATUS_BAR_HEIGHT = "getStatusBarHeight";
    /**
     * 获取当前手机状态栏状态
     */
    public static final String GET_CURRENT_STYLE = "getCurrentStyle";
    /**
     * 设置tittleBar的样式
     */
    public static final String SET_TITLEBAR_STYLE = "setTitleBarStyle";

    /**
     * 设置透明背景
     */
    public static final String TRANSPARENT_TITLE_BAR = "transparentTitleBar";
    /**
     * 设置透明变色背景
     */
    public static final String ALPHA_TITLE_BAR = "alphaTitleBar";
    /**
     * 设置状态栏样式
     */
    public static final String SET_STATUS_BAR_STYLE = "setStatusBarStyle";

    /**
     * 显示标题栏
     */
    public static final String H5_EVENT_SHOW_TITLEBAR = "showTitleBar";

    /**
     * Same value as H5_EVENT_SHOW_TITLEBAR just above, so the two fields are interchangeable
     * wherever the string is compared. They cannot both be case labels in one string switch.
     */
    public static final String H5_EVENT_SHOW_TITLE_BAR = "showTitleBar";

    /**
     * 显示底部导航栏
     */
    public static final String H5_EVENT_SHOW_TABBAR = "showTabbar";

    //-----------------------------------------公共部分----------------------------------------


    /**
     * 发送短信
     */
    public static final String H5_EVENT_SEND_SMS = "sendSMS";

    /***
     * 密码加密
     */

    public static final String H5_PWD_ENCRYPT = "pwdEncrypt";


    //-----------------------------------------公众号部分（jsEvent命名参考样例：H5_EVENT_xxx_xxx）-----------------------------------------

    /*
     插件相关
     */

    /**
     * 原生打开H5页面
     */
    public static final String H5_EVENT_OPEN_NATIVE_WEBBROWSER = "openNativeWebBrowser";

    /**
     * 原生关闭H5页面，首页除外
     */
    public static final String H5_EVENT_CLOSE_PAGE = "closePage";

    /**
     * 原生关闭其他H5页面,首页除外
     */
    public static final String H5_EVENT_CLOSE_OTHER = "closeOther";

    /**
     * 原生展示Toast
     */
    public static final String H5_EVENT_SHOW_TOAST = "showToast";

    /**
     * 设置导航栏
     */
    public static final String H5_EVENT_SET_TITLE = "setNavigationBar";

    /**
     * 蓝牙服务是否打开
     */
    public static final String H5_EVENT_BLUETOOTH_SERVICES_ENABLE = "bluetoothServicesEnable";

    /**
     * 地理位置服务开启是否开启
     */
    public static final String H5_EVENT_ENABLE_LOCATION_SERVICES = "locationServicesEnabled";

    /**
     * 获取当前地址信息
     */
    public static final String H5_EVENT_GET_LOCATION = "getLocationInfo";

    /**
     * 展示地址列表
     */
    public static final String H5_EVENT_SHOW_ADDRESS_LIST = "showAddressList";

    /**
     * 拷贝
     */
    public static final String H5_EVENT_COPY_TO_CLIPBOARD = "copyToClipboard";

    /**
     * 首页
     */
    public static final String H5_EVENT_POP_TO_HOME_PAGE = "popToHomePage";

    /**
     * 开启定位服务
     */
    public static final String H5_EVENT_OPEN_LOCATION_SETTINGS = "openLocationSettings";

    /**
     * 电池状态
     */
    public static final String H5_EVENT_GET_BATTERY_STATUS = "getBatteryStatus";

    /**
     * 开启录屏
     */
    public static final String H5_EVENT_OPEN_SCREEN_RECODER = "openScreenRecoder";

    /**
     * 关闭录屏
     */
    public static final String H5_EVENT_CLOSE_SCREEN_RECODER = "closeScreenRecoder";

    /**
     * 拨打电话
     */
    public static final String H5_EVENT_CALL_PHONE_NUMBER = "callPhoneNumber";

    /**
     * 通知栏是否打开
     */
    public static final String H5_EVENT_GET_NOTIFICATION_STATUS = "notificationStatus";

    /**
     * 开始监听截屏
     */
    public static final String H5_EVENT_START_SCREEN_SHORT_LISTEN = "startScreenShotListen";

    /**
     * 停止监听截屏
     */
    public static final String H5_EVENT_STOP_SCREEN_SHORT_LISTEN = "stopScreenShotListen";

    /**
     * 截屏事件响应
     */
    public static final String H5_EVENT_SCREENSHOTS = "screenShots";

    /**
     * Written in snake_case, as is 'calendar_reminder' below, while most values here are camel
     * case. Handlers must match the underscore form exactly.
     */
    public static final String H5_EVENT_TEST = "scan_test";

    /**
     * 是否支持Apple Pay
     */
    public static final String H5_EVENT_IS_SUPPORT_APPLE_PAY = "isSupportApplePay";

    /**
     * 关闭至指定页面
     */
    public static final String H5_EVENT_CLOSE_TO_PAGE = "closeToPage";


    /**
     * 用户信息
     */
    public static final String H5_EVENT_GET_USER_INFO = "getUserInfo";


    //--------------底部弹出选择框

    /**
     * 底部弹出选择框
     */
    public static final String H5_EVENT_SHOW_BOTTOM_UP_SELECTVIEW = "showBottomUpSelectView";

    /**
     * 日期选择器
     */
    public static final String H5_EVENT_SHOW_DATE_PICKER = "showDatePicker";

    /*
      日历提醒
     */
    public static final String H5_EVENT_CALENDAR = "calendar_reminder";

    /*
      展示支付面板
     */
    public static final String H5_EVENT_PAYMENT_PAD = "showPaymentPad";

    /*
       获取设备指纹
     */
    public static final String H5_EVENT_LOCAL_DFP = "getDeviceFingerprint";

    /*
     HCE支付
     */
    public static final String H5_EVENT_HCE_PAY = "hcePayInterface";

    /*
      关闭页面
     */
    public static final String H5_EVENT_CLOSE_VC = "closeVC";

    /**
     * 清除用户信息
     */
    public static final String H5_EVENT_CLEAN_USER_INFO = "cleanUserInfo";

    /**
     * 清除历史记录
     */
    public static final String CLEAR_HISTORY = "clearHistory";

    /**
     * 检查版本
     */
    public static final String H5_EVENT_CHECK_VERSION = "checkVersion";

    /**
     * 版本更新提示
     */
    public static final String H5_EVENT_SHOW_UPDATE_ALERT = "updateVersionAlert";




    /*----------------------------------------------------------------------------------------
        海科融通相关事件操作
        命名规则：动词_事件名称
    ----------------------------------------------------------------------------------------*/

    //海科融通密码展示
    public static final String H5_EVENT_SHOW_WEITONG_KEYBOARD = "showKeyboard";

    //海科融通密码隐藏
    public static final String H5_EVENT_HIDE_WEITONG_KEYBOARD = "hideKeyboard";

    //海科融通 安全键盘
    public static final String H5_EVENT_SHOW_KEYBOARD = "showKeyboard";

    //海科融通 安全键盘显示
    public static final String H5_EVENT_HKE_SHOW_KEYBOARD = "showHkeKeyBoard";

    //数字键盘显示
    public static final String H5_SHOW_NUM_KEY_BOARD = "showNumKeyboard";

    //数字键盘隐藏
    public static final String H5_HIDE_NUM_KEY_BOARD = "hideNumKeyboard";

    //海科融通 获取安全键盘输入的结果密文
    public static final String H5_EVENT_HKE_KEYBOARD_PINSTR = "getHkePinStr";

    //海科融通 结束交互，清除记录
    public static final String H5_EVENT_HKE_CLEAR_KEYBOARD = "clearHkeKeyBoard";

    //海科融通 修改密码
    public static final String H5_EVENT_SET_HKE_CHANGE_PIN = "changeHkePasswordRequest";

    //申请证书-生成签名
    public static final String H5_EVENT_SET_HKE_CREAET_APPLY_SIGN = "setHkeCreateApplyForSign";

    //申请证书-封装信息
    public static final String H5_EVENT_GET_HKE_APLYFOR_CERTIfICATE_REQUEST = "getHkeAplyForCertificateRequest";

    //申请证书-封装信息后的二次数据传递到SDK
    public static final String H5_EVENT_SET_HKE_APLYFOR_TO_SDK_ENCRYPTSTR = "setHkeAplyForToSdkEncryptStr";

    //下载证书-生成签名
    public static final String H5_EVENT_SET_HKE_CREATE_SIGN = "setHkeCreateSign";

    //下载证书-封装信息
    public static final String H5_EVENT_GET_HKE_DOWNLOAD_CERTIfICATE_REQUEST = "getHkeDownloadCertificateRequest";

    //下载证书-封装信息后二次数据传递到SDK
    public static final String H5_EVENT_SET_HKE_DOWNLOAD_TO_SDK_ENCRYPTSTR = "setHkeDownloadToSdkEncryptStr";

    /**
     * Shares its stem with 'setHkeCreateApplyForSign' (H5_EVENT_SET_HKE_CREAET_APPLY_SIGN) but
     * adds a 'get' prefix and a 'Request' suffix, so it is a separate event with its own handler.
     */
    public static final String H5_EVENT_GET_HKE_CREATE_APPLY_SIGN_REQUEST = "getHkeCreateApplyForSignRequest";

    /**
     * The 'get…Request' counterpart in name to 'setHkeCreateSign'. As with the apply-for-sign pair
     * above, the two strings differ and are handled apart.
     */
    public static final String H5_EVENT_GET_HKE_CREATE_SIGN_REQUEST = "getHkeCreateSignRequest";

    //海科融通 设置密码
    public static final String H5_EVENT_GET_HKE_SET_PIN_REQUEST = "setHkePasswordRequest";
    /**
     * 认证证书
     */
    public static final String H5_EVENT_GET_HKE_AUTHENTICATE_REQUEST = "getHkeAuthenticateRequest";

    /**
     * Follows the 'set…ToSdkEncryptStr' shape used by the certificate apply and download steps,
     * and matches 'getHkeAuthenticateRequest' just above by stem. Both values must reach native
     * exactly as written.
     */
    public static final String H5_EVENT_SET_HKE_AUTHENTICATE_TO_SDK_ENCRYPTSTR = "setHkeAuthenticateToSdkEncryptStr";

    /**
     * 读取证书
     */
    public static final String H5_EVENT_READ_CERTIFICATE = "readCertificate";

    /**
     * 隐藏数字和符号键盘
     */
    public static final String H5_EVENT_HIDE_KEYBOARD = "hideKeyboard";

    /**
     * H5获取键盘输入数据
     */
    public static final String H5_EVENT_HKE_KEYBOARD_MESSAGE = "hkeKeyBoardTxt";

    /**
     * H5检测海科融通安全键盘输入
     */
    public static final String H5_EVENT_HKE_CHECK_KEYBOARD_MESSAGE = "hkeCheckKeyBoardMsg";

    /**
     * 获取第三方H5本地缓存手势验证开启状态
     */
    public static final String H5_EVENT_GET_GESTURE_STATE = "getGestureState";

    /**
     * 打开第三方商户订单页面
     */
    public static final String H5_EVENT_OPEN_THIRD_METCHANT_ORDER_PAGE = "openThirdMerchantOrderPage";

    /**
     * 获取第三方H5本地缓存手势验证是否有效数据
     */
    public static final String H5_EVENT_GET_GESTURE_PATH_STATE = "getGesturePathState";

    /**
     * 设置本地缓存手势验证是否有效
     */
    public static final String H5_EVENT_SET_GESTURE_PATH_STATE = "setGesturePathState";

    /**
     * 是否支持生物指纹认证
     */
    public static final String H5_EVENT_SUPPORT_LOCAL_AUTHENTICATION = "canSupportLocalAuthentication";

    /**
     * 开启生物认证
     */
    public static final String H5_EVENT_LOCAL_AUTHENTICATION = "localAuthentication";

    /**
     * 获取本地生物信息加密的数据
     */
    public static final String H5_EVENT_GET_LOCAL_AUTHENTICATION_CHCHE = "getLocalAuthenticationCache";

    /**
     * 写入本地生物信息
     */
    public static final String H5_EVENT_SET_LOCAL_AUTHENTICATION_CHCHE = "setLocalAuthenticationCache";

    /**
     * 清除本地生物信息
     */
    public static final String H5_EVENT_CLEAR_LOCAL_AUTHENTICATION_CHCHE = "clearLocalAuthenticationCache";

    /**
     * 获取设备信息
     */
    public static final String H5_EVENT_GET_DEVICE_INFO = "getDeviceInfo";

    /**
     * 获取设备 系统 信息
     */
    public static final String H5_EVENT_GET_DEVICE_AND_APP_INFO = "getDeviceAndAppInfo";


    /**
     * 获取SIM卡信息
     */
    public static final String H5_EVENT_GET_SIM_INFO = "getSimCardInfo";

    /**
     * 显示键盘
     */
    public static final String SHOW_KEYBOARD = "showKeyboard";

    /**
     * H5OCR
     */
    public static final String SHOW_OCR_CARD = "showOCRCard";

    /**
     * H5OCR
     */
    public static final String SHOW_OCR_ID_CARD = "showOCRIDCard";

    /**
     * 蓝牙key连接
     */
    public static final String H5_EVENT_CONNECT_KEY_DEVICE = "connectKeyDevice";

    /**
     * 蓝牙key断开
     */
    public static final String H5_EVENT_DISCONNECT_KEY_DEVICE = "disconnectKeyDevice";

    /**
     * 蓝牙key签名
     */
    public static final String H5_EVENT_SIGN = "sign";

    /**
     * 改变蓝牙key pin
     */
    public static final String H5_EVENT_CHANGE_KEY_PIN = "changeKeyPin";

    /**
     * OCR
     */
    public static final String H5_EVENT_OCR = "ocr";

    /**
     * 卡片OCR识别
     */
    public static final String H5_EVENT_OCR_CARD = "ocrCard";

    /**
     * 身份证OCR识别
     */
    public static final String H5_EVENT_OCR_IDCARD = "ocrIDCard";

    /**
     * lklWatch接口
     */
    public static final String H5_EVENT_LKL_WATCH = "lklWatchInterface";

    /**
     * 汉字转拼音
     */
    public static final String H5_EVENT_CHINESE_2_MANDARIN_LATIN = "chinese2MandarinLatin";

    /**
     * 显示输入弹窗
     */
    public static final String H5_CGB_INPUT_ALERT = "cgbInputAlert";

    /**
     * 显示提示弹窗
     */
    public static final String H5_EVENT_ALERT = "cgbAlert";

}
