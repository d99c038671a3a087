/*
 * Query body with the single yyNumber field, which is null until set.
 */
package com.mobile.mbank.launcher.rpc.request;

public class GC09001RequestBody {
    /**
     * 设备号
     */
    public String yyNumber;
}
