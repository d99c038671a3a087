/*
 * Base type carrying errorCode and errorMsg for the response bodies that extend it.
 */
package com.mobile.mbank.launcher.rpc.request;

public class BaseBoby {
    public BaseBoby() {
    }
    /** 返回码 */
    public String errorCode;

    /** 描述 */
    public String errorMsg;

}
