// Stand-in for the mPaaS framework's Behavor (the host program's logging): one user-behaviour event.
package com.alipay.mobile.common.logging.api.behavor;

import java.util.LinkedHashMap;
import java.util.Map;

public class Behavor {

    private String seedID;
    private final Map<String, String> extParams = new LinkedHashMap<>();

    public String getSeedID() {
        return seedID;
    }

    public void setSeedID(String seedID) {
        this.seedID = seedID;
    }

    public Map<String, String> getExtParams() {
        return extParams;
    }

    public void addExtParam(String key, String value) {
        extParams.put(key, value);
    }
}
