/*
 * Body for enabling gesture or fingerprint login, carrying the login name, signed data, random
 * number, user ID, device ID, login type and the G or F operation type. The password, public key
 * and temp fields have no default, so they stay null unless set.
 */
package com.mobile.mbank.launcher.rpc.model;

public class FingerPrintGestureOpenRequestBody {
    /**
     * 登录名
     */
    public String loginName;
    /**
     * 签名数据
     */
    public String signedData;
    /**
     * 随机数
     */
    public String randomNum;
    /**
     * 加密数据(此处留空)
     */
    public String password;
    /**
     * 公钥(此处留空)
     */
    public String publicKey;
    /**
     * 证书加密数据（此处留空）
     */
    public String temp;
    /**
     * G：手势密码；F：指纹密码；
     */
    public String operationType;

    /**
     * 客户自动登录类型 	loginType	M:移动 	E:网银
     */
    public String loginType;

    /**
     * 移动端只需传递：手机号
     */
    public String userId;
    /**
     * 设备一标识
     */
    public String equipmentID;

}
