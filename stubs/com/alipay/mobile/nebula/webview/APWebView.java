// Stand-in for the Nebula H5 container's APWebView (part of the mPaaS host): the web view of a page; here the platform's WebView.
package com.alipay.mobile.nebula.webview;

import android.content.Context;
import android.webkit.WebView;

public class APWebView extends WebView {

    public APWebView(Context context) {
        super(context);
    }
}
