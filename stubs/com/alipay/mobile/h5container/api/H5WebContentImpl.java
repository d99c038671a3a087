// Stand-in for the Nebula H5 container's H5WebContentImpl (part of the mPaaS host): a page's web content, which a project may subclass; this container does not use one.
package com.alipay.mobile.h5container.api;

import android.content.Context;

public class H5WebContentImpl {

    public H5WebContentImpl(Context context) {
    }
}
