/*
 * Post wrapper for the login token fetch, holding a GC02012RequestParam.
 */
package com.mobile.mbank.launcher.rpc.request;

/**
 * 获取登录Token
 */
public class GC02012DoPostReq {
    public GC02012RequestParam _requestBody;
}
