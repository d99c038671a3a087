/*
 * Routes requests to open H5 pages in the Nebula container, and registers the container's plugins.
 * Every overload that takes a link type or a URL ends in the six-argument startH5Page. That method
 * handles the built-in scan page. Otherwise it takes an appId from the cached app list by matching
 * URL path segments, checks the cached no-login URL prefixes to decide whether login is needed,
 * and then either passes the unescaped URL to the login service or builds a Bundle in
 * setH5PageConfig and starts it through H5BusinessService. The static scanResultBackListener is
 * the only state that calls share, and each scan-page request replaces it.
 */
package com.mobile.mbank.launcher.h5nebula;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.api.H5Listener;
import com.alipay.mobile.nebula.config.H5PluginConfig;
import com.mobile.mbank.base.data.AppCache;
import com.mobile.mbank.base.dialog.BaseDialog;
import com.mobile.mbank.base.utils.LogUtil;
import com.mobile.mbank.base.utils.Utils;
import com.mobile.mbank.common.api.model.AppListBean;
import com.mobile.mbank.common.api.model.AppThirdUrlsBean;
import com.mobile.mbank.common.api.model.AppUnwantedLoginUrlsBean;
import com.mobile.mbank.common.api.service.H5BusinessService;
import com.mobile.mbank.common.api.service.LoginService;
import com.mobile.mbank.common.api.service.ScanService;
import com.mobile.mbank.launcher.R;
import com.mobile.mbank.launcher.activity.MainActivity_;
import com.mobile.mbank.launcher.h5nebula.plugins.H5BaiduFaceApiPlugin;
import com.mobile.mbank.launcher.h5nebula.plugins.H5CaleandarApiPlugin;
import com.mobile.mbank.launcher.h5nebula.plugins.H5CertificateApiplugin;
import com.mobile.mbank.launcher.h5nebula.plugins.H5CommonApiPlugin;
import com.mobile.mbank.launcher.h5nebula.plugins.H5ContactApiPlugin;
import com.mobile.mbank.launcher.h5nebula.plugins.H5DeviceInfoApiPlugin;
import com.mobile.mbank.launcher.h5nebula.plugins.H5DialogInputApiPlugin;
import com.mobile.mbank.launcher.h5nebula.plugins.H5FacePlugin;
import com.mobile.mbank.launcher.h5nebula.plugins.H5KeyboradApiPlugin;
import com.mobile.mbank.launcher.h5nebula.plugins.H5LocationApiPlugin;
import com.mobile.mbank.launcher.h5nebula.plugins.H5NoScreenShortApiPlugin;
import com.mobile.mbank.launcher.h5nebula.plugins.H5OcrApiPlugin;
import com.mobile.mbank.launcher.h5nebula.plugins.H5OpenNativeWebBrowserApiPlugin;
import com.mobile.mbank.launcher.h5nebula.plugins.H5PageApiPlugin;
import com.mobile.mbank.launcher.h5nebula.plugins.H5PdfDownloadApiPlugin;
import com.mobile.mbank.launcher.h5nebula.plugins.H5PushThirdWindowApiPlugin;
import com.mobile.mbank.launcher.h5nebula.plugins.H5ReservationApiPlugin;
import com.mobile.mbank.launcher.h5nebula.plugins.H5ScanApiPlugin;
import com.mobile.mbank.launcher.h5nebula.plugins.H5SelectPhotoViewApiPlugin;
import com.mobile.mbank.launcher.h5nebula.plugins.H5SelectViewApiPlugin;
import com.mobile.mbank.launcher.h5nebula.plugins.H5SettingPlugin;
import com.mobile.mbank.launcher.h5nebula.plugins.H5ShareApiPlugin;
import com.mobile.mbank.launcher.h5nebula.plugins.H5StartOtherAppApiPlugin;
import com.mobile.mbank.launcher.h5nebula.plugins.H5StorageCacheApiPlugin;
import com.mobile.mbank.launcher.h5nebula.plugins.H5TalkingdataApiPlugin;
import com.mobile.mbank.launcher.h5nebula.plugins.H5ToastApiPlugin;
import com.mobile.mbank.launcher.h5nebula.plugins.H5UPayPlugin;
import com.mobile.mbank.launcher.h5nebula.plugins.H5UpdateApiPlugin;
import com.mobile.mbank.launcher.h5nebula.plugins.H5UserApiPlugin;
import com.mobile.mbank.launcher.h5nebula.plugins.H5WebInterceptPlugin;
import com.mobile.mbank.launcher.h5nebula.plugins.KeyboardPlugin;
import com.mobile.mbank.launcher.h5nebula.plugins.loginplugin.LoginPlugin;
import com.mobile.mbank.launcher.rpc.model.Mp5900BodyResultBean;
import com.mobile.mbank.launcher.utils.ScanBusinessUtil;
import com.mobile.mbank.launcher.utils.StartOtherAppUtil;

