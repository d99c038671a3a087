// Stand-in for the mPaaS framework's ActivityApplication (the host program): a micro app whose lifecycle the framework drives (onCreate, onStart, onRestart, onStop, onDestroy).
package com.alipay.mobile.framework.app;

import android.os.Bundle;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;

public abstract class ActivityApplication extends MicroApplication {

    public abstract String getEntryClassName();

    protected abstract void onCreate(Bundle bundle);

    protected abstract void onStart();

    protected abstract void onRestart(Bundle bundle);

    protected abstract void onStop();

    protected abstract void onDestroy(Bundle bundle);

    public final void create(Bundle params) {
        onCreate(params);
    }

    public final void start() {
        onStart();
    }

    public final void restart(Bundle params) {
        onRestart(params);
    }

    public MicroApplicationContext getMicroApplicationContext() {
        return LauncherApplicationAgent.getInstance().getMicroApplicationContext();
    }
}
