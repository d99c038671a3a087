/*
 * Login request body of twenty-nine public strings covering device details, login type and flags,
 * password fields, push settings and the transaction code. No field has a default, so every value
 * is null until the caller sets it, unlike HomeReqBody's empty-string defaults.
 */
package com.mobile.mbank.launcher.rpc.model;

public class LoginReqBody {
    public String clientType;
    public String version;
    public String deviceOS;
    public String brandName;
    public String resolution;
    public String uuidVal;
    public String mobileNo;
    public String mobileType;
    public String logonType;
    public String deviceCode;
    public String mediaType;
    public String mpush_deliveryType;
    public String newFlag;
    public String jyLogonFlag;
    public String isQueryTTAcct;
    public String apinPassword;
    public String verifyTimes;
    public String srcChannel;
    public String mpush_server;
    public String withdrawPwd;
    public String PwdValid;
    public String devicetoken;
    public String epinPassword;
    public String UTDID;
    public String queryFlag;
    public String terminalMachinInfo;
    public String tranCode;
    public String mci_sendId;
    public String pcertNo;
}