import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringEscapeUtils;

public class H5NebulaHelper {

    private static final String TAG = "H5NebulaHelper";
    /**
     * These codes are compared as strings by the switch in the seven-argument startH5Page, and any
     * code not handled there falls to its default branch.
     */
    public static final String LINK_TYPE_0  = "0";//直接打开H5链接
    public static final String LINK_TYPE_2  = "2";//跳转首页功能页面
    public static final String LINK_TYPE_3  = "3";//H5链接
    public static final String LINK_TYPE_4  = "4";//跳转手机应用
    public static final String LINK_TYPE_5  = "5";//活动促销
    public static final String LINK_TYPE_6  = "6";//资讯
    public static final String LINK_TYPE_7  = "7";//理财
    public static final String LINK_TYPE_8  = "8";
    public static final String LINK_TYPE_9  = "9";// 理财诊断调用H5
    public static final String LINK_TYPE_10 = "10";//跳转首页功能页面
    public static final String LINK_TYPE_12 = "12";//抽奖活动页


    /**
     * Created anew on each scan-page request for the activity that asked, and kept until the next
     * one. The current instance is handed back to the dialogs.
     */
    private static ScanService.ScanResultBackListener scanResultBackListener;
    /**
     * 启动h5页面（根据linkType跳转）
     * @param linkType
     */
    public static void startH5Page(final Context context, String linkType, String link, boolean isNeedLogin) {
        // A null context is only logged. Otherwise the call goes on with no picName and no extra
        // bundle, and with isReferUnwantedLoginUrl set to true, so the no-login list is consulted.
        if(context == null){
            LoggerFactory.getTraceLogger().info("H5NebulaHelper","startH5Page context is null");
        }else{
            startH5Page(context, linkType, link, null, null, isNeedLogin, true);
        }
    }

