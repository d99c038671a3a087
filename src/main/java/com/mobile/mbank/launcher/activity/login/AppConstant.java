/*
 * Holds only constants for the login launcher screens: string tags whose comments name the way a
 * screen was started or reached (index, push, ad, register, gesture and fingerprint flows),
 * generic argument keys, and a splash delay in milliseconds. Nothing here has behaviour; the
 * values matter only where other code compares or stores them.
 */
package com.mobile.mbank.launcher.activity.login;

/**
 * Every member is public static final, so callers read the values through the class name without
 * creating an instance.
 */
public class AppConstant {
    /**
     * Key name "where_from"; the tags after it are all distinct strings, so one value under this
     * key points to a single source.
     */
    public static final String WHERE_FROM = "where_from";
    /**
     * 免登入启动APP
     */
    public static final String START_FROM_INDEX = "index";
    /**
     * 推送消息启动
     */
    public static final String START_FROM_PUSH = "push";
    /**
     * 开屏广告启动
     */
    public static final String START_FROM_AD = "ad";
    /**
     * 注册成功跳转
     */
    public static final String START_FROM_REGISTER = "register";
    /**
     * 修改登陆密码跳转
     */
    public static final String START_FROM_MOBILE_USER_LOGIN = "mobileUserLogin";
    /**
     * 手机验证码登录跳转
     */
    public static final String START_FROM_SHORT_MSG_LOGIN = "shortMsgLogin";
    /**
     * 密码登陆跳转
     */
    public static final String START_FROM_PSD_LOGIN = "psdLogin";
    /**
     * 手势代替登录
     */
    public static final String START_HOME_LOGIN = "home_login";
    /**
     * 管理手势密码
     */
    public static final String START_FROM_GESTURE_SETTING = "gesture_setting";
    /**
     * 重置手势密码成功的跳转
     */
    public static final String START_FROM_REST = "rest";
    /**
     * 启动手势识别
     */
    public static final String START_GESTURE_RECOGNITION = "gesture_recognition";
    /**
     * 重置手势密码后的启动手势识别
     */
    public static final String START_GESTURE_RECOGNITION_RESET = "gesture_recognition_reset";
    /**
     * 从手势设置界面上点击登录跳转
     */
    public static final String START_FROM_LOGIN = "login";

    /**
     * 点击2事后切换  0 无效支付账户
     */
    public static final String START_FROM_CHANGE_REGISGTE_ACCOUNT = "changeRegisteAccount";


    /**
     * 强行重置密码
     */
    public static final String FFORCE_RESET_GESTURE_PSD = "force_rest_gesture_pwd";
    //点击退出跳转
    public static final String START_FROM_GESTURE_CLOSE = "gesture_setting_close";
    //点击设置跳转
    public static final String START_FROM_GESTURE_OPEN = "gesture_setting_open";
    //未设置引导设置手势跳转
    public final static String START_FROM_GUIDE_GESTURE_CREATE = "guide_gesture_create";
    //未设置引导设置指纹跳转
    public final static String START_FROM_GUIDE_FINGER_CREATE = "guide_finger_create";
    //点击设置跳转,如果是开启的,其他界面
    public final static String START_FROM_GESTURE_SETTING_ISOPEN = "gesture_setting_isopen";

    /**
     * Positional argument keys numbered 1 to 4; their only meaning is that the names differ.
     */
    public final static String ARG1 = "arg1";
    public final static String ARG2 = "arg2";
    public final static String ARG3 = "arg3";
    public final static String ARG4 = "arg4";
    /**
     * 启动页关闭等待时间
     */
    public final static int CLOSE_SPLASH_DELAY_TIME = 2 * 1000;

}
