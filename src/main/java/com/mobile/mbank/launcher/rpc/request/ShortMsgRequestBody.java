package com.mobile.mbank.launcher.rpc.request;

/**
 * All values are strings, including the phone number and codes, and unset ones stay null.
 */
public class ShortMsgRequestBody {
    public String userno;//电子银行客户号
    public String useropt;//操作人
    public String operationType;//交易类型
    public String userName;//电子银行用户名
    public String phone;//联系电话
    public String msgpwd;//动态口令
    public String verifyCode;//验证码的Id
}
