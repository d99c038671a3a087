/*
 * Lets a third-party merchant H5 page work with the app by watching the page's URL loads and
 * handling three page actions. Merchant data is kept in the owning page's param Bundle, under
 * "MerchantInfo" as a Mp5247BodyResultBean and under "CurrentMenuId". Most paths read that data to
 * build merchant URLs that carry key, iv and cipher query parameters, then load them into the same
 * page. interceptEvent catches h5PageShouldLoadUrl and turns actionflag=login and
 * actionflag=payorder URLs into a login flow or a payment page. The payorder case stores key, iv
 * and cipher in fields that getThirdMerchantOrderInfo later sends with its MP5249 request.
 */
package com.mobile.mbank.launcher.h5nebula.plugins;

import android.app.Activity;
import android.app.IntentService;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5CoreNode;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.config.H5PluginConfig;
import com.alipay.mobile.nebula.util.H5Utils;
import com.mobile.mbank.base.data.AppCache;
import com.mobile.mbank.base.model.request.BaseRequest;
import com.mobile.mbank.base.net.RpcTaskHelper;
import com.mobile.mbank.base.net.interfaces.IResponseCallback;
import com.mobile.mbank.common.api.service.LoginService;
import com.mobile.mbank.launcher.h5nebula.H5NebulaHelper;
import com.mobile.mbank.launcher.rpc.RpcRequestModel;
import com.mobile.mbank.launcher.rpc.model.Mp5247BodyResultBean;
import com.mobile.mbank.launcher.rpc.model.Mp5247ResultBean;
import com.mobile.mbank.launcher.rpc.model.Mp5249ResultBean;
import com.mobile.mbank.launcher.rpc.request.Mp5249DoPostReq;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * 三方商户插件
 */
public class H5ThirdMerchantApiPlugin extends H5SimplePlugin{
    private static final String TAG = "H5ThirdMerchantApiPlugin";
    private List<String> eventList = new ArrayList<String>();
    private H5Page parentPage;
    private Activity activity;
    private H5BridgeContext listenBridgeContext;
    /**
     * Set only by the payorder branch of isThirdMerchantEventIntercept and read by
     * getThirdMerchantOrderInfo; all three stay null until a payorder URL has been seen.
     */
    private String key, iv, cipher;

    /**
     * Keeps the owning page so later handlers can read its params and load URLs into it.
     * h5PageShouldLoadUrl is a page event the plugin listens for; the other three are actions the
     * page invokes.
     */
    public H5ThirdMerchantApiPlugin(H5Page page) {
        this.parentPage = page;
        eventList.add("h5PageShouldLoadUrl");//H5Page监听事件
        eventList.add("getThirdMerchantOrderInfo");
        eventList.add("openThirdMerchantOrderPage");
        eventList.add("notifyThirdMerchant");
    }

    /**
     * Registration descriptor; its action list must match eventList.
     */
    public static H5PluginConfig getConfig() {
        H5PluginConfig h5PluginConfig = new H5PluginConfig();
        h5PluginConfig.bundleName = "com-mobile-mbank-launcher-mobilebank";
        h5PluginConfig.className = H5ThirdMerchantApiPlugin.class.getName();
        h5PluginConfig.scope = "page";
        h5PluginConfig.setEvents("h5PageShouldLoadUrl");
        h5PluginConfig.setEvents("getThirdMerchantOrderInfo");
        h5PluginConfig.setEvents("openThirdMerchantOrderPage");
        h5PluginConfig.setEvents("notifyThirdMerchant");
        return h5PluginConfig;
    }

    @Override
    public void onInitialize(H5CoreNode coreNode) {
        super.onInitialize(coreNode);
    }

    @Override
    public void onPrepare(H5EventFilter filter) {
        super.onPrepare(filter);
        filter.setEventsList(eventList);
    }



    /**
     * For h5PageShouldLoadUrl, the value from isThirdMerchantEventIntercept becomes the intercept
     * decision; every other action is left to the base class.
     */
    @Override
    public boolean interceptEvent(H5Event h5Event, H5BridgeContext h5BridgeContext) {
        boolean intercept = false;
        if (h5Event.getAction().equals("h5PageShouldLoadUrl")) {
            String url = H5Utils.getString(h5Event.getParam(), "url");
            LoggerFactory.getTraceLogger().debug("url", url);
            intercept = isThirdMerchantEventIntercept(h5Event, url);

        } else {
            intercept = super.interceptEvent(h5Event, h5BridgeContext);
        }
        return intercept;
    }

