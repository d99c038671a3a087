package com.mobile.mbank.launcher.rpc.model;

/**
 * channel "029" is a String, which keeps its leading zero. As an int it would become 29.
 */
public class Mp6008RequestBody {

    /**
     * qryType : 8
     * channel : 029
     * eventType : 1
     * qryParam1 : 1
     * qryParam2 : 1
     */

    public String qryType;        // 查询类型
    public String channel;
    public String eventType;
    public String qryParam1;        // 查询参数1
    public String qryParam2;        //  查询参数2
}
