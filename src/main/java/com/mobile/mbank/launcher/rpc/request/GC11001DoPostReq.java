/*
 * Post wrapper for payment code activation, holding a GC11001RequestParam.
 */
package com.mobile.mbank.launcher.rpc.request;

/**
 * @describe:用户付款码开通
 */
public class GC11001DoPostReq {

    public GC11001RequestParam _requestBody;

}
