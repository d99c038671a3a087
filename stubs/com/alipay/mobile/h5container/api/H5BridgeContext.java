// Stand-in for the Nebula H5 container's H5BridgeContext (part of the mPaaS host): the way back to the page for one bridge call.
package com.alipay.mobile.h5container.api;

import com.alibaba.fastjson.JSONObject;

public interface H5BridgeContext {

    void sendBridgeResult(JSONObject result);
}
