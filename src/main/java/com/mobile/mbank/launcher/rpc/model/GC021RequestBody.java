/*
 * Request body with ID card number, registration code, phone number, platform code, device number
 * and a before-login or after-login type, each a nullable string.
 */
package com.mobile.mbank.launcher.rpc.model;

public class GC021RequestBody {
    /**
     * 用户身份证号
     */
    public String userIdCard;
    /**
     * 登记码
     */
    public String result;
    /**
     * 手机号码
     */
    public String cellphone;
    /**
     * shortMsg、1:ios  2:android
     */
    public String shortMsg;
    /**
     * 手机deviceNumberId
     */
    public String deviceNumber;
    /**
     * 登陆类型0:登录前 1:登录后
     */
    public String loginType;
}
