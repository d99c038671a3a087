/*
 * Serves the user-session calls that H5 pages make through the JS bridge: clearing the login,
 * starting the native login, returning the cached user profile and updating the cached phone
 * number. handleEvent stores the bridge context and host activity in fields, and every later reply
 * goes through that stored context. This includes replies started by activity results, the
 * broadcast receiver and the RPC callbacks. onInitialize registers the plugin for activity results
 * and onRelease removes it, so onGetResult only fires between those two calls. updateUserState
 * refreshes the cached UserBean from an RPC, merging only fields the bean already has, then
 * broadcasts a login-success notice.
 */
package com.mobile.mbank.launcher.h5nebula.plugins;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5CoreNode;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.activity.H5ActivityResultManager;
import com.alipay.mobile.nebula.activity.H5BaseActivity;
import com.alipay.mobile.nebula.activity.OnH5ActivityResult;
import com.alipay.mobile.nebula.config.H5PluginConfig;
import com.alipay.mobile.nebula.util.H5Utils;
import com.mobile.mbank.base.data.AppCache;
import com.mobile.mbank.base.model.UserBean;
import com.mobile.mbank.base.model.request.BaseRequest;
import com.mobile.mbank.base.net.RpcTaskHelper;
import com.mobile.mbank.base.net.interfaces.IResponseCallback;
import com.mobile.mbank.launcher.ApplicationBase;
import com.mobile.mbank.launcher.rpc.RpcRequestModel;
import com.mobile.mbank.launcher.utils.LoginUtil;
import com.mobile.mbank.launcher.utils.Tools;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnH5ActivityResult so that onGetResult receives activity results once onInitialize
 * has put this instance into H5ActivityResultManager.
 */
public class H5UserApiPlugin extends H5SimplePlugin implements OnH5ActivityResult {
    private static final String TAG = "H5UserApiPlugin";
    /**
     * Actions handed to the event filter in onPrepare; keep these in step with the events listed
     * in getConfig.
     */
    private List<String> eventList = new ArrayList<String>();
    /**
     * Overwritten by every handleEvent call, so replies triggered later (activity result,
     * broadcast, RPC callback) reach whichever page call arrived most recently.
     */
    private H5BridgeContext bridgeContext;
    private Context context;
    /**
     * Null until the first event is handled; onRelease and PushLoginVc depend on it having been
     * set.
     */
    private H5BaseActivity activity;
    private LoginBroadcastReceiver loginBroadcastReceiver;

    public H5UserApiPlugin() {
        eventList.add("cleanUserInfo");
        eventList.add("pushLoginVC");
        eventList.add("login");
        eventList.add("userInfo");
        eventList.add("loginSilent");
        eventList.add("getUserInfo");
        eventList.add("updateUserInfo");
    }
    /**
     * Static registration descriptor for the plugin; its event names must match eventList or
     * actions will not be routed here.
     */
    public static H5PluginConfig getConfig() {
        H5PluginConfig config = new H5PluginConfig();
        config.bundleName = "com-mobile-mbank-launcher-mobilebank";
        config.className = H5UserApiPlugin.class.getName();
        config.scope = "page";
        config.setEvents("cleanUserInfo");
        config.setEvents("pushLoginVC");
        config.setEvents("login");
        config.setEvents("userInfo");
        config.setEvents("loginSilent");
        config.setEvents("getUserInfo");
        config.setEvents("updateUserInfo");
        return config;
    }

    @Override
    public boolean handleEvent(H5Event event, H5BridgeContext bridgeContext) {
        LoggerFactory.getTraceLogger().debug(TAG, "handleEvent");
        this.bridgeContext = bridgeContext;
        // Requires the host activity to be an H5BaseActivity; any other activity type makes this
        // cast throw.
        activity = (H5BaseActivity) event.getActivity();
        switch (event.getAction()) {
            case "cleanUserInfo":
                cleanUserInfo(event.getActivity());
                break;
            case "pushLoginVC":
            // Both actions start the same native login flow, and no bridge result is sent on this
            // path.
            case "login":
                PushLoginVc(event);
                break;
            case "getUserInfo":
                getUserInfo();
                break;
            case "updateUserInfo":
                updateUserInfo(event, bridgeContext);
                break;
            // "loginSilent", "userInfo" and every unlisted action reply with error code -1, using
            // the action name as the message.
            case "loginSilent":
            default:
                bridgeContext.sendError(-1, event.getAction());
        }
        return true;
    }

