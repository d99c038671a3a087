// Stand-in for the mPaaS MA scan engine's MaScanResult: a code that was read.
package com.alipay.mobile.mascanengine;

public class MaScanResult {
    /**
     * The code's text.
     */
    public String text;

    public MaScanResult(String text) {
        this.text = text;
    }
}
