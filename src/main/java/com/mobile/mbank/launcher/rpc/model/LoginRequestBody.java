package com.mobile.mbank.launcher.rpc.model;

/**
 * optFlag selects the check, G for gesture and A for face. loginName takes a customer number or a
 * mobile number, and mobileNo is a separate field.
 */
public class LoginRequestBody {
    /**
     * 渠道
     */
    public String channel;
    /**
     * 设备标识
     */
    public String equipmentID;
    /**
     * G 手势身份校验  A:人脸
     */
    public String optFlag;
    /**
     * 客户号或手机号
     */
    public String loginName;
    /**
     * 验证码
     */
    public String verifyCode;
    /**
     * 随机数
     */
    public String randomNum;
    /**
     * 加密随机数 (手势或人脸),手机安全控件键盘加密串
     */
    public String passwordGm;


    /**
     * useropt (A手机银行用户名 B个人网银用户名)
     */
    public String useropt;

    /**
     *手机安全控件键盘随机数
     */
    public String keyWord;

    /**
     * 手机安全控件键盘加密串
     */
    public String msgpwd;

    /**
     *   手机安全控件加密随机数
     */
    public String msgKeyWord;

    /**
     * 手机号
     */
    public String mobileNo;

    /**
     * 证书ID号
     */
    public String usbKeyNumber;
}
