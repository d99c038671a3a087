/*
 * Pairs the common header with a WEB030017Body; callers must set both fields.
 */
package com.mobile.mbank.launcher.rpc.request;

import com.mobile.mbank.base.model.request.CommonHeader;

public class WEB030017RequestParam {
    public CommonHeader header;
    public WEB030017Body body;
}
