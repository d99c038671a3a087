// Stand-in for the Nebula H5 container's H5Service implementation (part of the mPaaS host): opens pages in H5Activity, keeps their sessions, the plugin configs and the providers.
package com.alipay.mobile.nebulacore;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5PluginManager;
import com.alipay.mobile.h5container.api.H5Session;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebula.config.H5PluginConfig;
import com.alipay.mobile.nebula.provider.H5CacheProvider;
import com.alipay.mobile.nebula.provider.H5ImageProvider;
import com.alipay.mobile.nebula.provider.H5ProviderManager;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebulacore.ui.H5Activity;
import com.mpaas.nebula.adapter.api.MPaaSNebula;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Offline app pages are addressed as https://&lt;appId&gt;.h5app.local/&lt;path&gt;. Shared data is
 * kept in the installed H5CacheProvider; without one it is not kept.
 */
public class H5ServiceImpl implements H5Service, H5ProviderManager {

    private static final String TAG = "H5Service";
    private static final String OFFLINE_HOST = ".h5app.local";

    private final MicroApplicationContext microContext;
    private final Stack<H5Session> sessions = new Stack<>();
    private final List<H5PluginConfig> pluginConfigs = new CopyOnWriteArrayList<>();
    private final H5PluginManager pluginManager = new H5PluginManager();
    private final Map<String, Object> providers = new ConcurrentHashMap<>();
    private final AtomicInteger ids = new AtomicInteger();

    public H5ServiceImpl(MicroApplicationContext microContext) {
        this.microContext = microContext;
        providers.put(H5ImageProvider.class.getName(), new H5DefaultImageProvider());
    }

    @Override
    public boolean startPage(MicroApplication app, H5Bundle bundle) {
        return startPage(bundle.getParams(), null);
    }

    /**
     * Starts H5Activity for the page; sessionId names the session it joins, null for a new one.
     */
    boolean startPage(Bundle params, String sessionId) {
        String url = resolveUrl(params);
        if (url == null) {
            H5Log.d(TAG, "nothing to open for " + params);
            return false;
        }
        Bundle pageParams = new Bundle(params);
        pageParams.putString("url", url);
        WeakReference<Activity> top = microContext.getTopActivity();
        Context from = top != null && top.get() != null ? top.get() : microContext.getApplicationContext();
        Intent intent = new Intent(from, H5Activity.class)
                .putExtra(H5Activity.EXTRA_PARAMS, pageParams)
                .putExtra(H5Activity.EXTRA_SESSION, sessionId);
        if (!(from instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        from.startActivity(intent);
        return true;
    }

    @Override
    public H5Page createPage(Activity activity, H5Bundle bundle) {
        return createPage(activity, bundle.getParams(), null);
    }

    /**
     * The page, or null when the params name nothing to open.
     */
    public H5PageImpl createPage(Activity activity, Bundle params, String sessionId) {
        String url = resolveUrl(params);
        if (url == null) {
            return null;
        }
        Bundle pageParams = new Bundle(params);
        pageParams.putString("url", url);
        H5SessionImpl session = null;
        synchronized (sessions) {
            for (H5Session each : sessions) {
                if (each.getId().equals(sessionId)) {
                    session = (H5SessionImpl) each;
                }
            }
            if (session == null) {
                session = new H5SessionImpl(this, String.valueOf(ids.incrementAndGet()));
                sessions.push(session);
            }
        }
        H5PageImpl page = new H5PageImpl(this, session, activity, pageParams, ids.incrementAndGet());
        session.add(page);
        return page;
    }

    /**
     * The url to load: the params' url, or for an installed offline app (appId) its page in the
     * app's package; null when there is none.
     */
    private String resolveUrl(Bundle params) {
        String url = params.getString("url");
        String appId = params.getString("appId");
        if (TextUtils.isEmpty(appId) || (url != null && url.startsWith("http"))) {
            return TextUtils.isEmpty(url) ? null : url;
        }
        if (MPaaSNebula.getInstance().getInstalledApp(appId) == null) {
            H5Log.d(TAG, "offline app " + appId + " is not installed");
            return null;
        }
        String path = TextUtils.isEmpty(url) ? "/index.html" : url.startsWith("/") ? url : "/" + url;
        return "https://" + appId + OFFLINE_HOST + path;
    }

    void removeSession(H5Session session) {
        synchronized (sessions) {
            sessions.remove(session);
        }
    }

    List<H5PluginConfig> getPluginConfigs() {
        return pluginConfigs;
    }

    @Override
    public H5Page getTopH5Page() {
        H5Session session = getTopSession();
        return session == null ? null : session.getTopPage();
    }

    @Override
    public H5Session getTopSession() {
        synchronized (sessions) {
            return sessions.isEmpty() ? null : sessions.peek();
        }
    }

    @Override
    public Stack<H5Session> getSessions() {
        Stack<H5Session> copy = new Stack<>();
        synchronized (sessions) {
            copy.addAll(sessions);
        }
        return copy;
    }

    @Override
    public H5PluginManager getPluginManager() {
        return pluginManager;
    }

    @Override
    public H5ProviderManager getProviderManager() {
        return this;
    }

    @Override
    public Object getProvider(String name) {
        return providers.get(name);
    }

    @Override
    public void setProvider(String name, Object provider) {
        providers.put(name, provider);
    }

    @Override
    public void addPluginConfig(H5PluginConfig config) {
        pluginConfigs.add(config);
    }

    @Override
    public void addH5PluginConfigList(List<H5PluginConfig> configs) {
        pluginConfigs.addAll(configs);
    }

    @Override
    public String getSharedData(String key) {
        H5CacheProvider cache = (H5CacheProvider) getProvider(H5CacheProvider.class.getName());
        return cache == null ? null : cache.get(key);
    }

    @Override
    public void setSharedData(String key, String value) {
        H5CacheProvider cache = (H5CacheProvider) getProvider(H5CacheProvider.class.getName());
        if (cache != null) {
            cache.set(key, value);
        }
    }

    @Override
    public void removeSharedData(String key) {
        H5CacheProvider cache = (H5CacheProvider) getProvider(H5CacheProvider.class.getName());
        if (cache != null) {
            cache.remove(key);
        }
    }
}
