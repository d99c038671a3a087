package com.mobile.mbank.launcher.rpc.model;

public class ListFinancIndividual {
    /**
     * productNo and productCode are both described as the product code, yet they are separate
     * fields set independently.
     */
    public String productNo;  //产品代码
    public String PfirstAmt;  //起售金额
    public String Reservel;  //年化收益率
    public String productName;  //产品名称
    public String realyearyield;  //7日年化收益率
    public String prdType;  //HS_INVESTMENT_TYPE_TABLE 投资类型
    public String riskLevel;  //风险等级
    public String investmentCycle;  //投资期限
    public String yearyield;  //年化收益率值
    public String productCode;  //产品代码
}
