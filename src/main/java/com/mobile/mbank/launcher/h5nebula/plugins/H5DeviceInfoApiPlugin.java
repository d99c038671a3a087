/*
 * Answers the page's getDeviceFingerprint action through the bridge. The constructor's eventList
 * and getConfig name that single action, and onPrepare installs the list as the filter, so
 * handleEvent replies with a "result" field and reports the event as handled.
 */
package com.mobile.mbank.launcher.h5nebula.plugins;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.config.H5PluginConfig;

import java.util.ArrayList;
import java.util.List;

public class H5DeviceInfoApiPlugin extends H5SimplePlugin {

    private List<String> eventList = new ArrayList<String>();

    public H5DeviceInfoApiPlugin() {
        eventList.add("getDeviceFingerprint");//获取设备指纹

    }

    public static H5PluginConfig getConfig() {
        H5PluginConfig config = new H5PluginConfig();
        config.bundleName = "com-mobile-mbank-launcher-mobilebank";//插件的名称
        config.className = H5DeviceInfoApiPlugin.class.getName();//类的名称
        config.scope = "page";
        config.setEvents("getDeviceFingerprint");

        return config;
    }


    @Override
    public boolean handleEvent(H5Event event, H5BridgeContext bridgeContext) {
        // Any other action that reaches this method falls through the switch with no reply, yet
        // still returns true.
        switch (event.getAction()) {
            case "getDeviceFingerprint":
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("result", "");
                bridgeContext.sendBridgeResult(jsonObject);
                break;
        }
        return true;
    }

    @Override
    public void onPrepare(H5EventFilter filter) {
        super.onPrepare(filter);
        filter.setEventsList(eventList);
    }
}
