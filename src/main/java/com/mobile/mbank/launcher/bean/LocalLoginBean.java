/*
 * Holds a local login's type, operation flag and result; the only constructor sets all three,
 * replacing the "0" defaults.
 */
package com.mobile.mbank.launcher.bean;

/**
 * 本地登录
 */
public class LocalLoginBean {

    public String loginType;
    public String oprFlag = "0";
    public String result  = "0";

    public LocalLoginBean(String loginType, String oprFlag, String result) {
        this.loginType = loginType;
        this.oprFlag = oprFlag;
        this.result = result;
    }
}
