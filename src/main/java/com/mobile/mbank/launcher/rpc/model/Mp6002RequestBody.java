package com.mobile.mbank.launcher.rpc.model;

/**
 * tranChannel, sendSysId and srcChannel are all described as the three-digit channel number, so a
 * value like "007" must stay a String to keep its leading zeros.
 */
public class Mp6002RequestBody {
    /**
     * tranChannel : 3
     * srcSysId : 31
     * sendSysId : slsl
     * srcChannel : 34
     */

    public String tranChannel;       // 外挂平台的前置标识	= 客户端登陆上送Mp5032返回的渠道三位号，例如：007
    public String srcSysId;          // 渠道调用PM的系统标识	= 31：安卓 32：苹果
    public String sendSysId;         // 源系统前置标识	= 客户端登陆上送Mp5032返回的渠道三位号，例如：007
    public String srcChannel;        // 渠道号	= 客户端登陆上送Mp5032返回的渠道三位号，例如：007

}
