/*
 * Post wrapper for the master key fetch, holding a GC02011RequestParam.
 */
package com.mobile.mbank.launcher.rpc.request;

/**
 * 获取主钥
 */
public class GC02011DoPostReq {
    public GC02011RequestParam _requestBody;
}
