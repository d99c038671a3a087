/*
 * Lets an H5 page open a new H5 page with a configured title bar and URL-listening rules, and then
 * watches navigations in that new page against those rules. pushThirdWindow copies the page's
 * parameters, including the listenData array as JSON text, into the Bundle passed to
 * H5NebulaHelper.startH5Page. In the opened page, interceptEvent receives each h5PageShouldLoadUrl
 * and reparses listenData from the page's params. On the first matching rule it sends a local
 * INTERCEPT_URL_EVENT broadcast and returns that rule's isIntercept choice. The plugin registers
 * itself with H5ActivityResultManager on initialize and removes itself on release.
 */
package com.mobile.mbank.launcher.h5nebula.plugins;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.api.H5CoreNode;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.activity.H5ActivityResultManager;
import com.alipay.mobile.nebula.activity.OnH5ActivityResult;
import com.alipay.mobile.nebula.config.H5PluginConfig;
import com.alipay.mobile.nebula.util.H5Utils;
import com.mobile.mbank.launcher.R;
import com.mobile.mbank.launcher.h5nebula.H5NebulaHelper;

import java.util.ArrayList;
import java.util.List;

public class H5PushThirdWindowApiPlugin extends H5SimplePlugin implements OnH5ActivityResult {
    /**
     * Actions the filter routes to this plugin; kept in step with the events set in getConfig.
     */
    private List<String> eventList = new ArrayList<String>();
    /**
     * Set from the latest h5PageShouldLoadUrl event and used as the LocalBroadcastManager context,
     * so sendInterceptUrlEvent relies on isThirdWindowUrlIntercept having stored it first.
     */
    private Activity activity;
    private H5BridgeContext listenBridgeContext;

    public H5PushThirdWindowApiPlugin() {
        eventList.add("pushThirdWindow");
        eventList.add("h5PageShouldLoadUrl");
        eventList.add("getThirdMerchantOrderInfo");
    }

    public static H5PluginConfig getConfig()
    {
        H5PluginConfig config = new H5PluginConfig();
        config.bundleName = "com-mobile-mbank-launcher-mobilebank";
        config.className = H5PushThirdWindowApiPlugin.class.getName();
        config.scope = "page";
        config.setEvents("pushThirdWindow");
        config.setEvents("h5PageShouldLoadUrl");
        config.setEvents("getThirdMerchantOrderInfo");
        return config;
    }

    /**
     * Registration pairs with the removal in onRelease, which is how onGetResult receives activity
     * results while the plugin is alive.
     */
    @Override
    public void onInitialize(H5CoreNode coreNode) {
        super.onInitialize(coreNode);
        H5ActivityResultManager.getInstance().put(this);
    }

    @Override
    public void onPrepare(H5EventFilter filter) {
        super.onPrepare(filter);
        filter.setEventsList(eventList);
    }

    /**
     * Only h5PageShouldLoadUrl is inspected here. Returning true consumes the navigation event
     * when a matching rule asks for interception; all other actions get the default behaviour.
     */
    @Override
    public boolean interceptEvent(H5Event event, H5BridgeContext bridge) {
        boolean handle = false;
        if (event.getAction().equals("h5PageShouldLoadUrl")) {
            final String url = H5Utils.getString(event.getParam(), "url");
            LoggerFactory.getTraceLogger().debug("url", url);
            handle = isThirdWindowUrlIntercept(event, bridge, url);
        } else {
            handle = super.interceptEvent(event, bridge);
        }
        return handle;
    }

    @Override
    public void onRelease() {
        super.onRelease();
        H5ActivityResultManager.getInstance().remove(this);
    }

