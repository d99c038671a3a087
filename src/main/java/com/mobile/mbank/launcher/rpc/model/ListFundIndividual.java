package com.mobile.mbank.launcher.rpc.model;

/**
 * curGrowthRate holds the daily growth value and fundTitle the label shown with it.
 */
public class ListFundIndividual {
    public String investStyle;  //投资风格
    public String fundSubType;  //基金类型
    public String curGrowthRate;  //日增长率值
    public String productName;  //产品名称
    public String defaultFlag;  //HS_YES_OR_NO_TABLE 默认标志
    public String realyearyield;  //7日年化收益率
    public String productCode;  //产品代码
    public String fundTitle;  //日增长率标题
}
