/*
 * Fingerprint login body whose operationType is preset to F, so callers fill only the login name,
 * signed data, random number and device ID.
 */
package com.mobile.mbank.launcher.rpc.model;

public class FingerPrintLoginRequestBody {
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
     * F指纹登录
     */
    public String operationType = "F";

    /**
     * 设备标识
     */
    public String equipmentID;
}
