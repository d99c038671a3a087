/*
 * Flat response body whose fields are all Strings: reqId, errorCode and errorMsg sit beside user,
 * ukey, certificate and login-history details. Any field missing from the parsed response stays
 * null, so readers need to check for null before use.
 */
package com.mobile.mbank.launcher.rpc.request;

public class WEB030017ResponseBody {
    public String reqId;
    public String errorCode;
    public String errorMsg;
    public String userId;
    public String realname;
    public String idNumber;
    public String email;
    public String mobile;
    public String userStatus;
    public String userLevel;
    public String enterpriseId;
    /**
     * Held as text like every other field, so it must be parsed before any numeric use.
     */
    public String loginCount;
    public String idType;
    public String nickName;
    public String userRole;
    public String ukeyId;
    public String ukeyType;
    public String versionType;
    public String message;
    public String userMessage;
    public String usbKeyNumber;
    public String postponeFlag;
    public String updatePwdFlag;
    public String isCheck;
    public String userEmail;
    public String loginVersion;
    public String certEndDate;
    public String lastLoginIp;
    public String lastLoginSucTime;
    public String lastMacIp;
    public String currLoginIp;
    public String currLoginSucTime;
    public String currMacIp;
    /**
     * Flags such as this one arrive as strings, so readers compare them as text.
     */
    public String isManager;
    public String accCheckOper;
    public String accCheckConfirm;
    public String cstOrganNo;
    public String balanceCheck;
}