    @Override
    public void onRelease() {
        super.onRelease();
    }

    /**
     * Returns false for any action not handled here, including h5PageShouldLoadUrl.
     */
    @Override
    public boolean handleEvent(H5Event event, H5BridgeContext bridgeContext) {
        boolean result = true;
        if (event.getAction().equals("getThirdMerchantOrderInfo")) {
            //获取订单信息
            getThirdMerchantOrderInfo(event, bridgeContext);
        } else if (event.getAction().equals("notifyThirdMerchant")) {
            notifyThirdMerchant(event);
        } else if (event.getAction().equals("openThirdMerchantOrderPage")) {
            //打开商户订单页
            openThirdMerchantOrderPage(event);
        } else {
            result = false;
        }
        return result;
    }

    /**
     * isNotifyResult picks the path. "0" appends the event's keyRSA, ivRSA and cipher to
     * Merchanturl and hands the URL to NotifyThirdMerchantService. "1" asks for merchant info
     * again with code MP5248 for the current menu. Any other value, a missing Bundle or a missing
     * MerchantInfo does nothing, and no result is sent to the page on any path.
     */
    private void notifyThirdMerchant(H5Event event) {
        if (parentPage.getParams() != null) {
            // final because the RPC callback writes the refreshed bean back into this same Bundle.
            final Bundle bundle = parentPage.getParams();
            final String currentMenuId = bundle.getString("CurrentMenuId");
            Mp5247BodyResultBean mp5247BodyResultBean = (Mp5247BodyResultBean) bundle.getSerializable("MerchantInfo");
            if (event != null) {
                String isNotifyResult = event.getParam().getString("isNotifyResult");//"0"通过service通知商户后台，"1"刷新
                String keyRSA= event.getParam().getString("keyRSA");
                String ivRSA= event.getParam().getString("ivRSA");
                String cipher= event.getParam().getString("cipher");
                if (!TextUtils.isEmpty(isNotifyResult)&&isNotifyResult.equals("0")) {
                    if (mp5247BodyResultBean != null) {
                        StringBuilder finalURL = new StringBuilder();
                        Uri uri = Uri.parse(mp5247BodyResultBean.Merchanturl);
                        Uri.Builder builder = uri.buildUpon();
                        // Both branches append the same three parameters, so the menu id does not
                        // change the URL; for example a base of /notify with key k, iv i and
                        // cipher c becomes /notify?key=k&iv=i&cipher=c.
                        if (!TextUtils.isEmpty(currentMenuId)&&( currentMenuId.equals("gdb_mecard_online9") || currentMenuId.equals("gdb_mecard_online2") || currentMenuId.equals("gdb_mecard_online7") ) ){
                            builder.appendQueryParameter("key", keyRSA);
                            builder.appendQueryParameter("iv", ivRSA);
                            builder.appendQueryParameter("cipher", cipher);
                        }else {
                            builder.appendQueryParameter("key", keyRSA);
                            builder.appendQueryParameter("iv", ivRSA);
                            builder.appendQueryParameter("cipher", cipher);
                        }

                        // The GET runs in an IntentService off the main thread; its response is
                        // only logged and never reaches the page.
                        Intent service = new Intent(event.getActivity(), NotifyThirdMerchantService.class);
                        service.putExtra("url", builder.toString());
                        event.getActivity().startService(service);
                    }

                } else if (!TextUtils.isEmpty(isNotifyResult)&&isNotifyResult.equals("1")) {//调用mp5247服务刷新数据
                    // On a non-null result, MerchantInfo in the page's Bundle is replaced with the
                    // response body and loadIndex reloads the page from the new Merchantnewurl. A
                    // null result or an RPC failure leaves the old data and the page unchanged.
                    BaseRequest mp5247Request = RpcRequestModel.getMp5247Request(AppCache.getInstance().getSessionID(), "MP5248",currentMenuId);
                    RpcTaskHelper.getInstance().performTask(mp5247Request, Mp5247ResultBean.class, new IResponseCallback<Mp5247ResultBean>() {
                        @Override
                        public void onResponse(Mp5247ResultBean resultBean) {
                            if (resultBean != null) {
                                bundle.putSerializable("MerchantInfo", resultBean.body);
                                loadIndex();
                            }
                        }

                        @Override
                        public void onFailure(int errorCode, String errorMessage) {

                        }
                    });
                }
            }
        }
    }


