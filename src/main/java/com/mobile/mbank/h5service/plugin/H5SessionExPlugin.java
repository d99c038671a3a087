package com.mobile.mbank.h5service.plugin;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.config.H5PluginConfig;
import com.alipay.mobile.nebula.util.H5Utils;

/**
 * Page-scoped plugin that hands the data of a closing page to the page below it in the same
 * session: popWindow saves param.data as session data "h5_session_pop_param", which
 * H5PageExPlugin sends to that page when it resumes. Across sessions H5PageExPlugin does this
 * itself through shared data.
 */
public class H5SessionExPlugin extends H5SimplePlugin {

    private static final String POP_WINDOW = "popWindow";
    private static final String SESSION_POP_PARAM = "h5_session_pop_param";

    public static H5PluginConfig getConfig() {
        H5PluginConfig config = new H5PluginConfig();
        config.bundleName = "com-mobile-mbank-h5service-h5service";
        config.className = H5SessionExPlugin.class.getName();
        config.scope = "page";
        config.setEvents(POP_WINDOW);
        return config;
    }

    @Override
    public void onPrepare(H5EventFilter filter) {
        super.onPrepare(filter);
        filter.addAction(POP_WINDOW);
    }

    /**
     * Always false, so the container still closes the page.
     */
    @Override
    public boolean interceptEvent(H5Event event, H5BridgeContext context) {
        if (POP_WINDOW.equals(event.getAction())) {
            H5Page page = (H5Page) event.getTarget();
            JSONObject data = H5Utils.getJSONObject(event.getParam(), "data", null);
            if (data != null && page.getSession().getPages().size() > 1) {
                page.getSession().getData().set(SESSION_POP_PARAM, data.toJSONString());
            }
        }
        return false;
    }
}
