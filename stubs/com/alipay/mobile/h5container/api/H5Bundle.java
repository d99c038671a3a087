// Stand-in for the Nebula H5 container's H5Bundle (part of the mPaaS host): what a page is opened with.
package com.alipay.mobile.h5container.api;

import android.os.Bundle;

public class H5Bundle {

    private Bundle params = new Bundle();

    /**
     * The page's options: "url", "appId", "showTitleBar", "defaultTitle" ...
     */
    public Bundle getParams() {
        return params;
    }

    public void setParams(Bundle params) {
        this.params = params;
    }

    /**
     * This container raises no page events, so the listener is not kept.
     */
    public void addListener(H5Listener listener) {
    }
}
