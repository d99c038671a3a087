/*
 * Plain public query fields; the numeric ones default to zero and the text ones to null until set.
 */
package com.mobile.mbank.launcher.rpc.model;

public class WEB080101RequestBody {

    public int pageSize;
    public String prdTemplate;
    public int pageNo;
    public int financeSort;
    public String financeType;
    public String prdCode;
    public double Math;
    public String prdName;
    public long submitTimestamp;
}
