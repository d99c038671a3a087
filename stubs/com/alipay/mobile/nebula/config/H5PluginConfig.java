// Stand-in for the Nebula H5 container's H5PluginConfig (part of the mPaaS host): names a plugin class and the events that make a page create it.
package com.alipay.mobile.nebula.config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class H5PluginConfig {

    public String bundleName;
    public String className;
    /**
     * "page": each page creates its own instance.
     */
    public String scope;

    private final List<String> events = new CopyOnWriteArrayList<>();

    /**
     * Adds one event to the config's events.
     */
    public void setEvents(String event) {
        events.add(event);
    }

    public boolean hasEvent(String event) {
        return events.contains(event);
    }
}
