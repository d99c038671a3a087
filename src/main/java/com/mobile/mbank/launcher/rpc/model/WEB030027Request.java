/*
 * Request envelope with a CommonHeader and an empty WEB030027RequestBody.
 */
package com.mobile.mbank.launcher.rpc.model;

import com.mobile.mbank.base.model.request.CommonHeader;

public class WEB030027Request {
    public CommonHeader header;

    public WEB030027RequestBody body;
}
