// Stand-in for the mPaaS framework's ExternalService (the host program): base class of the services that MicroApplicationContext creates from a registered class name.
package com.alipay.mobile.framework.service.ext;

import android.os.Bundle;

public abstract class ExternalService {

    /**
     * Called by the registry once, right after it has created the service.
     */
    public final void create(Bundle params) {
        onCreate(params);
    }

    protected abstract void onCreate(Bundle params);

    protected abstract void onDestroy(Bundle params);
}
