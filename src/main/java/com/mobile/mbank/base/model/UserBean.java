/*
 * Holds user fields as public strings that callers read and write directly. Serializable with a
 * fixed serialVersionUID lets a stored copy be read back into this class.
 */
package com.mobile.mbank.base.model;

import java.io.Serializable;

/**
 * 登录成功返回的用户信息（登录响应的body）；AppCache以序列化形式保存在SharedPreferences中
 */
public class UserBean implements Serializable {
    /**
     * Kept at 1 so serialized copies still load after compatible changes such as added fields;
     * changing it makes older copies unreadable.
     */
    private static final long serialVersionUID = 1L;

    public String errorCode;
    public String errorMsg;
    public String cellphone;
    public String buscode;
    public String userIdCard;
    public String realname;
    public String headImg;
    public String username;
    public String userInfoToken;
    public String cstNo;
    public String iCIFID;
    public String userLevel;

    public String getHeadImg() {
        return headImg;
    }

    public void setiCIFID(String iCIFID) {
        this.iCIFID = iCIFID;
    }
}
