/*
 * Implements the shared H5BusinessService by wrapping the container's H5Service in an
 * H5ServiceManager. The manager is built lazily: each start method calls initH5Service on first
 * use, and that method configures the base app id, public key and user agent before initialising
 * the provider. Plugin registration and config methods only need the raw H5Service, so they look
 * it up on their own without building the manager. Both fields are shared state and are filled in
 * on demand, not in onCreate.
 */
package com.mobile.mbank.h5service.impl;

import android.os.Bundle;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.h5container.api.H5Plugin;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebula.config.H5PluginConfig;
import com.mobile.mbank.common.api.service.H5BusinessService;
import com.mobile.mbank.h5service.config.H5Config;
import com.mobile.mbank.h5service.manager.H5ServiceManager;
import com.mobile.mbank.h5service.plugin.H5CommonPlugin;
import com.mobile.mbank.h5service.plugin.H5DevicePlugin;
import com.mobile.mbank.h5service.plugin.H5PageExPlugin;
import com.mobile.mbank.h5service.plugin.H5SessionExPlugin;
import com.mobile.mbank.h5service.plugin.H5StatisPlugin;
import com.mobile.mbank.h5service.plugin.H5TitleInitPlugin;

import java.util.ArrayList;
import java.util.List;

public class H5BusinessServiceImpl extends H5BusinessService {

    /**
     * Looked up from the micro-application context either by initH5Service or by the register and
     * config methods, whichever runs first.
     */
    private H5Service h5Service;
    /**
     * Still null until initH5Service runs, which is why every start method checks it first.
     */
    private H5ServiceManager h5ServiceManager;
    private final String TAG = "h5Manager";

    @Override
    protected void onCreate(Bundle bundle) {

    }

    @Override
    public void initH5Service() {
        // Each call looks the service up again and replaces any earlier reference, then builds a
        // new manager around it.
        h5Service = LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(H5Service.class.getName());
        h5ServiceManager = new H5ServiceManager(h5Service);
        //必填,初始化h5公共参数
        h5ServiceManager.setBaseAppId(H5Config.BASE_APP);//基座appId
        // These three setters are marked required and run before initH5Provider, so the provider
        // starts with the app id, key and agent already set.
        h5ServiceManager.setH5PublicRsa(H5Config.PUBLIC_RSA);  //h5公钥
        h5ServiceManager.setUserAgent(H5Config.APP_AGENT); //h5的agent
        h5ServiceManager.initH5Provider();
        LoggerFactory.getTraceLogger().info("initH5Service","----------------true");
    }

    @Override
    public void startH5BusinessApp(Bundle bundle) {
        // Lazy initialisation means callers never need to call initH5Service themselves before
        // starting an app.
        if (h5ServiceManager == null) {
            initH5Service();
        }
        h5ServiceManager.startApp(bundle);
    }

    @Override
    public void startH5BusinessApp(Bundle bundle, List<H5Plugin> h5Plugins) {
        if (h5ServiceManager == null) {
            initH5Service();
        }
        // The plugins are registered before startApp so that they are already in place when the
        // app opens.
        h5Service.getPluginManager().register(h5Plugins);
        h5ServiceManager.startApp(bundle);
    }

    @Override
    public void startH5Online(Bundle bundle) {
        if (h5ServiceManager == null) {
            initH5Service();
        }
        // The manager gets the service passed in directly, along with the bundle or the URL in the
        // next overload.
        h5ServiceManager.startOnlineH5(h5Service,bundle);
    }

    @Override
    public void startH5Online(String url) {
        if (h5ServiceManager == null) {
            initH5Service();
        }
        h5ServiceManager.startOnlineH5(h5Service,url);
    }

    @Override
    public void startH5Online(Bundle bundle, List<H5Plugin> h5Plugins) {
        if (h5ServiceManager == null) {
            initH5Service();
        }
        h5Service.getPluginManager().register(h5Plugins);
        h5ServiceManager.startOnlineH5(h5Service,bundle);
    }

    @Override
    public void register(H5Plugin h5Plugin) {
        // Only the H5Service is needed for plugin registration, so the manager is left
        // uninitialised here.
        if (h5Service == null) {
            h5Service = LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(H5Service.class.getName());
        }
        h5Service.getPluginManager().register(h5Plugin);
    }

    @Override
    public void register(List<H5Plugin> h5Plugins) {
        if (h5Service == null) {
            h5Service = LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(H5Service.class.getName());
        }
        h5Service.getPluginManager().register(h5Plugins);
    }

    @Override
    public void unregister(H5Plugin h5Plugin) {
        // Unregistering does nothing if the service was never looked up, and any exception from
        // the plugin manager is printed and swallowed.
        if (h5Service != null){
            try {
                h5Service.getPluginManager().unregister(h5Plugin);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void unregister(List<H5Plugin> h5Plugins) {
        if (h5Service != null){
            try {
                h5Service.getPluginManager().unregister(h5Plugins);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void addPluginConfig(H5PluginConfig h5PluginConfig) {
        if (h5Service == null) {
            h5Service = LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(H5Service.class.getName());
        }
        h5Service.addPluginConfig(h5PluginConfig);
    }

    @Override
    public void addH5PluginConfigList(List<H5PluginConfig> h5PluginConfigs) {
        if (h5Service == null) {
            h5Service = LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(H5Service.class.getName());
        }
        // A null list adds nothing at all, not even the local plugin configs. Otherwise the
        // caller's list is copied, so it stays unchanged, and the configs of the six local plugins
        // are added after the caller's entries.
        if (h5PluginConfigs != null) {
            List<H5PluginConfig> temp = new ArrayList<>(h5PluginConfigs);
            temp.add(H5DevicePlugin.getConfig());
            temp.add(H5CommonPlugin.getConfig());
            temp.add(H5StatisPlugin.getConfig());
            temp.add(H5SessionExPlugin.getConfig());
            temp.add(H5PageExPlugin.getConfig());
            temp.add(H5TitleInitPlugin.getConfig());
            h5Service.addH5PluginConfigList(temp);
        }
    }

    @Override
    protected void onDestroy(Bundle bundle) {

    }
}
