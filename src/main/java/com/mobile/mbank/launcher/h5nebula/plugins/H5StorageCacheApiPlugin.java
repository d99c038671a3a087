/*
 * Gives H5 pages a key-value cache kept in the AppCache singleton, in two kinds. Storage entries
 * have get and put calls that may throw SQLException; memory entries have no such exception.
 * handleEvent dispatches the four actions. Each handler needs a non-null event, parameters and
 * bridge context, and otherwise returns without a reply. A set stores the whole request parameter
 * object as JSON text, key and data included, or null when data is absent. A get parses the stored
 * text back and returns it as the bridge result, so the page gets the saved parameter object with
 * its data field inside.
 */
package com.mobile.mbank.launcher.h5nebula.plugins;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.config.H5PluginConfig;
import com.mobile.mbank.base.data.AppCache;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * 整个H5应用的缓存/Storage缓存
 */
public class H5StorageCacheApiPlugin extends H5SimplePlugin {

    /**
     * The four action names go to the event filter in onPrepare and match those declared in
     * getConfig.
     */
    public H5StorageCacheApiPlugin() {
        eventList.add("setStorageCache");
        eventList.add("getStorageCache");
        eventList.add("getMemoryCache");
        eventList.add("setMemoryCache");
    }

    /**
     * Page-scoped registration data: bundle, plugin class and the four action names.
     */
    public static H5PluginConfig getConfig() {
        H5PluginConfig config = new H5PluginConfig();
        config.bundleName = "com-mobile-mbank-launcher-mobilebank";
        config.className = H5StorageCacheApiPlugin.class.getName();
        config.scope = "page";
        config.setEvents("setStorageCache");
        config.setEvents("getStorageCache");
        config.setEvents("getMemoryCache");
        config.setEvents("setMemoryCache");
        return config;
    }
    private List<String> eventList = new ArrayList<>();
    /**
     * Overwritten on every call; each handler replies through its h5BridgeContext parameter.
     */
    private H5BridgeContext context;

    @Override
    public boolean handleEvent(H5Event h5Event, H5BridgeContext h5BridgeContext) {
        context = h5BridgeContext;
        switch (h5Event.getAction()) {
            case "setStorageCache":
                setStorageCache(h5Event, h5BridgeContext);
                break;
            case "getStorageCache":
                getStorageCache(h5Event, h5BridgeContext);
                break;
            case "setMemoryCache":
                setMemoryCache(h5Event, h5BridgeContext);
                break;
            case "getMemoryCache":
                getMemoryCache(h5Event, h5BridgeContext);
                break;
            default:
                break;
        }
        // Every action, including unmatched ones, is reported as handled.
        return true;
    }

    @Override
    public void onPrepare(H5EventFilter filter) {
        super.onPrepare(filter);
        filter.setEventsList(eventList);
    }

    /**
     * 设置Storage缓存
     * @param h5Event
     * @param h5BridgeContext
     */
    private void setStorageCache(H5Event h5Event, H5BridgeContext h5BridgeContext) {
        if (h5Event != null && h5Event.getParam() != null && h5BridgeContext != null) {
            try {
                // A missing data field, or one set to JSON null, stores null under the key.
                if (h5Event.getParam().get("data") == null) {
                    AppCache.getInstance().putStorageData(h5Event.getParam().getString("key"), null);
                }else {
                    // The entire parameter object is stored, not only data:
                    // {"key":"k","data":{"a":1}} is saved as that whole text under "k".
                    AppCache.getInstance().putStorageData(h5Event.getParam().getString("key"), h5Event.getParam().toJSONString());
                }
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("result", "success");
                h5BridgeContext.sendBridgeResult(jsonObject);
            } catch (SQLException e) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("result", "error");
                h5BridgeContext.sendBridgeResult(jsonObject);
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取Storage缓存
     * @param h5Event
     * @param h5BridgeContext
     */
    private void getStorageCache(H5Event h5Event, H5BridgeContext h5BridgeContext) {
        if (h5Event != null && h5Event.getParam() != null && h5BridgeContext != null) {
            try {
                String data = AppCache.getInstance().getStorageData(h5Event.getParam().getString("key"));
                // The stored text is parsed as it is; unlike getMemoryCache, an empty value is not
                // replaced with "{}" first.
                JSONObject jsonObject = JSONObject.parseObject(data);
                h5BridgeContext.sendBridgeResult(jsonObject);
            } catch (SQLException e) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("result", "error");
                h5BridgeContext.sendBridgeResult(jsonObject);
                e.printStackTrace();
            }
        }
    }

    /**
     * 设置APP整个应用内存缓存
     * @param h5Event
     * @param h5BridgeContext
     */
    private void setMemoryCache(H5Event h5Event, H5BridgeContext h5BridgeContext) {
        if (h5Event != null && h5Event.getParam() != null && h5BridgeContext != null) {
            // Same storing rule as setStorageCache: null when data is absent, otherwise the whole
            // parameter object as JSON text.
            if (h5Event.getParam().get("data") == null) {
                AppCache.getInstance().setH5MemoryCache(h5Event.getParam().getString("key"), null);
            }else {
                AppCache.getInstance().setH5MemoryCache(h5Event.getParam().getString("key"), h5Event.getParam().toJSONString());
            }
            // The memory path has no failure branch, so the reply is always {"result":"success"}.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("result", "success");
            h5BridgeContext.sendBridgeResult(jsonObject);
        }
    }

    /**
     * 获取APP整个应用内存缓存
     * @param h5Event
     * @param h5BridgeContext
     */
    private void getMemoryCache(H5Event h5Event, H5BridgeContext h5BridgeContext) {
        if (h5Event != null && h5Event.getParam() != null && h5BridgeContext != null) {
            String data = AppCache.getInstance().getH5MemoryCache(h5Event.getParam().getString("key"));
            // Empty or missing entries become "{}", so the page receives an empty object rather
            // than nothing. After setMemoryCache with {"key":"k","data":1}, a get for "k" returns
            // {"key":"k","data":1}.
            if (TextUtils.isEmpty(data)) {
                data = "{}";
            }
            JSONObject jsonObject = JSONObject.parseObject(data);
            h5BridgeContext.sendBridgeResult(jsonObject);
        }
    }
}
