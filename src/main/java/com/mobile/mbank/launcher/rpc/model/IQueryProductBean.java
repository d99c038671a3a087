/*
 * Product configuration model of nineteen public strings, including two rate names, many
 * is-prefixed flags and investment date fields. None has a default, so each is null until filled.
 */
package com.mobile.mbank.launcher.rpc.model;

public class IQueryProductBean {
    public String investment;
    public String isFouneDate;
    public String isShareChange;
    public String rateName;
    public String rateName2;
    public String isCurve;
    public String isRedeemType;
    public String templateNo;
    public String isNode;
    public String investDateValue;
    public String isValueDate;
    public String isDateDue;
    public String isShowRate;
    public String isWorthNew;
    public String isProfitTrial;
    public String isSupportRedeem;
    public String investDateName;
    public String isWorthPast;
    public String isInvestmentTerm;

}
