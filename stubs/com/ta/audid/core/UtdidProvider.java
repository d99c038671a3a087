// Stand-in for Alibaba UTDID's UtdidProvider (the audid engine): not in this build; AudidConfig.isLegacyMode keeps callers on the utdid2 store.
package com.ta.audid.core;

public class UtdidProvider {

    private static final UtdidProvider INSTANCE = new UtdidProvider();

    public static UtdidProvider getInstance() {
        return INSTANCE;
    }

    public String getUtdid() {
        throw new UnsupportedOperationException("the audid engine is not in this build");
    }

    public String getUtdidForUpdate() {
        throw new UnsupportedOperationException("the audid engine is not in this build");
    }
}
