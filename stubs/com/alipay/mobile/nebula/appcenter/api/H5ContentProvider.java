// Stand-in for the Nebula H5 container's H5ContentProvider (part of the mPaaS host): serves a URL's content from the session's offline package.
package com.alipay.mobile.nebula.appcenter.api;

import android.webkit.WebResourceResponse;

public interface H5ContentProvider {

    /**
     * The listener receives the content, or null when the package holds none for the URL.
     */
    void getContent(String url, ResponseListen listener);

    interface ResponseListen {
        void onGetResponse(WebResourceResponse response);
    }
}
