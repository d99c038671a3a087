/*
 * Drives login by fingerprint for a fingerprint-check fragment. getCommonData supplies the
 * parameter info the view needs, taken from the CacheManager cache when it holds randomNum and
 * publicKey, or else fetched over RPC and cached. login sends a GC021 request on a worker thread.
 * The loginResult value decides whether the view hears the fingerprint-login callbacks or the
 * error-time callbacks. On success, onLoginSuccessCallBack writes user fields into AppCache, sends
 * a local broadcast, records the account in a five-entry history and posts LOGIN_UPDATE on
 * EventBus. View callbacks go through UIHandler and are skipped once the view is detached.
 */
package com.mobile.mbank.launcher.presenter.login;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;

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
import com.mobile.mbank.launcher.event.MainEvent;
import com.mobile.mbank.launcher.event.MainEventEnum;
import com.mobile.mbank.launcher.fragment.NewBasePresenterFragment;
import com.mobile.mbank.launcher.fragment.login.FingerValidationFragment;
import com.mobile.mbank.launcher.rpc.Userinfo_serviceClient;
import com.mobile.mbank.launcher.rpc.model.GC021Request;
import com.mobile.mbank.launcher.rpc.model.GC021RequestBody;
import com.mobile.mbank.launcher.rpc.model.LoginResponsePro;
import com.mobile.mbank.launcher.rpc.model.ParamInfoBean;
import com.mobile.mbank.launcher.rpc.model.ParamInfoBeanPro;
import com.mobile.mbank.launcher.rpc.model.ParamInfoRequest;
import com.mobile.mbank.launcher.rpc.model.ParamInfoRequestPro;
import com.mobile.mbank.launcher.rpc.request.GC021DoPostReq;
import com.mobile.mbank.launcher.rpc.request.Uif10001DoPostReq;
import com.mobile.mbank.launcher.utils.CacheManager;
import com.mobile.mbank.launcher.utils.Tools;
import com.mobile.mbank.launcher.utils.UserUtil;
import com.mobile.mbank.launcher.view.login.IFingerValidationFragmentView;

import java.io.IOException;
import java.util.LinkedList;

import org.greenrobot.eventbus.EventBus;

public class FingerValidationFragmentPresenter extends BasePresenter<IFingerValidationFragmentView> {
    /**
     * Set only when a login with loginResult "1" succeeds, just before onLoginSuccessCallBack
     * reads it through getLoginResponse.
     */
    private LoginResponsePro loginResponse;

    /**
     * Most recent account first, no duplicates, at most five entries. It starts empty, and
     * saveHistoryAccount loads it from AppPreference first.
     */
    private LinkedList<String> accounts = new LinkedList<>();

    /**
     * Uses LocalBroadcastManager, so the intent reaches only receivers in this process. The "name"
     * extra repeats the action string.
     */
    private void sendBroadcastToH5() {
        LoggerFactory.getTraceLogger().debug("", "sendBroadcastToH5");
        Intent intent = new Intent();
        intent.setAction("NEBULANOTIFY_loginSuccess");
        intent.putExtra("name", "NEBULANOTIFY_loginSuccess");
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(getView().getParentContext());//查看源码，context并非必须为activity的实例，
        broadcastManager.sendBroadcast(intent);
    }

