// Stand-in for mPaaS's DexPatchManager (hot patch): holds the application context; no patch is fetched or applied.
package com.alipay.dexpatch;

import android.content.Context;

import com.alipay.dexpatch.compat.LoggerImpl;
import com.alipay.dexpatch.compat.MonitorImpl;

public class DexPatchManager {

    private static final DexPatchManager INSTANCE = new DexPatchManager();
    private Context context;

    public static DexPatchManager getInstance() {
        return INSTANCE;
    }

    /**
     * Called by the host once its logging is ready: the patch log and monitor adapters then hand
     * their records (and those they held back) to the framework's loggers.
     */
    public void init(Context context) {
        this.context = context.getApplicationContext();
        LoggerImpl.noteLoggerInited();
        MonitorImpl.noteLoggerInited();
    }

    public Context getContext() {
        return context;
    }
}
