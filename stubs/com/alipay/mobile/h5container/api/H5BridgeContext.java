// Stand-in for the Nebula H5 container's H5BridgeContext (part of the mPaaS host): the way back to the page for one bridge call.
package com.alipay.mobile.h5container.api;

import com.alibaba.fastjson.JSONObject;

public interface H5BridgeContext {

    /**
     * Answers the call and ends it; null answers with JSON null.
     */
    void sendBridgeResult(JSONObject result);

    void sendBridgeResult(String key, Object value);

    /**
     * Answers the call and keeps its callback for later answers.
     */
    void sendBridgeResultWithCallbackKept(JSONObject result);

    /**
     * Answers {"error": code, "errorMessage": message}.
     */
    void sendError(int code, String message);

    /**
     * Answers {"success": true}.
     */
    void sendSuccess();

    /**
     * Pushes an event to the page, not tied to the call.
     */
    void sendToWeb(String event, JSONObject data, H5CallBack callBack);
}
