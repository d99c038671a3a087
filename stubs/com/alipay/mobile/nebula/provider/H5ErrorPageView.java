// Stand-in for the Nebula H5 container's H5ErrorPageView (part of the mPaaS host): shows a page that failed to load.
package com.alipay.mobile.nebula.provider;

import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.nebula.webview.APWebView;

public interface H5ErrorPageView {

    /**
     * False leaves the failed page as the web view shows it.
     */
    boolean enableShowErrorPage();

    void errorPageCallback(H5Page page, APWebView webView, String url, int errorCode, String description, String userDefinedData);
}
