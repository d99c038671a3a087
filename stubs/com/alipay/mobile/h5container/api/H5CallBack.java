// Stand-in for the Nebula H5 container's callback for events pushed to a page (part of the mPaaS host; the code only passes null).
package com.alipay.mobile.h5container.api;

public interface H5CallBack {
}
