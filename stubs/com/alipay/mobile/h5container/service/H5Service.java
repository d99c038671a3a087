// Stand-in for the Nebula H5 container's H5Service (part of the mPaaS host): opens pages, keeps their sessions, plugins and providers.
package com.alipay.mobile.h5container.service;

import android.app.Activity;

import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5PluginManager;
import com.alipay.mobile.h5container.api.H5Session;
import com.alipay.mobile.nebula.config.H5PluginConfig;
import com.alipay.mobile.nebula.provider.H5ProviderManager;

import java.util.List;
import java.util.Stack;

public interface H5Service {

    /**
     * Opens the bundle's page in a new session, in the H5 activity; false when there is nothing to
     * open (no url, or an app id with no installed package).
     */
    boolean startPage(MicroApplication app, H5Bundle bundle);

    /**
     * A page in a new session, shown inside the given activity through its content view.
     */
    H5Page createPage(Activity activity, H5Bundle bundle);

    /**
     * The page on top of the top session, or null when no page is open.
     */
    H5Page getTopH5Page();

    /**
     * The session opened last, or null.
     */
    H5Session getTopSession();

    /**
     * The open sessions, the last opened on top.
     */
    Stack<H5Session> getSessions();

    /**
     * Plugins given to every page.
     */
    H5PluginManager getPluginManager();

    H5ProviderManager getProviderManager();

    /**
     * Each page creates the config's plugin the first time one of the config's events reaches it.
     */
    void addPluginConfig(H5PluginConfig config);

    void addH5PluginConfigList(List<H5PluginConfig> configs);

    /**
     * String values shared across sessions.
     */
    String getSharedData(String key);

    void setSharedData(String key, String value);

    void removeSharedData(String key);
}
