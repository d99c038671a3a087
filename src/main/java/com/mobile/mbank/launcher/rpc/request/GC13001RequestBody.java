/*
 * Advertisement request body carrying one id string, which is null until set.
 */
package com.mobile.mbank.launcher.rpc.request;

/**
 * 广告请求体body
 * */
public class GC13001RequestBody {
    public String id;
}
