/*
 * Turns links into launches of H5 pages. A link is either a path, whose segments are matched
 * against the cached app list (AppListBean) to find an offline appId; an alias with no slash,
 * first resolved through AppLinkBean; or an http URL, which skips the lookup. After an optional
 * login gate, setH5PageConfig fills a Bundle with appId, url and display flags, and
 * startH5Page(H5Bundle) hands its params to H5BusinessService. getLinkTypeUrl maps search-result
 * types to relative paths, and createH5View reuses the same lookup to embed a page view instead of
 * launching one.
 */
package com.mobile.mbank.h5service.manager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.api.H5Listener;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.service.H5Service;
import com.mobile.mbank.base.data.AppCache;
import com.mobile.mbank.base.utils.Utils;
import com.mobile.mbank.common.api.model.AppLinkBean;
import com.mobile.mbank.common.api.model.AppListBean;
import com.mobile.mbank.common.api.model.AppUnwantedLoginUrlsBean;
import com.mobile.mbank.common.api.service.H5BusinessService;
import com.mobile.mbank.common.api.service.LoginService;

import java.util.Map;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * H5 服务管理
 *
 */
public class H5NebulaHelper {
    private static final String TAG = "H5NebulaHelper";

    /**启动离线H5页面，包含【热门推荐】【我的账户】
     * @param context context环境
     * @param isNeedLogin 是否需要登录 true:需要，false：不需要
     * @param linkType 01:H5 02：url
     * @param linkValue 链接地址
     *
     */
    public static void startH5Page(Context context, String linkType, String linkValue, boolean isNeedLogin) {
        if(context == null) {
            LoggerFactory.getTraceLogger().info(TAG, "startH5Page context is null");
           return ;
        }
        // Any link type other than "01" or "02" falls through the switch and nothing is launched.
        switch (linkType){
            case "01":
                startOfflinePage(context, linkValue, isNeedLogin, null, null);
                break;
            case "02":
                startOnlinePage(context, linkValue, isNeedLogin);
                break;
        }
    }

    /**
     * 启动离线H5页面，启动参数和监听随页面传入
     */
    public static void startH5Page(Context context, String url, Bundle param, H5Listener h5Listener) {
        // The offline path is used with no login required, and the caller's bundle becomes the
        // base of the launch params.
        startOfflinePage(context, url, false, param, h5Listener);
    }

