// Stand-in for the Nebula H5 container's H5EventFilter (part of the mPaaS host): the set of actions that a plugin handles.
package com.alipay.mobile.h5container.api;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class H5EventFilter {

    private final Set<String> actions = new LinkedHashSet<>();

    public void addAction(String action) {
        actions.add(action);
    }

    public void setEventsList(List<String> actionList) {
        actions.addAll(actionList);
    }

    public boolean hasAction(String action) {
        return actions.contains(action);
    }
}
