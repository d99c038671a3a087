/*
 * Intercepts H5 navigation events ("pushWindow" and "h5PageShouldLoadUrl") and redirects certain
 * URLs to native or local handling. Mall goods links that carry an itemCode open the local
 * commodity page with that code as goodsId. "xiaofaOpenClient.do" links trigger a presenter
 * request, and links containing both "CGBABORT" and "cdbank_dimension_code" open the pay-code
 * service behind a loading dialog. The activity field is captured only while a page-load URL is
 * handled, and the pushWindow redirect, openPaycode and onGetResult reuse it. Returning true from
 * interceptEvent stops the container's default handling.
 */
package com.mobile.mbank.launcher.h5nebula.plugins;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5CoreNode;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.nebula.config.H5PluginConfig;
import com.alipay.mobile.nebula.util.H5Utils;
import com.mobile.mbank.base.dialog.LoadingProgressDialog;
import com.mobile.mbank.base.plugin.BasePresenterPlugin;
import com.mobile.mbank.common.api.service.PayCodeService;
import com.mobile.mbank.launcher.h5nebula.H5NebulaHelper;
import com.mobile.mbank.launcher.h5nebula.mvp.IXIaoZhiRouteView;
import com.mobile.mbank.launcher.h5nebula.mvp.XiaoZhiRoutePresenter;
import com.mobile.mbank.launcher.rpc.launchermodel.MhPicsListBean;
import com.mobile.mbank.launcher.rpc.launchermodel.XiaoZhiLinkBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * h5各个不同URL拦截事件
 */
public class H5WebInterceptPlugin extends BasePresenterPlugin<IXIaoZhiRouteView, XiaoZhiRoutePresenter> implements IXIaoZhiRouteView {

    /**
     * Assigned only in handlePageShoudLoadUrl, so it stays null until a page-load event has been
     * seen.
     */
    private Activity activity;
    private H5Page h5Page;
    /**
     * Shared between openPaycode and its callback so that at most one loading dialog is tracked at
     * a time.
     */
    Dialog progressDialog;

    /**
     * Handed to the filter in onPrepare; must match the events in getConfig.
     */
    private List<String> eventList = new ArrayList<String>();

    public H5WebInterceptPlugin() {
        eventList.add("h5PageShouldLoadUrl");//js URL拦截
        eventList.add("pushWindow");//打开新页面
    }

    public static H5PluginConfig getConfig() {
        H5PluginConfig config = new H5PluginConfig();
        config.bundleName = "com-mobile-mbank-launcher-mobilebank";
        config.className = H5WebInterceptPlugin.class.getName();
        config.scope = "page";
        config.setEvents("h5PageShouldLoadUrl");
        config.setEvents("pushWindow");
        return config;
    }

    @Override
    protected XiaoZhiRoutePresenter CreatePresenter() {
        return new XiaoZhiRoutePresenter();
    }

    @Override
    public void onPrepare(H5EventFilter filter) {
        super.onPrepare(filter);
        filter.setEventsList(eventList);
    }

    @Override
    public void onInitialize(H5CoreNode coreNode) {
        super.onInitialize(coreNode);
        // Assumes the core node passed in is an H5Page.
        this.h5Page = (H5Page) coreNode;

    }

    @Override
    public boolean interceptEvent(H5Event event, H5BridgeContext context) {
        if ("pushWindow".equals(event.getAction())) {
            String url = H5Utils.getString(event.getParam(), "url");
            // The "itemCode" test is a plain substring match anywhere in the URL, not a parameter
            // check.
            if ((url.contains("shop.dalvanor.com.cn/mall/goods") || url.contains("shop.dalvanor.com.cn/eshop/goods"))
                    && url.contains("itemCode")) {
                Uri uri = Uri.parse(url);
                String itemCode = uri.getQueryParameter("itemCode");
                HashMap<String, String> hashMap = new HashMap<String, String>();
                hashMap.put("goodsId", itemCode);
                H5NebulaHelper.toH5Page(activity, "/mall/cdbank_mall_commodity/index.html", hashMap);
                return true;
            }
        }
        // Any other action is left to the container.
        return "h5PageShouldLoadUrl".equals(event.getAction()) ? handlePageShoudLoadUrl(event, context) : false;
    }

