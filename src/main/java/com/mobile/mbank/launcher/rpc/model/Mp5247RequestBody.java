/*
 * tranCode, srcChannel, currentMenuId and channelId: public strings, null until assigned.
 */
package com.mobile.mbank.launcher.rpc.model;

/**
 * 苏宁订单查询url
 */
public class Mp5247RequestBody {
    public String tranCode;
    public String srcChannel;
    public String currentMenuId;
    public String channelId;
}