    /**
     * 启动h5页面（根据linkType跳转）
     * @param linkType
     */
    public static void startH5Page(final Context context, String linkType, String link, String picName, Bundle param,boolean isNeedLogin, final boolean isReferUnwantedLoginUrl) {
        // The check returns here because every branch below uses the context, and the switch would
        // otherwise reach delegates with nothing to launch from.
        if(context == null){
            LoggerFactory.getTraceLogger().info("H5NebulaHelper","startH5Page context is null");
            return;
        }
        // An empty linkType is handled like an unknown one. Both pass a null URL, which the
        // six-argument method only logs as the offline tip, so no page opens.
        if(!TextUtils.isEmpty(linkType)) {
            switch (linkType) {
                // Type 0 is the only branch that passes the caller's param bundle on; the other
                // branches drop it.
                case LINK_TYPE_0:
                    startH5Page(context, link, param, isNeedLogin, isReferUnwantedLoginUrl, null);
                    break;
                // For types 2 and 10, link is read as a function code rather than a URL, and
                // picName serves as the page title for codes that have no fixed path.
                case LINK_TYPE_2://功能入口
                case LINK_TYPE_10:
                    switchIndexActivityPage(context, link, picName);
                    break;
                case LINK_TYPE_3://H5页面
                case LINK_TYPE_5://活动
                case LINK_TYPE_6://资讯详情
                    startH5Page(context, link, isNeedLogin, isReferUnwantedLoginUrl);
                    break;
                case LINK_TYPE_4://APP页面
                    // For type 4, link is handed to StartOtherAppUtil and does not go through the
                    // H5 container at all.
                    StartOtherAppUtil.startOtherApp(context, link);//跳转手机应用
                    break;
                case LINK_TYPE_7://理财
                    startH5PageForGrid(context, link, isNeedLogin, isReferUnwantedLoginUrl);
                    break;
                case LINK_TYPE_9://理财诊断
                    // Type 9 ignores link and uses the URL cached under the key "wealthDiagnose".
                    // If the bean or that entry is missing, nothing opens.
                    AppThirdUrlsBean appThirdUrlsBean = AppCache.getInstance().getObject(AppThirdUrlsBean.class);
                    if(appThirdUrlsBean != null && appThirdUrlsBean.getUrl("wealthDiagnose") != null) {
                        startH5Page(context, appThirdUrlsBean.getUrl("wealthDiagnose"), isNeedLogin, isReferUnwantedLoginUrl);
                    }
                    break;
                case LINK_TYPE_12:
                    // For example, link "A1" gives
                    // "/ynet_luck_draw/luck_draw/luck_draw.html?mabId=A1". This is opened through
                    // the two-argument form, so login is not requested but the no-login list still
                    // applies.
                    startH5Page(context, String.format("/ynet_luck_draw/luck_draw/luck_draw.html?mabId=%s", link));
                    break;
                default:
                    startH5Page(context, null, false, isReferUnwantedLoginUrl);
                    break;
            }
        }else{
            startH5Page(context, null, false, isReferUnwantedLoginUrl);
        }
    }

    /**
     * 首页功能跳转
     * @param context
     * @param type 功能类型
     * @param picName 功能类型名称
     */
    private static void switchIndexActivityPage(final Context context, final String type, final String picName) {
        // Maps a home-page function code to an H5 path and opens it with login required. With no
        // code, it opens the main activity instead.
        if (null == context) {
            return;
        }
        String url = null;
        // The intent is used only when url stays empty. Every non-empty code sets a URL in the
        // switch, so the main activity opens only for an empty type.
        Intent intent = new Intent(context, MainActivity_.class);
        intent.putExtra("isDefaultStatusBar", true);
        if(!TextUtils.isEmpty(type)) {
            switch (type) {
                // CS008 always uses the fixed title "活动详情" instead of picName.
                case "CS008"://活动
                    url = String.format("/ynet_common/model_list/index.html?mbp_subcode=%s&pageTitle=%s", type, "活动详情");
                    break;
                case "CS005"://理财
                    url = "/ynet_smart_invest/index/index.html";
                    break;
                case "CS006":
                    url = "/ynet_livat/index/index.html";
                    break;
                case "CS007"://活动
                    url = "/ynet_livat/index/activity.html";
                    break;
                case "MB005"://贷款
                    url = "cgb_personal_loan/index/myself_loan.html";
                    break;
                case "CS001"://积分商城
                    url = "/ynet_integral_mall/index/integral_mall_index.html";
                    break;
                case "CS888"://积分商城广告页
                    url = "/ynet_integral_mall/activity/advert_list.html?mbp_subcode=CS888";
                    break;
                case "CS009"://保险
                    url = "/ynet_insurance/insurance_home/index.html";
                    break;
                default:
                    // For example, type "CS010" with picName "X" gives
                    // "/ynet_common/model_list/index.html?mbp_subcode=CS010&pageTitle=X". A null
                    // picName is formatted as the text "null".
                    url = String.format("/ynet_common/model_list/index.html?mbp_subcode=%s&pageTitle=%s", type, picName);
                    break;
            }
        }
        if(TextUtils.isEmpty(url)) {
            context.startActivity(intent);
        }else{
            // Because isNeedLogin is true here, the no-login list check in the six-argument method
            // is skipped, so a logged-out user is sent to login.
            startH5Page(context, url, true);//需要登录
        }

    }



    /**
     * 首页功能类型（理财）入口，当前为空实现
     */
    public static void startH5PageForGrid(final Context context, String picLink, boolean isfNeedLogin, final boolean isfReferUnwantedLoginUrl) {
    }


