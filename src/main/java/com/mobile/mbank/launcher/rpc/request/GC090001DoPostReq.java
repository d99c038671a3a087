/*
 * Post wrapper for the system parameter query, holding a GC09001RequestParam.
 */
package com.mobile.mbank.launcher.rpc.request;

/**
 * @describe:系统参数查询
 */
public class GC090001DoPostReq {

    public GC09001RequestParam _requestBody;

}
