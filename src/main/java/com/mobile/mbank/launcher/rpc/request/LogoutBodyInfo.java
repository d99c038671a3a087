/*
 * Logout reply body that adds code and msg beside the inherited errorCode and errorMsg.
 */
package com.mobile.mbank.launcher.rpc.request;

public class LogoutBodyInfo extends BaseBoby {


    /**
     * 返回码
     * */
    public String code;

    /**
     * 描述
     * */
    public String msg;

}
