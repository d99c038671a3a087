/*
 * Numeric values the plugin puts under the errorCode key in fingerprint replies. The numbers are
 * unique only within one action: verifyFingerPrint sends 0 and 2 to 6, and
 * verifySupportFingerPrint sends 1, 2 and 4, so 4 means a changed fingerprint in one and a rooted
 * device in the other.
 */
package com.mobile.mbank.launcher.h5nebula.plugins.loginplugin;

/**
 * @ClassName: MessageCode.java
 */
public class MessageCode {
    public static final int H5_PLUGIN_LOCAL_AUTHENTICATION_SUCCESS = 0;//----成功
    public static final int H5_PLUGIN_LOCAL_AUTHENTICATION_FAIL = 1;//--认证失败请重新验证
    public static final int H5_PLUGIN_LOCAL_NOT_OPEN_FINGERPRINT = 0;//---不支持指纹
    public static final int H5_PLUGIN_LOCAL_NOT_SUPPORT_LOCAL_AUTHENTICATION = 1;//本地不支持指纹
    public static final int H5_PLUGIN_LOCAL_AUTHENTICATION_OVERFLOW = 3;//过于频繁。请稍后重试
    public static final int H5_PLUGIN_LOCAL_AUTHENTICATION_CANCEL = 2;//-操作已取消
    public static final int H5_PLUGIN_LOCAL_AUTHENTICATION_OTHER = 5;//指纹认证失败
    public static final int H5_PLUGIN_LOCAL_AUTHENTICATION_FINGERPRINT_CHANGE = 4; //指纹发生变化
    public static final int H5_PLUGIN_OTHER_AUTHENTICATION = 6;//其他验证方式
    public static final int H5_PLUGIN_LOCAL_NOT_OPEN_AUTHENTICATION = 2;//---本地没有打开指纹
    public static final int H5_PLUGIN_LOCAL_ROOT = 4;//机器被root
    public static final String ERROR_CODE = "errorCode";//错误码
}