    /**
     * Sends one GET per intent on a worker thread, with a 10 second connect timeout. Only on HTTP
     * 200 is the body read line by line, joined without line breaks and logged; other codes are
     * ignored and IO errors are printed. It is a static nested class so the system can create it
     * without a plugin instance.
     */
    public static class NotifyThirdMerchantService extends IntentService {

        public NotifyThirdMerchantService() {
            super("NotifyThirdMerchantService");
        }

        @Override
        protected void onHandleIntent(Intent intent) {
            if (intent != null) {
                String url = intent.getStringExtra("url");
                LoggerFactory.getTraceLogger().debug("notifyThirdMerchant", url);
                HttpURLConnection conn = null;
                BufferedReader bufr = null;
                try {
                    URL getUrl = new URL(url.toString());
                    conn = (HttpURLConnection) getUrl
                            .openConnection();
                    conn.setConnectTimeout(10000);
                    conn.setRequestMethod("GET");
                    if (conn.getResponseCode() == 200) {
                        InputStream in = conn.getInputStream();
                        bufr = new BufferedReader(
                                new InputStreamReader(in));
                        String temp = null;
                        StringBuilder response = new StringBuilder();
                        while ((temp = bufr.readLine()) != null) {
                            response.append(temp);
                        }
                        LoggerFactory.getTraceLogger().debug("notifyThirdMerchant", response.toString());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (bufr != null) {
                        try {
                            bufr.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }

        }
    }

    /**
     * Loads Merchantorderurl into the owning page, with the event's keyRSA, ivRSA and cipher
     * appended as key, iv and cipher; without MerchantInfo nothing happens.
     */
    private void openThirdMerchantOrderPage(H5Event event) {
        if (event != null && parentPage.getParams() != null) {
            Bundle bundle = parentPage.getParams();
            Mp5247BodyResultBean mp5247BodyResultBean = (Mp5247BodyResultBean) bundle.getSerializable("MerchantInfo");
            String keyRSA= event.getParam().getString("keyRSA");
            String ivRSA= event.getParam().getString("ivRSA");
            String cipher= event.getParam().getString("cipher");
            if (mp5247BodyResultBean != null) {
                StringBuilder finalURL = new StringBuilder();
                Uri uri = Uri.parse(mp5247BodyResultBean.Merchantorderurl);
                Uri.Builder builder = uri.buildUpon();
                builder.appendQueryParameter("key", keyRSA);
                builder.appendQueryParameter("iv", ivRSA);
                builder.appendQueryParameter("cipher", cipher);
                parentPage.loadUrl(builder.toString());
            }
        }
    }

    /**
     * Reloads the merchant index first. Then, for a logged-in user with a non-empty CurrentMenuId,
     * it sends MP5249 with the iv, key and cipher fields captured from the last payorder URL. The
     * bridge gets errorCode 0 with the whole result bean and the menu id when the header errorCode
     * is "0" and the body is present, and errorCode 1 with empty data otherwise. When the user is
     * not logged in or the menu id is empty, no result is sent.
     */
    private void getThirdMerchantOrderInfo(H5Event event, final H5BridgeContext bridgeContext) {
        if (parentPage != null && parentPage.getParams() != null) {
            String currentMenuId = parentPage.getParams().getString("CurrentMenuId");
            loadIndex();
            final String finalCurrentMenuId = currentMenuId;
            if (!TextUtils.isEmpty(finalCurrentMenuId)) {
                if (!AppCache.getInstance().isLogin()) {
                } else {
                    // The fields are passed in the order iv, key, cipher.
                    Mp5249DoPostReq mp5249Request = RpcRequestModel.getMp5249Request(AppCache.getInstance().getSessionID(), "MP5249", finalCurrentMenuId, iv, key, cipher);
                    RpcTaskHelper.getInstance().performTask(mp5249Request, Mp5249ResultBean.class, new IResponseCallback<Mp5249ResultBean>() {
                        @Override
                        public void onResponse(Mp5249ResultBean resultBean) {
                            if (!TextUtils.isEmpty(resultBean.header.errorCode) && resultBean.header.errorCode.equals("0") && resultBean.body != null) {
                                if (bridgeContext != null) {
                                    JSONObject jsonObject = new JSONObject();
                                    jsonObject.put("errorCode", 0);
                                    jsonObject.put("data", resultBean);
                                    jsonObject.put("currentMenuId", finalCurrentMenuId);
                                    bridgeContext.sendBridgeResult(jsonObject);
                                }
                            } else {
                                if (bridgeContext != null) {
                                    JSONObject jsonObject = new JSONObject();
                                    jsonObject.put("errorCode", 1);
                                    jsonObject.put("data", "");
                                    jsonObject.put("currentMenuId", "");
                                    bridgeContext.sendBridgeResult(jsonObject);
                                }
                            }
                        }

                        // An RPC failure is answered like a business failure, but without the
                        // currentMenuId key.
                        @Override
                        public void onFailure(int errorCode, String errorMessage) {
                            if (bridgeContext != null) {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("errorCode", 1);
                                jsonObject.put("data", "");
                                bridgeContext.sendBridgeResult(jsonObject);
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Rebuilds the merchant entry URL from MerchantInfo: Merchantnewurl plus key, iv and cipher
     * taken from the bean's keyRSA, ivRSA and cipher. The result is loaded into the owning page.
     * The login, payorder, order-info and refresh paths all call this, so each of them returns the
     * page to the merchant index.
     */
    private void loadIndex() {
        if (parentPage.getParams() != null) {
            Mp5247BodyResultBean mp5247BodyResultBean = (Mp5247BodyResultBean) parentPage.getParams().getSerializable("MerchantInfo");
            if(mp5247BodyResultBean!=null){
                Uri uri = Uri.parse(mp5247BodyResultBean.Merchantnewurl);
                Uri.Builder fullURL = uri.buildUpon();
                fullURL.appendQueryParameter("key", mp5247BodyResultBean.keyRSA);
                fullURL.appendQueryParameter("iv", mp5247BodyResultBean.ivRSA);
                fullURL.appendQueryParameter("cipher", mp5247BodyResultBean.cipher);
                String  newMerchanturl = fullURL.toString();
                if (parentPage != null) {
                    parentPage.loadUrl(newMerchanturl);
                }
            }
        }
    }


    /**
     * Returns true only when the URL was handled here. For a URL containing actionflag=login, it
     * splits on & and, for each piece containing siteURL=, takes the text after the first
     * siteURL=. If the user is not logged in, it starts login with that site URL and the menu id,
     * reloads the index and intercepts. A login URL seen while the user is already logged in is
     * not intercepted.
     */
    private boolean isThirdMerchantEventIntercept(H5Event event, String url) {
        boolean flag = false;
        Bundle bundle = parentPage.getParams();
        String currentMenuId = null;
        if (bundle != null) {
            currentMenuId = bundle.getString("CurrentMenuId");
        }
        if (!TextUtils.isEmpty(url)) {
            if (url.contains("actionflag=login")) {
                String[] strs = url.split("&");
                for (int i = 0; i < strs.length; i++) {
                    if (strs[i].contains("siteURL=")) {
                        LoggerFactory.getTraceLogger().debug("test url", strs[i]);
                        // The -1 limit keeps trailing empty strings, so a piece "siteURL=/home"
                        // gives "/home", and a bare "siteURL=" splits into ["", ""] and gives an
                        // empty site URL rather than an index error.
                        String[] stextURL = strs[i].split("siteURL=", -1);
                        String siteURL = stextURL[1];
                        if (!AppCache.getInstance().isLogin()) {
                            LoginService loginService = (LoginService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(LoginService.class.getName());
                            if (loginService != null) {
                                loginService.loginStart(event.getActivity(), siteURL, currentMenuId, true);
                            }
                            loadIndex();
                            flag = true;
                        }
                    }
                }
            } else if (url.contains("actionflag=payorder")) {
                H5NebulaHelper.startH5Page(event.getActivity(), "/ynet_other_store/other_store/pay_money.html", false);
                Uri uri = Uri.parse(url);
                key = uri.getQueryParameter("key");
                iv = uri.getQueryParameter("iv");
                cipher = uri.getQueryParameter("cipher");
                loadIndex();
                flag = true;
            }
        }
        return flag;
    }
}
