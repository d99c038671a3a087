/*
 * Position body whose category, offset and limit values are all sent as strings, not numbers.
 */
package com.mobile.mbank.launcher.rpc.request;

public class GC13002RequestBody {
    /**
     * 分类
     */
    public String categories;

    /**
     * 偏移
     */
    public String offset;

    /**
     * 数量
     */
    public String limit;
}
