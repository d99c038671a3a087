/*
 * Holds response header fields as plain Strings, including errorCode and errorMsg, each null until
 * the parser fills it.
 */
package com.mobile.mbank.base.model;

public class HeaderBean {

    public String transId;
    public String model;
    public String UUID;
    public String transCode;
    public String channelIP;
    public String type;
    public String transTime;
    public String versionNo;
    public String channel;
    public String errorCode;
    public String mp_sId;
    public String errorMsg;

}
