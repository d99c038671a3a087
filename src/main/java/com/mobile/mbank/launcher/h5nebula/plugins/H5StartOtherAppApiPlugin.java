/*
 * Lets an H5 page launch or look for other apps. handleEvent logs each call and dispatches three
 * actions. startOtherApp passes an appInfo string to StartOtherAppUtil and replies with errorCode
 * 0 on success or 1 otherwise. qzonea reports whether a package is installed as installed 1 or 0.
 * openApp opens a URL-like value in a browser, or else launches an app by package name, and
 * replies with a success result or an error. No state is kept between calls beyond the action list
 * given to the event filter.
 */
package com.mobile.mbank.launcher.h5nebula.plugins;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5CoreNode;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.config.H5PluginConfig;
import com.alipay.mobile.nebula.util.H5Utils;
import com.mobile.mbank.launcher.utils.StartOtherAppUtil;
import com.mobile.mbank.launcher.utils.StringUtils;
import com.mobile.mbank.launcher.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class H5StartOtherAppApiPlugin extends H5SimplePlugin {
    private static final String TAG = "H5StartOtherAppApiPlugin";

    /**
     * These three names go to the event filter in onPrepare and match those declared in getConfig.
     */
    public H5StartOtherAppApiPlugin() {
        eventList.add("startOtherApp");
        eventList.add("qzonea");
        eventList.add("openApp");
    }

    /**
     * Page-scoped registration data: bundle, plugin class and the three action names.
     */
    public static H5PluginConfig getConfig() {
        H5PluginConfig config = new H5PluginConfig();
        config.bundleName = "com-mobile-mbank-launcher-mobilebank";
        config.className = H5StartOtherAppApiPlugin.class.getName();
        config.scope = "page";
        config.setEvents("startOtherApp");
        config.setEvents("qzonea");
        config.setEvents("openApp");
        return config;
    }

    private List<String> eventList = new ArrayList<>();

    @Override
    public boolean handleEvent(H5Event h5Event, H5BridgeContext h5BridgeContext) {
        LoggerFactory.getTraceLogger().debug(TAG, "handleEvent");
        switch (h5Event.getAction()) {
            case "startOtherApp":
                startOtherApp(h5Event, h5BridgeContext);
                break;
            case "qzonea":
                qzonea(h5Event, h5BridgeContext);
                break;
            case "openApp":
                openApp(h5Event, h5BridgeContext);
                break;
            default:
                break;
        }
        // Every action, known or not, is reported as handled.
        return true;
    }

    @Override
    public void onPrepare(H5EventFilter filter) {
        super.onPrepare(filter);
        filter.setEventsList(eventList);
    }

    @Override
    public void onInitialize(H5CoreNode node) {
        super.onInitialize(node);
    }

    @Override
    public void onRelease() {
        super.onRelease();
    }

    /**
     * 打开其他应用
     * @param h5Event
     * @param h5BridgeContext
     */
    private void startOtherApp(H5Event h5Event, H5BridgeContext h5BridgeContext) {
        // With no event or no parameters, the method returns without sending any bridge result.
        if (h5Event == null || h5Event.getParam() == null) {
            return;
        }
        String appInfo = h5Event.getParam().getString("appInfo");
        boolean startFlag = false;
        // An empty appInfo skips the launch, so startFlag stays false and the reply is errorCode
        // 1.
        if (!TextUtils.isEmpty(appInfo)) {
            startFlag = StartOtherAppUtil.startOtherApp(h5Event.getActivity(), appInfo);
        }
        // With a null bridge context the launch is still attempted, but nothing is sent back.
        if (h5BridgeContext != null) {
            JSONObject result = new JSONObject();
            if (startFlag) {
                // errorCode is a number here, while the picker and select plugins send string
                // codes.
                result.put("errorCode", 0);
            }else {
                result.put("errorCode", 1);
            }
            h5BridgeContext.sendBridgeResult(result);
        }
    }

    /**
     * 判断是否安装指定应用
     *
     * @param data
     * @param bridgeContext
     */
    private void qzonea(H5Event data, H5BridgeContext bridgeContext) {
        JSONObject params = data.getParam();
        String installapk = H5Utils.getString(params, "packageName");
        String appUrl = H5Utils.getString(params, "param");
        JSONObject result = new JSONObject();
        // The reply is {"installed":1} or {"installed":0}, as numbers.
        if (Utils.isInstallAPK(data.getActivity(), installapk)) {
            result.put("installed", 1);
            bridgeContext.sendBridgeResult(result);
        } else {
            result.put("installed", 0);
            bridgeContext.sendBridgeResult(result);
        }
    }

    /**
     * 打开其他应用
     *
     * @param data
     * @param bridgeContext
     */
    private void openApp(H5Event data, H5BridgeContext bridgeContext) {
        JSONObject params = data.getParam();
        String packageName = H5Utils.getString(params, "packageName");

        // The trimmed value decides between URL and package, but the untrimmed value is what is
        // passed to the browser or to Utils.openApp.
        if (StringUtils.isUrl(packageName.trim())) {
            Utils.toBrowser(data.getActivity(), packageName);
            // Both success paths reply with the shared result built by the base
            // Utils.sendResultTrue.
            bridgeContext.sendBridgeResult(com.mobile.mbank.base.utils.Utils.sendResultTrue());
        } else {
            boolean isOpen = Utils.openApp(data.getActivity(), packageName);
            if (isOpen) {
                bridgeContext.sendBridgeResult(com.mobile.mbank.base.utils.Utils.sendResultTrue());
            } else {
                // A launch that Utils.openApp reports as failed is returned to the page as error
                // code -1.
                bridgeContext.sendError(-1, "open faild");
            }
        }
    }
}
