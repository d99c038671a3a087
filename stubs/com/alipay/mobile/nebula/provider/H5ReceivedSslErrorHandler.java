// Stand-in for the Nebula H5 container's H5ReceivedSslErrorHandler (part of the mPaaS host): decides about a page whose certificate fails.
package com.alipay.mobile.nebula.provider;

import android.net.http.SslError;

import com.alipay.mobile.nebula.webview.APSslErrorHandler;
import com.alipay.mobile.nebula.webview.APWebView;

public interface H5ReceivedSslErrorHandler {

    void onReceivedSslError(APWebView view, APSslErrorHandler handler, SslError error);
}
