/*
 * Fingerprint verification wrapper holding a FingerPrintVerifyRequest that is null until assigned.
 */
package com.mobile.mbank.launcher.rpc.request;

import com.mobile.mbank.launcher.rpc.model.FingerPrintVerifyRequest;

/**
 * 验证指纹交易
 */
public class Ml01011DoPostReq {
    public FingerPrintVerifyRequest _requestBody;
}
