/*
 * Drives a login screen that signs a user in with a phone number and SMS code, requests SMS codes,
 * and loads shared parameter data. The network methods hand the RPC call to a background task and
 * send every view update back through UIHandler. They check that the view is still attached before
 * using it, because it can detach while a request is running. A successful login stores the
 * response in loginResponse, and onLoginSuccessCallBack then reads it: it fills AppCache, raises
 * the global login flag, broadcasts to H5 pages, updates the saved account history, and finally
 * posts an EventBus event and finishes or advances the view. The cellphone field is shared between
 * login and that callback.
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
import com.mobile.mbank.launcher.bean.H5ResponseBean;
import com.mobile.mbank.launcher.event.MainEvent;
import com.mobile.mbank.launcher.event.MainEventEnum;
import com.mobile.mbank.launcher.rpc.Userinfo_serviceClient;
import com.mobile.mbank.launcher.rpc.model.GC021Request;
import com.mobile.mbank.launcher.rpc.model.GC021RequestBody;
import com.mobile.mbank.launcher.rpc.model.LoginResponsePro;
import com.mobile.mbank.launcher.rpc.model.ParamInfoBean;
import com.mobile.mbank.launcher.rpc.model.ParamInfoBeanPro;
import com.mobile.mbank.launcher.rpc.model.ParamInfoRequest;
import com.mobile.mbank.launcher.rpc.model.ParamInfoRequestPro;
import com.mobile.mbank.launcher.rpc.model.WEB000001Request;
import com.mobile.mbank.launcher.rpc.model.WEB000001RequestBody;
import com.mobile.mbank.launcher.rpc.request.GC021DoPostReq;
import com.mobile.mbank.launcher.rpc.request.ShortMsgResponse;
import com.mobile.mbank.launcher.rpc.request.Uif10001DoPostReq;
import com.mobile.mbank.launcher.rpc.request.WEB000001DoPostReq;
import com.mobile.mbank.launcher.utils.CacheManager;
import com.mobile.mbank.launcher.utils.Tools;
import com.mobile.mbank.launcher.utils.UserUtil;
import com.mobile.mbank.launcher.view.login.ILoginView;

import java.io.IOException;
import java.util.LinkedList;

import org.greenrobot.eventbus.EventBus;

/**
 * The view must also be a BaseActivity, because several methods cast getView() to BaseActivity to
 * check the network, read the device id and reach CacheManager. A view of any other type would
 * throw ClassCastException.
 */
public class LoginPresenter extends BasePresenter<ILoginView> {


    private static final String TAG = "LoginPresenter";
    public static final String CLOSE_FINGER_PRINT = "2";
    public static final String CLOSE_GESTURE = "1";
    public static final String PS_LOGIN = "00";   //  密码登录
    public static final String GT_LOGIN = "11";  //  手势登录
    public static final String FP_LOGIN = "22";   // 指纹登录

    /**
     * Stays null until a login response with errorCode "0" arrives, unless setLoginResponse is
     * called first. onLoginSuccessCallBack reads its body without a null check, so it must be set
     * before that callback runs.
     */
    private LoginResponsePro loginResponse;

    private String loginType = "";
    /**
     * Filled only by saveHistoryAccount, from the saved history. It starts empty for every new
     * presenter and is capped at five entries.
     */
    private LinkedList<String> accounts = new LinkedList<>();

    private String sitUrl;
    private String currentMenuId;
    private boolean isThridMerchants;

    /**
     * Passed to AppCache.setUserBean when a login succeeds.
     */
    Context context;
    private String pageUrl;

    /**
     * When true, leaving the screen with backPressed relaunches the index activity with
     * LOGIN_INVALID_ACTION. It defaults to false, so a plain cancel only closes the screen.
     */
    private boolean isReLogin = false;
    /**
     * Set at the start of login, so the success callback can use the same number for the log user
     * id and the account history.
     */
    private String cellphone;//手机号
    private String picKey;

    public String getPicKey() {
        return picKey;
    }
    public LoginPresenter(Context context){
        this.context = context;
    }

    public void setPicKey(String picKey) {
        this.picKey = picKey;
    }

    public LoginResponsePro getLoginResponse() {
        return loginResponse;
    }

    public void setLoginResponse(LoginResponsePro loginResponse) {
        this.loginResponse = loginResponse;
    }


