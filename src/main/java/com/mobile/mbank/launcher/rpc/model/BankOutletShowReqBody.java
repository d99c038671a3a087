/*
 * Request body whose two fields start empty, so an unset field holds an empty string, not null.
 */
package com.mobile.mbank.launcher.rpc.model;

public class BankOutletShowReqBody {
    /**
     * 交易代码
     */
    public String tranCode = "";

    /**
     * 请求渠道标识
     */
    public String srcChannel = "";
}
