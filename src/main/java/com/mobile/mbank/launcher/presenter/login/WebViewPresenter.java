/*
 * Runs the network side of a login screen: each public request method checks connectivity,
 * optionally shows a progress dialog, runs one RPC through the framework's TaskScheduleService on
 * a background task, parses the JSON reply with Gson and posts results back to the view through
 * UIHandler. Credential or SMS login (login) and access-token login (accountLogin) share one
 * success path, onLoginSuccessCallBack. That path copies the returned user fields into AppCache
 * and UserUtil, sets ApplicationBase.checkLoginStatus, sends a local login-success broadcast,
 * saves the account in a five-entry history, then posts an EventBus event and tells the view. Two
 * fields carry state between calls: cellphone, set only by login, and loginResponse, set by either
 * login path and read by the success path and by verifySMSCode. Other methods request SMS codes,
 * fetch a social card URL into UserUtil and open an H5 page from a GC09001 reply.
 */
package com.mobile.mbank.launcher.presenter.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.google.gson.Gson;
import com.mobile.mbank.base.activity.BaseActivity;
import com.mobile.mbank.base.data.AppCache;
import com.mobile.mbank.base.data.AppPreference;
import com.mobile.mbank.base.model.UserBean;
import com.mobile.mbank.base.presenter.BasePresenter;
import com.mobile.mbank.base.utils.AppUtil;
import com.mobile.mbank.base.utils.BehavorUtil;
import com.mobile.mbank.base.utils.BehavorUtil_;
import com.mobile.mbank.base.utils.UIHandler;
import com.mobile.mbank.launcher.ApplicationBase;
import com.mobile.mbank.launcher.activity.MainActivity;
import com.mobile.mbank.launcher.bean.H5ResponseBean;
import com.mobile.mbank.launcher.event.MainEvent;
import com.mobile.mbank.launcher.event.MainEventEnum;
import com.mobile.mbank.launcher.rpc.Userinfo_serviceClient;
import com.mobile.mbank.launcher.rpc.launchermodel.GC09001Bean;
import com.mobile.mbank.launcher.rpc.model.GC12002ResultBean;
import com.mobile.mbank.launcher.rpc.model.LoginRequestBody;
import com.mobile.mbank.launcher.rpc.model.LoginResponsePro;
import com.mobile.mbank.launcher.rpc.model.WEB000001Request;
import com.mobile.mbank.launcher.rpc.model.WEB000001RequestBody;
import com.mobile.mbank.launcher.rpc.model.loginRequest;
import com.mobile.mbank.launcher.rpc.request.GC02008DoPostReq;
import com.mobile.mbank.launcher.rpc.request.GC02008RequestBody;
import com.mobile.mbank.launcher.rpc.request.GC02008RequestParam;
import com.mobile.mbank.launcher.rpc.request.GC090001DoPostReq;
import com.mobile.mbank.launcher.rpc.request.GC09001RequestBody;
import com.mobile.mbank.launcher.rpc.request.GC09001RequestParam;
import com.mobile.mbank.launcher.rpc.request.GC12002DoPostReq;
import com.mobile.mbank.launcher.rpc.request.GC12002RequestBody;
import com.mobile.mbank.launcher.rpc.request.GC12002RequestParam;
import com.mobile.mbank.launcher.rpc.request.ShortMsgResponse;
import com.mobile.mbank.launcher.rpc.request.Uif10003DoPostReq;
import com.mobile.mbank.launcher.rpc.request.WEB000001DoPostReq;
import com.mobile.mbank.launcher.utils.ToastUtil;
import com.mobile.mbank.launcher.utils.Tools;
import com.mobile.mbank.launcher.utils.UserUtil;
import com.mobile.mbank.launcher.view.login.IWebView;
import com.mobile.mbank.template.api.common.util.AmrUtil;

import java.io.IOException;
import java.util.LinkedList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络授权界面 P
 */
public class WebViewPresenter extends BasePresenter<IWebView> {
    /**
     * Only sendBroadcastToH5 uses this tag in its debug log.
     */
    private static final String TAG = "WebViewPresenter";
    /**
     * Set once by the constructor. It is passed to AppCache.setUserBean and UserUtil.setUserId and
     * used for the toast in accountLogin, while most view-facing work goes through
     * getView().getParentContext().
     */
    Context context;

    public WebViewPresenter(Context c) {
        context = c;
    }

