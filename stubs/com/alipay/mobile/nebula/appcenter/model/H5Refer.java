// Stand-in for the Nebula H5 container's H5Refer (part of the mPaaS host): the URL of the page closed last.
package com.alipay.mobile.nebula.appcenter.model;

public class H5Refer {

    /**
     * Set by the container when a page closes.
     */
    public static String referUrl;
}
