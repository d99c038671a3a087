/*
 * Presenter for a gesture-password screen that talks to the server through Userinfo_serviceClient
 * RPC calls. It fetches a random number and public key, caching them in preferences. It also
 * verifies a signed gesture, enables gesture login, performs the gesture login step and switches
 * the gesture setting on or off. Every RPC method first calls AppUtil.isNetAvailable and returns
 * with no view callback when that fails. Otherwise the call runs on the task service's parallel
 * executor, the JSON reply is parsed with Gson, and results are posted back through UIHandler
 * after rechecking that the view is still attached. On a successful login, loginResponse is filled
 * before onLoginSuccessCallBack runs, because saveLoginResponse reads it back to persist the user
 * fields.
 */
package com.mobile.mbank.launcher.presenter.login;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.google.gson.Gson;
import com.mobile.mbank.base.data.AppCache;
import com.mobile.mbank.base.data.AppPreference;
import com.mobile.mbank.base.model.UserBean;
import com.mobile.mbank.base.presenter.BasePresenter;
import com.mobile.mbank.base.utils.AppUtil;
import com.mobile.mbank.base.utils.BehavorUtil;
import com.mobile.mbank.base.utils.BehavorUtil_;
import com.mobile.mbank.base.utils.UIHandler;
import com.mobile.mbank.launcher.bean.H5ResponseBean;
import com.mobile.mbank.launcher.bean.LocalLoginBean;
import com.mobile.mbank.launcher.event.MainEvent;
import com.mobile.mbank.launcher.event.MainEventEnum;
import com.mobile.mbank.launcher.fragment.NewBasePresenterFragment;
import com.mobile.mbank.launcher.rpc.Userinfo_serviceClient;
import com.mobile.mbank.launcher.rpc.model.FingerPrintGestureOpenRequest;
import com.mobile.mbank.launcher.rpc.model.FingerPrintGestureOpenRequestBody;
import com.mobile.mbank.launcher.rpc.model.FingerPrintGestureOpenResponse;
import com.mobile.mbank.launcher.rpc.model.FingerPrintVerifyRequest;
import com.mobile.mbank.launcher.rpc.model.FingerPrintVerifyRequestBody;
import com.mobile.mbank.launcher.rpc.model.GC02012Bean;
import com.mobile.mbank.launcher.rpc.model.GC021Request;
import com.mobile.mbank.launcher.rpc.model.GC021RequestBody;
import com.mobile.mbank.launcher.rpc.model.GestureVerifyResponse;
import com.mobile.mbank.launcher.rpc.model.LoginResponsePro;
import com.mobile.mbank.launcher.rpc.model.ParamInfoBean;
import com.mobile.mbank.launcher.rpc.model.ParamInfoBeanPro;
import com.mobile.mbank.launcher.rpc.model.ParamInfoRequest;
import com.mobile.mbank.launcher.rpc.model.ParamInfoRequestPro;
import com.mobile.mbank.launcher.rpc.request.GC02012DoPostReq;
import com.mobile.mbank.launcher.rpc.request.GC02012RequestBody;
import com.mobile.mbank.launcher.rpc.request.GC02012RequestParam;
import com.mobile.mbank.launcher.rpc.request.GC021DoPostReq;
import com.mobile.mbank.launcher.rpc.request.Ml01008DoPostReq;
import com.mobile.mbank.launcher.rpc.request.Ml01011DoPostReq;
import com.mobile.mbank.launcher.rpc.request.Uif10001DoPostReq;
import com.mobile.mbank.launcher.utils.CacheManager;
import com.mobile.mbank.launcher.utils.LoginUtil;
import com.mobile.mbank.launcher.utils.Tools;
import com.mobile.mbank.launcher.utils.UserUtil;
import com.mobile.mbank.launcher.view.login.IMYGestureRecognitionFragmentView;

import java.io.IOException;
import java.util.LinkedList;

import org.greenrobot.eventbus.EventBus;

/**
 * Every method casts getView() to NewBasePresenterFragment to reach an Activity, so the attached
 * view must be that fragment type or the cast throws ClassCastException before any request is
 * made.
 */