    /**
     * Written by the five-argument login before the network check and read by
     * onLoginSuccessCallBack as the log user id and as the history entry. accountLogin does not
     * write it, so a token login uses whatever an earlier login left, or null, in which case
     * saveHistoryAccount skips saving.
     */
    private String cellphone;

    /**
     * Starts empty for each presenter instance; saveHistoryAccount reads the saved history back
     * into it first.
     */
    private LinkedList<String> accounts = new LinkedList<>();
    /**
     * Read only by gotoMinePage, so it matters only when the user backs out of the screen.
     */
    private boolean isReLogin = false;

    public String getPicKey() {
        return picKey;
    }

    public void setPicKey(String picKey) {
        this.picKey = picKey;
    }

    private String picKey;

    public LoginResponsePro getLoginResponse() {
        return loginResponse;
    }

    public void setLoginResponse(LoginResponsePro loginResponse) {
        this.loginResponse = loginResponse;
    }

    /**
     * Assigned just before onLoginSuccessCallBack runs in login and accountLogin.
     * onLoginSuccessCallBack reads it through getLoginResponse, so it must hold a reply with a
     * body by then, and verifySMSCode runs the success path only when it is non-null.
     */
    private LoginResponsePro loginResponse;

    public void setThridMerchantsInfo(String sitUrl, String currentMenuId, boolean isThridMerchants) {
        this.sitUrl = sitUrl;
        this.isThridMerchants = isThridMerchants;
        this.currentMenuId = currentMenuId;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    private String sitUrl;
    private String currentMenuId;
    private boolean isThridMerchants;
    private String pageUrl;
    private String loginType = "";

    public void setIsReLogin(boolean isReLogin) {
        this.isReLogin = isReLogin;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    /**
     * @param optFlag 0-短信登录
     */
    public void login(String account, final String smsCode, String keyWord, String randomNum, String optFlag, String msgpwd, String phone) {
        // Fills only the credential fields and fixed channel values. The five-argument overload
        // adds device id, optFlag and, for SMS login, the phone and SMS password, then does the
        // network call.
        LoginRequestBody mLoginRequestBody = new LoginRequestBody();
        mLoginRequestBody.loginName = account;
        mLoginRequestBody.keyWord = keyWord;
        mLoginRequestBody.randomNum = randomNum;
        mLoginRequestBody.channel = "WEB";
        mLoginRequestBody.usbKeyNumber = "";

        login(mLoginRequestBody, "\u52a0\u8f7d\u4e2d", optFlag, msgpwd, phone);
    }

    public static final String GT_LOGIN = "11";
    public static final String PS_LOGIN = "00";
    public static final String FP_LOGIN = "22";
    public static final String CLOSE_GESTURE = "1";
    public static final String CLOSE_FINGER_PRINT = "2";

    /**
     * Precondition: the view must be a BaseActivity, because it is cast for the network check and
     * for the device id. When the network is unavailable the method returns before any dialog or
     * callback, so the view hears nothing further.
     */
    public void login(final LoginRequestBody mloginRequest, final String tip, final String optFlag, final String msgpwd, final String phone) {
        // Stored before anything else so the success path, which runs later on the worker thread,
        // logs and saves the phone of this attempt.
        cellphone = phone;
        if (!AppUtil.isNetAvailable(((BaseActivity) getView()).getActivity(), true)) {
            return;
        }
        // The dialog is shown only for a non-empty tip. It is posted so it runs on the UI thread
        // whatever thread login is called from, and it re-checks the view because the screen may
        // be gone by then.
        if (!Tools.isEmpty(tip)) {
            UIHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (null == getView()) return;
                    getView().showProgressDialog(tip);
                }
            });
        }

