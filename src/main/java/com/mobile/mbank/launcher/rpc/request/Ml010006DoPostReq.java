/*
 * Fingerprint login wrapper holding a FingerPrintLoginRequest that is null until assigned.
 */
package com.mobile.mbank.launcher.rpc.request;

import com.mobile.mbank.launcher.rpc.model.FingerPrintLoginRequest;

/**
 * 指纹登陆
 */
public class Ml010006DoPostReq {
    public FingerPrintLoginRequest _requestBody;
}
