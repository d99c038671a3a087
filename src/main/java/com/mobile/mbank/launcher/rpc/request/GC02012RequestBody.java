/*
 * Login token body where oprFlag starts as "0", while deviceNumber and loginType start null.
 */
package com.mobile.mbank.launcher.rpc.request;

public class GC02012RequestBody {
    /**
     * 设备号
     */
    public String deviceNumber;
    /**
     * 登录类型
     */
    public String loginType;
    /**
     * 操作标志
     */
    public String oprFlag = "0";
}
