/*
 * Request body with three string fields, each starting as an empty string rather than null.
 */
package com.mobile.mbank.launcher.rpc.model;

public  class BankListShowReqBody {
    public String tranCode = "";
    public String srcChannel = "";
    public String flag = "";

}
