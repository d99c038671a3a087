// Stand-in for the mPaaS push SDK's BDataBean: the display fields of a push message's JSON payload.
package com.alipay.pushsdk.data;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class BDataBean {

    private final JSONObject data;

    private BDataBean(JSONObject data) {
        this.data = data;
    }

    /**
     * Null when the payload is not a JSON object.
     */
    public static BDataBean create(String json) {
        try {
            Object data = JSON.parse(json);
            return data instanceof JSONObject ? new BDataBean((JSONObject) data) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    public String getTitle() {
        return data.getString("title");
    }

    public String getContent() {
        return data.getString("content");
    }

    /**
     * A silent message is for the app only: no notification.
     */
    public boolean isSilent() {
        return data.getBooleanValue("silent");
    }

    public String getAction() {
        return data.getString("action");
    }

    public String getUrl() {
        return data.getString("url");
    }
}
