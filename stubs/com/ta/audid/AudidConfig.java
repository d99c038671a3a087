// Stand-in for Alibaba UTDID's AudidConfig: the newer (audid) id engine is not in this build, so the id always comes from the legacy utdid2 store.
package com.ta.audid;

import android.content.Context;

public class AudidConfig {

    private static final AudidConfig INSTANCE = new AudidConfig();

    public static AudidConfig getInstance() {
        return INSTANCE;
    }

    public void setContext(Context context) {
    }

    public boolean isLegacyMode() {
        return true;
    }

    public void init() {
    }
}
