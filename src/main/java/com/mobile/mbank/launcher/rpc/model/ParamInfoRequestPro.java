/*
 * Request envelope pairing a CommonHeader with an empty ParamInfoRequest body; both start out
 * null.
 */
package com.mobile.mbank.launcher.rpc.model;

import com.mobile.mbank.base.model.request.CommonHeader;

public class ParamInfoRequestPro {

    public CommonHeader header;

    public ParamInfoRequest body;
}
