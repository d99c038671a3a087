/*
 * One product entry in which productNo and productCode are separate fields and yields are kept as
 * strings.
 */
package com.mobile.mbank.launcher.rpc.model;

public class ListSelfFinancIndividual {
    public String productNo; //产品代码
    public String realyearyield; //7日年化收益率
    public String productName; //产品名称
    public String productCode;
    public String yearyield; //年化收益率值
  }
