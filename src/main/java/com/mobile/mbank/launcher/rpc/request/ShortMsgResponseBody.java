/*
 * Carries the error message and code as text; both stay null unless filled.
 */
package com.mobile.mbank.launcher.rpc.request;

public class ShortMsgResponseBody {
    public String errorMsg;
    public String errorCode;
}
