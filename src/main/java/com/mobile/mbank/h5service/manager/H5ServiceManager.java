/*
 * Configures the Nebula H5 container and opens pages in it. Callers set the base app id, public
 * RSA key and user agent, then call initH5Provider, which builds and registers the container
 * providers from those values. startApp opens a page through the held H5Service, using per-page
 * settings that AppsParamPipeline caches in AppCache, and then requests an offline package update.
 * The startOnlineH5 overloads open pages through a service passed in, and sendMsgToWeb pushes
 * events into the topmost page's bridge.
 */
package com.mobile.mbank.h5service.manager;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebula.appcenter.util.H5AppInstallStep;
import com.alipay.mobile.nebula.provider.H5AppCenterPresetProvider;
import com.alipay.mobile.nebula.provider.H5CacheProvider;
import com.alipay.mobile.nebula.provider.H5ErrorPageView;
import com.alipay.mobile.nebula.provider.H5PublicRsaProvider;
import com.alipay.mobile.nebula.provider.H5ReceivedSslErrorHandler;
import com.alipay.mobile.nebula.provider.H5ReplaceResourceProvider;
import com.alipay.mobile.nebula.provider.H5UaProvider;
import com.alipay.mobile.nebula.provider.H5ViewProvider;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;
import com.mobile.mbank.base.data.AppCache;
import com.mobile.mbank.h5service.bean.AppParam;
import com.mobile.mbank.h5service.bean.AppsParamBean;
import com.mobile.mbank.h5service.provider.H5AppCenterPresetProviderImpl;
import com.mobile.mbank.h5service.provider.H5CacheProviderImpl;
import com.mobile.mbank.h5service.provider.H5ErrorPageViewImpl;
import com.mobile.mbank.h5service.provider.H5ExtConfigProviderImpl;
import com.mobile.mbank.h5service.provider.H5PublicRsaProviderImpl;
import com.mobile.mbank.h5service.provider.H5ReceivedSslErrorHandlerImpl;
import com.mobile.mbank.h5service.provider.H5UaProviderImpl;
import com.mobile.mbank.h5service.provider.H5ViewProviderImpl;
import com.mpaas.nebula.adapter.api.H5ExtConfigProvider;
import com.mpaas.nebula.adapter.api.MPaaSNebula;

import java.util.HashMap;
import java.util.Map;

public class H5ServiceManager {
    private String baseAppId;
    private String publicRsa;
    /**
     * Used by openApp and sendMsgToWeb, which both return without acting when it is null; the
     * startOnlineH5 overloads use their own argument instead.
     */
    private H5Service h5Service;
    private final String TAG = "H5ServiceManager";
    private String appAgent;

    public H5ServiceManager(H5Service service) {
        h5Service = service;
    }


    public void setBaseAppId(String baseAppId) {
        this.baseAppId = baseAppId;
    }
    public void setH5PublicRsa(String publicRsa) {
        this.publicRsa = publicRsa;
    }
    public void setUserAgent(String appAgent) {
        this.appAgent = appAgent;
    }

    /**
     * Call the three setters first: the app id, user agent and RSA key are handed to the provider
     * constructors here, so setting them later changes only this object's fields, not the
     * registered providers.
     */
    public void initH5Provider(){
        H5Utils.setProvider(H5ExtConfigProvider.class.getName(), new H5ExtConfigProviderImpl());
        H5Utils.setProvider(H5AppCenterPresetProvider.class.getName(), new H5AppCenterPresetProviderImpl(baseAppId));
        H5Utils.setProvider(H5UaProvider.class.getName(), new H5UaProviderImpl(appAgent));
        H5Utils.setProvider(H5PublicRsaProvider.class.getName(), new H5PublicRsaProviderImpl(publicRsa));
        H5Utils.setProvider(H5CacheProvider.class.getName(), new H5CacheProviderImpl());
        H5Utils.setProvider(H5ReceivedSslErrorHandler.class.getName(), new H5ReceivedSslErrorHandlerImpl());
        H5Utils.setProvider(H5ErrorPageView.class.getName(), new H5ErrorPageViewImpl());
        enableCustomizedTitle();
    }

    /**
     * Shared by every startApp call; all three callbacks only write debug logs, so nothing reacts
     * to the update outcome.
     */
    final MPaaSNebula.NebulaAppReady nebulaAppReady = new  MPaaSNebula.NebulaAppReady(){

        @Override
        public void onReady(String appId, boolean isReady) {
            H5Log.d(TAG, "onReady"+ appId + isReady);
        }

        @Override
        public void prepare(H5AppInstallStep step, String appId) {
            H5Log.d(TAG, "prepare===" + appId + "====" + step.toString());
        }

        @Override
        public void onResult(boolean enableChange, boolean toH5app) {
            H5Log.d(TAG, "onResult" + enableChange + toH5app);
        }
    };

    /**
     * The page is opened before the update request is sent, and the update is still requested when
     * openApp returns early.
     */
    public void startApp(Bundle bundle) {
        openApp(bundle);
        Map<String, String> appList = new HashMap<>();
        appList.put("nebula-*-all","0");
        MPaaSNebula.getInstance().startUpdateApp(appList, nebulaAppReady);
    }

