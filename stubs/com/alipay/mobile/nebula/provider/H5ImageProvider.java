// Stand-in for the Nebula H5 container's H5ImageProvider (part of the mPaaS host): loads an image from a URL.
package com.alipay.mobile.nebula.provider;

import com.alipay.mobile.h5container.api.H5ImageListener;

public interface H5ImageProvider {

    /**
     * Loads the image at its own size and hands it to the listener, or null when it cannot be loaded.
     */
    void loadImageKeepSize(String url, H5ImageListener listener);
}
