/*
 * String constants for the login plugin: keys for locally stored gesture and fingerprint state,
 * and fixed values sent back to H5. LoginPlugin uses the gesture path values and the
 * remaining-attempt count when it stores and resets gesture state.
 */
package com.mobile.mbank.launcher.h5nebula.plugins.loginplugin;

/**
 * @ClassName: AppConfig.java
 * @Function: 系统配置
 */
public class AppConfig {
    public static final String HEAD_GESTURE_LOCK = "HeadGestureLock";//手势锁头部
    public static final String OPEN_GESTURE_LOCK_ACCOUNT = "OpenGestureLockAccount";//开启手势锁用户列表
    public static final String NOT_REMIND_SET = "NotRemindSet";//不再提醒
    public static final String INPUT_GESTURE_REMAIN_TIME = "InputGestureRemainTime";//还可以输入手势密码的次数
    public static final String REGISTER_MOBILENO = "__SET__REGISTER__MOBILENO__";//手势设置成功后通过nebula返回到H5的值中的key
    public static final String REGISTER_CALLBACK_URL = "__SET__REGISTER__CALLBACK__";//手势设置成功后通过nebula返回到H5的返回值key
    public static final String HEAD_FINGERPRINT_LOCK = "HeadFingerPrintLock"; //指纹锁的头部
    public static final String OPEN_FINGERPRINT_LOGIN_ACCOUNT = "OpenFingerPrintLoginAccount"; //开启指纹登录用户列表
    public static final String OPEN_FINGERPRINT_PAY_ACCOUNT = "OpenFingerPrintPayAccount"; //开启指纹支付用户列表
    public static final String GESTURE_PASSWORD = "GestureState";  //手势密码cache
    public static final String REPSONSE_OK = "0"; //请求成功
    public static final String H5_LOGIN_SUCCESS = "NEBULANOTIFY_loginSuccess";//h5登录成功后通知原生的key
    public static final String NOTIFY_PREFIX = "NEBULANOTIFY_";
    public static final String GESTURE_PATH_STATE = "GesturePathState";//手势密码路径是否隐藏的状态
    /**
     * Stored by setGesturePathState and sent as the result by getGesturePathState, which reports
     * "2" for anything that is not "1".
     */
    public static final String GESTURE_PATH_HIDE = "1";
    public static final String GESTURE_PATH_SHOW = "2";
    /**
     * Written as the remaining attempt count when the gesture setting is reset with type "3".
     */
    public static final String GESTURE_REMAIN_TIME = "5";  //手势密码连续错误次数
    public static final String HISTORY_ACCOUNT = "HISTORY_ACCOUNT"; //历史登陆账号的key值
}