        LauncherApplicationAgent applicationAgent = LauncherApplicationAgent.getInstance();
        MicroApplicationContext microAppContext = applicationAgent.getMicroApplicationContext();
        TaskScheduleService taskScheduleService = (TaskScheduleService) microAppContext.findServiceByInterface(TaskScheduleService.class.getName());
        // Everything in this runnable runs on a background task. Each view call is posted through
        // UIHandler, but onLoginSuccessCallBack is called directly on this thread and posts its
        // own final view work.
        taskScheduleService.parallelExecute(new Runnable() {
            @Override
            public void run() {
                try {
                    //执行任务
                    //1.获取service
                    RpcService rpcService = (RpcService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(RpcService.class.getName());
                    //3.用代理调用
                    final Userinfo_serviceClient demoAppClient = rpcService.getRpcProxy(Userinfo_serviceClient.class);
                    //4.调用login方法(RPC)
                    Uif10003DoPostReq requestParam =
                            new Uif10003DoPostReq();
                    loginRequest request = new loginRequest();
                    request.header = Tools.getCommonHeader();
                    LoggerFactory.getTraceLogger().debug("transId == ", request.header.transId);
                    // The device id comes from the view cast to BaseActivity, so this throws on
                    // the worker thread if the view is not one, and the catch below reports it as
                    // a failed login.
                    mloginRequest.equipmentID = Tools.getDeviceID((BaseActivity) getView());
                    mloginRequest.optFlag = optFlag;
                    // Only optFlag "0" switches to SMS login. For example optFlag "0" with phone P
                    // and code C sets mobileNo P, useropt "2" and msgpwd C. Any other value, or an
                    // empty one, sends just the fields the caller put in the body plus optFlag.
                    if (!Tools.isEmpty(optFlag)) {
                        if (optFlag.equals("0")) {
                            //短信登录
                            mloginRequest.mobileNo = phone;
                            mloginRequest.useropt = "2";
                            mloginRequest.msgpwd = msgpwd;
                        }
                    }
                    request.body = mloginRequest;

                    requestParam._requestBody = request;
                    // 只记录请求头，请求体中含有登录凭证
                    LoggerFactory.getTraceLogger().debug("密码登录---WEB030002请求----", new Gson().toJson(request.header));
                    String strResponse = demoAppClient.loginAllType(null);
                    //5.解析结果
                    Gson gson = new Gson();
                    final LoginResponsePro response = gson.fromJson(strResponse,
                            LoginResponsePro.class);
                    // The dialog is closed before the reply is inspected, so it closes on success,
                    // on a server error and on the silent return below alike.
                    UIHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (null == getView()) return;
                            getView().dismissProgressDialog();
                        }
                    });
                    // A reply without header, body or errorCode ends the task here with no success
                    // or failure callback; only the dialog dismissal above reaches the view.
                    if (response == null
                            || response.header == null
                            || response.body == null
                            || Tools.isEmpty(response.body.errorCode)) {
                        return;
                    }
                    // If the view has gone while the RPC ran, the reply is dropped entirely,
                    // including the caching and success work below.
                    if (getView() != null) {
                        LoggerFactory.getTraceLogger().debug("Login请求", "cstNo == " + response.toString());
                        // Only errorCode "0" counts as success. The header's iCIFID is copied into
                        // the body first so the UserBean cached in AppCache, and reused by
                        // onLoginSuccessCallBack, carries it.
                        if ("0".equals(response.body.errorCode)) {
                            response.body.setiCIFID(response.header.iCIFID);//存iCIFID
                            AppCache.getInstance().setUserBean(context, response.body);
                            loginResponse = response;
                            onLoginSuccessCallBack("");
                        } else {
                            LoggerFactory.getTraceLogger().info(
                                    "login", " fail");
                            UIHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Code "CIF01003001" is the one failure that hands the
                                    // returned UserBean to the view along with code and message;
                                    // every other code sends code and message only.
                                    if ("CIF01003001".equals(response.body.errorCode)) {
                                        UserBean mUserBean = response.body;
                                        getView().onLoginFailed(new H5ResponseBean(response.body.errorCode, response.body.errorMsg, mUserBean));
                                    } else {
                                        getView().onLoginFailed(new H5ResponseBean(response.body.errorCode, response.body.errorMsg));
                                    }
                                }
                            });
                        }
                    }
                } catch (Throwable throwable) {
                    // Any Throwable, including a Gson parse error or an RPC failure, is reported
                    // as code "-1" with a fixed message, and the dialog is also dismissed because
                    // the earlier dismissal may not have been reached.
                    LoggerFactory.getTraceLogger().error("login", throwable);
                    // 异常
                    if (getView() != null) {
                        // 必须要发到UI线程
                        UIHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (null == getView()) return;
                                getView().onLoginFailed(new H5ResponseBean("-1", "\u7f51\u7edc\u7e41\u5fd9\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5\uff01"));
                                getView().dismissProgressDialog();
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Needs loginResponse with a body and an attached view, since it calls getView() directly.
     * accesstoken is "" from login and the token from accountLogin, and is cached as
     * userInfoToken. The cache writes run first, so that loginComplete, posted at the end, sees
     * the logged-in state when it checks AppCache.isLogin().
     */
    private void onLoginSuccessCallBack(String accesstoken) {
        //记录云监控id
        LoggerFactory.getLogContext().setUserId(cellphone);
        LoggerFactory.getLogContext().notifyClientEvent("userLogin", cellphone);
        BehavorUtil_.getInstance_(getView().getParentContext()).addEvent(BehavorUtil.LOGIN_SUCCESS);
        LoggerFactory.getTraceLogger().info(
                "login", " success web");
        AppCache.getInstance().putCache("userInfoToken", accesstoken, true);
        AppCache.getInstance().putCache("buscode", getLoginResponse().body.buscode, true);
        AppCache.getInstance().putCache("cellphone", getLoginResponse().body.cellphone, true);
        AppCache.getInstance().putCache("userIdCard", getLoginResponse().body.userIdCard, true);
        AppCache.getInstance().putCache("head_portrait_base64", getLoginResponse().body.headImg, true);
        AppCache.getInstance().putCache("userName", getLoginResponse().body.username, true);
        AppCache.getInstance().putCache("realname", getLoginResponse().body.realname, true);
        AppCache.getInstance().putCache("cstNo", getLoginResponse().body.cstNo, true);
        // cstNo is both cached and set as the UserUtil user id, so code reading either source gets
        // the same customer number.
        UserUtil.getInstance().setUserId(getLoginResponse().body.cstNo, context);
        //保存身份证号码到userUtil中
        UserUtil.getInstance().setUserIdCard(getLoginResponse().body.userIdCard);
        AppCache.getInstance().setUserBean(context, getLoginResponse().body);
        //登录后，开启手势和指纹开关
        ApplicationBase.checkLoginStatus = true;
        MainActivity.notifyBootFingerGestureSetting();
        //发送广播到h5,通知认证登录成功
        sendBroadcastToH5();
        //并将登录成功的账号保存在本地，只保存最近5条记录
        saveHistoryAccount(cellphone);
        // 发送消息给MainActivity
        UIHandler.post(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new MainEvent(MainEventEnum.LOGIN_UPDATE));//修改mainActivity首页页面显示
                loginComplete();//修改H5页面显示
            }
        });
    }

    /**
     * Keeps a most-recent-first list of at most five distinct accounts. Example: saved [A,B,C,D,E]
     * and login C gives [A,B,D,E], then [C,A,B,D,E]. Login F gives [F,A,B,C,D,E], then drops E.
     * Null or empty accounts are not saved.
     */
    private void saveHistoryAccount(String account) {
        if (!TextUtils.isEmpty(account)) {
            // Earlier logins are read back first, so that the saved history keeps them.
            try {
                // If the read fails or returns null, the in-memory list is kept: empty for a new
                // presenter, or the list from an earlier call on this instance.
                LinkedList<String> savedAccounts = AppPreference.getInstance().getHistoryAccounts("HISTORY_ACCOUNT");
                if (savedAccounts != null) {
                    accounts = savedAccounts;
                }
            } catch (IOException e) {
            }
            // Removing the existing copy before addFirst moves a repeat login to the front instead
            // of storing it twice; the break stops after the first match.
            for (int i = 0; i < accounts.size(); i++) {
                if (account.equals(accounts.get(i))) {
                    accounts.remove(i);
                    break;
                }
            }
            accounts.addFirst(account);
            // Only one entry is dropped per call, which holds the list at five when it held at
            // most five before the add.
            if (accounts.size() > 5) {
                accounts.removeLast();
            }
            // A failed write is ignored, so the history on disk stays as it was while the
            // in-memory list already holds the new order.
            try {
                AppPreference.getInstance().saveHistoryAccounts("HISTORY_ACCOUNT", accounts);
            } catch (IOException e) {

            }
        }
    }

    /**
     * 发送广播到H5
     */
    private void sendBroadcastToH5() {
        LoggerFactory.getTraceLogger().debug(TAG, "sendBroadcastToH5");
        // The same string is used as action and as the name extra. LocalBroadcastManager delivers
        // it only to receivers registered in this process for that action.
        final String INFOTAG = "NEBULANOTIFY_loginSuccess";
        Intent intent = new Intent();
        intent.setAction(INFOTAG);
        intent.putExtra("name", INFOTAG);
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getView().getParentContext());
        localBroadcastManager.sendBroadcast(intent);
    }

    /**
     * 登录完成
     */
    private void loginComplete() {
        // If AppCache still reports no login after the success path cached the user, the screen is
        // closed instead of reporting success.
        if (!AppCache.getInstance().isLogin()) {
            getView().finishSel();
        } else {
            getView().onLoginSuccess(null);
        }
    }

    /**
     * Acts only when isReLogin was set. The index activity class is loaded by name and started
     * with action LOGIN_INVALID_ACTION; if the class is not found the stack trace is printed and
     * nothing starts.
     */
    private void gotoMinePage() {
        if (isReLogin) {
            Class<?> indexActivityClz = null;
            try {
                indexActivityClz = Class.forName("com.mobile.mbank.launcher.activity.IndexActivity_");
                Intent indexAct = new Intent(getView().getParentContext(), indexActivityClz);
                indexAct.setAction("LOGIN_INVALID_ACTION");
                getView().getParentContext().startActivity(indexAct);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Order on back: possibly start the index activity, then broadcast LOGIN_CANCEL locally, then
     * close this view. Listeners therefore learn of the cancel before the screen finishes.
     */
    public void backPressed() {
        gotoMinePage();
        LocalBroadcastManager.getInstance(getView().getParentContext()).sendBroadcast(new Intent("LOGIN_CANCEL"));
        getView().finishSel();
    }

    /**
     * 登录获取短信验证码
     */
    public void obtainSMSCode2(final String phone, final String tip) {
        // Here the view itself is cast to BaseActivity and passed to the network check, while
        // login passes getActivity() from it. Both paths need the view to be a BaseActivity.
        if (!AppUtil.isNetAvailable((BaseActivity) getView(), true)) {
            return;
        }
        if (!Tools.isEmpty(tip)) {
            UIHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (null == getView()) return;
                    getView().showProgressDialog(tip);
                }
            });
        }

        LauncherApplicationAgent applicationAgent = LauncherApplicationAgent.getInstance();
        MicroApplicationContext microAppContext = applicationAgent.getMicroApplicationContext();
        TaskScheduleService taskScheduleService = (TaskScheduleService) microAppContext.findServiceByInterface(TaskScheduleService.class.getName());
        // The request sends only the phone in a WEB000001 body through the WEB030028 call; the
        // reply is read as ShortMsgResponse.
        taskScheduleService.parallelExecute(new Runnable() {
            @Override
            public void run() {
                try {
                    //执行任务
                    //1.获取service
                    RpcService rpcService = (RpcService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(RpcService.class.getName());
                    //3.用代理调用
                    final Userinfo_serviceClient demoAppClient = rpcService.getRpcProxy(Userinfo_serviceClient.class);
                    //4.调用RPC
                    WEB000001DoPostReq requestParam = new WEB000001DoPostReq();
                    WEB000001Request request = new WEB000001Request();
                    request.header = Tools.getCommonHeader();
                    WEB000001RequestBody requestBody = new WEB000001RequestBody();
                    requestBody.cellphone = phone;

                    request.body = requestBody;
                    requestParam._requestBody = request;
                    LoggerFactory.getTraceLogger().debug("WEB000001请求参数=", new Gson().toJson(requestParam));
                    // 获取短信验证码
                    String strResponse = demoAppClient.WEB030028(requestParam);
                    //5.解析结果
                    Gson gson = new Gson();
                    final ShortMsgResponse response = gson.fromJson(strResponse,
                            ShortMsgResponse.class);
                    // The dismissal is posted before the result callbacks below, and UIHandler
                    // posts are queued in order, so the dialog closes before onSMSSuccess or
                    // onSMSFailed runs.
                    UIHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (null == getView()) return;
                            getView().dismissProgressDialog();
                        }
                    });
                    // Unlike login, a reply missing header or body is reported to the view, with
                    // the fixed busy message.
                    if (response == null || response.header == null || response.body == null) {
                        UIHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (null == getView()) return;
                                getView().onSMSFailed("\u7f51\u7edc\u7e41\u5fd9\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5\uff01");
                            }
                        });
                    } else {
                        LoggerFactory.getTraceLogger().debug("sms请求", "cstNo == " + response.toString());
                        // errorCode "0" passes the reply body to onSMSSuccess. Any other code,
                        // including a null one, passes the server's errorMsg to onSMSFailed.
                        if ("0".equals(response.body.errorCode)) {
                            LoggerFactory.getTraceLogger().info(
                                    "sms请求", " success");

                            if (getView() != null) {
                                UIHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (null == getView()) return;
                                        getView().onSMSSuccess(response.body);
                                    }
                                });

                            }

                        } else {
                            LoggerFactory.getTraceLogger().info(
                                    "sms请求", " fail");
                            if (getView() != null) {
                                UIHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (null == getView()) return;
                                        getView().onSMSFailed(response.body.errorMsg);
                                    }
                                });
                            }
                        }
                    }
                } catch (Throwable throwable) {
                    // RPC or parse errors end here. The failure message and a second dismissal are
                    // posted, since the earlier one may not have run.
                    LoggerFactory.getTraceLogger().error("sms请求", throwable);
                    // 异常
                    if (getView() != null) {
                        // 必须要发到UI线程
                        UIHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (null == getView()) return;
                                getView().onSMSFailed("\u7f51\u7edc\u7e41\u5fd9\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5\uff01");
                                getView().dismissProgressDialog();
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * WEB000001获取短信验证码
     */
    @Deprecated
    public void verifySMSCode(final String phone, final String tip) {
        // Builds the same WEB000001 request as obtainSMSCode2 but sends it through the WEB000001
        // call and reports through the onVerifySMS callbacks.
        if (!AppUtil.isNetAvailable((BaseActivity) getView(), true)) {
            return;
        }
        if (!Tools.isEmpty(tip)) {
            UIHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (null == getView()) return;
                    getView().showProgressDialog(tip);
                }
            });
        }

        LauncherApplicationAgent applicationAgent = LauncherApplicationAgent.getInstance();
        MicroApplicationContext microAppContext = applicationAgent.getMicroApplicationContext();
        TaskScheduleService taskScheduleService = (TaskScheduleService) microAppContext.findServiceByInterface(TaskScheduleService.class.getName());
        taskScheduleService.parallelExecute(new Runnable() {
            @Override
            public void run() {
                try {
                    //执行任务
                    //1.获取service
                    RpcService rpcService = (RpcService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(RpcService.class.getName());
                    //3.用代理调用
                    final Userinfo_serviceClient demoAppClient = rpcService.getRpcProxy(Userinfo_serviceClient.class);
                    //4.调用RPC
                    WEB000001DoPostReq requestParam = new WEB000001DoPostReq();
                    WEB000001Request request = new WEB000001Request();
                    request.header = Tools.getCommonHeader();
                    WEB000001RequestBody requestBody = new WEB000001RequestBody();
                    requestBody.cellphone = phone;

                    request.body = requestBody;
                    requestParam._requestBody = request;
                    LoggerFactory.getTraceLogger().debug("WEB000001请求----", new Gson().toJson(requestParam));
                    // 获取短信验证码
                    String strResponse = demoAppClient.WEB000001(requestParam);
                    //5.解析结果
                    Gson gson = new Gson();
                    final ShortMsgResponse response = gson.fromJson(strResponse,
                            ShortMsgResponse.class);
                    UIHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (null == getView()) return;
                            getView().dismissProgressDialog();
                        }
                    });
                    // A reply missing header or body goes to onVerifySMSFailed with the fixed busy
                    // message.
                    if (response == null || response.header == null || response.body == null) {
                        UIHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (null == getView()) return;
                                getView().onVerifySMSFailed("\u7f51\u7edc\u7e41\u5fd9\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5\uff01");
                            }
                        });
                    } else {
                        LoggerFactory.getTraceLogger().debug("sms请求", "cstNo == " + response.toString());
                        // On errorCode "0" the success runnable may finish the login before
                        // onVerifySMSSuccess. Unlike the other runnables, it does not re-check the
                        // view inside.
                        if ("0".equals(response.body.errorCode)) {
                            LoggerFactory.getTraceLogger().info(
                                    "sms请求", " success");

                            if (getView() != null) {
                                UIHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // onLoginSuccessCallBack runs on the UI thread here,
                                        // before onVerifySMSSuccess, only when loginResponse is
                                        // set. It reads loginResponse and cellphone, which this
                                        // method does not set, so it depends on values left by an
                                        // earlier login or accountLogin.
                                        if (loginResponse != null) {
                                            onLoginSuccessCallBack("");
                                        }
                                        getView().onVerifySMSSuccess(response.body);
                                    }
                                });

                            }

                        } else {
                            LoggerFactory.getTraceLogger().info(
                                    "sms请求", " fail");
                            if (getView() != null) {
                                // Any non-"0" code passes the server message to onVerifySMSFailed.
                                UIHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (null == getView()) return;
                                        getView().onVerifySMSFailed(response.body.errorMsg);
                                    }
                                });
                            }
                        }
                    }
                } catch (Throwable throwable) {
                    // Exceptions are reported through onVerifySMSFailed and the dialog is
                    // dismissed again.
                    LoggerFactory.getTraceLogger().error("sms请求", throwable);
                    // 异常
                    if (getView() != null) {
                        // 必须要发到UI线程
                        UIHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (null == getView()) return;
                                getView().onVerifySMSFailed("\u7f51\u7edc\u7e41\u5fd9\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5\uff01");
                                getView().dismissProgressDialog();
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * access_token 登录
     */
    public void accountLogin(final String token, final String tip) {
        // Logs in with an access token through GC02008. It shares the success and failure handling
        // of login, but it passes the token to onLoginSuccessCallBack and does not touch
        // cellphone.
        if (!AppUtil.isNetAvailable(((BaseActivity) getView()).getActivity(), true)) {
            return;
        }
        if (!Tools.isEmpty(tip)) {
            UIHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (null == getView()) return;
                    getView().showProgressDialog(tip);
                }
            });
        }
        LauncherApplicationAgent applicationAgent = LauncherApplicationAgent.getInstance();
        MicroApplicationContext microAppContext = applicationAgent.getMicroApplicationContext();
        TaskScheduleService taskScheduleService = (TaskScheduleService) microAppContext.findServiceByInterface(TaskScheduleService.class.getName());
        taskScheduleService.parallelExecute(new Runnable() {
            @Override
            public void run() {
                try {
                    RpcService rpcService = (RpcService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(RpcService.class.getName());
                    final Userinfo_serviceClient demoAppClient = rpcService.getRpcProxy(Userinfo_serviceClient.class);
                    GC02008DoPostReq gc02008DoPostReq = new GC02008DoPostReq();
                    GC02008RequestBody gc02008RequestBody = new GC02008RequestBody();
                    GC02008RequestParam gc02008RequestParam = new GC02008RequestParam();
                    gc02008RequestBody.access_token = token;
                    gc02008RequestBody.deviceNumber = Tools.getDeviceID((BaseActivity) getView());
                    gc02008RequestParam.body = gc02008RequestBody;
                    // This request takes its header from getNoiCIFIDCommonHeader, while the other
                    // requests here use getCommonHeader, and it sends the device id as
                    // deviceNumber.
                    gc02008RequestParam.header = Tools.getNoiCIFIDCommonHeader();
                    gc02008DoPostReq._requestBody = gc02008RequestParam;
                    String strResponse = demoAppClient.postGC02008(gc02008DoPostReq);
                    Gson gson = new Gson();
                    final LoginResponsePro response = gson.fromJson(strResponse,
                            LoginResponsePro.class);
                    UIHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (getView() != null) {
                                getView().dismissProgressDialog();
                            }

                        }
                    });
                    // There is no null check here. A null reply or body throws, and the catch
                    // below shows a toast, closes the dialog and calls onLoginFailed.
                    if ("0".equals(response.body.errorCode)) {
                        // As in login, iCIFID moves from the header into the body before caching,
                        // then loginResponse is set so onLoginSuccessCallBack can read it.
                        response.body.setiCIFID(response.header.iCIFID);
                        AppCache.getInstance().setUserBean(context, response.body);
                        loginResponse = response;
                        onLoginSuccessCallBack(token);
                    } else {
                        UIHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (getView() != null) {
                                    // The same CIF01003001 rule as login decides whether the
                                    // UserBean goes with the failure; here the view is
                                    // null-checked first.
                                    if ("CIF01003001".equals(response.body.errorCode)) {
                                        UserBean mUserBean = response.body;
                                        getView().onLoginFailed(new H5ResponseBean(response.body.errorCode, response.body.errorMsg, mUserBean));
                                    } else {
                                        getView().onLoginFailed(new H5ResponseBean(response.body.errorCode, response.body.errorMsg));
                                    }
                                }
                            }
                        });
                    }
                } catch (final Exception e) {
                    // Catches Exception rather than Throwable, so an Error thrown on this task is
                    // not reported to the view. The toast is shown even when the view is gone,
                    // because it uses the stored context.
                    UIHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.getInstance(context).showToast("网络不稳定~");
                            if (getView() != null) {
                                getView().dismissProgressDialog();
                                getView().onLoginFailed(new H5ResponseBean("-1", "\u7f51\u7edc\u7e41\u5fd9\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5\uff01"));
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Shows no dialog and calls no view method. Its only effect is storing the returned URL in
     * UserUtil when the reply succeeds.
     */
    public void getSocialCardUrl(final String userIdCard) {
        if (!AppUtil.isNetAvailable(((BaseActivity) getView()).getActivity(), true)) {
            return;
        }
        LauncherApplicationAgent applicationAgent = LauncherApplicationAgent.getInstance();
        MicroApplicationContext microAppContext = applicationAgent.getMicroApplicationContext();
        TaskScheduleService taskScheduleService = (TaskScheduleService) microAppContext.findServiceByInterface(TaskScheduleService.class.getName());
        taskScheduleService.parallelExecute(new Runnable() {
            @Override
            public void run() {
                RpcService rpcService = (RpcService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(RpcService.class.getName());
                final Userinfo_serviceClient demoAppClient = rpcService.getRpcProxy(Userinfo_serviceClient.class);
                GC12002DoPostReq gc12002DoPostReq = new GC12002DoPostReq();
                GC12002RequestParam gc12002RequestParam = new GC12002RequestParam();
                gc12002RequestParam.header = Tools.getCommonHeader();

                GC12002RequestBody gc12002RequestBody = new GC12002RequestBody();
                gc12002RequestBody.userIdCard = userIdCard;

                gc12002RequestParam.body = gc12002RequestBody;
                gc12002DoPostReq._requestBody = gc12002RequestParam;
                // Only the RPC call and parsing are inside the try. Any exception there is dropped
                // and the stored URL stays as it was.
                try {
                    String strResponse = demoAppClient.postGC12002(gc12002DoPostReq);
                    Gson gson = new Gson();
                    GC12002ResultBean gc12002ResultBean = gson.fromJson(strResponse, GC12002ResultBean.class);
                    // A null result is skipped. A result whose body or errorCode is null throws
                    // here and is swallowed by the catch below.
                    if (gc12002ResultBean != null && gc12002ResultBean.body.errorCode.equals("0")) {
                        UserUtil.getInstance().setSocialCardUrl(gc12002ResultBean.body.url);
                    }
                } catch (Exception e) {
                }
            }
        });

    }

    /**
     * yyNumber goes to the server; params is only appended to the page URL that opens on success.
     * No dialog is shown and the view gets no failure callback.
     */
    public void postGC09001Data(final String yyNumber, final String params) {
        if (!AppUtil.isNetAvailable(((BaseActivity) getView()).getActivity(), true)) {
            return;
        }
        LauncherApplicationAgent applicationAgent = LauncherApplicationAgent.getInstance();
        MicroApplicationContext microAppContext = applicationAgent.getMicroApplicationContext();
        TaskScheduleService taskScheduleService = (TaskScheduleService) microAppContext.findServiceByInterface(TaskScheduleService.class.getName());
        taskScheduleService.parallelExecute(new Runnable() {
            @Override
            public void run() {
                RpcService rpcService = (RpcService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(RpcService.class.getName());
                final Userinfo_serviceClient demoAppClient = rpcService.getRpcProxy(Userinfo_serviceClient.class);
                GC090001DoPostReq requestParam =
                        new GC090001DoPostReq();
                GC09001RequestParam request = new GC09001RequestParam();
                request.header = Tools.getCommonHeader();

                GC09001RequestBody gc09001RequestBody = new GC09001RequestBody();
                gc09001RequestBody.yyNumber = yyNumber;
                request.body = gc09001RequestBody;

                requestParam._requestBody = request;

                String strResponse = demoAppClient.postGC090011(requestParam);

                Gson gson = new Gson();
                GC09001Bean gc09001Bean = gson.fromJson(strResponse, GC09001Bean.class);

                // A null reply yields a null body, so nothing happens; errorCode must be "0" to go
                // on.
                GC09001Bean.GC09001BeanBody gc09001BeanBody = gc09001Bean != null ? gc09001Bean.body : null;
                if (gc09001BeanBody != null && "0".equals(gc09001BeanBody.errorCode)) {

                    // data arrives HTML-escaped and is unescaped to text before JSON parsing.
                    // Example: &#123;&quot;code&quot;:&quot;1&quot;&#125; becomes {"code":"1"},
                    // which opens the page.
                    Spanned unescaped = Html.fromHtml(gc09001BeanBody.data);
                    String dataJson = unescaped.toString();
                    try {
                        JSONObject json = new JSONObject(dataJson);
                        // Only code "1" opens the page. A missing code key makes getString throw
                        // JSONException, which is printed and ends the task.
                        if (json != null && json.getString("code").equals("1")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("appId", "20193004");
                            // Example: params "a=1&b=2" opens
                            // "/rework/bod_rework/newforward.html?a=1&b=2" under appId "20193004".
                            // params is appended as given, with no encoding.
                            bundle.putString("url", "/rework/bod_rework/newforward.html?" + params);
                            AmrUtil.openAmr(getView().getParentContext(), bundle);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
        });
    }
}
