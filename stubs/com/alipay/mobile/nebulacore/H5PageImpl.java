// Stand-in for the Nebula H5 container's page (part of the mPaaS host): a web view under the provider's title bar, the page's plugins and the dispatch of its events.
package com.alipay.mobile.nebulacore;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5Bridge;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Context;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5PageData;
import com.alipay.mobile.h5container.api.H5PageLoader;
import com.alipay.mobile.h5container.api.H5Plugin;
import com.alipay.mobile.h5container.api.H5PluginManager;
import com.alipay.mobile.h5container.api.H5Session;
import com.alipay.mobile.nebula.appcenter.model.H5Refer;
import com.alipay.mobile.nebula.config.H5PluginConfig;
import com.alipay.mobile.nebula.provider.H5ErrorPageView;
import com.alipay.mobile.nebula.provider.H5ReceivedSslErrorHandler;
import com.alipay.mobile.nebula.provider.H5UaProvider;
import com.alipay.mobile.nebula.provider.H5ViewProvider;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebula.view.H5TitleView;
import com.alipay.mobile.nebula.webview.APWebView;
import com.alipay.mobile.nebulacore.ui.H5Activity;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * An event goes first to interceptEvent, then to handleEvent, of the page's plugins and then the
 * service's; a plugin config's plugin is created the first time one of its events comes. Events no
 * plugin takes: pushWindow opens its url in the session, popWindow and h5ToolbarBack close the page
 * (back goes back in the web view's history first), h5PageReload reloads it, addNotifyListener
 * answers the page with the extras of each local broadcast of action param.name.
 */
public class H5PageImpl implements H5Page {

    private static final String TAG = "H5Page";
    private static final int OPAQUE = 0xFF000000;

    private final H5ServiceImpl service;
    private final H5SessionImpl session;
    private final Activity activity;
    private final Bundle params;
    private final int pageId;
    private final H5PageData pageData = new H5PageData();
    private final H5PluginManager plugins = new H5PluginManager();
    private final List<H5Plugin> createdPlugins = new ArrayList<>();
    private final Set<H5PluginConfig> triedConfigs = new HashSet<>();
    private final APWebView webView;
    private final H5BridgeImpl bridge;
    private final LinearLayout contentView;
    private final ProgressBar progressBar;
    private final List<BroadcastReceiver> notifyListeners = new ArrayList<>();
    private boolean released;

    H5PageImpl(H5ServiceImpl service, H5SessionImpl session, Activity activity, Bundle params, int pageId) {
        this.service = service;
        this.session = session;
        this.activity = activity;
        this.params = params;
        this.pageId = pageId;
        webView = new APWebView(activity);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        H5UaProvider uaProvider = (H5UaProvider) service.getProvider(H5UaProvider.class.getName());
        if (uaProvider != null) {
            settings.setUserAgentString(uaProvider.getUa(settings.getUserAgentString()));
        }
        bridge = new H5BridgeImpl(this);
        webView.addJavascriptInterface(bridge, H5BridgeImpl.JS_NAME);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                JSONObject param = new JSONObject();
                param.put("url", url);
                return dispatch("h5PageShouldLoadUrl", param, bridge.newContext(null));
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressBar.setVisibility(params.getBoolean("showProgress", false) ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
                bridge.injectScript();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                H5ErrorPageView errorPage = (H5ErrorPageView) H5PageImpl.this.service.getProvider(H5ErrorPageView.class.getName());
                if (errorPage != null && errorPage.enableShowErrorPage()) {
                    errorPage.errorPageCallback(H5PageImpl.this, webView, failingUrl, errorCode, description, null);
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                H5ReceivedSslErrorHandler sslHandler = (H5ReceivedSslErrorHandler) H5PageImpl.this.service
                        .getProvider(H5ReceivedSslErrorHandler.class.getName());
                if (sslHandler == null) {
                    handler.cancel();
                } else {
                    sslHandler.onReceivedSslError(webView, handler::cancel, error);
                }
            }
        });
        contentView = new LinearLayout(activity);
        contentView.setOrientation(LinearLayout.VERTICAL);
        final H5TitleView titleView = createTitleView();
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (titleView != null && !TextUtils.isEmpty(title)
                        && H5PageImpl.this.params.getBoolean("readTitle", true) && H5PageImpl.this.params.getBoolean("rt", true)) {
                    titleView.setTitle(title);
                }
            }
        });
        progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setVisibility(View.GONE);
        contentView.addView(progressBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        contentView.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        webView.loadUrl(params.getString("url"));
    }

    /**
     * The provider's title bar set up from the params, added to the content view; null without a
     * provider.
     */
    private H5TitleView createTitleView() {
        H5ViewProvider viewProvider = (H5ViewProvider) service.getProvider(H5ViewProvider.class.getName());
        if (viewProvider == null) {
            return null;
        }
        H5TitleView titleView = viewProvider.createTitleView(activity);
        titleView.setH5Page(this);
        boolean show = params.getBoolean("showTitleBar", true) && params.getBoolean("st", true);
        titleView.getContentView().setVisibility(show ? View.VISIBLE : View.GONE);
        if (params.containsKey("titleBarColor")) {
            titleView.getContentBgView().setColor(OPAQUE | params.getInt("titleBarColor"));
        }
        if (params.containsKey("titleColor")) {
            titleView.setTitleTxtColor(OPAQUE | params.getInt("titleColor"));
        }
        if (params.containsKey("defaultTitle")) {
            titleView.setTitle(params.getString("defaultTitle"));
        }
        if (params.containsKey("backBtnImage")) {
            titleView.setBackCloseBtnImage(params.getString("backBtnImage"));
        }
        contentView.addView(titleView.getContentView());
        return titleView;
    }

    /**
     * True when a plugin or the container took the event.
     */
    boolean dispatch(String action, JSONObject param, H5BridgeContext context) {
        createPlugins(action);
        H5Event event = new H5Event(action, param == null ? new JSONObject() : param, this);
        H5PluginManager servicePlugins = service.getPluginManager();
        if (plugins.interceptEvent(event, context) || servicePlugins.interceptEvent(event, context)
                || plugins.handleEvent(event, context) || servicePlugins.handleEvent(event, context)) {
            return true;
        }
        switch (action) {
            case "pushWindow":
                pushWindow(event.getParam());
                return true;
            case "popWindow":
                return exitPage();
            case "h5ToolbarBack":
                back();
                return true;
            case "addNotifyListener":
                addNotifyListener(H5Utils.getString(event.getParam(), "name"), context);
                return true;
            case "h5PageReload":
                String pageUrl = pageData.getPageUrl();
                if (TextUtils.isEmpty(pageUrl)) {
                    webView.reload();
                } else {
                    webView.loadUrl(resolve(pageUrl));
                }
                return true;
            default:
                return false;
        }
    }

    private void addNotifyListener(String name, final H5BridgeContext context) {
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context from, Intent intent) {
                JSONObject data = new JSONObject();
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    for (String key : extras.keySet()) {
                        data.put(key, extras.get(key));
                    }
                }
                context.sendBridgeResultWithCallbackKept(data);
            }
        };
        notifyListeners.add(receiver);
        LocalBroadcastManager.getInstance(activity).registerReceiver(receiver, new IntentFilter(name));
    }

    private void createPlugins(String action) {
        for (H5PluginConfig config : service.getPluginConfigs()) {
            if (config.hasEvent(action) && triedConfigs.add(config)) {
                try {
                    H5Plugin plugin = (H5Plugin) Class.forName(config.className).getDeclaredConstructor().newInstance();
                    plugin.onInitialize(this);
                    createdPlugins.add(plugin);
                    plugins.register(plugin);
                } catch (ReflectiveOperationException | ClassCastException | LinkageError e) {
                    H5Log.e(TAG, "cannot create plugin " + config.className, e);
                }
            }
        }
    }

    /**
     * Opens param.url in this session; String and boolean entries of param.param become page options.
     */
    private void pushWindow(JSONObject param) {
        String url = H5Utils.getString(param, "url");
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Bundle next = new Bundle();
        JSONObject options = H5Utils.getJSONObject(param, "param", null);
        if (options != null) {
            for (String key : options.keySet()) {
                Object value = options.get(key);
                if (value instanceof String) {
                    next.putString(key, (String) value);
                } else if (value instanceof Boolean) {
                    next.putBoolean(key, (Boolean) value);
                }
            }
        }
        next.putString("appId", params.getString("appId"));
        next.putString("url", resolve(url));
        service.startPage(next, session.getId());
    }

    private String resolve(String url) {
        try {
            return URI.create(getUrl()).resolve(url).toString();
        } catch (IllegalArgumentException | NullPointerException e) {
            return url;
        }
    }

    /**
     * Back in the web view's history, or closes the page at its start.
     */
    public void back() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            exitPage();
        }
    }

    /**
     * Called when the host activity is destroyed, or by exitPage for a page shown elsewhere.
     */
    public void release() {
        if (released) {
            return;
        }
        released = true;
        for (BroadcastReceiver receiver : notifyListeners) {
            LocalBroadcastManager.getInstance(activity).unregisterReceiver(receiver);
        }
        plugins.unregister(createdPlugins);
        session.remove(this);
        H5Refer.referUrl = getUrl();
        H5PageLoader.isPageClose = true;
        webView.destroy();
    }

    @Override
    public boolean exitPage() {
        if (activity instanceof H5Activity) {
            activity.finish();
        } else {
            release();
        }
        return true;
    }

    @Override
    public H5Context getContext() {
        return () -> activity;
    }

    @Override
    public H5Session getSession() {
        return session;
    }

    @Override
    public String getUrl() {
        String url = webView.getUrl();
        return url != null ? url : params.getString("url");
    }

    @Override
    public int getPageId() {
        return pageId;
    }

    @Override
    public H5PageData getPageData() {
        return pageData;
    }

    @Override
    public void sendEvent(String action, JSONObject param) {
        dispatch(action, param, bridge.newContext(null));
    }

    @Override
    public Bundle getParams() {
        return params;
    }

    @Override
    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    @Override
    public APWebView getWebView() {
        return webView;
    }

    @Override
    public H5Bridge getBridge() {
        return bridge;
    }

    @Override
    public View getContentView() {
        return contentView;
    }
}
