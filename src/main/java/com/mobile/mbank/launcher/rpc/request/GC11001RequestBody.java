/*
 * Activation body carrying the transaction amount as a string, not as a number.
 */
package com.mobile.mbank.launcher.rpc.request;

public class GC11001RequestBody {
    /**
     * 交易金额
     */
    public String txnAmt;
}
