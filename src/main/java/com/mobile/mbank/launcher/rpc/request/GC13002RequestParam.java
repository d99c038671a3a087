/*
 * Header and body pair for the GC13002 advertisement position request.
 */
package com.mobile.mbank.launcher.rpc.request;

import com.mobile.mbank.base.model.request.CommonHeader;

public class GC13002RequestParam {
    public CommonHeader header;
    public GC13002RequestBody body;
}
