/*
 * Header and body pair whose body names the device and the customer number.
 */
package com.mobile.mbank.launcher.rpc.request;

import com.mobile.mbank.base.model.request.CommonHeader;

public class GC02011RequestParam {

    public CommonHeader header;

    public GC02011RequestBody body;
}
