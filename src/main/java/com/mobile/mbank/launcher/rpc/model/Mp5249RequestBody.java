/*
 * Six public String request fields, including key, iv and cipher, each null until set.
 */
package com.mobile.mbank.launcher.rpc.model;

/**
 * 苏宁-获取红孩子中的最新订单
 */
public class Mp5249RequestBody {

    public String tranCode;
    public String srcChannel;
    public String currentMenuId;
    //密钥
    public String key;
    //向量
    public String iv;
    //加密
    public String cipher;

}
