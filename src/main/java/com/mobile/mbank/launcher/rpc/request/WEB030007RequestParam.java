package com.mobile.mbank.launcher.rpc.request;

import com.mobile.mbank.base.model.request.CommonHeader;

/**
 * Pairs the common header with a WEB030007RequestBody; callers must set both.
 */
public class WEB030007RequestParam {
    public CommonHeader header;
    public WEB030007RequestBody body;
}
