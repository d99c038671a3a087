/*
 * Envelope pairing CommonHeader with a gesture login body; both are null until assigned.
 */
package com.mobile.mbank.launcher.rpc.model;

import com.mobile.mbank.base.model.request.CommonHeader;

public class GestureLoginRequest {

    public CommonHeader header;

    public GestureLoginRequestBody body;

}
