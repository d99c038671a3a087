/*
 * Rewrites and inspects RPC traffic whose operation type contains com.tellelio. Before a call, it
 * parses the second call argument as a JSON array, adds the cached customer id and fixed version,
 * type and channel values to the first element's _requestBody.header, and puts the re-serialised
 * text back into the argument array. After a call, it decodes the raw response bytes, reads
 * body.errorCode, and on either timeout code clears cached user data, posts a LOGOUT MainEvent and
 * notifies H5 pages. mContext, set once in the constructor, is the context handed to every
 * LoginUtil flag update. WEB030030 runs a separate lookup on a parallel worker and reports
 * failures through UIHandler to onWEB030030Fail.
 */
package com.mobile.mbank.launcher.rpc;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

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
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.nebula.util.H5Utils;
import com.google.gson.Gson;
import com.mobile.mbank.base.data.AppCache;
import com.mobile.mbank.base.utils.UIHandler;
import com.mobile.mbank.launcher.activity.MainActivity;
import com.mobile.mbank.launcher.bean.H5ResponseBean;
import com.mobile.mbank.launcher.event.MainEvent;
import com.mobile.mbank.launcher.event.MainEventEnum;
import com.mobile.mbank.launcher.rpc.model.WEB030030Response;
import com.mobile.mbank.launcher.rpc.request.WEB030030DoPostReq;
import com.mobile.mbank.launcher.rpc.request.WEB030030RequestBody;
import com.mobile.mbank.launcher.rpc.request.WEB030030RequestParam;
import com.mobile.mbank.launcher.utils.LoginUtil;
import com.mobile.mbank.launcher.utils.Tools;
import com.mobile.mbank.launcher.utils.UserUtil;

import java.io.UnsupportedEncodingException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Adds common header fields to outgoing com.tellelio requests. On responses carrying a login or session
 * timeout code, it clears local login state and broadcasts a logout. Every hook returns true, so
 * no call is ever stopped here.
 */
public class H5RpcInterceptor implements RpcInterceptor {
    private final static String TAG = H5RpcInterceptor.class.getSimpleName();
    /**
     * Context passed to LoginUtil whenever gesture, finger or face flags are cleared, both in
     * postHandle and in onWEB030030Fail.
     */
    Context mContext;
    /**
     * 登录超时
     */
    private static final String LOGIN_TIME_OUT = "GAS0000001";

    /**
     * 会话超时
     */
    private static final String SESSION_OVER_TIME = "GAS0000002";

    /**
     * The context given here is kept for the interceptor's whole lifetime and is the only one used
     * for local flag updates.
     */
    public H5RpcInterceptor(Context context) {
        this.mContext = context;
    }


