/*
 * Loads launcher configuration blocks. Most loaders follow one pattern: read a key from
 * ConfigService, fall back to a bundled asset file when that yields nothing, unescape HTML
 * entities, parse with fastjson and store the bean in AppCache keyed by its class. loadAppList
 * chains into loadAppLink, which needs the AppListBean just cached to know how many numbered link
 * entries to read, and merges them into one AppLinkBean. loadAppTransfer writes into AppConfig's
 * module-transfer map instead. loadAppSimpleRegistUrls merges a chain of numbered config entries
 * and stores the result as JSON text in both storage and cache.
 */
package com.mobile.mbank.launcher;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.mobile.mbank.base.data.AppCache;
import com.mobile.mbank.base.utils.FileUtil;
import com.mobile.mbank.common.api.model.AppLinkBean;
import com.mobile.mbank.common.api.model.AppListBean;
import com.mobile.mbank.common.api.model.AppOpenUrlBean;
import com.mobile.mbank.common.api.model.AppThirdUrlsBean;
import com.mobile.mbank.common.api.model.AppUnwantedLoginUrlsBean;
import com.mobile.mbank.launcher.constant.AppConfig;
import com.mobile.mbank.launcher.constant.AppConfig_;
import com.mobile.mbank.launcher.rpc.launchermodel.AppSimpleRegistInterceptBean;
import com.mobile.mbank.launcher.rpc.launchermodel.AppUnwantedLoginIdsBean;

import java.util.Map;

import org.apache.commons.lang3.StringEscapeUtils;

public class AppListManager {

