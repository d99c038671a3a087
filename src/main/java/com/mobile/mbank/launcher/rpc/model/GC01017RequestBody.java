/*
 * Identity submission body with real name, ID card number, device number, ID photo URL and
 * business serial number, all null by default.
 */
package com.mobile.mbank.launcher.rpc.model;

public class GC01017RequestBody {
    /**
     * 真实姓名
     */
    public String realName;
    /**
     * 身份证
     */
    public String idCard;
    /**
     * 设备号
     */
    public String deviceNumber;
    /**
     * 身份证照片url
     */
    public String idPhoto;
    /**
     * 业务流水号
     */
    public String buscode;
}
