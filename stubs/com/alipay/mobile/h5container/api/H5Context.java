// Stand-in for the Nebula H5 container's page context (part of the mPaaS host; the code never names this type): the Android context a page lives in.
package com.alipay.mobile.h5container.api;

import android.content.Context;

public interface H5Context {

    Context getContext();
}
