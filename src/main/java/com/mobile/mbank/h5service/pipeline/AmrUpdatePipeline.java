/*
 * Runnable that asks the Nebula container to update offline packages, sending the same
 * single-entry app list that H5ServiceManager.startApp sends, but without opening a page.
 */
package com.mobile.mbank.h5service.pipeline;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.nebula.appcenter.util.H5AppInstallStep;
import com.alipay.mobile.nebula.util.H5Log;
import com.mpaas.nebula.adapter.api.MPaaSNebula;

import java.util.HashMap;
import java.util.Map;

public class AmrUpdatePipeline implements Runnable {
    private final String TAG = "AmrAppUpdate";

    @Override
    public void run() {
        LoggerFactory.getTraceLogger().info(TAG,"离线包更新");

        // A new callback is built on every run; each of its three methods only writes a debug log,
        // so nothing here reacts to the update result.
        MPaaSNebula.NebulaAppReady nebulaAppReady = new  MPaaSNebula.NebulaAppReady(){

            @Override
            public void onReady(String appId, boolean isReady) {
                H5Log.d(TAG, "onReady"+ appId + isReady);
            }

            @Override
            public void prepare(H5AppInstallStep step, String appId) {
                H5Log.d(TAG, "prepare===" + appId + "====" + step.toString());
            }

            @Override
            public void onResult(boolean enableChange, boolean toH5app) {
                H5Log.d(TAG, "onResult" + enableChange + toH5app);
            }
        };

        Map<String, String> appList = new HashMap<>();
        appList.put("nebula-*-all","0");
        MPaaSNebula.getInstance().startUpdateApp(appList, nebulaAppReady);
    }
}
