package com.mobile.mbank.launcher.rpc.model;

import java.util.List;

/**
 * Oct付款码返回参数类
 */
public class Mp5443BodyResultBean {

    /**
     * flag is a two-digit code string, and "01" is the only success value listed. Compare it as a
     * string so leading zeros survive.
     */
    public String flag;//00:苏宁易购地址错误，请联系苏宁易购；    01:交易成功；    02:不支持的二维码类型；    03:系统繁忙，请稍候再试；    04:请求参数不合法；    05:苏宁用户已注册其他卡；    06:检测客户重要信息不一致；    07:请求时间早于苏宁最后一次请求时间；    08:个人信息地址邮编不能为空；    09:苏宁交易金额不能为空；    10:卡号不能为空；    11:签名校验错误；    12:二维码已失效；    13:二维码不存在；    14:请求苏宁超时；    15:二维码不利用；    16:苏宁不支持该卡；    17:该卡非我行卡，不能做oct；    18:该户口已更换，不能做oct；    19:该户口限制交易，不能做oct；    20:金额或个数不符合规定，需提示超过各种计数限制；    21:交易失败；    22:小微贷交易余额不够；    23:有效被点过；    24:既约本付款码不能支持拒绝本卡-流，不支持取现卡，提示换卡标交易标识；    m:在操作失败的基础上增加错误提示（alert message）；    25:二维码没有数据；    26:该卡非我行卡;
    public String orderNo;//苏宁订单号
    public String cardNo;//苏宁银行卡号
    public String uuid;//此次交易UUID (拼这次的UUID不变)
    public String em;//交易金额b
    public String ec;//交易状态编码
    public String qrValidTime;//二维码有效时间
    public String tranCode;//服务编号
    public String systemTime;//返回时交易应答时间(yyyyMMddHHmmss)
    public String traceNum;//检测码
    public String sourceIP;//请求方IP
    public String stopFlag;//停止标识
    public String singleLimit;//允许单笔最大交易额
    public String totalLimit;//交易限额剩余 允许单笔最大交易额
    /**
     * cardList is a raw List, so element types are unchecked and need a cast on read.
     */
    public List cardList;//卡列表当前用户交易限额详细
    public String QRCode;//二维码图片
}
