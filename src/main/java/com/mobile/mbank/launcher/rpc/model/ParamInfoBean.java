package com.mobile.mbank.launcher.rpc.model;

import java.io.Serializable;

/**
 * Implements Serializable; every field is a String, so the whole object can be serialized as it
 * stands.
 */
public class ParamInfoBean implements Serializable {
    /**
     * 	用户请求  加密串	= reqSn	+	appChannle	+	deviceId	+
     * 	os	+	serId	+	userId	​如果用户未登录 userId传空
     * 	RSA加密
     */
    public String enStr;
    /**
     * 返回错误码
     */
    public String errorCode;

    /**
     * 返回错误信息
     */
    public String errorMsg;

    /**
     * 公钥
     */
    public String publicKey;

    /**
     * 	用户请求	流水号(from header)
     */
    public String reqId;

    /**
     * 用户请求  随机数
     */
    public String randomNum;

}
