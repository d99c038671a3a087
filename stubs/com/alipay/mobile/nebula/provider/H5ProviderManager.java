// Stand-in for the Nebula H5 container's H5ProviderManager (part of the mPaaS host): the providers keyed by their interface's class name.
package com.alipay.mobile.nebula.provider;

public interface H5ProviderManager {

    Object getProvider(String name);
}
