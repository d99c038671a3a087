/*
 * Handles SSL certificate errors on H5 pages by always cancelling the load. Anything thrown while
 * cancelling is caught, logged to the trace logger with this handler's tag, and not rethrown.
 */
package com.mobile.mbank.h5service.provider;

import android.net.http.SslError;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.nebula.provider.H5ReceivedSslErrorHandler;
import com.alipay.mobile.nebula.webview.APSslErrorHandler;
import com.alipay.mobile.nebula.webview.APWebView;

public class H5ReceivedSslErrorHandlerImpl implements H5ReceivedSslErrorHandler {
    @Override
    public void onReceivedSslError(APWebView view, APSslErrorHandler handler, SslError error) {
        try {
            // reject pages whose certificate fails validation
            handler.cancel();
        } catch (Throwable e) {
            // Throwable is caught, so even an Error from cancel does not escape the callback.
            LoggerFactory.getTraceLogger().error("H5ReceivedSslErrorHandler", e);
        }
    }
}
