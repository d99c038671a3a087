/*
 * Payment code query body keyed by the user's identity card number.
 */
package com.mobile.mbank.launcher.rpc.request;

public class GC12002RequestBody {
    /**
     * 用户身份证号
     */
    public String userIdCard;
}
