// Stand-in for the Nebula H5 container's H5Session (part of the mPaaS host): the pages of one opened H5 app.
package com.alipay.mobile.h5container.api;

import com.alipay.mobile.nebula.appcenter.api.H5ContentProvider;

import java.util.Stack;

public interface H5Session {

    /**
     * The provider of the session's offline-package content, or null.
     */
    H5ContentProvider getWebProvider();

    /**
     * Values the session's pages hand to each other.
     */
    H5Data getData();

    H5Page getTopPage();

    Stack<H5Page> getPages();

    String getId();

    /**
     * Closes every page of the session.
     */
    boolean exitSession();
}
