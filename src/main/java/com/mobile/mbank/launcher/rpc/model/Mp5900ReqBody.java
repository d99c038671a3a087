/*
 * Request body of three strings; the trailing comments give example values.
 */
package com.mobile.mbank.launcher.rpc.model;

public class Mp5900ReqBody {
    public String srcChannel;    // 渠道标识 0
    public String tranCode;        // NAO9
    public String mobileNo;        // 手机号码
}