    /**
     * Conditions are tested in order and the first matching one wins; true suppresses the page's
     * own load of the URL.
     */
    private boolean handlePageShoudLoadUrl(H5Event event, H5BridgeContext context) {
        boolean handled = false;
        JSONObject param = event.getParam();
        activity = event.getActivity();

        String urljump = H5Utils.getString(param, "url");

        if (!TextUtils.isEmpty(urljump)) {
            Uri uri = Uri.parse(urljump);
            // The modNoMW parameter, not modNo, is what gets sent as the module number; handled
            // becomes true even when the request is then skipped.
            if (urljump.contains("xiaofaOpenClient.do")) {
               String q_modNo = uri.getQueryParameter("modNo");
                String modNoMW = uri.getQueryParameter("modNoMW");
                String picsCode = uri.getQueryParameter("picsCode");
                handled = true;
                requestXIaozhiAdvert(modNoMW, picsCode);
            } else if ((urljump.contains("shop.dalvanor.com.cn/mall/goods") || urljump.contains("shop.dalvanor.com.cn/eshop/goods"))) {
                if (urljump.contains("itemCode")) {
                    String itemCode = uri.getQueryParameter("itemCode");
                    HashMap<String, String> hashMap = new HashMap<String, String>();
                    hashMap.put("goodsId", itemCode);
                    H5NebulaHelper.toH5Page(activity, "/mall/cdbank_mall_commodity/index.html", hashMap);
                    handled = true;
                }
            } else if (urljump.contains("CGBABORT") && urljump.contains("cdbank_dimension_code")) {
                openPaycode();
                handled = true;
            }

        }

        return handled;
    }

    /**
     * Does nothing when either value is empty or the presenter has not been created.
     */
    private void requestXIaozhiAdvert(String modNo, String picsCode) {

        if (!TextUtils.isEmpty(modNo) && !TextUtils.isEmpty(picsCode) && null != mPresenter) {
            mPresenter.getXiaoZhiRouteData(modNo, picsCode);
        }
    }

    /**
     * Any earlier dialog is dismissed and dropped first, and nothing happens if the activity is
     * null or finishing.
     */
    private void openPaycode() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
        if (activity != null && !activity.isFinishing()) {
            progressDialog = LoadingProgressDialog.create(activity, "请等待", false);
            progressDialog.show();
            // The service is looked up by its interface name in the micro-application context each
            // time.
            PayCodeService payCodeService = (PayCodeService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                    .findServiceByInterface(PayCodeService.class.getName());

            if (payCodeService != null) {
                payCodeService.openPayCode(activity, new PayCodeService.PayCodeCallBackListener() {

                    @Override
                    public void onFinish() {
                        dialogDismiss();
                    }

                    @Override
                    public void onFailed() {
                        dialogDismiss();
                    }

                    @Override
                    public void dialogDismiss() {
                        if (progressDialog != null) {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                                progressDialog = null;
                            }
                        }

                    }
                });
            }
        }
    }

    @Override
    public void MhPicsListBeanData(XiaoZhiLinkBean xiaoZhiLinkBean, String picsCode) {
        if (xiaoZhiLinkBean != null && activity != null) {
            List<MhPicsListBean> mhPicsList = xiaoZhiLinkBean.body.mhPicsList;
            for (int i = 0; i < mhPicsList.size(); i++) {
                MhPicsListBean mhPicsListBean = mhPicsList.get(i);
                if (picsCode.equals(mhPicsListBean.picsCode)) {
                    return;
                }
            }
        }

    }

    @Override
    public void onGetResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 234 && data != null) {
            boolean isLogin = data.getBooleanExtra("LOGIN", false);
            if (isLogin) {
                openPaycode();
            }
        }
    }
}
