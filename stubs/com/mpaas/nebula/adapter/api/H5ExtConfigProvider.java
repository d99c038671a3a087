// Stand-in for mPaaS Nebula's H5ExtConfigProvider (part of the mPaaS host): the container's switches as the app sets them.
package com.mpaas.nebula.adapter.api;

public interface H5ExtConfigProvider {

    /**
     * The switch's value, or null to keep the container's default.
     */
    String getConfig(String key);
}
