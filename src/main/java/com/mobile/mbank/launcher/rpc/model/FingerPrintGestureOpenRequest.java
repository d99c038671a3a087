/*
 * Request envelope pairing the shared CommonHeader with a FingerPrintGestureOpenRequestBody; both
 * start null and must be assigned before use.
 */
package com.mobile.mbank.launcher.rpc.model;

import com.mobile.mbank.base.model.request.CommonHeader;

public class FingerPrintGestureOpenRequest {

    public CommonHeader header;

    public FingerPrintGestureOpenRequestBody body;

}