    /**
     * Writes only the "cellPhone" parameter into the cache under the key "cellphone"; a missing or
     * empty value leaves the cache untouched and returns an error.
     */
    private void updateUserInfo(H5Event event, H5BridgeContext bridgeContext) {
        String mobilephone = H5Utils.getString(event.getParam(),"cellPhone");
        if (!Tools.isEmpty(mobilephone)) {
            AppCache.getInstance().putCache("cellphone", mobilephone, true);
            bridgeContext.sendBridgeResult(Tools.sendResultTrue());
        } else {
            bridgeContext.sendError(-1, "cellPhone is empty");
        }
    }

    @Override
    public void onPrepare(H5EventFilter filter) {
        super.onPrepare(filter);
        filter.setEventsList(eventList);
    }

    @Override
    public void onInitialize(H5CoreNode coreNode) {
        super.onInitialize(coreNode);
        H5ActivityResultManager.getInstance().put(this);
        if (null == loginBroadcastReceiver) {
            loginBroadcastReceiver = new LoginBroadcastReceiver();
        }

    }

    @Override
    public void onRelease() {
        super.onRelease();
        H5ActivityResultManager.getInstance().remove(this);
        if (null != loginBroadcastReceiver && null != activity) {
            LocalBroadcastManager.getInstance(activity).unregisterReceiver(loginBroadcastReceiver);
        }
    }

