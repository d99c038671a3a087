/*
 * Passes three H5 page actions, trackEvent, tdPageStart and tdPageEnd, to BehavorUtil_.addEvent.
 * getConfig registers the plugin for those actions, and onPrepare gives the same names to the
 * event filter, so the two lists must be kept in step. handleEvent routes each action. All three
 * read an eventId and an optional JSON object string "data" from the event parameters and turn
 * that string into a string map. Only trackEvent answers the page, with {ok: true}.
 */
package com.mobile.mbank.launcher.h5nebula.plugins;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.activity.H5BaseActivity;
import com.alipay.mobile.nebula.config.H5PluginConfig;
import com.mobile.mbank.base.utils.BehavorUtil_;

import java.util.ArrayList;
import java.util.Map;

public  class H5TalkingdataApiPlugin extends H5SimplePlugin {
    /**
     * Action names handed to the event filter in onPrepare; they must match the names set in
     * getConfig.
     */
    private ArrayList<String> eventList = new ArrayList<String>();
    private H5BaseActivity activity;
    public H5TalkingdataApiPlugin() {
        eventList.add("trackEvent");
        eventList.add("tdPageStart");
        eventList.add("tdPageEnd");
    }


    /**
     * Builds the registration descriptor: bundle name, this class name, page scope and the three
     * handled actions.
     */
    public  static H5PluginConfig getConfig(){
        H5PluginConfig h5PluginConfig = new H5PluginConfig();
        h5PluginConfig.bundleName = "com-mobile-mbank-launcher-mobilebank";
        h5PluginConfig.className = H5TalkingdataApiPlugin.class.getName();
        h5PluginConfig.scope = "page";
        h5PluginConfig.setEvents("trackEvent");
        h5PluginConfig.setEvents("tdPageStart");
        h5PluginConfig.setEvents("tdPageEnd");
        return h5PluginConfig;
    }



    @Override
    public boolean handleEvent(H5Event event, H5BridgeContext bridgeContext) {
        // The activity is cached only when it is an H5BaseActivity; otherwise the previously
        // cached value stays.
        if (event.getActivity() instanceof H5BaseActivity) {
            activity = (H5BaseActivity) event.getActivity();
        }
        switch (event.getAction()) {
            case "trackEvent":
                TalkingData(event, bridgeContext);
                break;
            // Page start and page end share one path, and neither sends a bridge result back to
            // the page.
            case "tdPageStart"://网页开始
                addEvent(event);
                break;
            case "tdPageEnd"://网页结束
                addEvent(event);
                break;
        }
        // Returns true for every action, including any the switch does not match.
        return true;
    }

    private void addEvent(H5Event event) {
        if (event != null) {
            String eventId = event.getParam().getString("eventId");
            String data = event.getParam().getString("data");
            Map<String, String> _data = null;
            // An absent or empty data string leaves the map null, so addEvent receives null rather
            // than an empty map; for example data "{\"k\":\"v\"}" becomes a map holding k -> v.
            if (!TextUtils.isEmpty(data)) {
                _data = (Map<String,String>) JSONObject.parseObject(data, Map.class);
            }
            BehavorUtil_.getInstance_(event.getActivity()).addEvent(eventId, _data);
        }
    }

    @Override
    public void onPrepare(H5EventFilter filter) {
        super.onPrepare(filter);
        filter.setEventsList(eventList);
    }

    private void TalkingData(H5Event event, H5BridgeContext bridgeContext) {
        if (event != null) {
            String eventId = event.getParam().getString("eventId");
            String label = event.getParam().getString("label");
            String data = event.getParam().getString("data");
            Map<String, String> _data = null;
            if (!TextUtils.isEmpty(data)) {
                _data = (Map<String,String>) JSONObject.parseObject(data, Map.class);
            }
            BehavorUtil_.getInstance_(event.getActivity()).addEvent(eventId, _data);
            // The reply is sent only after addEvent returns; the page receives {ok: true}.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("ok", true);
            bridgeContext.sendBridgeResult(jsonObject);
        }
    }
}
