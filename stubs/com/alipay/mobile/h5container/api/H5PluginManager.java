// Stand-in for the Nebula H5 container's plugin manager (part of the mPaaS host; the code never names this type): plugins with the actions each declared, and the dispatch of events to them.
package com.alipay.mobile.h5container.api;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class H5PluginManager {

    private final List<H5Plugin> plugins = new CopyOnWriteArrayList<>();
    private final Map<H5Plugin, H5EventFilter> filters = new ConcurrentHashMap<>();

    /**
     * The plugin declares its actions in onPrepare here.
     */
    public boolean register(H5Plugin plugin) {
        if (filters.containsKey(plugin)) {
            return false;
        }
        H5EventFilter filter = new H5EventFilter();
        plugin.onPrepare(filter);
        filters.put(plugin, filter);
        plugins.add(plugin);
        return true;
    }

    public boolean register(List<H5Plugin> list) {
        for (H5Plugin plugin : list) {
            register(plugin);
        }
        return true;
    }

    /**
     * The plugin's onRelease runs; an unknown plugin is ignored.
     */
    public boolean unregister(H5Plugin plugin) {
        if (filters.remove(plugin) == null) {
            return false;
        }
        plugins.remove(plugin);
        plugin.onRelease();
        return true;
    }

    public boolean unregister(List<H5Plugin> list) {
        for (H5Plugin plugin : new ArrayList<>(list)) {
            unregister(plugin);
        }
        return true;
    }

    /**
     * True when a plugin that declared the event's action took it away in interceptEvent.
     */
    public boolean interceptEvent(H5Event event, H5BridgeContext context) {
        for (H5Plugin plugin : plugins) {
            if (declares(plugin, event) && plugin.interceptEvent(event, context)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when a plugin that declared the event's action handled it; the first that does ends the dispatch.
     */
    public boolean handleEvent(H5Event event, H5BridgeContext context) {
        for (H5Plugin plugin : plugins) {
            if (declares(plugin, event) && plugin.handleEvent(event, context)) {
                return true;
            }
        }
        return false;
    }

    private boolean declares(H5Plugin plugin, H5Event event) {
        H5EventFilter filter = filters.get(plugin);
        return filter != null && filter.hasAction(event.getAction());
    }
}
