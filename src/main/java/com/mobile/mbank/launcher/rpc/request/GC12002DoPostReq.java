/*
 * Post wrapper for the multi-card payment code query, holding a GC12002RequestParam.
 */
package com.mobile.mbank.launcher.rpc.request;

/**
 * @describe:付款码查询（支持用户多张卡片同步）
 */
public class GC12002DoPostReq {

    public GC12002RequestParam _requestBody;

}