    /**
     * Ignores every broadcast except the "getUserInfo" action, which re-sends the cached profile
     * through the stored bridge context.
     */
    private class LoginBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String polledEvent = intent.getAction();
            if ("getUserInfo".equals(polledEvent)) {
                getUserInfo();
            }

        }
    }

    /**
     * isFxjc selects the reply format. When true, the page gets the raw response, null or
     * sendError. When false, it gets {"errorCode":0} on success and {"errorCode":1} on any
     * failure. A user who is not logged in gets no RPC call.
     */
    private void updateUserState(final boolean isFxjc) {
        if (AppCache.getInstance().isLogin()) {
            BaseRequest baseRequest = RpcRequestModel.getMp5907Request();
            RpcTaskHelper.getInstance().performTask(baseRequest, JSONObject.class, new IResponseCallback<JSONObject>() {
                @Override
                public void onResponse(JSONObject jsonObject) {
                    // A null response is treated as a failure: null is sent for isFxjc,
                    // {"errorCode":1} otherwise.
                    if (jsonObject == null) {
                        JSONObject jsonObj = new JSONObject();
                        if (isFxjc) {
                            bridgeContext.sendBridgeResult(null);
                        } else {
                            jsonObj.put("errorCode", 1);
                            bridgeContext.sendBridgeResult(jsonObj);
                        }
                    } else if (jsonObject.getJSONObject("header") != null
                            && !TextUtils.isEmpty(jsonObject.getJSONObject("header").getString("errorCode"))
                            && jsonObject.getJSONObject("header").getString("errorCode").equals("0")) {
                        // This branch runs only when header.errorCode is exactly the string "0";
                        // any other code falls through to the last else.
                        UserBean userBean = AppCache.getInstance().getUserBean();
                        try {
                            // Converting the cached bean into a JSON tree lets the server fields
                            // be copied in by key before it is parsed back into a UserBean.
                            JSONObject userBeanJsonObj = (JSONObject) JSONObject.toJSON(userBean);
                            if(userBeanJsonObj!=null&&jsonObject!=null){
                                JSONObject userBodyObj = userBeanJsonObj.getJSONObject("body");
                                JSONObject userHeaderObj = userBeanJsonObj.getJSONObject("header");
                                JSONObject bodyObj = jsonObject.getJSONObject("body");
                                JSONObject headerObj = jsonObject.getJSONObject("header");
                                if (bodyObj != null&&userBodyObj!=null) {
                                    // Only keys already present in the cached body are
                                    // overwritten. For example, a server body {name:"A", extra:1}
                                    // updates name to "A" and drops extra.
                                    for (String key : bodyObj.keySet()) {
                                        if (!TextUtils.isEmpty(key)) {
                                            if (userBodyObj.containsKey(key)) {
                                                userBodyObj.put(key, bodyObj.get(key));
                                            }
                                        }
                                    }
                                }
                                if (headerObj != null&&userHeaderObj!=null) {
                                    for (String key : headerObj.keySet()) {
                                        if (!TextUtils.isEmpty(key)) {
                                            if (userHeaderObj.containsKey(key)) {
                                                userHeaderObj.put(key, headerObj.get(key));
                                            }
                                        }
                                    }
                                }
                                // The merged tree is reparsed into a new UserBean and stored
                                // before the loginSuccess broadcast, so listeners see the updated
                                // profile.
                                UserBean userBean1 = JSONObject.parseObject(userBeanJsonObj.toJSONString(), UserBean.class);
                                AppCache.getInstance().setUserBean(context, userBean1);
                                sendBroadcastToH5(activity);
                                JSONObject jsonObj = new JSONObject();
                                if (isFxjc) {
                                    jsonObj = (JSONObject) JSON.toJSON(jsonObject);
                                    bridgeContext.sendBridgeResult(jsonObj);
                                } else {
                                    jsonObj.put("errorCode", 0);
                                    bridgeContext.sendBridgeResult(jsonObj);
                                }
                            }
                        } catch (Exception e) {
                            // Any exception raised while merging or storing skips the broadcast
                            // and is reported as a failure in the caller's format.
                            LoggerFactory.getTraceLogger().print(TAG, e);
                            if (null != bridgeContext) {
                                JSONObject jsonObj = new JSONObject();
                                if (isFxjc) {
                                    bridgeContext.sendError(-1, e.getMessage());
                                } else {
                                    jsonObj.put("errorCode", 1);
                                    bridgeContext.sendBridgeResult(jsonObj);
                                }
                            }
                        }
                    } else {
                        // Reached when the header is missing or its code is not "0"; isFxjc
                        // callers receive the server's errorCode as the error message.
                        JSONObject jsonObj = new JSONObject();
                        if (isFxjc) {
                            if (jsonObject.getJSONObject("header") != null) {
                                bridgeContext.sendError(-1, jsonObject.getJSONObject("header").getString("errorCode"));
                            } else {
                                bridgeContext.sendError(-1, null);
                            }
                        } else {
                            jsonObj.put("errorCode", 1);
                            bridgeContext.sendBridgeResult(jsonObj);
                        }
                    }
                }

                @Override
                public void onFailure(int i, String s) {
                    if (null != bridgeContext) {
                        JSONObject jsonObj = new JSONObject();
                        if (isFxjc) {
                            bridgeContext.sendError(-1, s);
                        } else {
                            jsonObj.put("errorCode", 1);
                            bridgeContext.sendBridgeResult(jsonObj);
                        }
                    }
                }
            });
        } else {
            // Not logged in, so no RPC is made and the caller gets the same reply as for a null
            // response.
            if (null != bridgeContext) {
                JSONObject jsonObj = new JSONObject();
                if (isFxjc) {
                    bridgeContext.sendBridgeResult(null);
                } else {
                    jsonObj.put("errorCode", 1);
                    bridgeContext.sendBridgeResult(jsonObj);
                }
            }
        }
    }


    /**
     * Replies {body: cached UserBean, header: common header} only when the global checkLoginStatus
     * flag and the cache's login state are both true. Otherwise it replies with an empty object,
     * and nothing is sent if bridgeContext is null.
     */
    private void getUserInfo() {
        if ( ApplicationBase.checkLoginStatus) {
            if (AppCache.getInstance().isLogin()) {
                JSONObject userJsonObj = new JSONObject();
                userJsonObj.put("body", AppCache.getInstance().getUserBean());
                userJsonObj.put("header", Tools.getCommonHeader());
                if (null != bridgeContext) {
                    bridgeContext.sendBridgeResult(userJsonObj);
                }
            } else {
                if (null != bridgeContext) {
                    bridgeContext.sendBridgeResult(new JSONObject());
                }
            }
        } else {
            if (null != bridgeContext) {
                bridgeContext.sendBridgeResult(new JSONObject());
            }
        }
    }


    /**
     * Starts the login through LoginUtil using the application context of the activity captured in
     * handleEvent.
     */
    private void PushLoginVc(@NonNull H5Event event) {
        LoggerFactory.getTraceLogger().debug(TAG, "PushLoginVc");
        LoginUtil.getInstance(activity.getApplicationContext()).loginEvent(false, 0);
    }

    /**
     * Clears the session through AppCache, then acknowledges with an empty object.
     */
    private void cleanUserInfo(Activity activity) {
        AppCache.getInstance().logoout(activity);
        if (null != bridgeContext) {
            bridgeContext.sendBridgeResult(new JSONObject());
        }
    }

    @Override
    public void onGetResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 202) {
            getUserInfo();
        }
    }

    /**
     * The action and the "name" extra both carry "NEBULANOTIFY_loginSuccess"; a
     * LocalBroadcastManager delivers it only to receivers inside this process.
     */
    private void sendBroadcastToH5(Activity activity) {
        Intent intent = new Intent();
        intent.setAction("NEBULANOTIFY_" + "loginSuccess");
        intent.putExtra("name", "NEBULANOTIFY_" + "loginSuccess");
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(activity);
        broadcastManager.sendBroadcast(intent);

    }
}
