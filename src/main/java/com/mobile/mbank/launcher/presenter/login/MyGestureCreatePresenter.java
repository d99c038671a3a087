/*
 * Fetches the public key and random number needed before gesture setup, serving them from a cached
 * copy when both fields are present and otherwise from the paramInfo RPC, and it also submits the
 * gesture-enable request. Both RPC calls run on Tools' task service. Each callback to the view is
 * posted through UIHandler.post, and each posted runnable re-reads getView() because the view can
 * be gone by the time it runs. A successful paramInfo body is stored through CacheManager, so
 * later getCommonData calls skip the network. A response counts as successful only when its header
 * and body are present and the body's error code is the string "0".
 */
package com.mobile.mbank.launcher.presenter.login;

import android.content.Context;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.google.gson.Gson;
import com.mobile.mbank.base.activity.BaseActivity;
import com.mobile.mbank.base.presenter.BasePresenter;
import com.mobile.mbank.base.utils.AppUtil;
import com.mobile.mbank.base.utils.UIHandler;
import com.mobile.mbank.launcher.bean.LocalLoginBean;
import com.mobile.mbank.launcher.rpc.Userinfo_serviceClient;
import com.mobile.mbank.launcher.rpc.model.GC02012Bean;
import com.mobile.mbank.launcher.rpc.model.ParamInfoBean;
import com.mobile.mbank.launcher.rpc.model.ParamInfoBeanPro;
import com.mobile.mbank.launcher.rpc.model.ParamInfoRequest;
import com.mobile.mbank.launcher.rpc.model.ParamInfoRequestPro;
import com.mobile.mbank.launcher.rpc.request.GC02012DoPostReq;
import com.mobile.mbank.launcher.rpc.request.GC02012RequestBody;
import com.mobile.mbank.launcher.rpc.request.GC02012RequestParam;
import com.mobile.mbank.launcher.rpc.request.Uif10001DoPostReq;
import com.mobile.mbank.launcher.utils.CacheManager;
import com.mobile.mbank.launcher.utils.Tools;
import com.mobile.mbank.launcher.view.login.IMyGestureCreateView;

/**
 * 项目名称：MyGestureCreatePresenter
 * 类描述：获取公共参数，开通手势密码
 */
public class MyGestureCreatePresenter extends BasePresenter<IMyGestureCreateView> {

