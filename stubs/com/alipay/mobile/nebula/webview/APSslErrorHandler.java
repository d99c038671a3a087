// Stand-in for the Nebula H5 container's APSslErrorHandler (part of the mPaaS host): the answer to a certificate error.
package com.alipay.mobile.nebula.webview;

public interface APSslErrorHandler {

    /**
     * Stops loading the page.
     */
    void cancel();
}
