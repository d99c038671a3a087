// Stand-in for the mPaaS framework's ConfigService (the host program): the switches set in the mPaaS console; this host has no console, so no key is set.
package com.alipay.mobile.base.config;

public class ConfigService {

    /**
     * Always null: callers fall back to the defaults bundled with the app.
     */
    public String getConfig(String key) {
        return null;
    }

    /**
     * With no console there is nothing to fetch, so no key changes and no change is announced.
     */
    public void loadConfigImmediately(long delay) {
    }
}