    //如果有需要，传给服务器的CommonRequest.header中的字段，可以在这里拦截后加入
    @Override
    public boolean preHandle(Object proxy, ThreadLocal<Object> threadLocal, byte[] bytes, Class<?> clazz, Method method, Object[] objects, Annotation annotation, ThreadLocal<Map<String, Object>> contextThreadLocal) throws RpcException {
        LoggerFactory.getTraceLogger().debug("RPC拦截器", "preHandle（）");
        // The proxy must be a dynamic proxy whose handler is an RpcInvocationHandler, or the cast
        // throws.
        RpcInvocationHandler inv = (RpcInvocationHandler) Proxy.getInvocationHandler(proxy);
        inv.getRpcInvokeContext();
        //请求操作类型
        String operationType = RpcInvokerUtil.getOperationTypeValue(method, objects);
        // Only operation types containing com.tellelio are touched; every other request passes through
        // unchanged.
        if (operationType.contains("com.tellelio")) {
            LoggerFactory.getTraceLogger().debug("RPC拦截器", "operationType = " + operationType + " step0");
            // The payload is read from objects[1], so calls with fewer than two arguments go out
            // unchanged; with two or more, objects[1] must be a String or the cast throws
            // ClassCastException.
            if (objects.length >= 2) {
                LoggerFactory.getTraceLogger().debug("RPC拦截器", "operationType = " + operationType + " step1");
                //请求参数内容
                String value = (String) objects[1];
                LoggerFactory.getTraceLogger().debug("RPC拦截器", "operationType = " + operationType + " step2");
                // 请求内容可能含登录密码，不写入日志
                LoggerFactory.getTraceLogger().debug(TAG, "preHandle operationType=" + operationType + " method=" + method.getName());
                // A null or empty payload skips the rewrite; otherwise it must be a JSON array
                // whose element 0 holds a _requestBody object, e.g.
                // [{"_requestBody":{"header":{...},"body":{...}}}], and that header is edited in
                // place.
                if (!TextUtils.isEmpty(value)) {
                    LoggerFactory.getTraceLogger().debug("RPC拦截器", "operationType = " + operationType + " step3");
                    JSONArray arr = JSON.parseArray(value);
                    LoggerFactory.getTraceLogger().debug("RPC拦截器", "operationType = " + operationType + " step4");
                    JSONObject _requestBody = arr.getJSONObject(0).getJSONObject("_requestBody");
                    LoggerFactory.getTraceLogger().debug("RPC拦截器", "operationType = " + operationType + " step5");
                    JSONObject header = _requestBody.getJSONObject("header");
                    LoggerFactory.getTraceLogger().debug("RPC拦截器", "operationType = " + operationType + " step6");
                    // Fields are added only when the payload already has a header object; without
                    // one nothing is stamped.
                    if (header != null) {
                        LoggerFactory.getTraceLogger().debug("RPC拦截器", "operationType = " + operationType + " step7");
                        // iCIFID falls back to an empty string both when no user bean is cached
                        // and when Tools.isEmpty reports the cached id empty, so a stamped header
                        // always carries the key.
                        String iCifId = "";
                        if (null != AppCache.getInstance().getUserBean()) {
                            iCifId = AppCache.getInstance().getUserBean().iCIFID;
                        }
                        if (Tools.isEmpty(iCifId)) {
                            iCifId = "";
                        }
                        header.put("iCIFID", iCifId);
                        LoggerFactory.getTraceLogger().debug("RPC拦截器", "本次RPC请求header中iCIFID == " + header.get("iCIFID"));
                        // version, type and channel are written on every matching request and
                        // replace any value the caller put under the same keys.
                        header.put("version", "001");
                        header.put("type", "J");
                        header.put("channel", "GC");
                    }
                    _requestBody.put("header", header);
                    // The edits live only in the parsed copy, so writing the serialised array back
                    // into objects[1] is what carries them into the argument array the call
                    // continues with.
                    objects[1] = arr.toString();
                    LoggerFactory.getTraceLogger().debug("RPC拦截器", "operationType = " + operationType + " step8");

                    LoggerFactory.getTraceLogger().debug("RPC拦截器header", String.valueOf(header));
                }
            }
        }
        return true;
    }

