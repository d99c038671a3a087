// Stand-in for the Nebula H5 container's H5UaProvider (part of the mPaaS host): the user agent of the pages' web views.
package com.alipay.mobile.nebula.provider;

public interface H5UaProvider {

    /**
     * Given the web view's own user agent, returns the one to use.
     */
    String getUa(String appShortName);
}
