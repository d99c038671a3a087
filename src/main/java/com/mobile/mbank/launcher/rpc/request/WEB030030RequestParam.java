/*
 * Pairs the common header with a WEB030030RequestBody; callers must set both.
 */
package com.mobile.mbank.launcher.rpc.request;

import com.mobile.mbank.base.model.request.CommonHeader;

public class WEB030030RequestParam {
    public CommonHeader header;
    public WEB030030RequestBody body;
}
