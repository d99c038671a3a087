/*
 * Response body with user mobile, request id, error code and message, and last equipment id.
 */
package com.mobile.mbank.launcher.rpc.model;

public class WEB030030ResponseBody {
    public String userMobile;
    public String reqId;
    public String errorCode;
    public String errorMsg;
    public String lastEquipmentID;
}
