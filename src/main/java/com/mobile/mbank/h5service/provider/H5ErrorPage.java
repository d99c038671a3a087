/*
 * Fills placeholders in an error page HTML template and loads the result into the web view. $$$$
 * becomes the error code. %%%% becomes the failed URL, encoded. @@@@ becomes the network-check
 * action name.
 */
package com.mobile.mbank.h5service.provider;

import android.content.res.Resources;
import android.text.TextUtils;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.nebula.webview.APWebView;

public class H5ErrorPage {

    public static final String SHOW_NETWORK_CHECK_ACTIVITY = "showNetWorkCheckActivity";

    /**
     * Returns the resources of the h5service bundle through the launcher agent.
     */
    public static Resources getResources(){
        return LauncherApplicationAgent.getInstance().getBundleContext().getResourcesByBundle("com-mobile-mbank-h5service-h5service");
    }

    /**
     * Nebula内核
     */
    public static void nebulaCore(String errorHtml, APWebView webView, String url, final int errorCode, final String description) {
        // For example, error code -2 turns "$$$$" into "-2".
        errorHtml = errorHtml.replace("$$$$", errorCode + "");
        if (!TextUtils.isEmpty(url)) {
            // The URL also stands in a quoted script string, so quotes and backslashes are
            // percent-encoded before the HTML encoding.
            errorHtml = errorHtml.replace("%%%%", TextUtils.htmlEncode(url.replace("\\", "%5C").replace("'", "%27")));
        } else {
            // With a null or empty URL, the placeholder is replaced by nothing.
            errorHtml = errorHtml.replace("%%%%", "");
        }
        errorHtml = errorHtml.replace("@@@@",SHOW_NETWORK_CHECK_ACTIVITY);
        // The failed URL is passed as both the base URL and the history URL.
        webView.loadDataWithBaseURL(url, errorHtml, "text/html", "utf-8", url);
    }

    public static void showError(String errorHtml, APWebView webView, String url, final int errorCode, final String description) {
            nebulaCore(errorHtml, webView, url, errorCode, description);
    }

}
