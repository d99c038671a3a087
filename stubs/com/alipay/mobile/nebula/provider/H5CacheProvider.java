// Stand-in for the Nebula H5 container's H5CacheProvider (part of the mPaaS host): the string store behind the container's shared data.
package com.alipay.mobile.nebula.provider;

public interface H5CacheProvider {

    void set(String key, String value, boolean cacheMemory);

    void set(String key, String value);

    String get(String key);

    String remove(String key);

    boolean has(String key);
}
