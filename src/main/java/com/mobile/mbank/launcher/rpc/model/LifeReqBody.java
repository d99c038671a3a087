package com.mobile.mbank.launcher.rpc.model;

/**
 * 生活频道
 */

public class LifeReqBody {
    /**
     * 交易代码
     */
    public String tranCode = "";
    /**
     * 请求渠道标识
     */
    public String srcChannel = "";
    /**
     * 版本
     */
    public String versionTime = "";
}
