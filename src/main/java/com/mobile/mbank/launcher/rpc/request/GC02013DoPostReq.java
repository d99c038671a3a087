/*
 * Post wrapper for handling the login token, holding a GC02013RequestParam.
 */
package com.mobile.mbank.launcher.rpc.request;

/**
 * 处理登录Token
 */
public class GC02013DoPostReq {
    public GC02013RequestParam _requestBody;
}