    @Override
    public boolean postHandle(Object proxy, ThreadLocal<Object> threadLocal, byte[] bytes, Class<?> clazz, Method method, Object[] objects, Annotation annotation) throws RpcException {
        LoggerFactory.getTraceLogger().debug("RPC拦截器", "postHandle（）");
        String operationType = RpcInvokerUtil.getOperationTypeValue(method, objects);
        RpcInvokeContext rpcInvokeContext = getRpcInvokeContext(proxy);
        rpcInvokeContext.getResponseHeaders();
        LoggerFactory.getTraceLogger().debug("RPC拦截器", "operationType = " + operationType + " step9");
        // Responses are inspected under the same com.tellelio filter used in preHandle.
        if (operationType.contains("com.tellelio")) {
            LoggerFactory.getTraceLogger().debug("RPC拦截器", "operationType = " + operationType + " step10");
            String response = "";
            // UTF-8 is a charset every Java platform must support, so the catch is not expected to
            // run; if it did, response stays empty and the emptiness check skips all handling.
            try {
                response = new String(bytes, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            LoggerFactory.getTraceLogger().debug(TAG, "postHandle operationType=" + operationType + " method=" + method.getName() + " value=" + response);
            LoggerFactory.getTraceLogger().debug("RPC拦截器", "operationType = " + operationType + "  step11");
            if (!TextUtils.isEmpty(response)) {
                LoggerFactory.getTraceLogger().debug("RPC拦截器", "operationType = " + operationType + " response = " + response);
                LoggerFactory.getTraceLogger().debug("RPC拦截器", "operationType = " + operationType + "  step12");
                // The response must be a JSON object; when it has no body member,
                // H5Utils.getJSONObject returns the null default passed here.
                JSONObject jsonObject = JSON.parseObject(response);
                LoggerFactory.getTraceLogger().debug("RPC拦截器", "operationType = " + operationType + "  step13");
                H5Utils.getJSONObject(jsonObject, "header", null);
                LoggerFactory.getTraceLogger().debug("RPC拦截器", "operationType = " + operationType + " step14");
                JSONObject body = H5Utils.getJSONObject(jsonObject, "body", null);
                LoggerFactory.getTraceLogger().debug("RPC拦截器", "operationType = " + operationType + " step15");
                String errCode = H5Utils.getString(body, "errorCode");
                // errorCode 0 needs no action, and any code other than 0 and the two timeout codes
                // is also left untouched here, for the caller to handle.
                if ("0".equalsIgnoreCase(errCode)) {
                    LoggerFactory.getTraceLogger().debug("RPC拦截器", "operationType = " + operationType + " step16");
                } else if (LOGIN_TIME_OUT.equalsIgnoreCase(errCode) || SESSION_OVER_TIME.equalsIgnoreCase(errCode)) {//登录超时|会话超时，返回错误码
                    LoggerFactory.getTraceLogger().debug("RPC拦截器", "operationType = " + operationType + " step18");
                    // Only a session timeout clears the gesture, finger and face flags; a login
                    // timeout keeps them and goes straight to the logout steps below.
                    if (SESSION_OVER_TIME.equalsIgnoreCase(errCode)) {//用户被踢下线 或者 会话超时 情况下，本地缓存手势修正成false
                        LoginUtil.setLocalCacheGestureStatus(false, mContext);
                        LoginUtil.setLocalCacheFingerStatus(false, mContext);
                        LoginUtil.setLocalCacheFaceStatus(false, mContext);
                        LoggerFactory.getTraceLogger().debug("SESSION_OVER_TIME", "会话超时/被踢下线");
                        LoggerFactory.getTraceLogger().debug("SESSION_OVER_TIME", "清空设置过手势指纹的缓存");
                    }
                    // The toast appears only while MainActivity.isShown is true, and it is posted
                    // through UIHandler so the Toast is built there rather than on whatever thread
                    // runs postHandle.
                    if (MainActivity.isShown) {
                        LoggerFactory.getTraceLogger().debug("MainActivity.isShown    " + "登录超时，请重新登录", "MainActivity.isShown    " + "登录超时，请重新登录");
                        UIHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(MainActivity.getContext(), "登录超时，请重新登录", Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                    AppCache.getInstance().getCache("loginName", true);
                    // User preferences are cleared before the LOGOUT event is posted, so every
                    // subscriber that reacts to the event already finds them cleared.
                    UserUtil.getInstance().clearUserSharedPreference();
                    // The event carries action LOGOUT with action code 1000 and goes to
                    // subscribers of the default EventBus instance.
                    MainEvent event = new MainEvent();
                    event.setAction(MainEventEnum.LOGOUT);
                    event.setActionCode(1000);
                    EventBus.getDefault().post(event);
                    LoggerFactory.getTraceLogger().debug("RPC拦截器", "operationType = " + operationType + " step19");
                    // H5 pages are told last, after native state has been cleared and the event
                    // posted.
                    MainActivity.notifyH5Logout();
                }
            }
        }
        return true;
    }

    /**
     * Used as the log tag for every success, failure and error line written by WEB030030.
     */
    private final static String TRAN_CD = "WEB030030"; // 交易码

    /**
     * Returns at once: the request runs on a worker from TaskScheduleService.parallelExecute, and
     * each failure outcome is handed to onWEB030030Fail through UIHandler.
     */
    public void WEB030030(final String loginName, final String tip) {


        LauncherApplicationAgent agent = LauncherApplicationAgent.getInstance();
        MicroApplicationContext context = agent.getMicroApplicationContext();
        TaskScheduleService taskScheduleService = (TaskScheduleService) context.findServiceByInterface(TaskScheduleService.class.getName());
        taskScheduleService.parallelExecute(new Runnable() {
            @Override
            public void run() {

                //	Section 2. First 咱们做一件需要并行完成的事情
                try {
                    //	first 笑眯眯取出咱的服务引用
                    RpcService rpcService = (RpcService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(RpcService.class.getName());

                    //	second 配置正确的Service 信息
                    Userinfo_serviceClient demoAppClient = rpcService.getRpcProxy(Userinfo_serviceClient.class);
                    // 请求要素
                    WEB030030DoPostReq req = new WEB030030DoPostReq();
                    // Nesting is req._requestBody = body, with body.header from
                    // Tools.getCommonHeader and body.body holding channel WEB, loginName and the
                    // device id read through MainActivity's context.
                    WEB030030RequestParam body = new WEB030030RequestParam();
                    WEB030030RequestBody requestBody = new WEB030030RequestBody();
                    body.header = Tools.getCommonHeader();
                    requestBody.channel = "WEB";
                    requestBody.loginName = loginName;
                    requestBody.equipmentID = Tools.getDeviceID(MainActivity.getContext());
                    body.body = requestBody;
                    LoggerFactory.getTraceLogger().debug("transId == ", body.header.transId);
                    req._requestBody = body;
                    LoggerFactory.getTraceLogger().debug("WEB030030----", new Gson().toJson(req));
                    String responseStr = demoAppClient.WEB030030(req);
                    // Gson returns null for a null or empty response string, which the null check
                    // below sends down the generic failure path.
                    final WEB030030Response response = new Gson().fromJson(responseStr, WEB030030Response.class);
                    //	Section 4. 告知UI Thread干点儿UI该干的事情
                    UIHandler.post(new Runnable() {
                        public void run() {
                        }
                    });
                    // A null response, body or header posts the generic -1 failure and stops; this
                    // check must come before the errorCode read, which dereferences response.body.
                    if (response == null || response.body == null || response.header == null) {
                        LoggerFactory.getTraceLogger().info(TRAN_CD, " fail");
                        UIHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                onWEB030030Fail(new H5ResponseBean("-1", "网络繁忙，请稍后再试！"));
                            }
                        });
                        return;
                    } else {
                        LoggerFactory.getTraceLogger().debug(TRAN_CD, "cstNo == " + response.toString());
                    }
                    // errorCode 0 counts as success; any other code is passed on with errorMsg and
                    // userMobile, read from the final response captured by the posted Runnable.
                    if ("0".equals(response.body.errorCode)) {
                        LoggerFactory.getTraceLogger().info(TRAN_CD, " success");
                        UIHandler.post(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });
                    } else {
                        LoggerFactory.getTraceLogger().info(TRAN_CD, " fail");
                        UIHandler.post(new Runnable() {
                            public void run() {
                                H5ResponseBean mH5ResponseBean = new H5ResponseBean();
                                mH5ResponseBean.errorCode = response.body.errorCode;
                                mH5ResponseBean.errorMsg = response.body.errorMsg;
                                mH5ResponseBean.obj = response.body.userMobile;
                                onWEB030030Fail(mH5ResponseBean);
                            }
                        });
                    }
                } catch (final Throwable e) {
                    // Any Throwable from the service lookups, the call or Gson parsing is logged
                    // and reported as the same generic -1 failure, so the worker task does not end
                    // by throwing.
                    LoggerFactory.getTraceLogger().error(TRAN_CD, e);
                    UIHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            onWEB030030Fail(new H5ResponseBean("-1", "网络繁忙，请稍后再试！"));
                        }
                    });

                }
            }
        });
    }

    /**
     * Only errorCode CIF01003001 leads to any work: it clears the cached gesture and finger flags
     * but, unlike a session timeout in postHandle, leaves the face flag; the generic -1 failure
     * and all other codes do nothing.
     */
    private void onWEB030030Fail(H5ResponseBean obj) {
        if ("CIF01003001".equals(obj.errorCode)) {
            LoginUtil.setLocalCacheGestureStatus(false, mContext);
            LoginUtil.setLocalCacheFingerStatus(false, mContext);
        }
    }

    @Override
    public boolean exceptionHandle(Object proxy, ThreadLocal<Object> threadLocal, byte[] bytes, Class<?> clazz, Method method, Object[] objects, RpcException exception, Annotation annotation) throws RpcException {
        return true;
    }

    /**
     * Used by postHandle; makes the same handler lookup and cast as preHandle, so the same proxy
     * precondition applies.
     */
    private RpcInvokeContext getRpcInvokeContext(Object proxy) {
        RpcInvocationHandler inv = (RpcInvocationHandler) Proxy.getInvocationHandler(proxy);
        RpcInvokeContext invokeContext = inv.getRpcInvokeContext();
        return invokeContext;
    }

    /**
     * 获取交易日期
     * @return
     */
    public long getTransDate() {
        // The yyMMdd text is parsed as a number, so the result has six digits unless the two-digit
        // year starts with 0, whose leading zero is dropped; if parsing throws, 0 is returned.
        SimpleDateFormat sdf = new SimpleDateFormat("yyMMdd",
                Locale.getDefault());
        long transDate = 0;
        try {
            String timeStamp = sdf.format(new Date());
            transDate = Long.valueOf(timeStamp);
        } catch (Exception e) {
        }
        return transDate;
    }

    /**
     * 获取交易时间
     * @return
     */
    public long getTransTime() {
        // HHmmssSSS text is parsed as a number, e.g. 09:05:07.123 gives "090507123" and then
        // 90507123, so hours before 10 yield eight digits; if parsing throws, 0 is returned.
        SimpleDateFormat sdf = new SimpleDateFormat("HHmmssSSS",
                Locale.getDefault());
        long transTime = 0;
        try {
            String timeStamp = sdf.format(new Date());
            transTime = Long.valueOf(timeStamp);
        } catch (Exception e) {
        }
        return transTime;
    }


}
