// Stand-in for the Nebula H5 container's H5Plugin (part of the mPaaS host): the calls through which the container drives a plugin.
package com.alipay.mobile.h5container.api;

public interface H5Plugin {

    void onInitialize(H5CoreNode node);

    /**
     * The plugin declares in the filter the actions it handles.
     */
    void onPrepare(H5EventFilter filter);

    void onRelease();

    /**
     * Sees an event before handleEvent; returning true takes the event away from the container.
     */
    boolean interceptEvent(H5Event event, H5BridgeContext context);

    /**
     * Handles an event of a declared action; returning false leaves it to the container.
     */
    boolean handleEvent(H5Event event, H5BridgeContext context);
}
