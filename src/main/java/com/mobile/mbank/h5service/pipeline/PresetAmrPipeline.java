/*
 * Registers the offline packages preset in the app's assets with the Nebula container. run reads
 * h5_json.json, turns entries of its "data" array into MPNebulaOfflineInfo objects and passes the
 * whole array to loadOffLineNebula in one call. isPublicAppId is a separate static check of an app
 * id against H5UrlConstants.H5_PUBLIC_APPIDS.
 */
package com.mobile.mbank.h5service.pipeline;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.mobile.mbank.base.utils.FileUtil;
import com.mobile.mbank.common.api.h5.H5UrlConstants;
import com.mpaas.nebula.adapter.api.MPNebulaOfflineInfo;
import com.mpaas.nebula.adapter.api.MPaaSNebula;

public class PresetAmrPipeline implements Runnable {
    private static final String TAG = "H5NebulaLoadOffLine";

    @Override
    public void run() {
        String h5JsonStr = FileUtil.getStringFromAssets("h5_json.json", LauncherApplicationAgent.getInstance().getApplicationContext());
        // An empty or missing asset ends the run before any parsing or loading.
        if (TextUtils.isEmpty(h5JsonStr)) {
            return;
        } else {
            LoggerFactory.getTraceLogger().info("appStart", "预置加载离线包：" + h5JsonStr);
        }
        {
            JSONObject h5JsonObject = null;
            // A parse failure is logged and leaves h5JsonObject null, which the check below turns
            // into an early return.
            try {
                h5JsonObject = com.alibaba.fastjson.JSONObject.parseObject(h5JsonStr);
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().print(TAG, e);
            }

            if (h5JsonObject == null || h5JsonObject.get("data") == null) {
                return;
            }
            JSONArray datas = h5JsonObject.getJSONArray("data");
            if (datas == null || datas.size() <= 0) {
                return;
            }
            // One slot per data entry, indexed the same as the entries.
            MPNebulaOfflineInfo[] mpNebulaOfflineInfos = new MPNebulaOfflineInfo[datas.size()];
            String ver, appId;
            for (int i = 0; i < datas.size(); i++) {
                ver = datas.getJSONObject(i).getString("version");
                appId = datas.getJSONObject(i).getString("app_id");
                // Only entries with both a version and an app_id get an info object; its file name
                // is app_id, underscore, version and ".amr", so app_id "77700001" with version
                // "1.0.0" gives "77700001_1.0.0.amr".
                if (!TextUtils.isEmpty(ver) && !TextUtils.isEmpty(appId)) {
                    mpNebulaOfflineInfos[i] = new MPNebulaOfflineInfo(appId + "_" + ver + ".amr", appId, ver);
                    LoggerFactory.getTraceLogger().info(TAG, mpNebulaOfflineInfos[i].offLineFileName + " " + mpNebulaOfflineInfos[i].appId + " " + mpNebulaOfflineInfos[i].version);
                }
            }

            MPaaSNebula.getInstance().loadOffLineNebula(LauncherApplicationAgent.getInstance().getApplicationContext(), "h5_json.json", mpNebulaOfflineInfos);
        }
    }
    public static boolean isPublicAppId(String appId) {
        boolean isPublicAppId = false;
        // Null or empty ids return false; otherwise the id is compared by equals against each
        // listed id, and the scan stops at the first match.
        if (!TextUtils.isEmpty(appId)) {
            for (int i = 0; i < H5UrlConstants.H5_PUBLIC_APPIDS.length; i++) {
                if (H5UrlConstants.H5_PUBLIC_APPIDS[i].equals(appId)) {
                    return true;
                }
            }
        }
        return isPublicAppId;
    }
}
