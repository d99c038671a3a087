/*
 * Serializable response body of nine public Strings with no logic. Numeric-looking values such as
 * count and payflag arrive as text and must be parsed or compared as strings.
 */
package com.mobile.mbank.launcher.rpc.model;

import java.io.Serializable;

/**
 * 苏宁-获取红孩子中的最新订单
 */
public class Mp5249BodyResultBean implements Serializable{

    public String order; //如果有支付中订单，“order”为0；如果没有支付中订单，“order”为201601281652460。
    public String payflag;//	订单状态枚举：1009（注册）1010（买单未支付成功）；1011（买单多次支付未成功）1012（买单支付成功）
    public String count;//	订单数量
    public String ordertime;
    public String ordernum;//	买单商家ID
    public String shop;//	logo图片ID
    public String shopname;//	商家名称
    public String orderdata;//如果有支付中订单，“orderdata”transId；如果没有支付中订单，“orderdata”0。
    public String siteURL;//苏宁网址url

}
