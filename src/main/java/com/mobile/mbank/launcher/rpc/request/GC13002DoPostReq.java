/*
 * Post wrapper for the advertisement position request, holding a GC13002RequestParam.
 */
package com.mobile.mbank.launcher.rpc.request;

/**
 * 广告位置
 * */
public class GC13002DoPostReq {
    public GC13002RequestParam _requestBody;
}