    /**
     * Cache first: a cached entry with both randomNum and publicKey is answered at once on the UI
     * thread with the same what value. Anything else falls through to an RPC fetch.
     */
    public void getCommonData(final String userId, final int what) {
        if (!Tools.isEmpty(CacheManager.getParamInfoSP(((NewBasePresenterFragment) getView()).getActivity()))) {
            final ParamInfoBean response = new Gson().fromJson(CacheManager.getParamInfoSP(((NewBasePresenterFragment) getView()).getActivity()), ParamInfoBean.class);
            // For example, a cached entry with a publicKey but an empty randomNum is treated as
            // unusable.
            if (!Tools.isEmpty(response.randomNum) && !Tools.isEmpty(response.publicKey)) {
                UIHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (null == getView()) return;
                        getView().showCommonDataSuccess(response, what);
                    }
                });
            } else {
                // The cache is blanked and the method calls itself. The blank value now fails the
                // isEmpty check above, so the second call takes the network branch and recurses no
                // further.
                CacheManager.setParamInfoSP("", ((NewBasePresenterFragment) getView()).getActivity());
                this.getCommonData(userId, what);
            }
        } else {
            // This branch casts the view to FingerValidationFragment, a narrower type than the
            // other branch uses.
            if (AppUtil.isNetAvailable(((FingerValidationFragment) getView()).getActivity(), true)) {
                UIHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() != null) {
                            getView().showProgress("加载中");
                        }
                    }
                });

                Tools.getTaskService().parallelExecute(new Runnable() {

                    @Override
                    public void run() {
                        try {
                            Userinfo_serviceClient demoAppClient = Tools.getRpcService().getRpcProxy(Userinfo_serviceClient.class);
                            Uif10001DoPostReq requestParam = new Uif10001DoPostReq();
                            ParamInfoRequestPro _requestBody = new ParamInfoRequestPro();
                            _requestBody.header = Tools.getCommonHeader();
                            ParamInfoRequest body = new ParamInfoRequest();
                            _requestBody.body = body;
                            requestParam._requestBody = _requestBody;
                            String responseStr = demoAppClient.paramInfoPost(requestParam);
                            final ParamInfoBeanPro response = new Gson().fromJson(responseStr, ParamInfoBeanPro.class);
                            // The progress indicator is dismissed before the response is checked,
                            // so every path that does not throw hides it.
                            UIHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (getView() != null) {
                                        getView().dismissProgress();
                                    }
                                }
                            });
                            // A missing body or header is reported as a failure with a null
                            // message, the same as a non-zero errorCode.
                            if (response == null || response.body == null || response.header == null) {
                                LoggerFactory.getTraceLogger().info("paramInfo请求", " fail");
                                UIHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (getView() != null) {
                                            getView().showCommonDataFailed(null);
                                        }
                                    }
                                });
                                return;
                            } else {
                                LoggerFactory.getTraceLogger().debug("paramInfo请求", "cstNo == " + response.toString());
                            }
                            if ("0".equals(response.body.errorCode)) {
                                // Only the body is stored, as JSON. This is what the cache branch
                                // later parses as ParamInfoBean.
                                CacheManager.setParamInfoSP(new Gson().toJson(response.body), ((NewBasePresenterFragment) getView()).getActivity());
                                LoggerFactory.getTraceLogger().info("paramInfo请求", " success");
                                UIHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (getView() != null) {
                                            getView().showCommonDataSuccess(response.body, what);
                                        }
                                    }
                                });
                            } else {
                                LoggerFactory.getTraceLogger().info("paramInfo请求", " fail");
                                UIHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (getView() != null) {
                                            getView().showCommonDataFailed(null);
                                        }
                                    }
                                });
                            }
                        } catch (final Throwable throwable) {
                            // Catching Throwable also covers errors that are not exceptions. The
                            // progress is dismissed here too, because the earlier dismiss may not
                            // have been reached.
                            LoggerFactory.getTraceLogger().error("paramInfo请求", throwable);
                            UIHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (getView() != null) {
                                        getView().showCommonDataFailed(null);
                                        getView().dismissProgress();
                                    }
                                }
                            });
                        }
                    }
                });
            }

        }
    }

    /**
     * Refreshed from UserUtil at the start of each login. Both the worker request and
     * onLoginSuccessCallBack read it.
     */
    String cellphone = "";


    /**
     * buscode is not read. tip, when not empty, is shown in a progress dialog. A loginResult of
     * "1" marks a fingerprint login, and any other value routes failures to onMarkErrorTimeFailed.
     */
    public void login(String buscode,
                      final String tip,
                      final String loginResult
    ) {
        cellphone = UserUtil.getInstance().getCellPhone();
        if (AppUtil.isNetAvailable(((NewBasePresenterFragment) getView()).getActivity(), true)) {
            if (!Tools.isEmpty(tip)) {
                UIHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() != null) {
                            getView().showProgressDialog(tip);
                        }
                    }
                });
            }
            LauncherApplicationAgent agent;
            MicroApplicationContext microAppContext;
            TaskScheduleService taskService;
            agent = LauncherApplicationAgent.getInstance();
            microAppContext = agent.getMicroApplicationContext();
            taskService = (TaskScheduleService) microAppContext.findServiceByInterface(TaskScheduleService.class.getName());

            taskService.parallelExecute(new Runnable() {
                public void run() {
                    try {
                        RpcService rpcService;
                        rpcService = (RpcService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(RpcService.class.getName());
                        Userinfo_serviceClient demoAppClient = rpcService.getRpcProxy(Userinfo_serviceClient.class);
                        GC021DoPostReq requestParam = new GC021DoPostReq();
                        GC021Request request = new GC021Request();
                        request.header = Tools.getCommonHeader();
                        LoggerFactory.getTraceLogger().debug("transId == ", request.header.transId);

                        GC021RequestBody mGC021RequestBody = new GC021RequestBody();
                        // The device ID is read through the view's activity from the worker
                        // thread, so the view must still be attached here.
                        mGC021RequestBody.deviceNumber = Tools.getDeviceID(((NewBasePresenterFragment) getView()).getActivity());
                        mGC021RequestBody.loginType = "4";
                        mGC021RequestBody.cellphone = cellphone;
                        mGC021RequestBody.shortMsg = "";
                        // The ID card number is taken from AppCache, so it comes from an earlier
                        // login's cache write.
                        String userIdCard = AppCache.getInstance().getCache("userIdCard", true);
                        mGC021RequestBody.userIdCard = userIdCard;
                        mGC021RequestBody.result = loginResult;
                        request.body = mGC021RequestBody;

                        requestParam._requestBody = request;

                        // The whole request, including cellphone and ID card, is written to the
                        // trace log as JSON.
                        LoggerFactory.getTraceLogger().debug("密码登录---GC01021----", new Gson().toJson(requestParam));

                        String responseStr = demoAppClient.loginAllType(requestParam);
                        final LoginResponsePro response = new Gson().fromJson(responseStr, LoginResponsePro.class);
                        // The dialog is dismissed before validation, so the silent return below
                        // still clears it.
                        UIHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (getView() != null) {
                                    getView().dismissProgressDialog();
                                }
                            }
                        });
                        // An incomplete reply, an empty errorCode or a detached view ends the call
                        // without any failure callback.
                        if (response == null || response.header == null || response.body == null || Tools.isEmpty(response.body.errorCode) || getView() == null) {
                            return;
                        }
                        LoggerFactory.getTraceLogger().debug("GC01021", "cstNo == " + response.toString());
                        if ("0".equals(response.body.errorCode)) {
                            // A successful reply with a loginResult other than "1" produces no
                            // view callback.
                            if ("1".equals(loginResult)) {
                                // The customer ID travels in the header, so it is copied into the
                                // body before the response is stored.
                                response.body.setiCIFID(response.header.iCIFID);
                                loginResponse = response;
                                onLoginSuccessCallBack();
                            }
                        } else {
                            LoggerFactory.getTraceLogger().info("GC01021", " fail");
                            UIHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (getView() == null) return;
                                    if ("1".equals(loginResult)) {
                                        // Only for this error code is the body passed along as the
                                        // UserBean inside the H5ResponseBean.
                                        if ("CIF01003001".equals(response.body.errorCode)) {
                                            UserBean mUserBean = response.body;
                                            getView().onFingerLoginFailed(new H5ResponseBean(response.body.errorCode, response.body.errorMsg, mUserBean));
                                        } else {
                                            getView().onFingerLoginFailed(new H5ResponseBean(response.body.errorCode, response.body.errorMsg));
                                        }

                                    } else {
                                        getView().onMarkErrorTimeFailed(new H5ResponseBean(response.body.errorCode, response.body.errorMsg));
                                    }
                                }
                            });
                        }
                    } catch (final Throwable e) {
                        LoggerFactory.getTraceLogger().error("login", e);
                        // The view is checked both before posting and again inside the Runnable,
                        // since it can detach in between.
                        if (getView() != null) {
                            UIHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (getView() == null) return;
                                    if ("1".equals(loginResult)) {
                                        getView().onFingerLoginFailed(new H5ResponseBean("-1", "网络繁忙，请稍后再试！"));
                                    } else {
                                        getView().onMarkErrorTimeFailed(new H5ResponseBean("-1", "网络繁忙，请稍后再试！"));
                                    }
                                    getView().dismissProgressDialog();
                                }
                            });
                        }

                    }
                }
            });
        }
    }

    /**
     * Runs on the login worker thread and depends on loginResponse being set just before. Only the
     * final view callback is posted to the UI thread.
     */
    private void onLoginSuccessCallBack() {
        LoggerFactory.getLogContext().setUserId(cellphone);
        LoggerFactory.getLogContext().notifyClientEvent("userLogin", cellphone);
        BehavorUtil_.getInstance_(getView().getParentContext()).addEvent(BehavorUtil.LOGIN_SUCCESS);
        LoggerFactory.getTraceLogger().info("login", " success fingerfragment");

        // The cache is filled before the broadcast and the event go out, so anything that reads
        // AppCache when they arrive sees the new user. realname is stored under both "realname"
        // and "realName".
        AppCache.getInstance().putCache("userInfoToken", getLoginResponse().body.userInfoToken, true);
        // Logs only whether the token is empty, never its value.
        Log.e("userInfoToken", "user:" + (TextUtils.isEmpty(getLoginResponse().body.userInfoToken) ? "empty" : "set"));
        AppCache.getInstance().putCache("buscode", getLoginResponse().body.buscode, true);
        AppCache.getInstance().putCache("cellphone", getLoginResponse().body.cellphone, true);
        AppCache.getInstance().putCache("userIdCard", getLoginResponse().body.userIdCard, true);
        AppCache.getInstance().putCache("realname", getLoginResponse().body.realname, true);
        AppCache.getInstance().putCache("head_portrait_base64", getLoginResponse().body.headImg, true);
        AppCache.getInstance().putCache("userName", getLoginResponse().body.username, true);
        AppCache.getInstance().putCache("realName", getLoginResponse().body.realname, true);
        UserUtil.getInstance().setUserIdCard(getLoginResponse().body.userIdCard);

        sendBroadcastToH5();
        saveHistoryAccount(cellphone);
        UIHandler.post(new Runnable() {
            @Override
            public void run() {
                // The event bus post and the success callback both run on the UI thread, with the
                // event posted first.
                EventBus.getDefault().post(new MainEvent(MainEventEnum.LOGIN_UPDATE));
                getView().onFingerLoginSuccess(new H5ResponseBean("0", ""));
            }
        });
    }

    // 保存历史登录账号
    private void saveHistoryAccount(String account) {
        if (TextUtils.isEmpty(account))
            return;

        // Earlier logins are read back first, so that the saved history keeps them.
        try {
            LinkedList<String> savedAccounts = AppPreference.getInstance().getHistoryAccounts("HISTORY_ACCOUNT");
            if (savedAccounts != null) {
                accounts = savedAccounts;
            }
        } catch (IOException e) {
        }
        // Any earlier copy is removed before the account goes to the front. For example,
        // [a,b,c,d,e] with c becomes [c,a,b,d,e], and with f it becomes [f,a,b,c,d,e], which the
        // trim below cuts to [f,a,b,c,d].
        for (int i = 0; i < accounts.size(); i++) {
            if (account.equals(accounts.get(i))) {
                accounts.remove(i);
                break;
            }
        }
        accounts.addFirst(account);

        // One removeLast is enough, because the saved list never holds more than five and gains at
        // most one here.
        if (accounts.size() > 5) {
            accounts.removeLast();
        }
        try {
            // A failed save is ignored, and the updated list then survives only in this
            // presenter's field.
            AppPreference.getInstance().saveHistoryAccounts("HISTORY_ACCOUNT", accounts);
        } catch (IOException e) {
        }
    }

    public LoginResponsePro getLoginResponse() {
        return loginResponse;
    }

    public void setLoginResponse(LoginResponsePro loginResponse) {
        this.loginResponse = loginResponse;
    }
}