    /**
     * 启动H5页面，包含【综合搜索】页搜索结果进入
     * @param activity activity环境*
     * @param prjId 链接类型编号
     * @param productType 小额理财时传入
     * @param cId 产品ID
     */
    public static void startH5Page(Context activity, String prjId, String productType, String cId,String... param) {

        try {
            // A null prjId or a type that getLinkTypeUrl does not map leaves nothing to launch.
            // Exceptions thrown while building the path are only logged.
            if (prjId != null) {
                //组装h5 url
                String h5url = getLinkTypeUrl(prjId, productType, cId, param);
                if (h5url != null) {
                    startOfflinePage(activity, h5url, false, null, null);
                }
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("startH5Page", "搜索结果跳转失败");
        }
    }

    /**
     * 启动业务H5页面
     * @param isNeedLogin 是否需要登录
     * @param linkUrl h5链接地址
     * @param context context环境
     */
    private static void startOnlinePage(Context context, String linkUrl, boolean isNeedLogin) {
        LoggerFactory.getTraceLogger().debug(TAG, "startH5Page: url="+linkUrl+",isNeedLogin="+isNeedLogin);
        // Returns early, without logging in or launching, when there is no context, when
        // Utils.isFastClick() is true, or when the link is empty.
        if (context == null || Utils.isFastClick() || TextUtils.isEmpty(linkUrl)) {
            return;
        }
        // HTML entities are decoded before use, e.g. "&amp;" becomes "&".
        String url = StringEscapeUtils.unescapeHtml4(linkUrl);
        LoggerFactory.getTraceLogger().debug(TAG, "转义url = " + url);
        // When login is required and the user is not logged in, the URL is handed to LoginService
        // and no page opens now. If that service is missing, nothing happens at all.
        if (isNeedLogin && !AppCache.getInstance().isLogin()) {
            LoginService loginService = (LoginService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(LoginService.class.getName());
            if (loginService != null) {
                loginService.loginStart(context, url == null? "":url);
            }
            return;
        }
        // An empty appId makes setH5PageConfig turn showProgress on.
        setH5PageConfig(url, "", null,null);
    }

    /**
     * 启动离线H5页
     * @param context
     * @param linkUrl
     * @param isNeedLogin
     */
    private static void startOfflinePage(Context context, String linkUrl, boolean isNeedLogin, Bundle bundle, H5Listener h5Listener) {
        // url may be replaced by the resolved alias, and appId stays "" unless a path segment
        // matches the app list. If AppListBean is not cached, both stay as they came in.
        String url = linkUrl;
        String appId = "";
        if (AppCache.getInstance().getObject(AppListBean.class) != null) {
            Map<String, String> map = AppCache.getInstance().getObject(AppListBean.class).appList;
            String[] urls = null;
            if (!TextUtils.isEmpty(url)) {
                // Example: "/ynet_fund/index/a.html" splits into "", "ynet_fund", "index" and
                // "a.html". The empty first segment is skipped below, and "ynet_fund" is looked
                // up.
                if (url.contains("/")) {
                    urls = url.split("/");
                } else {// 是链接别名
                    // An unknown alias resolves to "", which splits into a single empty segment
                    // that matches nothing.
                    url = getLinkUrl(url);
                    urls = url.split("/");
                }
            }

            // Links starting with "http" skip the lookup and are opened online with an empty
            // appId.
            if (url != null && !url.startsWith("http")) {
                if (urls != null && urls.length > 0 && map != null) {
                    for (int i = 0; i < urls.length; i++) {
                        // Only the first segment found as a key in the app list decides the appId.
                        // The loop stops there even if later segments would match too.
                        if (!TextUtils.isEmpty(urls[i]) && map.containsKey(urls[i])) {
                            appId = map.get(urls[i]);
                            // A known segment that maps to an empty appId stops the launch
                            // silently.
                            if (TextUtils.isEmpty(appId)) {
                                return;
                            }
                            // 白名单页面，无须登录
                            AppUnwantedLoginUrlsBean appUnwantedLoginUrlsBean = (AppUnwantedLoginUrlsBean)AppCache.getInstance().getObject(AppUnwantedLoginUrlsBean.class);
                            // When a whitelist is cached, a page that did not ask for login is
                            // made to require it, unless its URL starts with one of the
                            // whitelisted prefixes. The check runs only after a segment has
                            // matched.
                            if (!isNeedLogin && !TextUtils.isEmpty(url) && appUnwantedLoginUrlsBean != null && appUnwantedLoginUrlsBean.urls != null) {
                                isNeedLogin = true;
                                for (int flag = 0; flag < appUnwantedLoginUrlsBean.urls.size(); flag++){
                                    String tempStart = appUnwantedLoginUrlsBean.urls.get(flag);
                                    if (url.startsWith(tempStart)){
                                        isNeedLogin = false;
                                        break;
                                    }
                                }
                            }
                            break;
                        }
                    }
                }

            }
        }

        LoggerFactory.getTraceLogger().debug(TAG, "h5 appId = " + appId);
        LoggerFactory.getTraceLogger().debug(TAG, "h5 url = " + url);

        // The URL is HTML-unescaped only after the lookup, so the segment matching works on the
        // raw text.
        String urlTemp = StringEscapeUtils.unescapeHtml4(url);
        LoggerFactory.getTraceLogger().debug(TAG, "转义url = " + urlTemp);
        if (isNeedLogin && !AppCache.getInstance().isLogin()) {
            LoginService loginService = (LoginService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(LoginService.class.getName());
            if (loginService != null) {
                loginService.loginStart(context, urlTemp == null? "":urlTemp);
            }
            return;
        }
        // The caller's bundle and listener go through, with appId and url written over any values
        // they already carry.
        setH5PageConfig(urlTemp, appId, bundle, h5Listener);
    }

    /**
     * 获取真实的h5链接
     * @param str 链接别名
     * @return
     */
    private static String getLinkUrl(String str) {
        // Returns "" when the link table is not cached or the alias is unknown, never the alias
        // itself.
        String linkUrl = "";
        if (AppCache.getInstance().getObject(AppLinkBean.class) != null) {
            Map<String, String> map = AppCache.getInstance().getObject(AppLinkBean.class).appLink;
            if (map.containsKey(str)) {
                linkUrl = map.get(str);
            }
        }
        return linkUrl;
    }

    /**
     * 设置h5页面配置
     * @param url h5动态链接
     * @param appId h5离线包id
     */
    public static void setH5PageConfig(String url, String appId,  Bundle bundle) {

        // The caller's Bundle is written into in place, not copied. This public variant takes no
        // listener.
        Bundle param = (bundle !=null) ? bundle : new Bundle();
        param.putString("appId", appId);
        param.putString("url", url);
        param.putBoolean("showLoading", false);
        // Example: an appId of "" gives showProgress true, while a resolved appId gives false.
        if (TextUtils.isEmpty(appId)) {
            param.putBoolean("showProgress", true);
        } else {
            param.putBoolean("showProgress", false);
        }
        param.putBoolean("pullRefresh", false);
        param.putBoolean("canPullDown", false);// 设置是否允许下拉刷新
        H5Bundle h5Bundle = new H5Bundle();
        h5Bundle.setParams(param);
            H5NebulaHelper.startH5Page(h5Bundle);
    }

    /**
     * 设置h5页面配置
     * @param url h5动态链接
     * @param appId h5离线包id
     */
    private static void setH5PageConfig(String url, String appId,  Bundle bundle,H5Listener h5Listener) {
        // Same params as the public overload. The only difference is that a non-null listener is
        // also attached to the H5Bundle.
        Bundle param = (bundle !=null) ? bundle : new Bundle();
        param.putString("appId", appId);
        param.putString("url", url);
        param.putBoolean("showLoading", false);
        if (TextUtils.isEmpty(appId)) {
            param.putBoolean("showProgress", true);
        } else {
            param.putBoolean("showProgress", false);
        }
        param.putBoolean("pullRefresh", false);
        param.putBoolean("canPullDown", false);// 设置是否允许下拉刷新
        H5Bundle h5Bundle = new H5Bundle();
        h5Bundle.setParams(param);
        if(h5Listener != null){
            h5Bundle.addListener(h5Listener);
        }
        H5NebulaHelper.startH5Page(h5Bundle);
    }


    public static void startH5Page(H5Bundle h5Bundle) {
        // The H5 service is looked up each time, and only the params Bundle is passed on to
        // startH5BusinessApp, which initialises the manager on first use.
        H5BusinessService h5service = (H5BusinessService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(
                H5BusinessService.class.getName());
        h5service.startH5BusinessApp(h5Bundle.getParams());
    }

    /**
     * 每个链接typeId对应的url
     * @param linkType 链接类型编号
     * @param c_type 小额理财传入
     * @param id 产品ID
     * @param extra 其他参数，包含产品图片、名称
     * @return h5LinkUrl h5链接
     */
    public static String getLinkTypeUrl(String linkType, String c_type, String id, String... extra) throws Exception{
        // Stays null for "deposit", "question", "gfh" and unknown types, which tells the caller to
        // launch nothing.
        String h5LinkUrl = null;
        switch (linkType) {
        	case "deposit": {// 存款
        		break;
        	}
        	case "fundpublic": {// 基金
        		// Example: type "fundpublic" with id "F1" gives
        		// "/ynet_fund/index/fund_detail_index.html?zqdm=F1". With a null id, the query
        		// value becomes the text "null".
        		h5LinkUrl = String.format("/ynet_fund/index/fund_detail_index.html?zqdm=%1$s", id);
        		break;
        	}
        	case "fundprivate": {// 私募基金
        		h5LinkUrl = String.format("/ynet_private_placement/products/product_detail.html?fundCode=%1$s", id);
        		break;
        	}
        	case "insurance": {// 保险
        		h5LinkUrl = String.format("/ynet_insurance/insurance_detail/index.html?productId=%1$s", id);
        		break;
        	}
        	case "intelligent": {// 智能定投
        		// Same detail page as "fundpublic", with srcPage=true added to the query.
        		String zndt =  "/ynet_fund/index/fund_detail_index.html?zqdm=%1$s&srcPage=true";
        		h5LinkUrl = String.format(zndt, id);
        		break;
        	}
        	case "trustmanager": {// 信托
        		h5LinkUrl = String.format("/ynet_trust_management/index/product_detail.html?PrdCode=%1$s", id);
        		break;
        	}
        	case "financproduct": {// 理财
        		h5LinkUrl = String.format("/ynet_new_financial_products/financial_products/financial_products_detail.html?PrdCode=%1$s", id);
        		break;
        	}
        	case "question": {// 智能问一问

                break;
        	}
            case "gfh": {// 公众号
               break;
           }
        	case "small": {// 小额理财
        		// "small" needs a sub-type. A null c_type, or one not handled below, returns null.
        		if (c_type == null) {
        			break;
        		}
        		switch (c_type) {
        		case "JF": {// 积分
                    try {
                    	// Needs exactly two extras, the image URL and then the name. Any other
                    	// count leaves the result null. A null id is written as empty text.
                    	if(extra != null && extra.length == 2){
                    		String imgUrl = extra[0];
                    		String name = extra[1];
                    		h5LinkUrl = String.format("/ynet_integral_mall/product_detail/i_product_detail.html?goodsId=%s&goods_nm=%s&imgSrc=%s" , TextUtils.isEmpty(id)?"":id, name, imgUrl);
                    	}
                    } catch (Exception e) {
                        // 参数异常时不跳转
                    }
        		    break;
                }
                case "YG": { //商城
                    h5LinkUrl = String.format("/mall/cdbank_mall_commodity/index.html?goodsId=%s&type=active", TextUtils.isEmpty(id)?"":id);
                    break;
                }
        		case "H5": {
        			 // The first extra is used as the link itself, with no path template applied.
        			 if(extra != null && extra.length > 0){
        				 h5LinkUrl = extra[0];
        			 }
        			break;
        		}
        		}
        		break;
        	}
        	default:
        		break;
			}
        return h5LinkUrl;
   }

    /**
     * 创建一个H5 View
     * @param activity activity
     * @param linkUrl h5链接
     * @return
     */
    public static View createH5View(Context activity, String linkUrl) {
        // Uses the same segment lookup as the offline launch, but gives back the page's content
        // view instead of starting an app. It has no login gate and no whitelist.
        String url = linkUrl;
        String appId = "";
        if (AppCache.getInstance().getObject(AppListBean.class) != null) {
            Map<String, String> map = AppCache.getInstance().getObject(AppListBean.class).appList;
            String[] urls = null;
            // Returns null for an empty link, but only when the app list is cached; without that
            // cache this check is skipped.
            if (TextUtils.isEmpty(url)) {

                return null;
            } else {
                if (url.contains("/")) {
                    urls = url.split("/");
                } else {// 是链接别名
                    url = getLinkUrl(url);
                    urls = url.split("/");
                }
            }

            if (!url.startsWith("http")) {
                if (urls != null && urls.length > 0 && map != null) {
                    for (int i = 0; i < urls.length; i++) {
                        if (!TextUtils.isEmpty(urls[i]) && map.containsKey(urls[i])) {
                            appId = map.get(urls[i]);
                            // A matched segment with an empty appId yields no view.
                            if (TextUtils.isEmpty(appId)) {
                                return null;
                            }
                            break;
                        }
                    }
                }

            }
        }

        LoggerFactory.getTraceLogger().debug(TAG, "h5 appId = " + appId);
        LoggerFactory.getTraceLogger().debug(TAG, "h5 url = " + url);

        String urlTemp = StringEscapeUtils.unescapeHtml4(url);
        LoggerFactory.getTraceLogger().debug(TAG, "转义url = " + urlTemp);

        H5Service h5Service = (H5Service) LauncherApplicationAgent.getInstance()
                .getMicroApplicationContext().findServiceByInterface(H5Service.class
                        .getName());
        H5Bundle bundle = new H5Bundle();
        Bundle paramBundle = new Bundle();
        // appId is added only when one was found, so http links and unmatched paths carry just the
        // url.
        if(!TextUtils.isEmpty(appId)){
            paramBundle.putString("appId", appId);
        }
        paramBundle.putString("url", urlTemp);
        bundle.setParams(paramBundle);
        View view;
        if(h5Service!=null) {
            // The context must actually be an Activity, because the cast fails otherwise. If
            // H5Service cannot be found, the method returns null.
            H5Page mPage = h5Service.createPage((Activity) activity, bundle);
            view = mPage.getContentView();
        }else {
            view = null;
        }

        return view;

    }
}
