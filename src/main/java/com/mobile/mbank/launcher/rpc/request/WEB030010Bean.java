/*
 * Carries the request id, code, error code and error message, all as text.
 */
package com.mobile.mbank.launcher.rpc.request;

public class WEB030010Bean {
    public String reqId;
    public String code;
    public String errorCode;
    public String errorMsg;
}