    /**
     * The method returns false even after pushThirdWindow has run, so the container does not see
     * the event as handled here.
     */
    @Override
    public boolean handleEvent(H5Event event, H5BridgeContext bridgeContext) {
        switch (event.getAction()) {
            case "pushThirdWindow":
                pushThirdWindow(event, bridgeContext);
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * Nothing opens and no reply is sent when loadURL is empty. The top-level isIntercept and
     * compareType are copied into the bundle as given, but matching later reads only the per-entry
     * fields inside listenData.
     */
    private void pushThirdWindow(H5Event event, H5BridgeContext bridgeContext) {
        if (event != null) {
            JSONArray listenURL = event.getParam().getJSONArray("listenData");
            String isIntercept = event.getParam().getString("isIntercept");
            String loadURL = event.getParam().getString("loadURL");
            // fastjson's getIntValue yields 0 for a missing key, so an absent compareType is
            // stored as 0.
            int compareType = event.getParam().getIntValue("compareType");
            JSONObject titleParams = event.getParam().getJSONObject("titleParams");
            JSONObject otherParams = event.getParam().getJSONObject("otherParams");

            if (!TextUtils.isEmpty(loadURL)){
                Bundle param = new Bundle();
                param.putString("appId", "");
                param.putString("url", loadURL);
                if (otherParams != null) {
                    // A missing showProgress reads as false, so the loading indicator stays off
                    // unless the page asks for it.
                    param.putBoolean("showLoading", otherParams.getBooleanValue("showProgress"));
                    // A missing readTitle keeps the container's default, true.
                    param.putBoolean("readTitle", !Boolean.FALSE.equals(otherParams.getBoolean("readTitle")));
                } else {
                    param.putBoolean("showLoading", false);
                }

                if (titleParams != null) {
                    // A colour the page leaves out keeps the default one used without titleParams.
                    param.putInt("titleBarColor", titleParams.containsKey("backgroundColor") ? getColorRGB(titleParams.getString("backgroundColor")) : event.getActivity().getResources().getColor(R.color.h5_title_bg));
                    // Colours arrive as "r,g,b" text; for example, "255,255,255" becomes white
                    // through getColorRGB.
                    param.putInt("titleColor", titleParams.containsKey("titleColor") ? getColorRGB(titleParams.getString("titleColor")) : event.getActivity().getResources().getColor(R.color.white));
                    param.putString("backBtnImage", titleParams.getString("left1Img"));
                    param.putString("defaultTitle", titleParams.getString("title"));
                    param.putInt("backBtnTextColor", 0Xffffff);
                } else {
                    param.putInt("titleBarColor", event.getActivity().getResources().getColor(R.color.h5_title_bg));
                    param.putInt("titleColor", event.getActivity().getResources().getColor(R.color.white));
                    param.putString("backBtnImage", "title_back");
                    param.putInt("backBtnTextColor", event.getActivity().getResources().getColor(R.color.white));
                }
                if (listenURL != null) {
                    // The rules are stored as JSON text in the Bundle, and
                    // isThirdWindowUrlIntercept parses them back into ListenData objects.
                    param.putString("listenData", listenURL.toJSONString());
                }
                param.putString("isIntercept", isIntercept);
                param.putInt("compareType", compareType);

                H5Bundle h5Bundle = new H5Bundle();
                h5Bundle.setParams(param);
                // The reply with an empty errorCode is sent as soon as startH5Page returns, not
                // after the new page has loaded.
                H5NebulaHelper.startH5Page(h5Bundle);
                if (bridgeContext != null) {
                    JSONObject json = new JSONObject();
                    json.put("errorCode", "");
                    bridgeContext.sendBridgeResult(json);
                }
            }
        }
    }

    /**
     * Rules parsed from the current page's listenData. The list is replaced only when the bundle
     * holds non-empty listenData; otherwise the previously parsed list stays in use.
     */
    private List<ListenData> listenDatas;
    /**
     * fastjson fills these fields by name from each listenData entry; a compareType outside 0 to 3
     * matches no URL.
     */
    public static class ListenData {

        //匹配方式：0包含；1前缀；2后缀；3绝对匹配
        public int compareType;

        //是否拦截：0不拦截；1拦截
        public int isIntercept;

        //监听的URL
        public String listenURL;
    }

    /**
     * 是否拦截url
     */
    private boolean isThirdWindowUrlIntercept(H5Event event, H5BridgeContext bridgeContext, String url) {
        // The activity is stored before matching so the broadcast in sendInterceptUrlEvent has a
        // context.
        activity = event.getActivity();
        boolean isHasIntercept = false;
        Bundle bundle = event.getH5page().getParams();
        if (bundle != null) {
            String listenData = bundle.getString("listenData");
            if (!TextUtils.isEmpty(listenData)) {
                listenDatas = JSONArray.parseArray(listenData, ListenData.class);
            }
        }

        if (!TextUtils.isEmpty(url) && listenDatas != null && listenDatas.size() > 0) {
            for (int i = 0; i < listenDatas.size(); i++) {
                if (!TextUtils.isEmpty(listenDatas.get(i).listenURL)) {
                    if ((listenDatas.get(i).compareType == 0) && (url.contains(listenDatas.get(i).listenURL))) {
                        isHasIntercept = true;
                    } else if ((listenDatas.get(i).compareType == 1) && url.startsWith(listenDatas.get(i).listenURL)) {
                        isHasIntercept = true;
                    } else if ((listenDatas.get(i).compareType == 2) && url.endsWith(listenDatas.get(i).listenURL)) {
                        isHasIntercept = true;
                    } else if ((listenDatas.get(i).compareType == 3) && url.equals(listenDatas.get(i).listenURL)) {
                        isHasIntercept = true;
                    }

                    // A match always broadcasts, whether or not the rule intercepts; isIntercept
                    // only sets the return value.
                    if (isHasIntercept) {
                        sendInterceptUrlEvent(bridgeContext, url);
                        if (listenDatas.get(i).isIntercept == 1) {
                            return true;
                        } else {
                            return false;
                        }
                    }
                }
            }
        }
        // An empty url, no rules or no match lets the navigation go ahead.
        return false;
    }

    /**
     * Nothing is sent when the bridge context is null, even though the broadcast itself does not
     * use it. Receivers find a JSONObject under "data" with isListened "1" and resultURL.
     */
    private void sendInterceptUrlEvent(H5BridgeContext bridgeContext, String url) {
        if (bridgeContext != null) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("isListened", "1");
            jsonObject.put("resultURL", url);
            Intent it = new Intent();
            it.setAction("INTERCEPT_URL_EVENT");
            it.putExtra("data", jsonObject);
            LocalBroadcastManager.getInstance(activity).sendBroadcast(it);
        }
    }


    /**
     * Expects exactly decimal "r,g,b". For example, "51,102,255" gives Color.rgb(51,102,255),
     * which is 0xFF3366FF. Fewer than three parts throws ArrayIndexOutOfBoundsException, and
     * non-numeric parts, including ones with spaces, throw NumberFormatException; neither is
     * caught here.
     */
    private int getColorRGB(String color) {
        String[] rgb = color.split(",");
        return Color.rgb(Integer.valueOf(rgb[0]), Integer.valueOf(rgb[1]), Integer.valueOf(rgb[2]));
    }

    /**
     * Called through the H5ActivityResultManager registration; the LOGIN extra reads as false when
     * the intent lacks it.
     */
    @Override
    public void onGetResult(int requestCode, int resultCode, Intent intent) {
        if (intent != null) {
            boolean isFinish = intent.getBooleanExtra("LOGIN", false);
            if (isFinish) {

            }
        }
    }
}
