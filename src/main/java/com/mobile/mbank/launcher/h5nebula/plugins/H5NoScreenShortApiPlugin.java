/*
 * Lets an H5 page detect screenshots and block screen capture of its window. startScreenShotListen
 * asks for the storage permission and, once it is granted, replaces any running
 * ScreenShotListenManager with a new one that posts "onScreenshot" to the page for each shot.
 * stopScreenShotListen and onRelease stop and drop that manager, which is the state the calls
 * share. closeScreenRecoder sets FLAG_SECURE on the window, and Android then blocks screenshots
 * and recording of it; openScreenRecoder clears the flag.
 */
package com.mobile.mbank.launcher.h5nebula.plugins;

import android.app.Activity;
import android.view.WindowManager;

import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.activity.H5BaseActivity;
import com.alipay.mobile.nebula.config.H5PluginConfig;
import com.mobile.mbank.base.permission.Action;
import com.mobile.mbank.base.permission.AndPermission;
import com.mobile.mbank.base.permission.Permission;
import com.mobile.mbank.base.utils.ScreenShotListenManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 防截屏
 */
public class H5NoScreenShortApiPlugin extends H5SimplePlugin {

    private H5BridgeContext h5BridgeContext;
    /**
     * Active screenshot listener, or null when none runs; initScreenShot stops the old one before
     * replacing it, so at most one reports at a time.
     */
    private ScreenShotListenManager manager;
    private H5BaseActivity activity;
    private List<String> eventList = new ArrayList<>();

    public H5NoScreenShortApiPlugin() {
        eventList.add("startScreenShotListen");
        eventList.add("stopScreenShotListen");
        eventList.add("closeScreenRecoder");
        eventList.add("openScreenRecoder");
    }

    public static H5PluginConfig getConfig() {
        H5PluginConfig h5PluginConfig = new H5PluginConfig();
        h5PluginConfig.bundleName = "com-mobile-mbank-launcher-mobilebank";
        h5PluginConfig.className = H5NoScreenShortApiPlugin.class.getName();
        h5PluginConfig.scope = "page";
        h5PluginConfig.setEvents("startScreenShotListen");
        h5PluginConfig.setEvents("stopScreenShotListen");
        h5PluginConfig.setEvents("closeScreenRecoder");
        h5PluginConfig.setEvents("openScreenRecoder");
        return h5PluginConfig;
    }

    @Override
    public boolean handleEvent(final H5Event event, final H5BridgeContext h5BridgeContext) {
        // The cast throws ClassCastException if the page is hosted by an activity that is not an
        // H5BaseActivity.
        activity = (H5BaseActivity) event.getActivity();
        this.h5BridgeContext = h5BridgeContext;
        String action = event.getAction();
        switch (action) {
            case "startScreenShotListen":
                checkStrogerPermission(activity, h5BridgeContext);
                break;
            case "stopScreenShotListen":
                // Stopping when nothing is listening does nothing, and nulling the field lets a
                // later start begin fresh.
                if (manager != null) {
                    manager.stopListen();
                    manager = null;
                }
                break;
            case "closeScreenRecoder":
                // The flag stays on the window until openScreenRecoder clears it.
                event.getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
                break;
            case "openScreenRecoder":
                event.getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
                break;
        }
        return true;
    }

    @Override
    public void onRelease() {
        super.onRelease();
        if (manager != null) {
            manager.stopListen();
            manager = null;
        }
    }

    @Override
    public void onPrepare(H5EventFilter filter) {
        super.onPrepare(filter);
        filter.setEventsList(eventList);
    }

    public void checkStrogerPermission(final H5BaseActivity activity, final H5BridgeContext h5BridgeContext) {
        // Only a granted callback is registered, so a denial leaves the page without any reply.
        AndPermission.with(activity).runtime().permission(Permission.Group.STORAGE).onGranted(new Action<List<String>>() {
            @Override
            public void onAction(List<String> data) {
                // Uses the field, which holds the context from the most recent handleEvent at the
                // moment the permission is granted.
                initScreenShot(activity, H5NoScreenShortApiPlugin.this.h5BridgeContext);
            }
        }).start();
    }

    private void initScreenShot(Activity activity, final H5BridgeContext h5BridgeContext) {
        // Stops the previous manager so two listeners never report the same screenshot twice.
        if (manager != null) {
            manager.stopListen();
        }
        manager = ScreenShotListenManager.newInstance(activity);
        manager.setListener(new ScreenShotListenManager.OnScreenShotListener() {
            public void onShot(String imagePath) {
                // The image path is not forwarded; the page receives only the event name with no
                // data.
                h5BridgeContext.sendToWeb("onScreenshot", null, null);
            }
        });
        manager.startListen();
    }
}
