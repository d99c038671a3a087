// Stand-in for the Nebula H5 container's H5CoreNode (part of the mPaaS host): a node that plugins are attached to, such as a page.
package com.alipay.mobile.h5container.api;

public interface H5CoreNode {
}