    /**
     * 设置第三方新增参数
     *
     * @param sitUrl
     * @param currentMenuId
     * @param isThridMerchants
     */
    public void setThridMerchantsInfo(String sitUrl, String currentMenuId, boolean isThridMerchants) {

        this.sitUrl = sitUrl;
        this.isThridMerchants = isThridMerchants;
        this.currentMenuId = currentMenuId;
    }

    /**
     * 设置页面地址
     *
     * @param pageUrl
     */
    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public void setIsReLogin(boolean isReLogin) {

        this.isReLogin = isReLogin;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    /**
     * Returns at once, with no dialog and no callback, when the network check fails. Otherwise it
     * optionally shows a progress dialog and runs the whole request on a task thread. The outcome
     * arrives only through onLoginFailed, or through the success chain in onLoginSuccessCallBack.
     */
    public void login(final String cellphone,final String shortMsg, final String tip) {
        this.cellphone = cellphone;
        // AppUtil receives true as its second argument; what that does on a failed check is
        // decided inside AppUtil.
        if (!AppUtil.isNetAvailable(((BaseActivity) getView()).getActivity(), true)) {
            return;
        }
        // An empty or null tip skips the dialog, but the dismiss calls below still run, so they
        // must be harmless when no dialog is showing.
        if (!Tools.isEmpty(tip)) {
            UIHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (null != getView()) {
                        getView().showProgressDialog(tip);
                    }

                }
            });
        }
        final MicroApplicationContext microAppContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        TaskScheduleService taskService = (TaskScheduleService) microAppContext.
                findServiceByInterface(TaskScheduleService.class.getName());

        taskService.parallelExecute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The RPC service is looked up inside the worker, so the blocking proxy call
                    // below never runs on the calling thread.
                    MicroApplicationContext microAppContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
                    RpcService rpcService = (RpcService) microAppContext.
                            findServiceByInterface(RpcService.class.getName());
                    Userinfo_serviceClient demoAppClient = rpcService.getRpcProxy(Userinfo_serviceClient.class);
                    GC021DoPostReq requestParam = new GC021DoPostReq();
                    GC021Request request = new GC021Request();
                    // The shared header supplies the transId that is logged next.
                    request.header = Tools.getCommonHeader();
                    LoggerFactory.getTraceLogger().debug("transId == ", request.header.transId);
                    GC021RequestBody mGC021RequestBody = new GC021RequestBody();
                    mGC021RequestBody.deviceNumber = Tools.getDeviceID((BaseActivity) getView());
                    mGC021RequestBody.loginType = "1";
                    mGC021RequestBody.cellphone = cellphone;
                    mGC021RequestBody.shortMsg = shortMsg;
                    // Reads the id card number that an earlier successful login stored under the
                    // same "userIdCard" key in onLoginSuccessCallBack. On a first login it may be
                    // absent.
                    String userIdCard = AppCache.getInstance().getCache("userIdCard",true);
                    mGC021RequestBody.userIdCard = userIdCard;
                    request.body = mGC021RequestBody;
                    requestParam._requestBody = request;
                    // 请求体含短信验证码和身份证号，不写入日志
                    LoggerFactory.getTraceLogger().debug("密码登录---GC01021----", "loginType == " + mGC021RequestBody.loginType);
                    // A blocking call; it runs here only because this code is already on a task
                    // thread.
                    String responseStr = demoAppClient.loginAllType(requestParam);
                    // Gson returns null for a null or empty string, so an empty reply reaches the
                    // null check below rather than throwing. Malformed JSON throws and is caught
                    // by the Throwable handler.
                    final LoginResponsePro response = new Gson().fromJson(responseStr, LoginResponsePro.class);
                    // The dismiss is posted before the result is checked, so the dialog closes for
                    // every reply that parsed, including the silent returns just below.
                    UIHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (null != getView()) {
                                getView().dismissProgressDialog();
                            }

                        }
                    });
                    // A missing header, a missing body or an empty errorCode ends the call with no
                    // failure callback. The user sees only the dialog close.
                    if (response == null || response.header == null || response.body == null || Tools.isEmpty(response.body.errorCode)) {
                        return;
                    }
                    if (null == getView())
                        return;
                    LoggerFactory.getTraceLogger().debug("GC01021", "cstNo == " + response.toString());
                    // Only the exact string "0" counts as success; any other code, such as "1",
                    // goes to onLoginFailed. The iCIFID is copied from the header into the body
                    // before the body is cached as the user bean, so the stored bean carries it.
                    if ("0".equals(response.body.errorCode)) {
                        response.body.setiCIFID(response.header.iCIFID);
                        AppCache.getInstance().setUserBean(context,response.body);
                        // Must be assigned before the callback, because onLoginSuccessCallBack
                        // reads the body through getLoginResponse().
                        loginResponse = response;
                        onLoginSuccessCallBack();
                    } else {
                        LoggerFactory.getTraceLogger().info("GC01021", " fail");
                        UIHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // For this one error code the view also receives the response body
                                // as a UserBean. For every other code it gets only the code and
                                // message.
                                if ("CIF01003001".equals(response.body.errorCode)) {
                                    UserBean  mUserBean = response.body;
                                    getView().onLoginFailed(new H5ResponseBean(response.body.errorCode, response.body.errorMsg, mUserBean));
                                } else {
                                    getView().onLoginFailed(new H5ResponseBean(response.body.errorCode, response.body.errorMsg));
                                }
                            }
                        });
                    }
                } catch (Throwable exception) {
                    // Catching Throwable covers network failures, JSON syntax errors and runtime
                    // faults alike. The dismiss is repeated inside the posted runnable because an
                    // exception can occur before the earlier dismiss was posted.
                    LoggerFactory.getTraceLogger().error("login", exception);
                    if (null != getView()) {
                        UIHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (null == getView()) return;
                                getView().onLoginFailed(new H5ResponseBean("-1","网络繁忙，请稍后再试！"));
                                getView().dismissProgressDialog();
                            }
                        });
                    }
                }

            }
        });


    }

    /**
     * 登录成功回调
     */
    private void onLoginSuccessCallBack() {
        LoggerFactory.getLogContext().setUserId(cellphone);
        LoggerFactory.getLogContext().notifyClientEvent("userLogin", cellphone);
        //addEvent登录成功
        BehavorUtil_.getInstance_(getView().getParentContext()).addEvent(BehavorUtil.LOGIN_SUCCESS);
        LoggerFactory.getTraceLogger().info("login", " success loginPresenter");
        // Each body field is written under its own key with the flag true. realname is stored
        // twice, under "realname" and "realName", so readers of either key find it.
        AppCache.getInstance().putCache("userInfoToken", getLoginResponse().body.userInfoToken,true);
        AppCache.getInstance().putCache("buscode", getLoginResponse().body.buscode,true);
        AppCache.getInstance().putCache("cellphone", getLoginResponse().body.cellphone,true);
        AppCache.getInstance().putCache("userIdCard", getLoginResponse().body.userIdCard,true);
        AppCache.getInstance().putCache("realname", getLoginResponse().body.realname,true);
        AppCache.getInstance().putCache("head_portrait_base64", getLoginResponse().body.headImg,true);
        AppCache.getInstance().putCache("userName", getLoginResponse().body.username,true);
        AppCache.getInstance().putCache("realName", getLoginResponse().body.realname,true);
        //更新用户信息
        UserUtil.getInstance().setUserIdCard(getLoginResponse().body.userIdCard);
        // A static flag, so it is visible process-wide to code that checks it after this point.
        ApplicationBase.checkLoginStatus = true;
        // The broadcast and the history update happen synchronously, before the posted event
        // below. Listeners reached by the broadcast therefore run before LOGIN_UPDATE is
        // delivered.
        sendBroadcastToH5();
        saveHistoryAccount(cellphone);
        //更新mine
        UIHandler.post(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new MainEvent(MainEventEnum.LOGIN_UPDATE));
                loginComplete();
            }
        });




    }

    /**
     * Keeps the most recent logins first, with no duplicates. For example, saved [B, A, C] plus
     * login A gives [A, B, C]. Saved [A, B, C, D, E] plus login F becomes six entries, and the
     * last is dropped to give [F, A, B, C, D]. An empty or null account leaves the history
     * untouched.
     */
    private void saveHistoryAccount(String account) {
        if (!TextUtils.isEmpty(account)) {
            // Earlier logins are read back first, so that the saved history keeps them.
            try {
                // If the read fails or returns null, the in-memory list is used as it stands. For
                // a new presenter that list is empty, and the saved file is then overwritten with
                // just this account.
                LinkedList<String> savedAccounts = AppPreference.getInstance().getHistoryAccounts("HISTORY_ACCOUNT");
                if (savedAccounts != null) {
                    accounts = savedAccounts;
                }
            } catch (IOException e) {
            }
            //把最后登录的用户名放在第一个
            for (int i = 0; i < accounts.size(); i++) {
                if (account.equals(accounts.get(i))) {
                    accounts.remove(i);
                    break;
                }
            }
            accounts.addFirst(account);
            // A single removal keeps the cap only when the stored list already held at most five
            // entries, since exactly one item was added.
            if (accounts.size() > 5) {
                //最多保存5个
                accounts.removeLast();
            }
            // A failed save is ignored; the login itself is unaffected.
            try {
                AppPreference.getInstance().saveHistoryAccounts("HISTORY_ACCOUNT", accounts);
            } catch (IOException e) {
            }

        }
    }

    /**
     * 向H5发送广播 告知登陆成功
     */
    private void sendBroadcastToH5() {
        LoggerFactory.getTraceLogger().debug(TAG, "sendBroadcastToH5");
        Intent intent = new Intent();
        intent.setAction("NEBULANOTIFY_loginSuccess");
        intent.putExtra("name", "NEBULANOTIFY_loginSuccess");
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(getView().getParentContext());
        broadcastManager.sendBroadcast(intent);
    }

    /**
     * Even after a successful response, if AppCache does not report a logged-in state, the screen
     * is simply closed. Otherwise the view's success handler runs with a null argument.
     */
    private void loginComplete() {
        if (!AppCache.getInstance().isLogin()){
            getView().finishSel();
        } else {
            getView().onLoginSuccess(null);
        }
    }


    /**
     * 返回到“我的”
     */
    private void gotoMinePage() {
        // Leaving the screen starts the index activity only when isReLogin is set. The activity
        // class is loaded by name at runtime; if it cannot be found, the stack trace is printed
        // and nothing is started.
        if (isReLogin) {
            Class clazz = null;
            try {
                clazz = Class.forName("com.mobile.mbank.launcher.activity.IndexActivity_");
                Intent intent = new Intent(getView().getParentContext(), clazz);
                intent.setAction("LOGIN_INVALID_ACTION");
                getView().getParentContext().startActivity(intent);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * The order is relaunch the index if needed, then broadcast LOGIN_CANCEL locally, then close
     * this screen. The broadcast goes out while the view's context is still available.
     */
    public void backPressed() {
        gotoMinePage();
        LocalBroadcastManager.getInstance(getView().getParentContext()).sendBroadcast(new Intent("LOGIN_CANCEL"));
        getView().finishSel();
    }

    /**
     * Serves the parameter info from CacheManager when a usable copy is cached, and fetches it
     * otherwise. The caller's what value is handed back unchanged in showCommonDataSuccess. The
     * network check and progress dialog apply only on the fetch path.
     */
    public void getCommonData(final int what) {
        if (Tools.isEmpty(CacheManager.getParamInfoSP((BaseActivity) getView()))) {
            if (!AppUtil.isNetAvailable(((BaseActivity) getView()).getActivity(), true)) {
                return;
            }
            UIHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (null != getView()) {
                        getView().showProgressDialog("加载中");
                    }
                }
            });
            // The Tools helpers supply the same task and RPC services that login resolves by hand.
            Tools.getTaskService().parallelExecute(new Runnable() {
                @Override
                public void run() {
                    try {
                        Userinfo_serviceClient demoAppClient = Tools.getRpcService()
                                .getRpcProxy(Userinfo_serviceClient.class);
                        Uif10001DoPostReq requestParam = new Uif10001DoPostReq();
                        ParamInfoRequestPro _requestBody = new ParamInfoRequestPro();
                        _requestBody.header = Tools.getCommonHeader();
                        // The request body is sent empty; only the common header carries data.
                        ParamInfoRequest body = new ParamInfoRequest();
                        _requestBody.body = body;
                        requestParam._requestBody = _requestBody;

                        String responseStr = demoAppClient.paramInfoPost(requestParam);
                        final ParamInfoBeanPro response = new Gson().fromJson(responseStr, ParamInfoBeanPro.class);
                        UIHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (null != getView()) {
                                    getView().dismissProgressDialog();
                                }
                            }
                        });
                        // A missing header or body is reported with the generic busy message and
                        // ends the task.
                        if (response != null && response.body != null && response.header != null) {
                            LoggerFactory.getTraceLogger().debug("paramInfo请求", "cstNo == " + response.toString());
                        } else {
                            LoggerFactory.getTraceLogger().info("paramInfo请求", " fail");
                            UIHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (null == getView()) return;
                                    getView().showCommonDataFailed("网络繁忙，请稍后再试！");
                                }
                            });
                            return;
                        }


                        if ("0".equals(response.body.errorCode)) {
                            // The whole body is serialized to JSON and cached before the success
                            // callback. The next call then takes the cached branch and makes no
                            // network request.
                            CacheManager.setParamInfoSP(new Gson().toJson(response.body), (BaseActivity) getView());
                            LoggerFactory.getTraceLogger().info("paramInfo请求", " success");
                            UIHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (null == getView()) return;
                                    getView().showCommonDataSuccess(response.body, what);
                                }
                            });
                        } else {
                            LoggerFactory.getTraceLogger().info("paramInfo请求", " fail");
                            UIHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (null == getView()) return;
                                    getView().showCommonDataFailed(response.body.errorMsg);
                                }
                            });
                        }

                    } catch (Throwable e) {
                        LoggerFactory.getTraceLogger().error("paramInfo请求", e);
                        UIHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (null == getView()) return;
                                getView().showCommonDataFailed("网络繁忙，请稍后再试！");
                                getView().dismissProgressDialog();
                            }
                        });
                    }
                }
            });
        } else {
            // Only reached with a non-empty cache string, so Gson gets real input here.
            ParamInfoBean response = new Gson().fromJson(CacheManager.getParamInfoSP((BaseActivity) getView()), ParamInfoBean.class);
            // The cached copy counts as usable only when both randomNum and publicKey are
            // non-empty. Otherwise it is treated as stale.
            if (!Tools.isEmpty(response.randomNum) && !Tools.isEmpty(response.publicKey)) {
                final ParamInfoBean info = response;
                UIHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (null == getView()) return;
                        getView().showCommonDataSuccess(info, what);
                    }
                });
            } else {
                // The cache is cleared before recursing, so the recursive call finds it empty and
                // goes to the network branch instead of looping on the same stale copy.
                CacheManager.setParamInfoSP("", (BaseActivity) getView());
                getCommonData(what);
            }
        }


    }

    /**
     * 加载短信验证码
     */
    public void obtainSMSCode2(String phone, final String tip) {
        if (!AppUtil.isNetAvailable((BaseActivity) getView(), true))
            return;
        if (!Tools.isEmpty(tip)) {
            UIHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (null != getView()) {
                        getView().showProgressDialog(tip);
                    }
                }
            });
        }
        final MicroApplicationContext microAppContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        TaskScheduleService taskService = (TaskScheduleService) microAppContext.
                findServiceByInterface(TaskScheduleService.class.getName());

        taskService.parallelExecute(new Runnable() {
            @Override
            public void run() {
                try {

                    MicroApplicationContext microAppContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
                    RpcService rpcService = (RpcService) microAppContext.
                            findServiceByInterface(RpcService.class.getName());
                    Userinfo_serviceClient demoAppClient = rpcService.getRpcProxy(Userinfo_serviceClient.class);
                    WEB000001DoPostReq requestParam = new WEB000001DoPostReq();
                    WEB000001Request _requestBody = new WEB000001Request();
                    _requestBody.header = Tools.getCommonHeader();
                    WEB000001RequestBody body = new WEB000001RequestBody();
                    // phone is used inside the runnable, so it must not be reassigned in this
                    // method.
                    body.cellphone = phone;
                    _requestBody.body = body;
                    requestParam._requestBody = _requestBody;
                    LoggerFactory.getTraceLogger().debug("WEB000001请求参数=", new Gson().toJson(requestParam));
                    // The body built as a WEB000001 request is sent through the WEB030028 proxy
                    // method.
                    String responseStr = demoAppClient.WEB030028(requestParam);
                    final ShortMsgResponse smsResponse = new Gson().fromJson(responseStr, ShortMsgResponse.class);

                    UIHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (null != getView()) {
                                getView().dismissProgressDialog();
                            }
                        }
                    });
                    // A missing header or body is reported as the generic busy message rather than
                    // ignored, unlike login.
                    if (null == smsResponse || null == smsResponse.header || null == smsResponse.body) {
                        UIHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (null == getView()) return;
                                getView().onSMSFailed("网络繁忙，请稍后再试！");
                            }
                        });
                        return;
                    }

                    LoggerFactory.getTraceLogger().debug("sms请求", "cstNo == " + smsResponse.toString());
                    if ("0".equals(smsResponse.body.errorCode)) {
                        LoggerFactory.getTraceLogger().info("sms请求", " success");
                        // The view is checked both before posting and inside the runnable, because
                        // it can detach between the two.
                        if (null != getView()) {
                            UIHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (null == getView()) return;
                                    getView().onSMSSuccess(smsResponse.body);
                                }
                            });
                        }
                    } else {
                        LoggerFactory.getTraceLogger().info("sms请求", " fail");
                        if (null != getView()) {
                            UIHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (null == getView()) return;
                                    getView().onSMSFailed(smsResponse.body.errorMsg);
                                }
                            });
                        }
                    }
                } catch (Throwable exception) {
                    LoggerFactory.getTraceLogger().error("sms请求", exception);
                    if (null != getView()) {
                        UIHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (null == getView()) return;
                                getView().onSMSFailed("网络繁忙，请稍后再试！");
                                getView().dismissProgressDialog();
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * 验证短信验证码
     */
    @Deprecated
    public void verifySMSCode(String phone, final String tip) {
        if (!AppUtil.isNetAvailable((BaseActivity) getView(), true))
            return;
        if (!Tools.isEmpty(tip)) {
            UIHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (null != getView()) {
                        getView().showProgressDialog(tip);
                    }
                }
            });
        }
        final MicroApplicationContext microAppContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        TaskScheduleService taskService = (TaskScheduleService) microAppContext.
                findServiceByInterface(TaskScheduleService.class.getName());

        taskService.parallelExecute(new Runnable() {
            @Override
            public void run() {
                try {

                    MicroApplicationContext microAppContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
                    RpcService rpcService = (RpcService) microAppContext.
                            findServiceByInterface(RpcService.class.getName());
                    Userinfo_serviceClient demoAppClient = rpcService.getRpcProxy(Userinfo_serviceClient.class);
                    WEB000001DoPostReq requestParam = new WEB000001DoPostReq();
                    WEB000001Request _requestBody = new WEB000001Request();
                    _requestBody.header = Tools.getCommonHeader();
                    WEB000001RequestBody body = new WEB000001RequestBody();
                    body.cellphone = phone;
                    _requestBody.body = body;
                    requestParam._requestBody = _requestBody;
                    LoggerFactory.getTraceLogger().debug("WEB000001请求----", new Gson().toJson(requestParam));
                    String responseStr = demoAppClient.WEB000001(requestParam);
                    final ShortMsgResponse smsResponse = new Gson().fromJson(responseStr, ShortMsgResponse.class);

                    UIHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (null != getView()) {
                                getView().dismissProgressDialog();
                            }
                        }
                    });
                    if (null == smsResponse || null == smsResponse.header || null == smsResponse.body) {
                        UIHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (null == getView()) return;
                                getView().onVerifySMSFailed("网络繁忙，请稍后再试！");
                            }
                        });
                        return;
                    }

                    LoggerFactory.getTraceLogger().debug("sms请求", "cstNo == " + smsResponse.toString());
                    if ("0".equals(smsResponse.body.errorCode)) {
                        LoggerFactory.getTraceLogger().info("sms请求", " success");
                        if (null != getView()) {
                            UIHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Runs on the UI thread here. The event and loginComplete that
                                    // the callback posts are queued, so they run after
                                    // onVerifySMSSuccess returns.
                                    onLoginSuccessCallBack();
                                    getView().onVerifySMSSuccess(smsResponse.body);
                                }
                            });
                        }
                    } else {
                        LoggerFactory.getTraceLogger().info("sms请求", " fail");
                        if (null != getView()) {
                            UIHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (null == getView()) return;
                                    getView().onVerifySMSFailed(smsResponse.body.errorMsg);
                                }
                            });
                        }
                    }
                } catch (Throwable exception) {
                    // As in the other methods, any failure, including a parse error, becomes the
                    // generic message, and the dialog is dismissed again in case the earlier
                    // dismiss was never posted.
                    LoggerFactory.getTraceLogger().error("sms请求", exception);
                    if (null != getView()) {
                        UIHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (null == getView()) return;
                                getView().onVerifySMSFailed("网络繁忙，请稍后再试！");
                                getView().dismissProgressDialog();
                            }
                        });
                    }
                }
            }
        });
    }

}
