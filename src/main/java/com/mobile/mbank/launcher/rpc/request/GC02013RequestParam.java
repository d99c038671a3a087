/*
 * Body and header pair for the GC02013 token handling request; both start null.
 */
package com.mobile.mbank.launcher.rpc.request;

import com.mobile.mbank.base.model.request.CommonHeader;

public class GC02013RequestParam {
    public GC02013RequestBody body;
    public CommonHeader header;
}
