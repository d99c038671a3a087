// Stand-in for the Nebula H5 container's H5Page (part of the mPaaS host): one web page of a session.
package com.alipay.mobile.h5container.api;

public interface H5Page extends H5CoreNode {

    H5Context getContext();

    H5Session getSession();
}
