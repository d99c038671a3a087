/*
 * Verification body in which no field has a default, unlike the login bodies, so operationType
 * must be set to G or F explicitly.
 */
package com.mobile.mbank.launcher.rpc.model;

public class FingerPrintVerifyRequestBody {

    /**
     * 签名数据
     */
    public String signedData;
    public String password;
    public String cstNo;
    public String mobileNo;
    //设备标识
    public String equipmentID;
    /**
     * 随机数
     */
    public String randomNum;

    /**
     * 操作类型   G：手势密码;F：指纹密码
     */
    public String operationType;
}
