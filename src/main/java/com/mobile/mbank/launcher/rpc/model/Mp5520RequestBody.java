package com.mobile.mbank.launcher.rpc.model;

/**
 * 获取登录用户头像
 */

public class Mp5520RequestBody {

    /*1	交易功能*/
    public String srcChannel = "";

}
