/*
 * One product entry with a code, a name and an income value kept as a string.
 */
package com.mobile.mbank.launcher.rpc.model;

public class ListProxyFinancIndividual {
    public String productCode;  //产品代码
    public String productName;  //产品名称
    public String incomeValue;  //万元收益或收益率
}
