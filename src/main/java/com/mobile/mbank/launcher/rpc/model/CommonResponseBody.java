/*
 * Response body carrying an error code, an error message and a result string, all null until
 * filled.
 */
package com.mobile.mbank.launcher.rpc.model;

public class CommonResponseBody {

    public String errorCode;

    public String errorMsg;

    public String result;

}