    /**
     * 获取公钥和随机数
     * requestId 用于区分同一个接口的多次请求
     */
    public void getCommonData(String authorization, final int requestId) {
        // 判断是否请求过paramInfo接口
        if(Tools.isEmpty(CacheManager.getParamInfoSP((BaseActivity) getView()))) {
            // No cache entry: without a network connection the method returns here, and the view
            // gets neither a success nor a failure callback.
            if (!AppUtil.isNetAvailable((BaseActivity) getView(), true)) {
                return;
            }
        } else { // 有缓存
            // The cached string is the JSON that the success branch below writes from
            // response.body, read back here as a ParamInfoBean.
            final ParamInfoBean response = new Gson().fromJson(CacheManager.getParamInfoSP((BaseActivity) getView()), ParamInfoBean.class);
            // The cache is used only when both randomNum and publicKey are non-empty; otherwise
            // the entry is treated as stale.
            if(!Tools.isEmpty(response.randomNum) && !Tools.isEmpty(response.publicKey)) {
                // Cached results also reach the view through UIHandler, and requestId is handed
                // back unchanged.
                UIHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (null == getView()) return;
                        getView().showCommonDataSuccess(response, requestId);
                    }
                });
            } else {
                // Clears the stale entry and re-enters the method, so it passes the cache check
                // again with the cleared value; the return below keeps this call from also
                // starting an RPC.
                CacheManager.setParamInfoSP("",(BaseActivity)getView());
                this.getCommonData(authorization,requestId);
            }
            return;
        }

        // 开启线程。发起rpc调用
        Tools.getTaskService().parallelExecute(new Runnable() {
            @Override
            public void run() {
                try {
                    // 创建RPC服务的代理类实例。
                    Userinfo_serviceClient demoAppClient = Tools.getRpcService().
                            getRpcProxy(Userinfo_serviceClient.class);
                    // 设置RPC服务的REST API请求参数。
                    Uif10001DoPostReq requestParam = new Uif10001DoPostReq();
                    // The request nests a common header and a new ParamInfoRequest body inside
                    // _requestBody; no body fields are set.
                    ParamInfoRequestPro _requestBody = new ParamInfoRequestPro();
                    _requestBody.header = Tools.getCommonHeader();
                    ParamInfoRequest body = new ParamInfoRequest();
                    _requestBody.body = body;
                    requestParam._requestBody = _requestBody;
                    // 发起REST API调用，并获取调用结果。
                    String responseStr = demoAppClient.paramInfoPost(requestParam);
                    // Gson returns null for an empty response string, and the check below treats
                    // that null as failure.
                    final ParamInfoBeanPro response = new Gson().fromJson(responseStr, ParamInfoBeanPro
                            .class);
                    // 使用系统日志服务输出调用结果。
                    if (response != null && response.body != null && response.header != null) {
                        LoggerFactory.getTraceLogger().debug("paramInfo请求", "cstNo == " + response
                                .toString());
                    } else {
                        LoggerFactory.getTraceLogger().info("paramInfo请求", " fail");
                        // With no view the failure is dropped without posting anything; the return
                        // still ends the task.
                        if (getView() == null) {
                            return;
                        }
                        UIHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (null == getView()) return;
                                getView().showCommonDataFailed(null);
                            }
                        });
                        return;
                    }
                    // 根据返回错误码判断业务是否请求成功
                    if ("0".equals(response.body.errorCode)) {
                        // Only the body is cached. It is written before the success callback, so
                        // any later getCommonData call takes the cached branch.
                        CacheManager.setParamInfoSP(new Gson().toJson(response.body),(BaseActivity)getView());

                        LoggerFactory.getTraceLogger().info("paramInfo请求", " success");
                        if (getView() != null) {
                            UIHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (null == getView()) return;
                                    getView().showCommonDataSuccess(response.body, requestId);
                                }
                            });

                        }
                    } else {
                        LoggerFactory.getTraceLogger().info("paramInfo请求", " fail");
                        if (getView() != null) {
                            UIHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (null == getView()) return;
                                    // Forwards the server's errorMsg; the other failure paths pass
                                    // null instead.
                                    getView().showCommonDataFailed(response.body.errorMsg);
                                }
                            });
                        }
                    }
                } catch (Throwable throwable) {
                    // 使用系统日志服务输出调用异常信息。
                    LoggerFactory.getTraceLogger().error("paramInfo请求", throwable);
                    // Any throwable from the proxy, the RPC call or JSON parsing lands here and is
                    // reported as a failure with a null message.
                    if (getView() != null) {
                        UIHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (null == getView()) return;
                                getView().showCommonDataFailed(null);
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * 创建手势密码
     * @param context
     * @param result
     */
    public void postGC02012OpenGesture(final Context context, final String deviceNum, final LocalLoginBean result){
        // When the network check fails, no progress is shown and no callback reaches the view.
        if (AppUtil.isNetAvailable(context, true)) {
            // The progress indicator is shown before the task is queued. It is hidden after a
            // response string has been parsed, or when the call throws.
            UIHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (getView() != null) {
                        getView().showProgress("加载中");
                    }
                }
            });
            // 开启线程。发起rpc调用
            Tools.getTaskService().parallelExecute(new Runnable() {
                @Override
                public void run() {
                    try {
                        // 创建RPC服务的代理类实例。
                        Userinfo_serviceClient demoAppClient = Tools.getRpcService().
                                getRpcProxy(Userinfo_serviceClient.class);
                        // 设置RPC服务的REST API请求参数。
                        GC02012DoPostReq requestParam = new GC02012DoPostReq();
                        // The body carries the device number plus loginType and oprFlag from the
                        // given LocalLoginBean; a null result throws inside the task and ends in
                        // the catch below as the generic failure.
                        GC02012RequestParam request = new GC02012RequestParam();
                        request.header = Tools.getCommonHeader();
                        GC02012RequestBody bodyParam = new GC02012RequestBody();
                        bodyParam.deviceNumber = deviceNum;
                        bodyParam.loginType = result.loginType;
                        bodyParam.oprFlag = result.oprFlag;
                        request.body = bodyParam;
                        requestParam._requestBody = request;
                        // Logs the full serialized request, including the device number, at debug
                        // level.
                        LoggerFactory.getTraceLogger().debug("openFingerPrint-toJson ====", new Gson().toJson(requestParam));
                        // 发起REST API调用，并获取调用结果。
                        final String responseStr = demoAppClient.postGC02012(requestParam);
                        final GC02012Bean response = new Gson().fromJson(responseStr, GC02012Bean.class);
                        // Progress is dismissed as soon as parsing finishes, before the response
                        // is checked, so each outcome below only has to report its result.
                        UIHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (getView() != null) {
                                    getView().dismissProgress();
                                }
                            }
                        });
                        // 使用系统日志服务输出调用结果。
                        if (response != null &&
                                response.getBody() !=null && response.getHeader() != null) {
                            LoggerFactory.getTraceLogger().debug("openFingerPrint", "cstNo == "+response.toString());
                        } else {
                            // A missing response, header or body is reported with code "-1" and a
                            // fixed busy-network message, the same pair the catch block uses.
                            UIHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (getView() != null) {
                                        getView().onOpenGestureFailed("-1", "网络繁忙，请稍后再试！");
                                    }
                                }
                            });
                            return;
                        }
                        // 根据返回错误码判断业务是否请求成功
                        if ("0".equals(response.getBody().getErrorCode())) {
                            LoggerFactory.getTraceLogger().info("openFingerPrint", " success");
                            UIHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (getView() != null) {
                                        getView().onOpenGestureSuccess(response.getBody());
                                    }
                                }
                            });
                        } else {
                            LoggerFactory.getTraceLogger().info("openFingerPrint", " fail");
                            UIHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (getView() != null) {
                                        // Any other code is forwarded with the server's own code
                                        // and message.
                                        getView().onOpenGestureFailed(response.getBody().getErrorCode(), response.getBody().getErrorMsg());
                                    }
                                }
                            });
                        }
                    } catch (Throwable throwable) {
                        // 使用系统日志服务输出调用异常信息。
                        LoggerFactory.getTraceLogger().error("openFingerPrint", throwable);
                        // The catch also dismisses progress, because an exception in the RPC call
                        // or in parsing skips the dismiss posted above.
                        UIHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (getView() != null) {
                                    getView().dismissProgress();
                                    getView().onOpenGestureFailed("-1", "网络繁忙，请稍后再试！");
                                }
                            }
                        });
                    }
                }
            });
        }
    }
}
