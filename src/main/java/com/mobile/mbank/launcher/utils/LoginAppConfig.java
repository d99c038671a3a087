/*
 * Shared string keys and flag values for the H5 login and logout notifications, the RPC success
 * code, registration data, account history and gesture or fingerprint security settings. Callers
 * refer to these constants so that the key strings stay identical everywhere they are read or
 * written.
 */
package com.mobile.mbank.launcher.utils;

public class LoginAppConfig {
    //h5 接口监听登录成功或退出成功的通知
    public static final String H5_LOGIN_SUCCESS = "NEBULANOTIFY_loginSuccess";
    public static final String H5_LOGOUT_SUCCESS = "NEBULANOTIFY_logoutSuccess";
    /**
     * Both H5 notification names above begin with this prefix.
     */
    public static final String NOTIFY_PREFIX = "NEBULANOTIFY_";

    //RPC成功标识
    public static final String REPSONSE_OK = "0";


    //注册时用户手机号preference key
    public static final String REGISTER_MOBILENO = "__SET__REGISTER__MOBILENO__";
    //注册回调地址
    public static final String REGISTER_CALLBACK_URL = "__SET__REGISTER__CALLBACK__";
    //历史登陆账号preference key
    public static final String HISTORY_ACCOUNT = "HISTORY_ACCOUNT";

    public static final String RECORD_LIFE_ITEM = "record_life_item";

    //安全相关
    public static final String HEAD_GESTURE_LOCK = "HeadGestureLock";//手势第一次
    public static final String HEAD_FINGERPRINT_LOCK = "HeadFingerPrintLock";//指纹第一次
    public static final String OPEN_GESTURE_LOCK_ACCOUNT = "OpenGestureLockAccount";//用户打开手势密码
    public static final String OPEN_FINGERPRINT_PAY_ACCOUNT = "OpenFingerPrintPayAccount";//用户打开指纹支付
    public static final String OPEN_FINGERPRINT_LOGIN_ACCOUNT = "OpenFingerPrintLoginAccount";//用户打开了指纹登录
    public static final String INPUT_GESTURE_REMAIN_TIME = "InputGestureRemainTime";//设置手势剩余值
    public static final String NOT_REMIND_SET = "NotRemindSet";//不再提示
    public static final String GESTURE_PASSWORD = "GestureState";
    public static final String GESTURE_PATH_STATE = "GesturePathState";
    public static final String GESTURE_PATH_HIDE = "1";//不显示路径
    public static final String GESTURE_PATH_SHOW = "2";//显示路径
    public static final String GESTURE_REMAIN_TIME = "5";


}
