// Stand-in for the Nebula H5 container's session data (part of the mPaaS host; the code never names this type): string values a session's pages hand to each other.
package com.alipay.mobile.h5container.api;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class H5Data {

    private final Map<String, String> values = new ConcurrentHashMap<>();

    public void set(String key, String value) {
        values.put(key, value);
    }

    /**
     * Takes the value out; null when there is none.
     */
    public String remove(String key) {
        return values.remove(key);
    }
}
