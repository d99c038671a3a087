/*
 * Receives WeChat SDK callbacks and, when a launched mini program returns, opens the main screen
 * with the token from its extra message. onCreate registers the app id and passes the launching
 * intent to the SDK, which calls back onResp on this activity. sendToken posts a token and device
 * id as a GC02006 request on a background task and parses the JSON reply with Gson. When the reply
 * body's errorCode is "0", it caches the user and runs onLoginSuccess. onLoginSuccess stores the
 * user fields, notifies web pages by local broadcast, updates the saved account history and posts
 * a login update event on the UI thread.
 */
package cn.gov.dg.zwfw.app.wxapi;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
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
import com.mobile.mbank.base.dialog.LoadingProgressDialog;
import com.mobile.mbank.base.model.UserBean;
import com.mobile.mbank.base.utils.AppUtil;
import com.mobile.mbank.base.utils.BehavorUtil;
import com.mobile.mbank.base.utils.BehavorUtil_;
import com.mobile.mbank.base.utils.UIHandler;
import com.mobile.mbank.launcher.activity.MainActivity;
import com.mobile.mbank.launcher.activity.MainActivity_;
import com.mobile.mbank.launcher.event.MainEvent;
import com.mobile.mbank.launcher.event.MainEventEnum;
import com.mobile.mbank.launcher.rpc.Userinfo_serviceClient;
import com.mobile.mbank.launcher.rpc.model.LoginResponsePro;
import com.mobile.mbank.launcher.rpc.request.GC02006DoPostReq;
import com.mobile.mbank.launcher.rpc.request.GC02006RequestBody;
import com.mobile.mbank.launcher.rpc.request.GC02006RequestParam;
import com.mobile.mbank.launcher.utils.PropertiesUtils;
import com.mobile.mbank.launcher.utils.Tools;
import com.mobile.mbank.launcher.utils.UserUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.util.LinkedList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * The app id is picked once, at class load, by PropertiesUtils.isPrd(), so the production or
     * test value stays fixed for the process; onCreate creates and registers the API with this
     * same value.
     */
    public static final String app_id =  PropertiesUtils.isPrd() ? "YOUR_PRD_WECHAT_APP_ID" : "YOUR_TEST_WECHAT_APP_ID";
    public static final String mini_id =  "WECHAT_MINI_PROGRAM_ID";

    private IWXAPI api;

    /*
     *提示框
     */
    private Dialog progressDialog;
    /** 登录账号列表，用于保存最近五次的登录记录 */
    private LinkedList<String> accounts = new LinkedList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The third argument of createWXAPI is the SDK's signature check flag; the app is
        // registered before handleIntent reads the intent.
        api = WXAPIFactory.createWXAPI(this, app_id, false);
        api.registerApp(app_id);
        // handleIntent reads the WeChat result from the intent that started this activity and
        // dispatches it to onReq or onResp.
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    /**
     * Each call replaces the field with a new dialog, and dismissal later goes through this field.
     * Callers off the UI thread post it through UIHandler, as sendToken does.
     */
    public void showProgressDialog(String message) {
        progressDialog = LoadingProgressDialog.create(this, message, false);
        progressDialog.show();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // 19: 拉起小程序后的返回
        if (baseResp.getType() == 19) {
            // The cast holds because type 19 is checked just above as the response to a mini
            // program launch.
            WXLaunchMiniProgram.Resp launchMiniProResp = (WXLaunchMiniProgram.Resp) baseResp;
            String extraData = launchMiniProResp.extMsg; //对应小程序组件 <button open-type="launchApp"> 中的 app-parameter 属性
            try {
                JSONObject jsonObject=new JSONObject(extraData);
                // A missing "token" key throws JSONException just like malformed JSON, and in both
                // cases the activity closes without starting the main screen.
                String token = jsonObject.getString("token");
                Intent intent = new Intent(WXEntryActivity.this, MainActivity_.class);
                intent.putExtra("token",token);
                startActivity(intent);
                // On success the entry activity is closed after the main screen has been started
                // with the token.
                finish();
            } catch (JSONException e) {
                e.printStackTrace();
                finish();
            }

        }
    }

    /**
     * Returns at once, with no request, when the network check fails. An empty message skips the
     * dialog; otherwise the dialog is shown from the UI thread while the request runs on a
     * TaskScheduleService worker.
     */
    private void sendToken(final String token, String message) {

        if (!AppUtil.isNetAvailable(this, true)) {
            return;
        }
        if (!Tools.isEmpty(message)) {
            UIHandler.post(new Runnable() {
                @Override
                public void run() {
                    showProgressDialog(message);
                }
            });
        }

        LauncherApplicationAgent mLauncherApplicationAgent = LauncherApplicationAgent.getInstance();
        final MicroApplicationContext microAppCtx = mLauncherApplicationAgent.getMicroApplicationContext();
        TaskScheduleService service = (TaskScheduleService) microAppCtx.findServiceByInterface(TaskScheduleService.class.getName());
        // Everything inside runs off the UI thread, so the RPC call does not hold up the screen;
        // dialog work is posted back through UIHandler.
        service.parallelExecute(new Runnable() {
            public void run() {
                RpcService rpcService = (RpcService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(RpcService.class.getName());
                Userinfo_serviceClient demoAppClient = rpcService.getRpcProxy(Userinfo_serviceClient.class);
                String ret = null;
                GC02006DoPostReq gc02006DoPostReq = new GC02006DoPostReq();
                GC02006RequestBody body = new GC02006RequestBody();
                GC02006RequestParam param = new GC02006RequestParam();
                body.gdToken=token;
                body.deviceNumber= Tools.getDeviceID(WXEntryActivity.this);
                param.body=body;
                param.header = Tools.getNoiCIFIDCommonHeader();
                gc02006DoPostReq._requestBody = param;
                // The token and device number go in the body and the common header from Tools in
                // the header, wrapped in the request type the RPC proxy takes.
                ret = demoAppClient.postGC02006(gc02006DoPostReq);

                // 处理登录响应结果
                Gson mGson = new Gson();
                // Gson returns null for a null reply, so the check below then skips the login.
                LoginResponsePro userParamBean = mGson.fromJson(ret,
                        LoginResponsePro.class);
                // The dialog is dismissed whatever the reply holds, before the reply is checked.
                UIHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                });

                // Login goes ahead only when the reply, its header and its body are present and
                // errorCode is "0"; for example, errorCode "1" leaves the user logged out and
                // shows nothing.
                if (userParamBean != null && userParamBean.header != null && userParamBean.body != null &&  !Tools.isEmpty(userParamBean.body.errorCode)) {
                    if ("0".equals(userParamBean.body.errorCode)) {
                        UserBean userBean = userParamBean.body;
                        // This runs on the worker thread, so onLoginSuccess and its cache writes
                        // run there too.
                        AppCache.getInstance().setUserBean(WXEntryActivity.this, userBean);
                        onLoginSuccess(userBean);
                    }
                }
            }
        });
    }

    private void onLoginSuccess(final UserBean bean) {
        Intent intent = new Intent(WXEntryActivity.this,MainActivity.class);
        // The cellphone number becomes the logging user id and is also sent with the userLogin
        // client event.
        LoggerFactory.getLogContext().setUserId(bean.cellphone);
        LoggerFactory.getLogContext().notifyClientEvent("userLogin", bean.cellphone);
        //登录成功记录统计日志
        BehavorUtil_.getInstance_(WXEntryActivity.this).addEvent(BehavorUtil.LOGIN_SUCCESS);
        LoggerFactory.getTraceLogger().info("login", " success ceshi");
        // Each field is cached under its own key, with true as the third argument; the head image
        // is stored under head_portrait_base64 rather than under its field name.
        AppCache.getInstance().putCache("userInfoToken", bean.userInfoToken, true);
        AppCache.getInstance().putCache("buscode", bean.buscode, true);
        AppCache.getInstance().putCache("cellphone", bean.cellphone, true);
        AppCache.getInstance().putCache("userIdCard", bean.userIdCard, true);
        AppCache.getInstance().putCache("realname", bean.realname, true);
        AppCache.getInstance().putCache("head_portrait_base64", bean.headImg, true);

        AppCache.getInstance().putCache("userName", bean.username, true);
        AppCache.getInstance().putCache("iCIFID", bean.iCIFID, true);

        UserUtil.getInstance().setUserIdCard(bean.userIdCard);
        // The broadcast and the history save run on the calling worker thread, while the login
        // event is posted to the UI thread.
        sendBroadcastToH5();
        saveHistoryAccount(bean.cellphone);// 保存登录成功的帐号信息
        // 通知主页登录状态已更新
        UIHandler.post(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new MainEvent(MainEventEnum.LOGIN_UPDATE));
            }
        });
    }
    /**
     * 广播发送到H5
     */
    private void sendBroadcastToH5() {
        LoggerFactory.getTraceLogger().debug("", "sendBroadcastToH5");
        Intent intent = new Intent();
        // LocalBroadcastManager delivers the intent only within this app's process, to receivers
        // registered for the action NEBULANOTIFY_loginSuccess.
        intent.setAction("NEBULANOTIFY_loginSuccess");
        intent.putExtra("name", "NEBULANOTIFY_loginSuccess");
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this);
        localBroadcastManager.sendBroadcast(intent);
    }
    /**
     * 保存登录成功的帐号信息
     */
    private void saveHistoryAccount(String account) {
        // A null or empty account leaves the history untouched.
        if (!TextUtils.isEmpty(account)) {
            // Earlier logins are read back first, so that the saved history keeps them.
            try {
                LinkedList<String> savedAccounts = AppPreference.getInstance().getHistoryAccounts("HISTORY_ACCOUNT");
                if (savedAccounts != null) {
                    accounts = savedAccounts;
                }
            } catch (IOException e) {
            }
            // Removing an existing copy before addFirst keeps each account once and moves it to
            // the front: with [A,B,C,D,E], a login by C gives [C,A,B,D,E], while a new F gives
            // [F,A,B,C,D,E], which the size check trims to [F,A,B,C,D].
            for (int i = 0; i < accounts.size(); i++) {
                if (account.equals(accounts.get(i))) {
                    accounts.remove(i);
                    break;
                }
            }
            accounts.addFirst(account);
            if (accounts.size() > 5) {
                accounts.removeLast();
            }
            try {
                // If the save fails, the in-memory list keeps the change without notice.
                AppPreference.getInstance().saveHistoryAccounts("HISTORY_ACCOUNT", accounts);
            } catch (IOException e) {
            }
        }
    }
}