	private static final String TAG = "AppListManager";
	public static final String APP_LIST_CONFIG = "APP_LIST_CONFIG";
	public static final String APP_UNWANTED_LOGIN_URL = "APP_UNWANTED_LOGIN_URL";
	public static final String APP_THIRD_URL = "APP_THIRD_URL";
	public static final String APP_OPENURL_CONFIG = "APP_OPENURL_CONFIG";
	public static final String APP_TRANSFER_CONFIG ="APP_TRANSFER_CONFIG";
	/**
	 * Used as the storage key, as the cache key and as the key field inside the stored JSON
	 * wrapper.
	 */
	public static final String APP_SIMPLE_REGIST_INTERCEPT_URLS = "APP_SIMPLE_REGIST_INTERCEPT_URLS";
	

	
	/**
	 * 读取
	 */
	public static void loadAppList(Context context) {
		String jsonStr = "";
		// When the config service is absent, jsonStr stays empty and the asset appList.json is
		// used.
		ConfigService cs = (ConfigService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
		if (cs != null) {
			jsonStr = cs.getConfig("appList");
			LoggerFactory.getTraceLogger().debug(TAG, "load appList from config> " + jsonStr);
		}
		
		if (TextUtils.isEmpty(jsonStr)) {
			jsonStr = FileUtil.getStringFromAssets("appList.json",LauncherApplicationAgent.getInstance().getApplicationContext());
			LoggerFactory.getTraceLogger().debug(TAG, "load appList from file > " + jsonStr);
		}
		if (!TextUtils.isEmpty(jsonStr)) {
			AppListBean appListBean = null;
			try {
				// The text may carry HTML entities such as &quot;, so it is unescaped before
				// parsing.
				jsonStr = StringEscapeUtils.unescapeHtml4(jsonStr);
				// If the text is malformed, the exception is caught and appListBean stays null, so
				// nothing is cached and links are not loaded.
				appListBean = JSON.parseObject(jsonStr, AppListBean.class);
			} catch (Exception e) {			
				e.printStackTrace();
			}
			if (appListBean != null) {
				LoggerFactory.getTraceLogger().debug(TAG, "AppListBean > " + appListBean);
				// loadAppLink reads this cached bean, so the bean must be stored before the call
				// below.
				AppCache.getInstance().putObject(AppListBean.class, appListBean);
				loadAppLink();
			}
		}
	}
	
	/**
	 * 读取
	 */
	public static void loadAppLink() {
		LoggerFactory.getTraceLogger().info("loadAppLink", "load appLink from config > ");
        String jsonStr = "";
        ConfigService cs = (ConfigService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
        // The method does nothing when there is no cached AppListBean, when its appList map is
        // null, or when appLinkCount is empty or not positive.
        AppListBean appListBean = AppCache.getInstance().getObject(AppListBean.class);
        if ((appListBean != null))
            if ((appListBean.appList != null)){
                String appLinkCountStr = AppCache.getInstance().getObject(AppListBean.class).appList.get("appLinkCount");
                if ((!TextUtils.isEmpty(appLinkCountStr))){
                    // appLinkCount is a decimal string inside appList. A count of 3 makes the loop
                    // read the keys appLink1, appLink2 and appLink3.
                    int appLinkCount = Integer.valueOf(appLinkCountStr);
                    if (appLinkCount>0) {
                        for (int i = 0; i < appLinkCount; i++) {
                            String linkkey = "appLink" + (i + 1);
                            jsonStr = "";
                            if (cs != null) {
                                jsonStr = cs.getConfig(linkkey);
                                LoggerFactory.getTraceLogger().info("linkkeyjson", "load appLink from config > ");
                            }
                            if (TextUtils.isEmpty(jsonStr)) {
                                String configFile = "appLink" + (i + 1) + ".json";
                                jsonStr = FileUtil.getStringFromAssets(configFile, LauncherApplicationAgent.getInstance().getApplicationContext());
                                LoggerFactory.getTraceLogger().debug(TAG, "load appLink from file > " + jsonStr);
                            }
                            // The first link with neither config nor asset text ends the loop.
                            // With a count of 3 and appLink2 absent, appLink3 is never read.
                            if (TextUtils.isEmpty(jsonStr)) {
                                break;
                            }
                            AppLinkBean appLinkBean = null;
                            try {
                                // A parse failure skips only this link; the loop moves on to the
                                // next index.
                                appLinkBean = JSONObject.parseObject(StringEscapeUtils.unescapeHtml4(jsonStr), AppLinkBean.class);
                            } catch (Exception e) {
                                e.printStackTrace();
                                LoggerFactory.getTraceLogger().debug(TAG, jsonStr);
                            }
                            if (appLinkBean != null) {
                                LoggerFactory.getTraceLogger().debug(TAG, "AppLinkBean > " + appLinkBean);
                                AppLinkBean appLinkBeanCache = AppCache.getInstance().getObject(AppLinkBean.class);
                                // The first parsed bean becomes the cached one, and later beans
                                // copy their entries into its map, so a key repeated in a later
                                // link overwrites the earlier value. A bean already cached by an
                                // earlier call is merged into, not replaced.
                                if (appLinkBeanCache == null) {
                                    LoggerFactory.getTraceLogger().debug(TAG, "put AppLinkBean to AppCache > " + appLinkBean);
                                    AppCache.getInstance().putObject(AppLinkBean.class, appLinkBean);
                                } else {
                                    LoggerFactory.getTraceLogger().debug(TAG, "add AppLinkBean to AppCache > " + appLinkBean);
                                    for (Map.Entry<String, String> link : appLinkBean.appLink.entrySet()) {
                                        if (link != null) {
                                            AppCache.getInstance().getObject(AppLinkBean.class).appLink.put(link.getKey(), link.getValue());
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
	}

	/**
	 * 读取
	 */
	public static void loadAppUnwantedLoginUrls(){
		// Same pattern as loadAppList, using the appUnwantedLoginUrls key and
		// appUnwantedLoginUrls.json. A parse failure goes to the trace log and leaves the cached
		// bean as it was.
		String jsonStr = "";
		ConfigService cs = (ConfigService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
		if (cs != null) {
			jsonStr = cs.getConfig("appUnwantedLoginUrls");
			LoggerFactory.getTraceLogger().debug(TAG, "load AppUnwantedLoginUrls from config > " + jsonStr);
		}
		if (TextUtils.isEmpty(jsonStr)) {
			jsonStr = FileUtil.getStringFromAssets("appUnwantedLoginUrls.json", LauncherApplicationAgent.getInstance().getApplicationContext());
			LoggerFactory.getTraceLogger().debug(TAG, "load AppUnwantedLoginUrls from file > " + jsonStr);
		}
		if (!TextUtils.isEmpty(jsonStr)){
			AppUnwantedLoginUrlsBean bean = null;
			try{
				jsonStr = StringEscapeUtils.unescapeHtml4(jsonStr);
				bean = JSON.parseObject(jsonStr,AppUnwantedLoginUrlsBean.class);
			}catch (Exception e){
				LoggerFactory.getTraceLogger().print(TAG,e);
			}
			if (bean != null) {
				LoggerFactory.getTraceLogger().debug(TAG, "appUnwantedLoginUrlsBean > " + bean);
				AppCache.getInstance().putObject(AppUnwantedLoginUrlsBean.class, bean);
			}
		}
	}

	/**
	 * 读取
	 */
	public static void loadAppUnwantedLoginIds(){
		// Same pattern, using the appUnwantedLoginIds key and appUnwantedLoginIds.json. The bean
		// is cached under AppUnwantedLoginIdsBean.
		String jsonStr = "";
		ConfigService cs = (ConfigService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
		if (cs != null) {
			jsonStr = cs.getConfig("appUnwantedLoginIds");
			LoggerFactory.getTraceLogger().debug(TAG, "load appUnwantedLoginIds from config > " + jsonStr);
		}
		if (TextUtils.isEmpty(jsonStr)) {
			jsonStr = FileUtil.getStringFromAssets("appUnwantedLoginIds.json", LauncherApplicationAgent.getInstance().getApplicationContext());
			LoggerFactory.getTraceLogger().debug(TAG, "load appUnwantedLoginIds from file > " + jsonStr);
		}
		if (!TextUtils.isEmpty(jsonStr)){
			AppUnwantedLoginIdsBean bean = null;
			try{
				jsonStr = StringEscapeUtils.unescapeHtml4(jsonStr);
				bean = JSON.parseObject(jsonStr,AppUnwantedLoginIdsBean.class);
			}catch (Exception e){
				e.printStackTrace();
			}
			if (bean != null) {
				LoggerFactory.getTraceLogger().debug(TAG, "appUnwantedLoginIdsBean > " + bean);
				AppCache.getInstance().putObject(AppUnwantedLoginIdsBean.class, bean);
			}
		}
	}

	/***
	 * 读取
	 */
	public static void loadAppThirdUrls(){
		// Same pattern, using the appThirdUrls key and appThirdUrls.json. The bean is cached under
		// AppThirdUrlsBean.
		String jsonStr = "";
		ConfigService cs = (ConfigService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
		if (cs != null){
			jsonStr = cs.getConfig("appThirdUrls");
			LoggerFactory.getTraceLogger().debug(TAG,"load appThirdUrls from config > "+ jsonStr);
		}
		if (TextUtils.isEmpty(jsonStr)&&TextUtils.isEmpty(jsonStr)){
			jsonStr = FileUtil.getStringFromAssets("appThirdUrls.json",LauncherApplicationAgent.getInstance().getApplicationContext());
			LoggerFactory.getTraceLogger().debug(TAG,"load AppThirdUrls from file > "+ jsonStr);
		}
		if (!TextUtils.isEmpty(jsonStr)){
			AppThirdUrlsBean bean = null;
			try {
				jsonStr = StringEscapeUtils.unescapeHtml4(jsonStr);
				bean = JSON.parseObject(jsonStr,AppThirdUrlsBean.class);
			}catch (Exception e){
				e.printStackTrace();
			}
			if (bean != null){
				LoggerFactory.getTraceLogger().debug(TAG,"appThirdUrlsBean > "+ bean);
				AppCache.getInstance().putObject(AppThirdUrlsBean.class,bean);
			}
		}
	}
	/**
	 * Same pattern, using the appOpenUrlList key and appOpenUrlList.json. The bean is cached under
	 * AppOpenUrlBean.
	 */
	public static void loadOpenUrlConfig(){
		String jsonStr ="";
		ConfigService service = (ConfigService)LauncherApplicationAgent.getInstance().getMicroApplicationContext()
				.findServiceByInterface(ConfigService.class.getName());
		if (service != null){
			jsonStr = service.getConfig("appOpenUrlList");
			LoggerFactory.getTraceLogger().debug(TAG,"load OpenUrlConfig from config > "+jsonStr);
		}

		if(TextUtils.isEmpty(jsonStr)&&TextUtils.isEmpty(jsonStr)){
			jsonStr = FileUtil.getStringFromAssets("appOpenUrlList.json",LauncherApplicationAgent.getInstance().getApplicationContext());
			LoggerFactory.getTraceLogger().debug(TAG,"load OpenUrlConfig from file > "+jsonStr );
		}
		if (!TextUtils.isEmpty(jsonStr)){
			AppOpenUrlBean appOpenUrlBean = null;
			try {
				jsonStr = StringEscapeUtils.unescapeHtml4(jsonStr);
				appOpenUrlBean=JSON.parseObject(jsonStr,AppOpenUrlBean.class);
			}catch (Exception e){
				e.printStackTrace();
			}
			if (appOpenUrlBean != null){
				LoggerFactory.getTraceLogger().debug(TAG,"appOpenUrlBean > "+appOpenUrlBean);
				AppCache.getInstance().putObject(AppOpenUrlBean.class,appOpenUrlBean);
			}
		}
	}
	

	/**
	 * Fills the module-transfer map of the AppConfig instance from the appTransfer config or from
	 * appTransferConfig.json. Unlike the other loaders, the text is parsed as a plain JSON object
	 * with no HTML unescaping.
	 */
	public static void loadAppTransfer (){
		String configFile = "";
		MicroApplicationContext microContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
		ConfigService cs = (ConfigService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
		if (cs != null) {
			configFile = cs.getConfig("appTransfer");
			LoggerFactory.getTraceLogger().debug(TAG, "load AdapterList appTransfer from config> " + configFile);
		}
		if (TextUtils.isEmpty(configFile)) {
			configFile = FileUtil.getStringFromAssets("appTransferConfig.json", LauncherApplicationAgent.getInstance().getApplicationContext());
			LoggerFactory.getTraceLogger().debug(TAG, "load AdapterList from file > " + configFile);
		}
		if (!TextUtils.isEmpty(configFile)) {
			AppConfig appConfig = AppConfig_.getInstance_(microContext.getApplicationContext().getBaseContext());
			// The map is cleared before refilling so that keys dropped from the config do not
			// linger. This happens only when some config or asset text was found and parsed;
			// otherwise the previous map stays.
			Map<String, String> map = null;
			try {
				// A parse failure leaves map null, so the clear below is skipped and the existing
				// entries stay.
				map = JSON.parseObject(configFile, Map.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (map != null) {
			appConfig.getModuleTransfer().clear();
					for (Object key : map.keySet()) {
						String mKey = (String) key;
						String value = map.get(key);
						appConfig.getModuleTransfer().put(mKey, value);
					}
			}
		}

	}

	/**
	 * Only the config branch merges numbered follow-up entries; the asset file is used as it is.
	 * Any exception while parsing or merging sets jsonStr to empty, which sends control to the
	 * asset fallback.
	 */
	public static void loadAppSimpleRegistUrls(){
		String jsonStr = "";
		ConfigService cs = (ConfigService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
		if (cs != null){
			jsonStr = cs.getConfig("appSimpleRegistInterceptUrls");
			if (!TextUtils.isEmpty(jsonStr)){
				try {
					LoggerFactory.getTraceLogger().debug(TAG,"load appSimpleRegistInterceptUrls from config> " + jsonStr);
					jsonStr = StringEscapeUtils.unescapeHtml4(jsonStr);
					AppSimpleRegistInterceptBean bean = JSON.parseObject(jsonStr, AppSimpleRegistInterceptBean.class);
					boolean hasNext = true;
					int i = 1;
					if (bean != null && bean.hasNext){
						// follow-up configs are numbered appSimpleRegistInterceptUrls1, 2, ... while hasNext is set
						while (hasNext) {
							AppSimpleRegistInterceptBean subBean = getAppSimpleRegistInterceptBean(cs, i);
							if (subBean != null && subBean.urls != null) {
								bean.urls.addAll(subBean.urls);
							}
							i++;
							// A missing or unparsable entry also ends the chain, so a gap stops it
							// even when later numbers exist.
							if (subBean == null || !subBean.hasNext) {
								hasNext = false;
							}
						}
					}
					// The merged bean is serialised back to text so that both stores below receive
					// a string.
					jsonStr = JSONObject.toJSONString(bean);
				} catch (Exception e){
					jsonStr = "";
				}
			}
		}
		if (TextUtils.isEmpty(jsonStr)) {
			jsonStr = FileUtil.getStringFromAssets("appSimpleRegistInterceptUrls.json",LauncherApplicationAgent.getInstance().getApplicationContext());
			LoggerFactory.getTraceLogger().debug(TAG, "load appSimpleRegistInterceptUrls from file > " + jsonStr);
		}
		if (!TextUtils.isEmpty(jsonStr)) {
			try {
				// Storage receives a wrapper object whose data field holds the JSON as a string.
				// The cache receives the bare JSON text.
				JSONObject jsonObject = new JSONObject();
				jsonObject.put("key", APP_SIMPLE_REGIST_INTERCEPT_URLS);
				jsonObject.put("data", jsonStr);
				AppCache.getInstance().putStorageData(APP_SIMPLE_REGIST_INTERCEPT_URLS, JSONObject.toJSONString(jsonObject));
				AppCache.getInstance().putCache(APP_SIMPLE_REGIST_INTERCEPT_URLS, jsonStr, false);
				LoggerFactory.getTraceLogger().debug(TAG, "putStorageDatat AppSimpleRegistinterceptUrls > " + jsonStr);
			} catch (Exception e) {
				LoggerFactory.getTraceLogger().print(TAG,e);
				LoggerFactory.getTraceLogger().debug(TAG, jsonStr);
			}
		}
	}

	/**
	 * Returns null when the numbered key is empty or its text fails to parse. The exception is
	 * dropped, and the null ends the chain in the caller.
	 */
	private static AppSimpleRegistInterceptBean getAppSimpleRegistInterceptBean(ConfigService cs, int index) {
		String subJsonStr = cs.getConfig("appSimpleRegistInterceptUrls" + index);
		AppSimpleRegistInterceptBean subBean = null;
		if (!TextUtils.isEmpty(subJsonStr)) {
			try {
				LoggerFactory.getTraceLogger().debug(TAG,"load appSimpleRegistInterceptUrls"+index+" from config> " + subJsonStr);
				subJsonStr = StringEscapeUtils.unescapeHtml4(subJsonStr);
				subBean = JSON.parseObject(subJsonStr, AppSimpleRegistInterceptBean.class);
			} catch (Exception ex) {
			}
		}
		return subBean;
	}
	
}
