// Stand-in for the Nebula H5 container's H5ProviderManager (part of the mPaaS host): the providers keyed by their interface's class name.
package com.alipay.mobile.nebula.provider;

public interface H5ProviderManager {

    /**
     * The provider set under name, or null.
     */
    Object getProvider(String name);

    /**
     * Replaces any provider set before under name.
     */
    void setProvider(String name, Object provider);
}
