/*
 * Order body carrying the order id and the timestamp, both as strings.
 */
package com.mobile.mbank.launcher.rpc.request;

public class GC11002RequestBody {
    /**
     * 订单号
     */
    public String orderId;
    /**
     * 当前时间戳
     */
    public String txnTime;
}
