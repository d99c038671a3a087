package com.mobile.mbank.launcher.rpc.model;

/**
 * 查询批量产品预发布接口
 */
public class MyCollectIList {

    /**
     * yearRate : 5.1639
     * Status : Z
     * wfIncome : 0.0
     * PrdCode : 8000000003
     * Reservel :
     * hotFlag : 0
     * startAmount : 50000
     * channel : 0
     * collectFlag : 0
     * transTime : 201802090200
     */

    public String yearRate;
    /**
     * The mixed-case names Status, PrdCode, Reservel and PrdName are kept as written.
     */
    public String Status;
    /**
     * Rates and amounts are text, for example wfIncome "0.0" and startAmount "50000". Convert them
     * before doing arithmetic.
     */
    public String wfIncome;
    public String PrdCode;
    public String Reservel;
    public String hotFlag;
    public String startAmount;
    public String PrdName;
    public String channel;
    public String collectFlag;
    public String transTime;

    /**
     * The noteField, trust, style and cycle fields may be absent from a response and then stay
     * null.
     */
    public String noteField1;        // 预留用于返回产品类型	方便后面扩展、
    public String noteField2;        // 产品详情产品编码：1204001009
    public String treTEXT;            // 信托名称：110070719
    public String mctStatus;        // 信托状态码


    public String investStyle;    // 单笔说明字段1	投资风格
    public String desc;            // （取的是风格下面稳健型（可承受轻度风险））单笔说明字段2	客户风险等级产品风险等级
    public String investmentCycle;    // 单笔说明字段3	投资周期
    public String collectType;
    public String productRunMode;    // 预留
    public String weekInCome;        // 7日年化 ，预留
    public String DayRate;            //      万份收益 ，预留
    public String NewGuestRate;        //   产品加息利率（客户插旗） ，预留

    // 模拟器存在返回null

    public String ModelComment;    // 模拟器 文字描述，模拟器  list
    public String insuranceUrl;    // 模拟器 保险协议，模拟器 list
    public String PfirstAmt;
    public String fundTitle;            // 基金名称
    public String fundCompanyCode;    // 基金公司标识
}
