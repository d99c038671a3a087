// Stand-in for the Nebula H5 container's H5Event (part of the mPaaS host): one bridge call of a page, its action and parameters.
package com.alipay.mobile.h5container.api;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;

public class H5Event {

    private final String action;
    private final JSONObject param;
    private final H5Page page;

    public H5Event(String action, JSONObject param, H5Page page) {
        this.action = action;
        this.param = param;
        this.page = page;
    }

    public String getAction() {
        return action;
    }

    public JSONObject getParam() {
        return param;
    }

    /**
     * The activity that shows the page.
     */
    public Activity getActivity() {
        return (Activity) page.getContext().getContext();
    }

    public H5CoreNode getTarget() {
        return page;
    }

    public H5Page getH5page() {
        return page;
    }
}
