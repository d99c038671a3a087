/*
 * Verification result body with an error code, an error message and a result string.
 */
package com.mobile.mbank.launcher.rpc.model;

public class GestureVerifyResponseBody {

    public String errorCode;

    public String errorMsg;

    /**
     * 1 成功
     */
    public String result;
}
