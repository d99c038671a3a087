// Stand-in for the mPaaS share component's ShareException: a failed share with its status code.
package com.alipay.mobile.common.share;

public class ShareException extends Exception {

    private int statusCode;

    public int getStatusCode() {
        return statusCode;
    }
}
