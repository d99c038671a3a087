/*
 * Rewrites outgoing RPC calls and inspects their responses. preHandle acts only on operation
 * values containing com.tellelio. It sets a Cookie request header on the proxy's RpcInvokeContext.
 * When the second call argument holds a JSON request string, it also fills the header with the
 * cached session ID, a channel, and the device fields from CommonHeader. postHandle parses the
 * response bytes and stores a new mp_sId on success. For MP100007 or MP100008 while logged in, it
 * clears the session and shows a dialog whose OK button broadcasts LOGIN_INVALID_ACTION. The
 * dialog lives in the shared baseDialog field, so at most one is kept at a time.
 */
package com.mobile.mbank.common.api.rpc.intercept;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.common.rpc.RpcInterceptor;
import com.alipay.mobile.common.rpc.RpcInvocationHandler;
import com.alipay.mobile.common.rpc.RpcInvokeContext;
import com.alipay.mobile.common.rpc.util.RpcInvokerUtil;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.mobile.mbank.base.data.AppCache;
import com.mobile.mbank.base.dialog.BaseDialog;
import com.mobile.mbank.base.model.BaseResponseBean;
import com.mobile.mbank.base.model.LocationInfo;
import com.mobile.mbank.base.model.request.CommonHeader;
import com.mobile.mbank.base.utils.UIHandler;
import com.mobile.mbank.common.api.service.LoginService;
import com.ut.device.UTDevice;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

/**
 * description RPC 请求与响应拦截器
 */
public class ResponseRpcInterceptor implements RpcInterceptor {
    private final static String TAG = ResponseRpcInterceptor.class.getSimpleName();
    /**
     * The tips dialog now shown, or null. showTipsDialog reads it to avoid stacking a second
     * dialog, and the OK listener dismisses it and sets it back to null.
     */
    private BaseDialog baseDialog;

    /**
     * Only operation types containing "com.tellelio" are changed; all others pass through untouched.
     * The cookie is JSESSIONID plus the device utdid, so it stays the same across logins on one
     * device.
     */
    @Override
    public boolean preHandle(Object proxy, ThreadLocal<Object> threadLocal, byte[] bytes, Class<?> serviceClass, Method method, Object[] args, Annotation annotation, ThreadLocal<Map<String, Object>> contextInfo) throws RpcException {
        String operationType = RpcInvokerUtil.getOperationTypeValue(method, args);
        LoggerFactory.getTraceLogger().debug(TAG, "preHandle: operationType=" + operationType);
        // This runs before the operation filter, so the proxy cast in getRpcInvokeContext happens
        // for every call, including ones passed through unchanged.
        RpcInvokeContext rpcInvokeContext = getRpcInvokeContext(proxy);
        if (TextUtils.isEmpty(operationType) || !operationType.contains("com.tellelio")) {
            return true;
        }
        // A fresh map per call, holding only the Cookie entry.
        Map<String, String> headerMap = new HashMap<String, String>();

        String sessionID = "JSESSIONID=" + UTDevice.getUtdid(LauncherApplicationAgent.getInstance().getApplicationContext());
        headerMap.put("Cookie", sessionID);
        rpcInvokeContext.setRequestHeaders(headerMap);
        // Without a second argument there is no JSON body to edit, so only the cookie is applied.
        if (args == null || args.length < 2) {
            return true;
        }

        // args[1] is taken as a JSON array string whose first element holds _requestBody.header,
        // for example [{"_requestBody":{"header":{...}}}].
        String dataRequest = (String) args[1];
        if (!TextUtils.isEmpty(dataRequest)) {
            JSONArray jsonArray = JSON.parseArray(dataRequest);
            JSONObject jsobObjet = jsonArray.getJSONObject(0);
            JSONObject params = jsobObjet.getJSONObject("_requestBody");
            JSONObject header = params.getJSONObject("header");
            if (header != null) {
                // Header values the caller already set are kept for mp_sId and channel; they are
                // filled in only when absent.
                if (!header.containsKey("mp_sId")) {
                    header.put("mp_sId", AppCache.getInstance().getSessionID());
                }
                // The CS default survives only when no CommonHeader is cached. Otherwise
                // assemblyRequestCommonParam overwrites channel, including a value the caller set.
                if (!header.containsKey("channel")) {
                    header.put("channel", "CS");
                }
                assemblyRequestCommonParam(header);
            }
            params.put("header", header);
            // The edits are made on a parsed copy. Only this reserialisation into args[1] carries
            // them into the outgoing request.
            args[1] = jsonArray.toString();
        }
        return true;
    }

