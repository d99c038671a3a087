// Stand-in for the Nebula H5 container's H5Page (part of the mPaaS host): one web page of a session.
package com.alipay.mobile.h5container.api;

import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.nebula.webview.APWebView;

public interface H5Page extends H5CoreNode {

    H5Context getContext();

    H5Session getSession();

    String getUrl();

    /**
     * Pages are numbered in the order they were created, across all sessions.
     */
    int getPageId();

    /**
     * Closes the page; its host activity finishes.
     */
    boolean exitPage();

    H5PageData getPageData();

    /**
     * Dispatches an event to the page's plugins as if the container had raised it; param may be null.
     */
    void sendEvent(String action, JSONObject param);

    /**
     * The bundle parameters the page was opened with.
     */
    Bundle getParams();

    void loadUrl(String url);

    APWebView getWebView();

    H5Bridge getBridge();

    /**
     * The page's view: its title bar above its web view.
     */
    View getContentView();
}
