/*
 * Request body of sixteen public string fields, all null until set; the trailing comments show
 * sample values.
 */
package com.mobile.mbank.launcher.rpc.model;

public class Mp5942RequestBody {
    public String accountNo_sequence;
    public String accountType;
    public String customerId;
    public String mobileNo;
    public String modState;
    public String pactNo;
    public String versionTime;
    public String mobileType;

    public String queryType;
    public String turnPageBeginPos;
    public String turnPageShowNum;
    public String custGroupTag;
    /**
     * Held as text, so this flag carries the string "false" rather than a boolean.
     */
    public String mbp_status;    // "false";
    public String mbp_city;      // "310000";
    public String mbp_subcode;   // "101"
    public String srcChannel;

}