    @Override
    public boolean postHandle(Object proxy, ThreadLocal<Object> threadLocal, byte[] bytes, Class<?> serviceClass, Method method, Object[] args, Annotation annotation) throws RpcException {
        if (bytes != null && bytes.length > 0) {
            try {
                String respData = new String(bytes);
                if (!TextUtils.isEmpty(respData)) {
                    JSONObject jsonObject = JSONObject.parseObject(respData);
                    // A payload counts as the gateway's response envelope only when it has both a
                    // body object and a header object. Anything else is left alone, and a payload
                    // that fails to parse is dropped by the empty catch below.
                    if (jsonObject != null && jsonObject.getJSONObject("body") != null &&
                            jsonObject.getJSONObject("header") != null) {

                        BaseResponseBean baseResponseBean = BaseResponseBean.getInstance(respData);
                        LoggerFactory.getTraceLogger().debug(TAG, "postHandle: responseBean=" + baseResponseBean);
                        //response 回调code判断
                        if (baseResponseBean != null && baseResponseBean.header != null) {
                            LoggerFactory.getTraceLogger().debug(TAG, baseResponseBean.header.transCode + " " + baseResponseBean.header.errorCode + " " + baseResponseBean.header.errorMsg);
                            // A successful response (errorCode "0", compared ignoring case) with a
                            // non-empty mp_sId refreshes the cached session. GetSessionIdIntercept
                            // stores mp_sId without checking errorCode.
                            if ("0".equalsIgnoreCase(baseResponseBean.header.errorCode)) {
                                String mp_sId = baseResponseBean.header.mp_sId;
                                if (!TextUtils.isEmpty(mp_sId)) {
                                    AppCache.getInstance().setSessionID(mp_sId);
                                }
                            }
                            // Both codes end the session, but only while AppCache reports a login.
                            // When logged out, these responses are ignored.
                            if (baseResponseBean != null && (baseResponseBean.header.errorCode.equals("MP100007") || baseResponseBean.header.errorCode.equals("MP100008"))) {
                                LoggerFactory.getTraceLogger().debug(TAG, baseResponseBean.header.errorCode + " " + baseResponseBean.header.transCode);
                                //退出登录
                                if (AppCache.getInstance().isLogin()) {
                                    // The session ID is cleared at once, before the user answers
                                    // the dialog. Requests made in the meantime therefore carry an
                                    // empty mp_sId.
                                    AppCache.getInstance().setSessionID("");
                                    showTipsDialog(baseResponseBean.header.errorMsg, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            if (baseDialog != null && baseDialog.isShowing()) {
                                                baseDialog.dismiss();
                                                baseDialog = null;
                                            }
                                            // The broadcast needs a live top activity as its
                                            // Context. If there is none when OK is pressed, no
                                            // broadcast is sent and no login starts.
                                            if (LauncherApplicationAgent.getInstance().getMicroApplicationContext().getTopActivity() != null && LauncherApplicationAgent.getInstance().getMicroApplicationContext().getTopActivity().get() != null) {
                                                LoggerFactory.getTraceLogger().debug(TAG, "start IndexActivity for LOGIN_INVALID_ACTION");
                                                Intent loginInvalidIntent = new Intent("LOGIN_INVALID_ACTION");
                                                loginInvalidIntent.putExtra("data", "INVALID");
                                                LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance((Context) LauncherApplicationAgent.getInstance().getMicroApplicationContext().getTopActivity().get());
                                                localBroadcastManager.sendBroadcast(loginInvalidIntent);
                                                // Only MP100007 reopens login through LoginService
                                                // with the top activity. MP100008 stops after the
                                                // broadcast.
                                                if (baseResponseBean.header.errorCode.equals("MP100007")) {
                                                    //session过期
                                                    LoginService loginService = (LoginService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(LoginService.class.getName());
                                                    if (loginService != null) {
                                                        loginService.loginStart((Activity) LauncherApplicationAgent.getInstance().getMicroApplicationContext().getTopActivity().get(),
                                                                true);
                                                    }

                                                } else if (baseResponseBean.header.errorCode.equals("MP100008")) {
                                                    //其他地方登陆
                                                }

                                            }
                                        }
                                    });
                                }

                            }
                        }

                    }
                }


            } catch (Exception e) {
            }
        }
        // Returns true whether or not the response was parsed or acted on.
        return true;
    }


    @Override
    public boolean exceptionHandle(Object proxy, ThreadLocal<Object> threadLocal, byte[] bytes, Class<?> serviceClass, Method method, Object[] args, RpcException e, Annotation annotation) throws RpcException {

        // Does no handling of its own and returns true.
        return true;
    }

    /**
     * Shows a dialog only for a non-empty message with a live top activity. Otherwise no OK click
     * can happen, so after a logout code the session is cleared but no broadcast or login follows.
     */
    private void showTipsDialog(String msg, DialogInterface.OnClickListener okListener) {
        LoggerFactory.getTraceLogger().debug(TAG, "showTipsDialog " + LauncherApplicationAgent.getInstance().getMicroApplicationContext().getTopActivity() + " " + LauncherApplicationAgent.getInstance().getMicroApplicationContext().getTopActivity().get());
        if (!TextUtils.isEmpty(msg) && LauncherApplicationAgent.getInstance().getMicroApplicationContext().getTopActivity() != null && LauncherApplicationAgent.getInstance().getMicroApplicationContext().getTopActivity().get() != null) {
            if (baseDialog == null || !baseDialog.isShowing()) {
                UIHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The isShowing check is repeated inside the posted Runnable, because a
                        // dialog may have been shown between posting and running. Without it, two
                        // quick logout responses could each create a dialog.
                        if (baseDialog != null && baseDialog.isShowing()) {
                            return;
                        }
                        BaseDialog.Builder builder = new BaseDialog.Builder((Context) LauncherApplicationAgent.getInstance().getMicroApplicationContext().getTopActivity().get());
                        baseDialog = builder.setTitle("温馨提示").setContent(msg).setRightButton("确定", okListener).create();
                        baseDialog.show();
                    }
                });
            }
        }
    }


    /**
     * Expects proxy to be a java.lang.reflect.Proxy whose handler is an RpcInvocationHandler.
     * Otherwise Proxy.getInvocationHandler throws IllegalArgumentException, or the cast throws
     * ClassCastException.
     */
    private RpcInvokeContext getRpcInvokeContext(Object proxy) {
        RpcInvocationHandler rpcInvocationHandler = (RpcInvocationHandler) Proxy.getInvocationHandler(proxy);
        RpcInvokeContext rpcInvokeContext = rpcInvocationHandler.getRpcInvokeContext();
        return rpcInvokeContext;
    }

    /**
     * Copies the cached CommonHeader's device, platform, version and network fields into header,
     * overwriting any existing values. When no CommonHeader is cached, it leaves header untouched.
     */
    public void  assemblyRequestCommonParam(JSONObject header){
        CommonHeader commonHeader=AppCache.getInstance().getObject(CommonHeader.class);
        if (commonHeader!=null){
            header.put("ipAddress",commonHeader.ipAddress);
            header.put("platform",commonHeader.platform);
            header.put("deviceId",commonHeader.deviceId);
            header.put("channel",commonHeader.channel);
            header.put("appVersion",commonHeader.appVersion);
            header.put("netWorkType",commonHeader.netWorkType);
            header.put("mobileType",commonHeader.mobileType);
            header.put("sysVersion",commonHeader.sysVersion);
            header.put("resolution",commonHeader.resolution);
            // The stored LocationInfo is read on every call but used only when CommonHeader has no
            // locationInfo. A SQLException while reading leaves this fallback null, so
            // locationInfo may be absent from the header.
            LocationInfo locationInfo = null;
            try {
                locationInfo = JSON.parseObject(AppCache.getInstance().getStorageData(LocationInfo.class.getName()), LocationInfo.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
            if (commonHeader.locationInfo != null) {
                header.put("locationInfo",commonHeader.locationInfo);
            }else if (locationInfo != null){
                header.put("locationInfo",locationInfo);
            }
        }
    }
}
