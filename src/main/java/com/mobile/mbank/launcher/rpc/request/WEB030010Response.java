/*
 * Pairs a common header with a WEB030010Bean as the response body.
 */
package com.mobile.mbank.launcher.rpc.request;

import com.mobile.mbank.base.model.request.CommonHeader;

public class WEB030010Response {
    public CommonHeader header;
    public WEB030010Bean body;
}
