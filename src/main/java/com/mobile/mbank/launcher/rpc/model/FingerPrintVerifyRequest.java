/*
 * Request envelope pairing CommonHeader with a FingerPrintVerifyRequestBody; both are null until
 * assigned.
 */
package com.mobile.mbank.launcher.rpc.model;

import com.mobile.mbank.base.model.request.CommonHeader;

public class FingerPrintVerifyRequest {

    public CommonHeader header;

    public FingerPrintVerifyRequestBody body;

}
