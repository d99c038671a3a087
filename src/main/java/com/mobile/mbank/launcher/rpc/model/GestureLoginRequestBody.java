/*
 * Gesture login body whose operationType is preset to G, so callers set only the login name,
 * password, random number and device ID.
 */
package com.mobile.mbank.launcher.rpc.model;

public class GestureLoginRequestBody {
    /**
     * 登录名
     */
    public String loginName;
    /**
     * 加密数据(此处留空)
     */
    public String password;
    /**
     * 随机数
     */
    public String randomNum;
    /**
     * G手势
     */
    public String operationType = "G";

    /**
     * 设备标识
     */
    public String equipmentID;

}
