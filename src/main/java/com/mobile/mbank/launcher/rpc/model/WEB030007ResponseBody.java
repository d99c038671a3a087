/*
 * Response body carrying an error code, an error message and a nickname.
 */
package com.mobile.mbank.launcher.rpc.model;

public class WEB030007ResponseBody {
    public String errorCode;
    public String errorMsg;

    public String nickName;

}
