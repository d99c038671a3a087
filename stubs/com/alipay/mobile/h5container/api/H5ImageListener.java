// Stand-in for the Nebula H5 container's H5ImageListener (part of the mPaaS host): receives an image that a provider loaded.
package com.alipay.mobile.h5container.api;

import android.graphics.Bitmap;

public interface H5ImageListener {

    void onImage(Bitmap bitmap);
}
