// Stand-in for mPaaS Nebula's MPaaSNebula (part of the mPaaS host): the offline apps the app installs from its preset packages, and update requests; no package server is reached.
package com.mpaas.nebula.adapter.api;

import android.content.Context;

import com.alipay.mobile.nebula.appcenter.util.H5AppInstallStep;
import com.alipay.mobile.nebula.util.H5Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MPaaSNebula {

    private static final String TAG = "MPaaSNebula";
    private static final MPaaSNebula INSTANCE = new MPaaSNebula();

    private final Map<String, MPNebulaOfflineInfo> installedApps = new ConcurrentHashMap<>();

    public static MPaaSNebula getInstance() {
        return INSTANCE;
    }

    /**
     * No package server answers here: every app stays at the version it has, and the callback
     * hears that nothing changed.
     */
    public void startUpdateApp(Map<String, String> apps, NebulaAppReady callback) {
        H5Log.d(TAG, "update requested for " + apps);
        callback.onResult(false, false);
    }

    /**
     * Installs the preset packages described in the asset jsonFileName; null entries are skipped.
     */
    public void loadOffLineNebula(Context context, String jsonFileName, MPNebulaOfflineInfo... infos) {
        for (MPNebulaOfflineInfo info : infos) {
            if (info != null) {
                installedApps.put(info.appId, info);
            }
        }
        H5Log.d(TAG, "installed from " + jsonFileName + ": " + installedApps.keySet());
    }

    /**
     * The installed package of the app, or null when the app is not installed.
     */
    public MPNebulaOfflineInfo getInstalledApp(String appId) {
        return installedApps.get(appId);
    }

    public interface NebulaAppReady {

        void onReady(String appId, boolean isReady);

        void prepare(H5AppInstallStep step, String appId);

        void onResult(boolean enableChange, boolean toH5app);
    }
}
