/*
 * Integer activity result codes for setResult, numbered consecutively from 1801 to 1814, so a
 * receiver can tell them apart.
 */
package com.mobile.mbank.launcher.activity.login;

/**
 * MyGestureCreateActivity returns RESULT_GESTURE_CORRECT when where_from is "gesture_recognition"
 * and RESULT_MYGESTURE_CREATE when it is "gesture_setting_isopen". Each comes with result,
 * errorCode and errorMessage extras.
 */
public class ResultConstant {
    /**
     * 手势密码开启
     */
    public static final int RESULT_MYGESTURE_CREATE = 1801;
    /**
     * 手势密码识别页面
     */
    public static final int RESULT_MYGESTURE_RECOGNITION = 1802;
    /**
     * 注册页面
     */
    public static final int RESULT_REGISTER = 1803;
    /**
     * 重置密码页
     */
    public static final int RESULT_RESET_PASSWORD = 1804;
    /**
     * 登录第三方的绑定页面
     */
    public static final int RESULT_INDEX_THIRD_LOGIN_BIND = 1805;
    /**
     * 资金银行账户修改
     */
    public static final int RESULT_MY_AUTOBID_UPDATE = 1806;
    /**
     * 进入借款界面
     */
    public static final int RESULT_MY_AUTOBID_PAYMENT = 1807;
    /**
     * 进入项目界面
     */
    public static final int RESULT_MY_AUTOBID_PROJECT = 1808;
    /**
     * 优惠券成功结果
     */
    public static final int RESULT_MY_BEMEMBER_COUPON = 1809;
    /**
     *login page
     */
    public static final int RESULT_INDEX_LOGIN = 1810;
    /**
     * 引导页
     */
    public static final int RESULT_GUIDE = 1811;
    /**
     * 完全注册成功
     */
    public static final int RESULT_REGISTER_COMPLETE = 1812;
    /**
     * FILECHOOSER file manager page
     */
    public static final int RESULT_FILECHOOSER_RESULTCODE = 1813;
    /**
     * 手势密码重新设置对错结果页面
     */
    public static final int RESULT_GESTURE_CORRECT = 1814;

}