    private void openApp(Bundle bundle) {
        // Requires a bundle carrying an appId or a url; otherwise no page is started.
        if (bundle == null || (TextUtils.isEmpty(bundle.getString("appId")) && TextUtils.isEmpty(bundle.getString("url")))) {
            return;
        }
        // Per-page settings apply only once AppsParamPipeline has stored an AppsParamBean; before
        // that, pages open without them.
        if (AppCache.getInstance().getObject(AppsParamBean.class) != null) {
            AppsParamBean appsParamBean = AppCache.getInstance().getObject(AppsParamBean.class);
            String url = bundle.getString("url");
            // Only relative urls are looked up; any url containing "http" skips the page settings.
            if (!TextUtils.isEmpty(url)&& !url.contains("http")) {
                if(url.contains(".html")) {
                    // The key is the text between the first character and ".html": for
                    // "/home.html" indexOf gives 5, and substring(1, 5) yields "home".
                    String h5key = url.substring(1, url.indexOf(".html"));
                    if (appsParamBean.pageInfo.containsKey(h5key)) {
                        AppParam appParam = JSON.parseObject(appsParamBean.pageInfo.get(h5key), AppParam.class);
                        bundle.putBoolean("st", appParam.isShowTitleBar());
                        // A colour of 0 is treated as unset and is not written to the bundle.
                        if(appParam.getTitleBarColor() != 0) {
                            bundle.putInt("titleBarColor",appParam.getTitleBarColor());
                        }
                    }
                }
            }
        }
        // Set on every opened page, overwriting any values the caller put in the bundle under
        // these keys.
        bundle.putBoolean("showProgress", true);
        bundle.putString("es", "NO");
        H5Bundle h5Bundle=new H5Bundle();
        h5Bundle.setParams(bundle);
        // The bundle has already been changed at this point, so a null service leaves it modified
        // without a page being started.
        if(h5Service == null) {
            return;
        }
        h5Service.startPage(LauncherApplicationAgent.getInstance().getMicroApplicationContext().findTopRunningApp(), h5Bundle);
    }

    /**
     * Unlike openApp, this does no page-settings lookup and does not set "es"; the caller's bundle
     * is changed in place.
     */
    public  void  startOnlineH5(H5Service h5Service,Bundle bundle){
        bundle.putBoolean("showProgress", true);
        H5Bundle h5Bundle=new H5Bundle();
        h5Bundle.setParams(bundle);
        // New user-agent and cache providers are registered on every launch from the current
        // appAgent field, so a user agent set after initH5Provider takes effect here.
        H5Utils.setProvider(H5UaProvider.class.getName(), new H5UaProviderImpl(appAgent));
        H5Utils.setProvider(H5CacheProvider.class.getName(), new H5CacheProviderImpl());
        h5Service.startPage(LauncherApplicationAgent.getInstance().getMicroApplicationContext().findTopRunningApp(), h5Bundle);
    }

    /**
     * Builds a new bundle with the title bar, "rt", pull-down and progress flags enabled, then
     * starts the page the same way as the Bundle overload.
     */
    public  void  startOnlineH5(H5Service h5Service,String  url){
        Bundle bundle =new Bundle();
        bundle.putString("url",url);
        bundle.putBoolean("showTitleBar",true);
        bundle.putBoolean("rt",true);
        bundle.putBoolean("canPullDown",true);
        bundle.putBoolean("showProgress", true);
        bundle.putString("es", "NO");
        H5Bundle h5Bundle=new H5Bundle();
        h5Bundle.setParams(bundle);
        H5Utils.setProvider(H5UaProvider.class.getName(), new H5UaProviderImpl(appAgent));
        H5Utils.setProvider(H5CacheProvider.class.getName(), new H5CacheProviderImpl());
        h5Service.startPage(LauncherApplicationAgent.getInstance().getMicroApplicationContext().findTopRunningApp(), h5Bundle);

    }
    /**
     * With no service or no open page the message is dropped silently; no reply callback is passed
     * to the bridge.
     */
    public void sendMsgToWeb(String type, JSONObject params) {
        if (h5Service == null) {
            return;
        }
        H5Page h5Page = h5Service.getTopH5Page();
        if (h5Page != null) {
            h5Page.getBridge().sendToWeb(type, params, null);
        }
    }

    /**
     * Called at the end of initH5Provider to register the string-replacement provider and the
     * custom view provider.
     */
    private void enableCustomizedTitle() {
        //动态字符串配置
        H5Utils.setProvider(H5ReplaceResourceProvider.class.getName(), new H5ReplaceResourceProvider() {
            @Override
            public String getReplaceResourcesBundleName() {
                LoggerFactory.getTraceLogger().info("setResourceProvide", "com-mobile-mbank-launcher-mobilebank");
                return "com-mobile-mbank-launcher-mobilebank";
            }
        });
        H5Utils.setProvider(H5ViewProvider.class.getName(), new H5ViewProviderImpl());
    }
}
