package com.mobile.mbank.launcher.rpc.request;

/**
 * 获取主钥请求Body
 */
public class GC02011RequestBody {
    /**
     * 设备号
     */
    public String deviceNumber;
    /**
     * 客户号
     */
    public String cstNo;
}
