package com.mobile.mbank.launcher.rpc.model;

/**
 * Each field comment gives the meaning after "="; the values are still sent as Strings, for
 * example srcSysId "31".
 */
public class Mp5994RequestBody {

    /**
     * srcChannel : 3
     * srcSysId : 31
     * sendSysId : slsl
     */

    public String srcChannel;           // 	调用方系统标识	= 29 北京新渠道
    public String srcSysId;          // 渠道调用PM的系统标识	= 31：安卓 32：苹果
    public String sendSysId;          //源系统前置标识（问新渠道要，不填写字段也可以）	= 客户端登陆上送Mp5032返回的渠道三位号，例如：007，如果修改，也要修改信托接口的rsvStr3
}
