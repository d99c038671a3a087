/*
 * Sends four title-bar actions from H5 pages to the shared title bar view. getConfig describes the
 * plugin for registration, with page scope and the four action names. onPrepare subscribes the
 * same four actions in the event filter. handleEvent gets the title bar from the H5TitleManager
 * singleton and passes each event's parameters to the matching setter. Only the left and right
 * menu setters also get the bridge context.
 */
package com.mobile.mbank.h5service.plugin;

import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.config.H5PluginConfig;
import com.mobile.mbank.h5service.manager.H5TitleManager;
import com.mobile.mbank.h5service.view.H5TitleViewImpl;

import java.util.ArrayList;
import java.util.List;

public class H5TitleInitPlugin extends H5SimplePlugin{
    /**
     * Keeps the bridge context from the latest handleEvent call; each call overwrites it.
     */
    private H5BridgeContext h5Bridge;

    public final static String SHOW_LEFT_MENU_EVENT = "showLeftMenu";
    public final static String LEFT_MENU_SET_EVENT = "setLeftMenu";
    public final static String MIDDLE_TITLE_SET_EVENT = "setMiddleTitle";
    public final static String RIGHT_MENU_SET_EVENT = "setRightMenu";


    private static  List<String> eventList = new ArrayList<>();

    public static H5PluginConfig getConfig() {
        H5PluginConfig config = new H5PluginConfig();
        config.bundleName = "com-mobile-mbank-h5service-h5service";
        config.className = H5TitleInitPlugin.class.getName();
        config.scope = "page";
        // These four names match the actions added in onPrepare, so a new action needs adding in
        // both places.
        config.setEvents(LEFT_MENU_SET_EVENT);
        config.setEvents(MIDDLE_TITLE_SET_EVENT);
        config.setEvents(RIGHT_MENU_SET_EVENT);
        config.setEvents(SHOW_LEFT_MENU_EVENT);
        return config;
    }

    @Override
    public boolean handleEvent(H5Event event, H5BridgeContext h5BridgeContext) {
        h5Bridge = h5BridgeContext;
        // The title bar is looked up again on every event, so each event goes to whatever bar the
        // manager holds at that moment.
        H5TitleViewImpl titleBar = H5TitleManager.getInstance().getH5TitleBar();
        switch (event.getAction()){
            case LEFT_MENU_SET_EVENT:
                titleBar.setLeftMenu(event.getParam(), h5BridgeContext);
                break;
            case MIDDLE_TITLE_SET_EVENT:
                titleBar.setMiddleTitle(event.getParam());
                break;
            case RIGHT_MENU_SET_EVENT:
                titleBar.setRightMenu(event.getParam(), h5BridgeContext);
                break;
            case SHOW_LEFT_MENU_EVENT:
                titleBar.showLeftMenu(event.getParam());
                break;
            // Any action other than the four is ignored here.
            default:
                break;
        }


        // Returns true for every action, including the ignored ones.
        return true;
    }

    @Override
    public void onPrepare(H5EventFilter h5EventFilter) {
        h5EventFilter.addAction(LEFT_MENU_SET_EVENT);
        h5EventFilter.addAction(MIDDLE_TITLE_SET_EVENT);
        h5EventFilter.addAction(RIGHT_MENU_SET_EVENT);
        h5EventFilter.addAction(SHOW_LEFT_MENU_EVENT);

    }
}