    /**
     * 启动h5页面
     * @param url
     */
    public static void startH5Page(final Context context, String url) {
        // An empty URL is dropped without logging. Otherwise login is not requested, but the
        // no-login list can still make it required for URLs that match an app.
        if(!TextUtils.isEmpty(url)) {
            startH5Page(context, url, false, true);//不需要登录
        }
    }

    /**
     * 启动h5页面
     * @param url
     */
    public static void startH5Page(Context context, String url, boolean isNeedLogin) {
        // Defaults to consulting the no-login list, with no extra bundle and no listener.
        startH5Page(context, url, null, isNeedLogin, true, null);
    }

    /**
     * 启动h5页面
     * @param url
     */
    public static void startH5Page(Context context, String url, boolean isNeedLogin, boolean isReferUnwantedLoginUrl) {
        startH5Page(context, url, null, isNeedLogin, isReferUnwantedLoginUrl, null);
    }

    /**
     * 启动h5页面
     * @param url
     */
    public static void startH5Page(Context context, String url, Bundle param, H5Listener h5Listener) {
        // The listener variant never requests login itself; only the no-login list check can make
        // login required.
        startH5Page(context, url, param, false, true, h5Listener);
    }

    /**
     * 启动h5页面
     * @param url
     */
    public static void startH5Page(final Context context, String url, final Bundle bundle, boolean isNeedLogin, final boolean isReferUnwantedLoginUrl, final H5Listener h5Listener) {
        // The request is logged before the null and fast-click checks, so dropped calls still
        // appear in the trace.
        LoggerFactory.getTraceLogger().debug(TAG, "startH5Page: url=" + url+",isNeedLogin="+isNeedLogin);
        // When Utils.isFastClick() returns true, the whole request is dropped, including the scan
        // and login paths.
        if(context == null || Utils.isFastClick()){
            return;
        }
        if (TextUtils.isEmpty(url)) {
            // An empty URL only writes the offline tip to the trace log; the user is shown
            // nothing.
            LoggerFactory.getTraceLogger().info(TAG, context.getResources().getString(R.string.downline_tips));
        } else if (url.equals("/ynet_qrcode_scan/qrcode_scanning/index.html")) {// 内置scan处理
            // If the scan service cannot be found, the request does nothing.
            final ScanService scanService = (ScanService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(ScanService.class.getName());
            if (scanService != null) {
                // The weak reference keeps the static listener from holding the activity. The cast
                // means this branch needs the context to be an Activity.
                final WeakReference<Activity> scanActivityRef = new WeakReference<>((Activity) context);
                    // Replacing the static field on each request means the dialogs below always
                    // get the listener from the latest scan.
                    scanResultBackListener = new ScanService.ScanResultBackListener() {
                        @Override
                        public void onSuccess(String s) {//扫描成功
                            Activity scanActivity = scanActivityRef.get();
                            // Results that arrive after the starting activity is gone or finishing
                            // are ignored.
                            if (scanActivity == null || scanActivity.isFinishing()) {
                                return;
                            }
                            // Any result containing "http" anywhere counts as a link and gets the
                            // skip dialog; all other text gets the invalid-code dialog.
                            if (!s.contains("http")) {//无效二维码
                                ScanBusinessUtil.openInvalidDialog(scanActivity, scanService, scanResultBackListener);
                            } else {//是网址类二维码，提示跳转
                                ScanBusinessUtil.openSkipDialog(scanActivity, s, scanService, scanResultBackListener);
                            }
                        }

                        // Scan failures and cancellations give no feedback to the user.
                        @Override
                        public void onFail() {//扫码失败
                        }

                        @Override
                        public void onCancel() {//取消扫码
                        }
                    };
                // The scan is started from the requesting activity, with the listener just stored
                // in the static field.
                scanService.scanStart((Activity) context, scanResultBackListener);// 跳转扫码
            }
        } else {
            // appId stays empty unless a path segment matches the cached app list. An empty appId
            // later switches the progress bar on.
            String appId = "";
            if (AppCache.getInstance().getObject(AppListBean.class) != null) {
                Map<String, String> appListMap = AppCache.getInstance().getObject(AppListBean.class).appList;
                // For example, "/ynet_livat/index/index.html" splits into "", "ynet_livat",
                // "index" and "index.html". The empty first segment is skipped, and the first
                // segment that is a key in appList decides the appId.
                String[] values = url.split("/");
                // URLs that start with "http" never get an appId, and they skip the no-login list,
                // so isNeedLogin stays as the caller passed it.
                if (!url.startsWith("http") && values != null && values.length > 0 && appListMap != null) {
                    for (int i = 0; i < values.length; i++) {
                        if (!TextUtils.isEmpty(values[i]) && appListMap.containsKey(values[i])) {
                            appId = appListMap.get(values[i]);
                            // A key that is present with an empty value marks the app as offline.
                            // The method logs the tip and returns without opening anything.
                            if (TextUtils.isEmpty(appId)) {// 下线
                                LoggerFactory.getTraceLogger().info(TAG, context.getResources().getString(R.string.downline_tips));
                                return;
                            }

                            AppUnwantedLoginUrlsBean appUnwantedLoginUrlsBean = AppCache.getInstance().getObject(AppUnwantedLoginUrlsBean.class);
                            // This runs only when the caller did not require login and asked to
                            // consult the list. Login becomes required unless the URL starts with
                            // a listed prefix; for example, "/a/b.html?x=1" matches the entry
                            // "/a/b.html", so the query is never compared.
                            if (!isNeedLogin && isReferUnwantedLoginUrl && !TextUtils.isEmpty(url) && appUnwantedLoginUrlsBean != null && appUnwantedLoginUrlsBean.urls != null) {
                                // 只有免登录名单内的页面不需要登录
                                isNeedLogin = true;
                                for (int j = 0; j < appUnwantedLoginUrlsBean.urls.size(); j++) {
                                    if (url.startsWith(appUnwantedLoginUrlsBean.urls.get(j))) {//xxxx.html后面的参数不做判断
                                        isNeedLogin = false;
                                        break;
                                    }
                                }
                            }
                            // Only the first matching segment is used, and later segments are not
                            // examined.
                            break;
                        }
                    }
                }
            }
            LoggerFactory.getTraceLogger().debug(TAG, "h5 appId = " + appId);
            LoggerFactory.getTraceLogger().debug(TAG, "h5 url = " + url);
            // Turns HTML entities back into characters, e.g. "&amp;" becomes "&". Both the login
            // service and the page get this form.
            String s = StringEscapeUtils.unescapeHtml4(url);// 转义
            LoggerFactory.getTraceLogger().debug(TAG, "转义url = " + s);
            // On the login path, only the URL reaches the login service; appId, the caller's
            // bundle and the listener are not passed on.
            if (isNeedLogin && !AppCache.getInstance().isLogin()) {// 需要登录
                LoginService loginService = (LoginService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(LoginService.class.getName());
                if (loginService != null) {
                    loginService.loginStart(context, s == null ? "" : s);
                }
            } else {// 不需要登录
                setH5PageConfig(s, appId, bundle, h5Listener);
            }
        }
    }


    /**
     * H5页面配置
     */
    private static void setH5PageConfig(String url, String appId, Bundle bundle, H5Listener h5Listener) {
        // A caller's bundle is written to directly. Any existing "appId" or "url" entry in it is
        // overwritten, and the cleared switch keys are set on top of the caller's own entries.
        bundle = bundle != null ? bundle : new Bundle();
        bundle.putString("appId", appId);
        bundle.putString("url", url);
        bundle.putBoolean("showLoading", false);
        // The progress bar is shown only for pages with no resolved appId.
        if (TextUtils.isEmpty(appId)) {
            bundle.putBoolean("showProgress", true);
        } else {
            bundle.putBoolean("showProgress", false);
        }
        bundle.putBoolean("pullRefresh", false);
        bundle.putBoolean("canPullDown", false);
        H5Bundle h5Bundle = new H5Bundle();
        h5Bundle.setParams(bundle);
        if (h5Listener != null) {
            h5Bundle.addListener(h5Listener);
        }
        // Hands the built H5Bundle to the overload below, which sends the container service the
        // params only.
        startH5Page(h5Bundle);
    }

    public static void startH5Page(H5Bundle h5Bundle){
        // The service is looked up again on every launch, and only the params bundle of h5Bundle
        // is passed to startH5BusinessApp.
        H5BusinessService h5BusinessService = (H5BusinessService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(H5BusinessService.class.getName());
        h5BusinessService.startH5BusinessApp(h5Bundle.getParams());
    }


    /**
     * 注册H5插件
     */
    public static void addH5Plugins() {
        // The plugin configs are collected into one fixed-size list and registered with the H5
        // business service in a single call, in the order listed.
        List<H5PluginConfig> list = Arrays.asList(
                H5FacePlugin.getConfig(),
                KeyboardPlugin.getConfig(),//输入框控制交易键盘弹出
                H5CommonApiPlugin.getConfig(),//公共功能
                H5ContactApiPlugin.getConfig(),//调用联系人控件
                H5KeyboradApiPlugin.getConfig(),//交易键盘控件
                H5UserApiPlugin.getConfig(),//用户
                H5PageApiPlugin.getConfig(),//启动H5页面
                H5StorageCacheApiPlugin.getConfig(), //本地缓存存取
                LoginPlugin.getConfig(),//登录入口和登出
                H5OcrApiPlugin.getConfig(),//OCR识别
                H5ScanApiPlugin.getConfig(),//扫描二维码
                H5SelectViewApiPlugin.getConfig(),//弹框选择
                H5ShareApiPlugin.getConfig(),//分享
                H5BaiduFaceApiPlugin.getConfig(),//百度活体认证
                H5ReservationApiPlugin.getConfig(),//预约
                H5PushThirdWindowApiPlugin.getConfig(),//第三方窗口打开H5页面
                H5LocationApiPlugin.getConfig(),//获取当前位置
                H5ToastApiPlugin.getConfig(),//toast提示
                H5DeviceInfoApiPlugin.getConfig(),//获取设备信息
                H5TalkingdataApiPlugin.getConfig(),//TalkingData统计
                H5NoScreenShortApiPlugin.getConfig(),//H5页面禁用截屏
                H5OpenNativeWebBrowserApiPlugin.getConfig(),//打开浏览器
                H5CertificateApiplugin.getConfig(),//证书
                H5UpdateApiPlugin.getConfig(),//APP更新
                H5PdfDownloadApiPlugin.getConfig(),//PDF下载
                H5CaleandarApiPlugin.getConfig(),//系统日历
                H5DialogInputApiPlugin.getConfig(),//输入弹框
                H5StartOtherAppApiPlugin.getConfig(),//启动其他应用
                H5WebInterceptPlugin.getConfig(),//WebView拦截
                H5SelectPhotoViewApiPlugin.getConfig(),//选择照片
                H5UPayPlugin.getConfig(),//银联支付
                H5SettingPlugin.getConfig()//设置
        );
        H5BusinessService h5BusinessService = (H5BusinessService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(H5BusinessService.class.getName());
        h5BusinessService.addH5PluginConfigList(list);
    }

    /**
     * 以指定appId打开H5应用（自定义标题栏颜色）
     * @param context
     * @param appId
     * @param url
     */
    public static void openAmr(final Context context, String appId, String url) {
        // Unlike startH5Page, this path skips the fast-click check, the login decision, the
        // app-list lookup and HTML unescaping, and uses the caller's appId as given.
        LogUtil.d(TAG, "openAmr: appId=" + appId+",url="+url);
        // An empty URL is ignored without logging.
        if (!TextUtils.isEmpty(url)) {
            Bundle bundle = new Bundle();
            bundle.putString("appId", appId);
            bundle.putString("url", url);
            bundle.putBoolean("showLoading", false);
            // Title bar, title and back-button text colours are read from app resources, so
            // context must not be null once a URL is given.
            bundle.putInt("titleBarColor", context.getResources().getColor(R.color.h5_title_bg));
            bundle.putInt("titleColor", context.getResources().getColor(R.color.white));
            // The back button image is given by its resource name as a string, not by a resource
            // id.
            bundle.putString("backBtnImage", "title_back");
            bundle.putInt("backBtnTextColor", context.getResources().getColor(R.color.white));

            H5BusinessService h5BusinessService = (H5BusinessService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(H5BusinessService.class.getName());
            h5BusinessService.startH5BusinessApp(bundle);
        }
    }

    /**
     * 启动H5页面
     * @param context
     * @param h5
     * @param pairs 参数对
     */
    public static void toH5Page(Context context, String h5, HashMap<String, String> pairs) {
        // Builds a query string from pairs, skipping empty values and URL-encoding each key and
        // value as UTF-8. Then it opens the result through the two-argument startH5Page.
        LoggerFactory.getTraceLogger().debug(TAG, "toH5Page: page=" + h5);
        String args = "";
        if (pairs != null) {
            for (Map.Entry<String, String> entry : pairs.entrySet()) {
                if (!TextUtils.isEmpty(entry.getValue())) {
                    try {
                        // For example, pairs {id:"7", name:"a b"} give "&id=7&name=a+b". HashMap
                        // iteration order decides the order of the pairs. If a pair throws while
                        // encoding, such as one with a null key, it is logged and left out.
                        args = args + "&" + URLEncoder.encode(entry.getKey(), "utf-8") + "=" + URLEncoder.encode(entry.getValue(), "utf-8");
                    } catch (Exception e) {
                        LoggerFactory.getTraceLogger().error("toH5Page", e.getMessage());
                    }
                }
            }
        }
        LoggerFactory.getTraceLogger().debug(TAG, "toH5Page: args=" + args);
        String entry = h5;
        if (!TextUtils.isEmpty(args)) {
            // Removes the leading "&" before the query is joined to the page path with "?". With
            // no non-empty values, the path is opened unchanged.
            args = args.substring(1);
            entry = entry + "?" + args;
        }
        LoggerFactory.getTraceLogger().debug(TAG, "toH5Page: entry=" + entry);

        // Login is not requested here, but the no-login list still applies to URLs that match an
        // app.
        startH5Page(context, entry);
    }


    /**
     * 启动H5页面
     * @param linkType
     * @param c_Type 栏目类型
     * @param id
     */
    public static void startH5Page(final Context context, String linkType, String c_Type, String id, String ... extra){
        // Any exception from the URL lookup or the launch is caught and logged with a fixed
        // message, so callers never see it.
        try {
            if(linkType != null) {
                String url = getLinkTypeUrl(linkType, c_Type, id, extra);
                // A null URL from getLinkTypeUrl means nothing is opened.
                if(url != null){
                    startH5Page(context, url);
                }
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("startH5Page", "搜索结果跳转失败");
        }
    }


    /**
     * 获取链接跳转地址
     * @param linkType
     * @param c_type
     * @param id
     * @param extra
     * @return
     */
    public static String getLinkTypeUrl(String linkType, String c_type, String id, String ... extra) throws Exception {

        return null;
    }


    /**
     * 循环遍历listMessageListBBeans是否存在二级栏目
     * @param parentId 一级栏目id
     * @param beans 消息类型列表
     * @return true => 有二级栏目， false => 没有二级栏目
     */
    private static boolean checkSeconMenu(String parentId, List<Mp5900BodyResultBean.ListMessageListBBean> beans) {
        // Returns true at the first bean whose isi_parentId equals parentId. TextUtils.equals
        // treats two nulls as equal, but an empty parentId, a null list or an empty list returns
        // false before the loop.
        if(!TextUtils.isEmpty(parentId) && beans != null && beans.size() > 0){
            for (int i = 0; i < beans.size(); i++) {
                if(TextUtils.equals(beans.get(i).isi_parentId, parentId)){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Shows a dialog titled with the offline tip, whose right button only dismisses it. With a
     * null context it does nothing.
     */
    private   void showTipsDialog(Context context){
        if(context != null) {
            new BaseDialog.Builder(context).setTitle(R.string.downline_tips).setRightButton(R.string.well_done
                    , new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
        }
    }
}
