// Stand-in for the mPaaS scan service's BQCScanEngine: a recogniser that BQCScanService hands the camera frames to.
package com.alipay.mobile.bqcscanservice;

import android.graphics.Rect;

public abstract class BQCScanEngine {

    /**
     * An engine's result callback; each engine names its own subtype.
     */
    public interface EngineCallback {
    }

    public abstract void setResultCallback(EngineCallback callback);

    /**
     * Looks for a code in region (null: the whole frame) of one NV21 frame; true when one was
     * found and given to the callback.
     */
    public abstract boolean process(byte[] data, int width, int height, Rect region);
}
