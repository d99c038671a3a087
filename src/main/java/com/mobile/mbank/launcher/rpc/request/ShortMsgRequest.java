/*
 * Pairs the common header with a ShortMsgRequestBody; callers must set both, since each starts
 * null.
 */
package com.mobile.mbank.launcher.rpc.request;

import com.mobile.mbank.base.model.request.CommonHeader;

public class ShortMsgRequest {
    public CommonHeader header;
    public ShortMsgRequestBody body;
}
