/*
 * Opens a URL supplied by the H5 page in an external app that accepts ACTION_VIEW for it, through
 * the single openNativeWebBrowser action. The page receives no bridge reply, whether the launch
 * succeeds or fails.
 */
package com.mobile.mbank.launcher.h5nebula.plugins;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.activity.H5BaseActivity;
import com.alipay.mobile.nebula.config.H5PluginConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 打开原生浏览器
 */
public class H5OpenNativeWebBrowserApiPlugin extends H5SimplePlugin {
    private H5BridgeContext h5BridgeContext;
    private H5BaseActivity activity;
    /**
     * Single action handed to the event filter in onPrepare; it must match the one declared in
     * getConfig.
     */
    private List<String> eventList = new ArrayList<>();

    public H5OpenNativeWebBrowserApiPlugin() {
        eventList.add("openNativeWebBrowser");
    }

    public static H5PluginConfig getConfig() {
        H5PluginConfig h5PluginConfig = new H5PluginConfig();
        h5PluginConfig.bundleName = "com-mobile-mbank-launcher-mobilebank";
        h5PluginConfig.className = H5OpenNativeWebBrowserApiPlugin.class.getName();
        h5PluginConfig.scope = "page";
        h5PluginConfig.setEvents("openNativeWebBrowser");
        return h5PluginConfig;
    }

    @Override
    public boolean handleEvent(final H5Event event, final H5BridgeContext h5BridgeContext) {
        activity = (H5BaseActivity) event.getActivity();
        this.h5BridgeContext = h5BridgeContext;
        String action = event.getAction();
        switch (action) {
            case "openNativeWebBrowser":
                // A missing url parameter yields null, and the call then does nothing.
                String url = event.getParam().getString("url");
                if (url != null) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    // Uri.parse accepts any string without checking it; if no installed activity
                    // handles the resulting intent, startActivity throws
                    // ActivityNotFoundException, which is caught below.
                    Uri uri = Uri.parse(url);
                    intent.setData(uri);
                    try {
                        activity.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
        // Returns true for every action, so the container treats the event as handled even when
        // nothing was opened.
        return true;
    }

    @Override
    public void onPrepare(H5EventFilter filter) {
        super.onPrepare(filter);
        filter.setEventsList(eventList);
    }


}
