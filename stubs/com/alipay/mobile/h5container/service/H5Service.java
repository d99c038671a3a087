// Stand-in for the Nebula H5 container's H5Service (part of the mPaaS host): the container's pages and providers.
package com.alipay.mobile.h5container.service;

import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.nebula.provider.H5ProviderManager;

public interface H5Service {

    /**
     * The page on top of the top session, or null when no page is open.
     */
    H5Page getTopH5Page();

    H5ProviderManager getProviderManager();
}