public class MyGestureRecognitionFragmentPresenter extends BasePresenter<IMYGestureRecognitionFragmentView> {
    /**
     * Captured from UserUtil at the start of login, on the calling thread; the background request
     * body and onLoginSuccessCallBack both read this field later, so it holds the phone of the
     * most recent login call.
     */
    String cellphone = "";
    /**
     * Holds the last successful gesture login reply; it is set only in login's success branch and
     * read by saveLoginResponse, so it stays null until a login succeeds.
     */
    private LoginResponsePro loginResponse;

    /**
     * Cache-first lookup: when cached JSON parses to a bean with both randomNum and publicKey
     * present, the view gets it with no network call; otherwise the server is asked and, on
     * errorCode "0", the reply body is cached for the next call. The what value is handed back
     * unchanged to showCommonDataSuccess so the caller can tell its requests apart.
     */
    public void getCommonData(final String userId, final int what) {
        if (!Tools.isEmpty(CacheManager.getParamInfoSP(((NewBasePresenterFragment) getView()).getActivity()))) {
            // 如果已经有了缓存值，就不再请求接口
            final ParamInfoBean response = new Gson().fromJson(CacheManager.getParamInfoSP(((NewBasePresenterFragment) getView()).getActivity()), ParamInfoBean.class);
            // A cached entry missing either value is treated as unusable rather than partially
            // used.
            if (!Tools.isEmpty(response.randomNum) && !Tools.isEmpty(response.publicKey)) {
                // Even the cached result is delivered through UIHandler.post, so the view always
                // receives showCommonDataSuccess asynchronously, the same way as on the network
                // path.
                UIHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (null == getView()) return;
                        getView().showCommonDataSuccess(response, what); // 返回服务器的随机数和公钥
                    }
                });
                return;
            } else {
                // The broken cache entry is cleared before calling again, so the repeated call
                // falls through to the network request instead of reading the same entry.
                CacheManager.setParamInfoSP("", ((NewBasePresenterFragment) getView()).getActivity());
                getCommonData(userId, what);
                return;
            }

        }
        if (AppUtil.isNetAvailable(((NewBasePresenterFragment) getView()).getActivity(), true)) {
            Tools.getTaskService().parallelExecute(new Runnable() {
                @Override
                public void run() {
                    try {
                        RpcService mRpcService = Tools.getRpcService();
                        Userinfo_serviceClient demoAppClient = mRpcService.getRpcProxy(Userinfo_serviceClient.class);
                        Uif10001DoPostReq requestParam = new Uif10001DoPostReq();
                        final ParamInfoRequestPro _requestBody = new ParamInfoRequestPro();
                        _requestBody.header = Tools.getCommonHeader();
                        // The request body is an empty ParamInfoRequest; only the common header
                        // carries information for this call.
                        ParamInfoRequest body = new ParamInfoRequest();
                        _requestBody.body = body;
                        requestParam._requestBody = _requestBody;
                        String responseStr = demoAppClient.paramInfoPost(requestParam);
                        final ParamInfoBeanPro response = new Gson().fromJson(responseStr, ParamInfoBeanPro.class);
                        // Gson returns null for an empty reply, and a reply without header or body
                        // is treated the same way, as a transport failure with the generic busy
                        // message.
                        if (response != null && response.body != null && response.header != null) {
                            LoggerFactory.getTraceLogger().debug("paramInfo请求", "cstNo == " + response.toString());
                        }else {
                            LoggerFactory.getTraceLogger().info("paramInfo请求", " fail");
                            UIHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (null != getView()) {
                                        getView().showCommonDataFailed("网络繁忙，请稍后再试！");
                                    }
                                }
                            });
                            return;
                        }
                        // Only errorCode "0" counts as success; only then is the body written to
                        // the cache, so a failed reply never replaces a usable cached value.
                        if ("0".equals(response.body.errorCode)){
                            CacheManager.setParamInfoSP(new Gson().toJson(response.body), ((NewBasePresenterFragment) getView()).getActivity());
                            LoggerFactory.getTraceLogger().info("paramInfo请求", " success");
                            UIHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (null != getView()) {
                                        getView().showCommonDataSuccess(response.body, what);
                                    }
                                }
                            });
                        }else {
                            LoggerFactory.getTraceLogger().info("paramInfo请求", " fail");
                            UIHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (null != getView()) {
                                        getView().showCommonDataFailed(response.body.errorMsg);
                                    }
                                }
                            });
                        }
                    } catch (Throwable throwable) {
                        LoggerFactory.getTraceLogger().error("paramInfo请求", throwable);
                        UIHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (null != getView()) {
                                    getView().showCommonDataFailed("网络繁忙，请稍后再试！");
                                }
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Sends signedData as the password with operationType "G", together with the randomNum and
     * equipmentID the caller supplies and the stored phone number. A progress indicator is shown
     * before the request and dismissed once the RPC returns, whatever the outcome.
     */
    public void verifyGesture(final String userId, final String mobile, final String signedData, final String randomNum, final String equipmentID) {
        if (AppUtil.isNetAvailable(((NewBasePresenterFragment) getView()).getActivity(), true)) {
            UIHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (null != getView())
                        getView().showProgress("加载中");
                }
            });
            Tools.getTaskService().parallelExecute(new Runnable() {
                @Override
                public void run() {
                    try {
                        RpcService mRpcService = Tools.getRpcService();
                        Userinfo_serviceClient demoAppClient = mRpcService.getRpcProxy(Userinfo_serviceClient.class);
                        Ml01011DoPostReq requestParam = new Ml01011DoPostReq();
                        FingerPrintVerifyRequest request = new FingerPrintVerifyRequest();
                        request.header = Tools.getCommonHeader(); // 公共头部
                        FingerPrintVerifyRequestBody bodyParam = new FingerPrintVerifyRequestBody();
                        bodyParam.cstNo = userId;
                        bodyParam.password = signedData;
                        bodyParam.equipmentID = equipmentID;
                        bodyParam.randomNum = randomNum;
                        bodyParam.operationType = "G";
                        // Phone number is read from UserUtil on the background thread using the
                        // fragment's Activity, so the view must still be attached when the task
                        // runs.
                        bodyParam.mobileNo = UserUtil.getInstance().getPhone(((NewBasePresenterFragment) getView()).getActivity());
                        request.body = bodyParam;
                        requestParam._requestBody = request;
                        // 只记录请求头，请求体中含有密码
                        LoggerFactory.getTraceLogger().debug("verifyFinger-toJson ====", new Gson().toJson(request.header));
                        String responseStr = demoAppClient.gestureFingerprintverify(requestParam);
                        final GestureVerifyResponse response = new Gson().fromJson(responseStr, GestureVerifyResponse.class);
                        // Dismissal is posted before the reply is checked, so every path that got
                        // a reply closes the progress indicator; the catch block dismisses it
                        // separately.
                        UIHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (null != getView()) {
                                    getView().dismissProgress();
                                }

                            }
                        });
                        // A null reply, header or body maps to onVerifyGestureFailed with code
                        // "-1" and returns before the body fields are read.
                        if (response != null && response.header != null && response.body != null) {
                            LoggerFactory.getTraceLogger().debug("verifyFinger", "cstNo == " + response.toString());
                        } else {
                            LoggerFactory.getTraceLogger().info("verifyFinger", " fail");
                            UIHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (null != getView()) {
                                        getView().onVerifyGestureFailed(new H5ResponseBean("-1", "接口请求异常"));

                                    }
                                }
                            });
                            return;
                        }
                        // Success needs both errorCode "0" and result "true"; for example
                        // errorCode "0" with result "false" goes to onVerifyGestureFailed carrying
                        // the server's own code and message.
                        if ("0".equals(response.body.errorCode) && "true".equals(response.body.result)) {
                            LoggerFactory.getTraceLogger().info("verifyFinger", " success");
                            UIHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (null != getView()) {
                                        getView().onVerifyGestureSuccess(new H5ResponseBean(response.body.errorCode, response.body.errorMsg));
                                    }
                                }
                            });
                        } else {
                            LoggerFactory.getTraceLogger().info("verifyFinger", " fail");
                            UIHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (null != getView()) {
                                        getView().onVerifyGestureFailed(new H5ResponseBean(response.body.errorCode, response.body.errorMsg));
                                    }
                                }
                            });
                        }
                    } catch (Throwable throwable) {
                        // The exception path reports code "-1" and also dismisses progress,
                        // because the normal dismissal above is skipped when the RPC or parsing
                        // throws.
                        LoggerFactory.getTraceLogger().error("openGesture", throwable); // 错误处理
                        UIHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (null != getView()) {
                                    getView().onVerifyGestureFailed(new H5ResponseBean("-1", "接口请求异常"));
                                    getView().dismissProgress();
                                }
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Notifies web content of a login through a LocalBroadcastManager broadcast, which stays
     * inside this app's process. The same action string is put in the "name" extra, and the view's
     * parent context is needed, so the view must be attached when this runs.
     */
    private void sendBroadcastToH5() {
        LoggerFactory.getTraceLogger().debug("", "sendBroadcastToH5");
        Intent intent = new Intent();
        intent.setAction("NEBULANOTIFY_loginSuccess");
        intent.putExtra("name", "NEBULANOTIFY_loginSuccess");
        LocalBroadcastManager mLocalBroadcastManager = LocalBroadcastManager.getInstance(getView().getParentContext());
        mLocalBroadcastManager.sendBroadcast(intent);
    }

    /**
     * Registers gesture login with the server using loginType "G" and operationType "1". loginName
     * comes from the stored phone number and userId from the stored bus code, with the caller's
     * password, random number and device id. Replies map to onOpenGestureSuccess or
     * onOpenGestureFailed in the same way as verifyGesture.
     */
    public void openGesture(final String loginPsd, final String userId, final String publicKey, final String randomNum, final String deviceId) {
        if (AppUtil.isNetAvailable(((NewBasePresenterFragment) getView()).getActivity(), true)) {
            UIHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (null == getView()) return;
                    getView().showProgress("加载中");
                }
            });
            Tools.getTaskService().parallelExecute(new Runnable() {
                @Override
                public void run() {
                    try {
                        RpcService mRpcService = Tools.getRpcService();
                        Userinfo_serviceClient demoAppClient = mRpcService.getRpcProxy(Userinfo_serviceClient.class);
                        Ml01008DoPostReq requestParam = new Ml01008DoPostReq();
                        FingerPrintGestureOpenRequest request = new FingerPrintGestureOpenRequest();
                        request.header = Tools.getCommonHeader(); // 公共头部
                        FingerPrintGestureOpenRequestBody bodyParam = new FingerPrintGestureOpenRequestBody();
                        // Like verifyGesture, this reads the phone through the fragment's Activity
                        // on the background thread.
                        bodyParam.loginName = UserUtil.getInstance().getPhone(((NewBasePresenterFragment) getView()).getActivity());
                        bodyParam.password = loginPsd;
                        bodyParam.randomNum = randomNum;
                        bodyParam.equipmentID = deviceId;
                        bodyParam.userId = UserUtil.getInstance().getBusCode();
                        bodyParam.loginType = "G";
                        bodyParam.operationType = "1";
                        request.body = bodyParam;
                        requestParam._requestBody = request;
                        // 只记录请求头，请求体中含有密码
                        LoggerFactory.getTraceLogger().debug("openFingerPrint-toJson ====", new Gson().toJson(request.header));
                        String responseStr = demoAppClient.ml01008DoPost(requestParam);
                        final FingerPrintGestureOpenResponse response = new Gson().fromJson(responseStr, FingerPrintGestureOpenResponse.class);
                        // Progress is dismissed before the reply is examined, so success, server
                        // error and empty-reply paths all close it.
                        UIHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (null != getView()) {
                                    getView().dismissProgress();
                                }
                            }
                        });
                        // A missing reply, header or body yields onOpenGestureFailed with "-1" and
                        // the busy message, and the body is never dereferenced.
                        if (response != null && response.header != null && response.body != null) {
                            LoggerFactory.getTraceLogger().debug("openFingerPrint", "cstNo == " + response.toString());
                        } else {
                            UIHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (null != getView()) {
                                        getView().onOpenGestureFailed(new H5ResponseBean("-1", "网络繁忙，请稍后再试！"));

                                    }
                                }
                            });
                            return;
                        }
                        // Only errorCode "0" is success here; unlike verifyGesture no result flag
                        // is checked, and the server's code and message are passed through in both
                        // branches.
                        if ("0".equals(response.body.errorCode)) {
                            LoggerFactory.getTraceLogger().info("openFingerPrint", " success");
                            UIHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (null != getView()) {
                                        getView().onOpenGestureSuccess(new H5ResponseBean(response.body.errorCode, response.body.errorMsg));
                                    }
                                }
                            });
                        } else {
                            LoggerFactory.getTraceLogger().info("openFingerPrint", " fail");
                            UIHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (null != getView()) {
                                        getView().onOpenGestureFailed(new H5ResponseBean(response.body.errorCode, response.body.errorMsg));
                                    }
                                }
                            });
                        }
                    } catch (Throwable throwable) {
                        // Thrown errors report "-1" and dismiss progress here, since the dismissal
                        // posted after the RPC never ran.
                        LoggerFactory.getTraceLogger().error("openFingerPrint", throwable); // 错误处理
                        UIHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (null != getView()) {
                                    getView().onOpenGestureFailed(new H5ResponseBean("-1", "网络繁忙，请稍后再试！"));
                                    getView().dismissProgress();
                                }
                            }
                        });
                    }
                }
            });
        }
    }
    /**
     * 密码登录
     */
    public void login(final String buscode, final String tip, final String loginResult) {
        // The phone is read now, on the caller's thread, before the background task starts.
        // loginResult decides the outcome: "1" is the successful gesture path that can finish the
        // login, and any other value reports failures through onMarkErrorTimeFailed instead of
        // onGestureLoginFailed.
        this.cellphone = UserUtil.getInstance().getCellPhone();
        if (AppUtil.isNetAvailable(((NewBasePresenterFragment) getView()).getActivity(), true)) {
            // The progress dialog is optional and appears only for a non-empty tip, but
            // dismissProgressDialog is still posted after the RPC returns.
            if (!Tools.isEmpty(tip)) {
                UIHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (null == getView()) return;
                        getView().showProgressDialog(tip);
                    }
                });

            }
            final LauncherApplicationAgent applicationAgent = LauncherApplicationAgent.getInstance();
            final MicroApplicationContext microApplicationContext = applicationAgent.getMicroApplicationContext();
            // The task scheduler and, inside the task, the RPC service are looked up by interface
            // name from the launcher's micro application context.
            TaskScheduleService taskService = (TaskScheduleService) microApplicationContext.findServiceByInterface(TaskScheduleService.class.getName());
            taskService.parallelExecute(new Runnable() {

                @Override
                public void run() {
                    try {
                        RpcService mRpcService = (RpcService) applicationAgent.getMicroApplicationContext().findServiceByInterface(RpcService.class.getName());
                        Userinfo_serviceClient demoAppClient = mRpcService.getRpcProxy(Userinfo_serviceClient.class);
                        GC021DoPostReq requestParam = new GC021DoPostReq();
                        GC021Request request = new GC021Request();
                        request.header = Tools.getCommonHeader(); // 公共头部
                        LoggerFactory.getTraceLogger().debug("transId == ", request.header.transId);
                        GC021RequestBody mGC021RequestBody = new GC021RequestBody();
                        mGC021RequestBody.deviceNumber = Tools.getDeviceID(((NewBasePresenterFragment) getView()).getActivity());
                        // The request uses loginType "2" with an empty shortMsg. userIdCard is
                        // read from the persisted AppCache entry that saveLoginResponse writes
                        // after an earlier successful login.
                        mGC021RequestBody.loginType = "2";
                        mGC021RequestBody.cellphone = cellphone;
                        mGC021RequestBody.shortMsg = "";
                        String userIdCard = AppCache.getInstance().getCache("userIdCard", true);
                        mGC021RequestBody.userIdCard = userIdCard;
                        // The caller's loginResult is forwarded to the server as the request's
                        // result field.
                        mGC021RequestBody.result = loginResult;
                        request.body = mGC021RequestBody;
                        requestParam._requestBody = request;
                        LoggerFactory.getTraceLogger().debug("密码登录---GC01021----", new Gson().toJson(request.header));
                        String responseStr = demoAppClient.loginAllType(requestParam);
                        final LoginResponsePro response = new Gson().fromJson(responseStr, LoginResponsePro.class);
                        UIHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (null != getView()) {
                                    getView().dismissProgressDialog();
                                }
                            }
                        });
                        // Besides a non-null header and body, a non-empty errorCode is required; a
                        // reply failing this check gets no view callback apart from the dialog
                        // dismissal already posted.
                        if (response != null && response.header != null && response.body != null && !Tools.isEmpty(response.body.errorCode)) {
                            if (null != getView()) {
                                LoggerFactory.getTraceLogger().debug("GC01021", "cstNo == " + response.toString());
                                if ("0".equals(response.body.errorCode)) {
                                    // Only when loginResult is "1" is the login completed. The
                                    // header's iCIFID is copied into the body, then the response
                                    // is stored before onLoginSuccessCallBack, whose
                                    // saveLoginResponse reads it back; reversing these two steps
                                    // would hit a null or stale response.
                                    if ("1".equals(loginResult)) {
                                        response.body.setiCIFID(response.header.iCIFID);
                                        setLoginResponse(response);
                                        onLoginSuccessCallBack();
                                    }
                                } else {
                                    LoggerFactory.getTraceLogger().info("GC01021", " fail");
                                    UIHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (null == getView()) return;
                                            if ("1".equals(loginResult)) {
                                                // For errorCode "CIF01003001" the whole body, a
                                                // UserBean, is attached to the failure so the view
                                                // gets the user data along with the code and
                                                // message.
                                                if ("CIF01003001".equals(response.body.errorCode)) {

                                                    UserBean mUserBean = response.body;
                                                    getView().onGestureLoginFailed(new H5ResponseBean(response.body.errorCode, response.body.errorMsg, mUserBean));
                                                } else {
                                                    getView().onGestureLoginFailed(new H5ResponseBean(response.body.errorCode, response.body.errorMsg));
                                                }
                                            } else {
                                                // Non-"1" calls report server errors through
                                                // onMarkErrorTimeFailed, never through the gesture
                                                // login callbacks.
                                                getView().onMarkErrorTimeFailed(new H5ResponseBean(response.body.errorCode, response.body.errorMsg));
                                            }
                                        }
                                    });

                                }

                            }
                        }

                    } catch (final Throwable throwable) {
                        // Thrown errors are split by loginResult the same way as server errors,
                        // with code "-1", and the dialog is dismissed because the normal dismissal
                        // was skipped.
                        LoggerFactory.getTraceLogger().error("login", throwable); // 错误处理
                        if (null != getView())
                            UIHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (null == getView()) return;
                                    if ("1".equals(loginResult)) {
                                        getView().onGestureLoginFailed(new H5ResponseBean("-1", "网络繁忙，请稍后再试！"));
                                    } else {
                                        getView().onMarkErrorTimeFailed(new H5ResponseBean("-1", "网络繁忙，请稍后再试！"));
                                    }
                                    getView().dismissProgressDialog();
                                }
                            });
                    }
                }
            });
        }

    }

    /**
     * Runs on the background thread after a successful gesture login. It tags logging with the
     * phone, records the behaviour event, persists user fields, notifies web content, updates
     * account history, and then on the UI thread posts LOGIN_UPDATE on EventBus followed by
     * onGestureLoginSuccess with code "0".
     */
    private void onLoginSuccessCallBack() {
        LoggerFactory.getLogContext().setUserId(cellphone);
        LoggerFactory.getLogContext().notifyClientEvent("userLogin", cellphone);
        BehavorUtil_.getInstance_(getView().getParentContext()).addEvent(BehavorUtil.LOGIN_SUCCESS);
        LoggerFactory.getTraceLogger().info("login", " success gesturepresent");
        saveLoginResponse();
        sendBroadcastToH5(); // 登录成功,通知h5
        saveHistoryAccount(cellphone);
        UIHandler.post(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new MainEvent(MainEventEnum.LOGIN_UPDATE));
                getView().onGestureLoginSuccess(new H5ResponseBean("0", ""));
            }
        });
    }

    /**
     * Persists fields of loginResponse.body into AppCache with the same true flag used when login
     * reads userIdCard back. realname is stored under both "realname" and "realName", and headImg
     * under "head_portrait_base64". loginResponse must be set first, or getLoginResponse().body
     * throws a NullPointerException.
     */
    private void saveLoginResponse() { // 保存用户信息
        AppCache.getInstance().putCache("userInfoToken", getLoginResponse().body.userInfoToken, true);
        AppCache.getInstance().putCache("buscode", getLoginResponse().body.buscode, true);
        AppCache.getInstance().putCache("cellphone", getLoginResponse().body.cellphone, true);
        AppCache.getInstance().putCache("userIdCard", getLoginResponse().body.userIdCard, true);
        AppCache.getInstance().putCache("realname", getLoginResponse().body.realname, true);
        AppCache.getInstance().putCache("head_portrait_base64", getLoginResponse().body.headImg, true);
        AppCache.getInstance().putCache("userName", getLoginResponse().body.username, true);
        AppCache.getInstance().putCache("realName", getLoginResponse().body.realname, true);
        UserUtil.getInstance().setUserIdCard(getLoginResponse().body.userIdCard);

    }

    /**
     * Starts empty for each presenter instance; saveHistoryAccount loads the stored list first.
     */
    private LinkedList<String> accounts = new LinkedList<String>();

    /**
     * Keeps a most-recent-first list of at most five accounts. For stored [b,a,c,d,e] and new "a":
     * a is removed, giving [b,c,d,e], then added first, giving [a,b,c,d,e]. For stored [a,b,c,d,e]
     * and new "f": [f,a,b,c,d,e] has six entries, so the last is dropped, leaving [f,a,b,c,d]. A
     * null or empty account changes nothing.
     */
    private void saveHistoryAccount(String newAccount) {
        if (!TextUtils.isEmpty(newAccount)) {
            // Earlier logins are read back first, so that the saved history keeps them.
            try {
                LinkedList<String> savedAccounts = AppPreference.getInstance().getHistoryAccounts("HISTORY_ACCOUNT");
                // If reading fails or returns null, the in-memory list is used as is, which for a
                // fresh presenter means the saved history starts over.
                if (savedAccounts != null) {
                    accounts = savedAccounts;
                }
            } catch (IOException e) {
            }
            // Only the first match is removed before the break, so the new account ends up at the
            // front exactly once when the stored list held it at most once.
            for (int i = 0; i < accounts.size(); i++) {
                if (newAccount.equals(accounts.get(i))) {
                    accounts.remove(i);
                    break;
                }
            }
            accounts.addFirst(newAccount);
            // A single removeLast is enough only while the stored list held no more than five
            // entries before this call.
            if (accounts.size() > 5) { // 只保存最新的5个
                accounts.removeLast();
            }
            // A failed save is swallowed, so the stored history stays as it was and the caller is
            // not told.
            try {
                AppPreference.getInstance().saveHistoryAccounts("HISTORY_ACCOUNT", accounts);
            } catch (IOException e) {
            }
        }
    }

    public LoginResponsePro getLoginResponse() {
        return loginResponse;
    }

    /**
     * Called from the login background task just before onLoginSuccessCallBack, which depends on
     * this value.
     */
    public void setLoginResponse(LoginResponsePro loginResponse) {
        this.loginResponse = loginResponse;
    }
    /**
     * Switches gesture login on or off according to result.oprFlag, sending the device number and
     * login type taken from result. The network check uses the passed Context instead of the
     * view's Activity. Both directions report success through onOpenGestureSuccess and failure
     * through onCloseGestureFailed.
     */
    public void postGC02012CloseGesture(final Context mContext, final LocalLoginBean result,final  String deviceID) {
        if (AppUtil.isNetAvailable(mContext, true)) {
            UIHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (null != getView())
                        getView().showProgress("加载中");
                }
            });
            Tools.getTaskService().parallelExecute(new Runnable() {
                @Override
                public void run() {
                    try {
                        RpcService mRpcService = Tools.getRpcService();
                        Userinfo_serviceClient demoAppClient = mRpcService.getRpcProxy(Userinfo_serviceClient.class);
                        GC02012DoPostReq requestParam = new GC02012DoPostReq();
                        GC02012RequestParam request = new GC02012RequestParam();
                        request.header = Tools.getCommonHeader(); // 公共头部
                        GC02012RequestBody bodyParam = new GC02012RequestBody();

                        bodyParam.deviceNumber = deviceID;
                        bodyParam.loginType = result.loginType;
                        bodyParam.oprFlag = result.oprFlag; // 0-关闭手势密码   1-开启手势密码
                        request.body = bodyParam;
                        requestParam._requestBody = request;
                        LoggerFactory.getTraceLogger().debug("openFingerPrint-toJson ====", new Gson().toJson(requestParam));
                        String responseStr = demoAppClient.postGC02012(requestParam);
                        final GC02012Bean response = new Gson().fromJson(responseStr, GC02012Bean.class);
                        // Progress is dismissed as soon as the RPC returns, before the reply is
                        // checked.
                        UIHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (null != getView()) {
                                    getView().dismissProgress();
                                }
                            }
                        });
                        // A null reply or null body becomes onCloseGestureFailed with "-1" and
                        // returns before any field is read.
                        if (response != null && response.getBody() != null && response.getBody() != null) {
                            LoggerFactory.getTraceLogger().debug("openFingerPrint", "cstNo == " + response.toString());
                        } else {
                            UIHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (null != getView()) {
                                        getView().onCloseGestureFailed(new H5ResponseBean("-1", "网络繁忙，请稍后再试！"));
                                    }
                                }
                            });
                            return;
                        }
                        // On errorCode "0" the local gesture flag follows oprFlag: "0" stores
                        // false and "1" stores true, while any other flag leaves the cached status
                        // untouched but still reports success.
                        if ("0".equals(response.getBody().getErrorCode())) {
                            LoggerFactory.getTraceLogger().info("openFingerPrint", " success");
                            UIHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (null != getView()) {
                                        if ("0".equals( result.oprFlag)) {
                                            LoginUtil.setLocalCacheGestureStatus(false, ((NewBasePresenterFragment) getView()).getActivity());              // 记录是否开启了手势密码
                                        } else if ("1".equals(result.oprFlag)) {
                                            LoginUtil.setLocalCacheGestureStatus(true, ((NewBasePresenterFragment) getView()).getActivity());
                                        }
                                        getView().onOpenGestureSuccess(new H5ResponseBean("0", ""));
                                    }
                                }
                            });
                        } else {
                            LoggerFactory.getTraceLogger().info("openFingerPrint", " fail");
                            UIHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (null != getView()) {
                                        getView().onCloseGestureFailed(new H5ResponseBean(response.getBody().getErrorCode(), response.getBody().getErrorMsg()));
                                    }
                                }
                            });
                        }
                    } catch (Throwable throwable) {
                        // Any thrown error, including JSON parsing, reports "-1" with the busy
                        // message; unlike verifyGesture and openGesture, this path does not
                        // dismiss progress.
                        LoggerFactory.getTraceLogger().error("openFingerPrint", throwable); // 错误处理
                        UIHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (null != getView()) {
                                    getView().onCloseGestureFailed(new H5ResponseBean("-1", "网络繁忙，请稍后再试！"));
                                }
                            }
                        });
                    }
                }
            });
        }
    }


}
