// Stand-in for the Nebula H5 container's H5PageLoader (part of the mPaaS host): whether a page has closed since the last resume.
package com.alipay.mobile.h5container.api;

public class H5PageLoader {

    /**
     * Set by the container when a page closes; cleared by whoever handles the next resume.
     */
    public static boolean isPageClose;
}
