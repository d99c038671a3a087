package com.mobile.mbank.launcher.rpc.model;

/**
 * GC02007 body: the signature for the OneID web login.
 */
public class GC02007ResultBodyBean {

    private String signature;

    public String getSignature() {
        return signature;
    }
}
