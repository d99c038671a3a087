/*
 * Request envelope combining the shared CommonHeader with a fingerprint login body; both start
 * null.
 */
package com.mobile.mbank.launcher.rpc.model;

import com.mobile.mbank.base.model.request.CommonHeader;

public class FingerPrintLoginRequest {

    public CommonHeader header;

    public FingerPrintLoginRequestBody body;

}
