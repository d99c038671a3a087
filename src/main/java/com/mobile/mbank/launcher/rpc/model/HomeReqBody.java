/*
 * Home request body in which every field defaults to an empty string, so unset values are empty
 * rather than null.
 */
package com.mobile.mbank.launcher.rpc.model;

public  class HomeReqBody {
    public String tranCode = "";
    public String srcChannel = "";
    public String modType = "";
    public String modState = "";
    public String mobileType = "";
    /**
     * 版本
     */
    public String versionTime = "";

    /**
     * 手机系统
     */
    public String userOs = "";

    public String mobileNo = "";
    /**
     * 账户
     */
    public String pactNo = "";

}
