/*
 * Immutable holder of one id string; only this package can construct it.
 */
package com.ta.utdid2.device;

public class UtdidInfo {

    private final String utdid;

    UtdidInfo(String utdid) {
        this.utdid = utdid;
    }

    public String getUtdid() {
        return utdid;
    }
}
