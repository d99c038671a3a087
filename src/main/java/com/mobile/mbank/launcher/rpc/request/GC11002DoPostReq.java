/*
 * Post wrapper holding the GC11002 header and order body pair.
 */
package com.mobile.mbank.launcher.rpc.request;

/**
 * @describe:用户付款码开通
 */
public class GC11002DoPostReq {

    public GC11002RequestParam _requestBody;

}
