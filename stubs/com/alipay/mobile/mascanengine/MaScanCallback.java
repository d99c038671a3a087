// Stand-in for the mPaaS MA scan engine's MaScanCallback: the MA engine's result callback.
package com.alipay.mobile.mascanengine;

import com.alipay.mobile.bqcscanservice.BQCScanEngine;

public interface MaScanCallback extends BQCScanEngine.EngineCallback {
    void onResultMa(MaScanResult result);
}
