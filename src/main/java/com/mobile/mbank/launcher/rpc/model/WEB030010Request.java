/*
 * Request envelope with header and body fields, both null until assigned.
 */
package com.mobile.mbank.launcher.rpc.model;

import com.mobile.mbank.base.model.request.CommonHeader;

public class WEB030010Request {

    public CommonHeader header;

    public WEB030010RequestBody body;

}
