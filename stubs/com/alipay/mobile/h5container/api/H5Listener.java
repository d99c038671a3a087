// Stand-in for the Nebula H5 container's H5Listener (part of the mPaaS host): a listener handed to a page with its H5Bundle.
package com.alipay.mobile.h5container.api;

public interface H5Listener {
}
