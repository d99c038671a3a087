// Stand-in for the mPaaS share component's ShareException: a failed share with its status code.
package com.alipay.mobile.common.share;

public class ShareException extends Exception {

    /**
     * The channel's client app is not installed.
     */
    public static final int APP_UNINSTALL = 40501;

    private final int statusCode;

    public ShareException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
