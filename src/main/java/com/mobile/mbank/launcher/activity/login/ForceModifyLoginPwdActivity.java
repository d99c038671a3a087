/*
 * Forces a decision when the login password has not been changed. On startup it probes fingerprint
 * support, sets the guide flag through LoginUtil, and shows a dialog that touches outside cannot
 * close. Choosing to modify finishes the login flow after a one-second delay; cancelling,
 * releasing most keys while the dialog is up, or pressing back runs logout. logout clears the
 * cached customer id, logs out AppCache, finishes LoginUtil, posts a LOGOUT event and closes the
 * activity. It does this directly when offline, or after a logout RPC on a worker thread.
 */
package com.mobile.mbank.launcher.activity.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.mobile.mbank.base.activity.BasePresenterActivity;
import com.mobile.mbank.base.data.AppCache;
import com.mobile.mbank.base.presenter.BasePresenter;
import com.mobile.mbank.base.utils.AppManager;
import com.mobile.mbank.base.utils.AppUtil;
import com.mobile.mbank.base.utils.UIHandler;
import com.mobile.mbank.common.api.dialog.FastLoginSettingDialog;
import com.mobile.mbank.launcher.R;
import com.mobile.mbank.launcher.event.MainEvent;
import com.mobile.mbank.launcher.event.MainEventEnum;
import com.mobile.mbank.launcher.rpc.model.ParamInfoBean;
import com.mobile.mbank.launcher.rpc.request.LogoutBean;
import com.mobile.mbank.launcher.rpc.request.LogoutBody;
import com.mobile.mbank.launcher.rpc.request.LogoutRequestParam;
import com.mobile.mbank.launcher.rpc.request.WEB030003DoPostReq;
import com.mobile.mbank.launcher.utils.FingerPrintDialogUtil;
import com.mobile.mbank.launcher.utils.LoginUtil;
import com.mobile.mbank.launcher.utils.Tools;
import com.mobile.mbank.launcher.utils.UserUtil;
import com.ynet.fingerlib.FingerprintIdentify;
import com.ynet.fingerlib.base.BaseFingerprint;

import java.util.concurrent.ThreadPoolExecutor;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.greenrobot.eventbus.EventBus;

/**
 * The layout is bound by AndroidAnnotations; init runs once views are injected.
 */
@EActivity(R.layout.activity_guide_finger_gsture_setting)
public class ForceModifyLoginPwdActivity extends BasePresenterActivity {
    ParamInfoBean paramInfo;
    private static final int MAX_AVAILABLE_TIMES = 3;

    /**
     * Kept in a field so onDestroy can hand it to Tools.hideDialog when the activity goes away.
     */
    Dialog dialog;

    @AfterViews
    public void init() {
        initData();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Tools.hideDialog(dialog);
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    protected BasePresenter CreatePresenter() {
        return null;
    }

    /**
     * 指纹对话框回调
     */
    private FingerPrintDialogUtil.FingerprintListence listence;
    private FingerPrintDialogUtil mFingerprintAuthenticationDialog;

    private FingerprintIdentify mFingerprintIdentify;
    /**
     * Order: register with AppManager, set the guide flag, show the dialog, then read errorCode
     * from the launching intent, so errorCode is read only after the dialog is already up.
     */
    protected void initData() {
        AppManager.getAppManager().addActivity(this);
        LoginUtil.setGuideFingerGesture(true, this);
        // Both branches show the same password dialog; only the flag passed in differs.
        if (checkFingerSupport()) {
            showDialog(true);
        } else {
            showDialog(false);


        }
        errorCode = getIntent().getStringExtra("errorCode");

    }
    public String errorCode;
    /**
     * 判断是否支持指纹功能
     *
     * @return boolean
     */
    private boolean checkFingerSupport() {
        // Returns true only when the hardware is enabled and at least one fingerprint is enrolled;
        // any exception during setup or the checks leaves the result false.
        boolean checkState = false;
        try {
            // The identifier must be created first, because both checks go through
            // mFingerprintIdentify.
            initFingerPrintIdentifer(this);
            boolean isAvailable = mFingerprintIdentify.isHardwareEnable();
            //手机至少设置了一个指纹
            boolean isRegister = mFingerprintIdentify.isRegisteredFingerprint();
            if (isAvailable && isRegister) {

                checkState = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return checkState;
    }

    /**
     * 初始化指纹识别
     */
    private void initFingerPrintIdentifer(Activity act) {

        // The exception listener ignores whatever it receives, so failures reported through it do
        // not change checkState.
        mFingerprintIdentify = new FingerprintIdentify(act, new BaseFingerprint.FingerprintIdentifyExceptionListener() {
            @Override
            public void onCatchException(Throwable exception) {

            }
        }, false);
    }

    /**
     * 显示修改登录密码提示对话框
     */
    private void showDialog(boolean isShowFinger) {
        // The negative button logs out; the positive button finishes the login flow.
        dialog = new FastLoginSettingDialog.Builder(this).setMessage("检测到未修改登录密码").setNegativeButton("取消",
                new android.content.DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        logout();
                    }
                }).setPositiveButton("修改登录密码",
                new android.content.DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // finishLogin is posted on a UIHandler with a 1000 ms delay, so the click
                        // handler returns before the login flow is finished.
                        UIHandler handler = new UIHandler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                LoginUtil.getInstance(getActivity()).finishLogin();
                            }
                        }, 1000);

                    }

                }).build();
        // Touches outside do not close the dialog, so the user has to pick a button or press a
        // key.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {


            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // The search key is consumed and ignored. For any other key, logout runs on
                // release (ACTION_UP), and false is returned so normal key handling continues;
                // pressing back, for example, triggers logout once on release, not on press.
                switch (keyCode) {
                    case KeyEvent.KEYCODE_SEARCH:
                        return true;

                    default:
                        if (event.getAction() == KeyEvent.ACTION_UP) {
                            logout();
                        }
                        return false;

                }

            }
        });
        dialog.show();
    }
    /**
     * 注销帐号
     */
    private void logout() {
        // Nothing happens unless a user is logged in, so cancel and back do nothing for a
        // logged-out session.
        if (UserUtil.getInstance().checkLogin()) {
            // Offline path: do the local sign-out at once and return, skipping the server call.
            if (!AppUtil.isNetAvailable(this, true)) {
                AppCache.getInstance().putCache("iCIFID", "", false); // 将本地缓存的ICIFID置为""
                AppCache.getInstance().logoout(this);
                LoginUtil.getInstance(this).finishLogin(); // 停止运行、清除参数
                EventBus.getDefault().post(new MainEvent(MainEventEnum.LOGOUT)); // 推送退出登录事件
                finish();
                return;
            }
            // The logout RPC runs on the RPC executor, off the main thread, because the client
            // call returns the reply string directly.
            ThreadPoolExecutor thread = Tools.getTaskService().acquireExecutor(TaskScheduleService.ScheduleType.RPC);
            thread.execute(new Runnable() {
                @Override
                public void run() {
                    // The request is the common header plus a body holding the user's bus code,
                    // wrapped in the WEB030003 post request.
                    LogoutRequestParam request = new LogoutRequestParam();
                    request.header = Tools.getCommonHeader();
                    LogoutBody busBody = new LogoutBody();
                    busBody.buscode = UserUtil.getInstance().getBusCode();
                    request.body = busBody;
                    WEB030003DoPostReq postReq = new WEB030003DoPostReq();
                    postReq._requestBody = request;
                    String s = Tools.getClient().WEB030003(postReq);
                    // The reply is parsed as a LogoutBean; a null bean or a null body counts as
                    // failure.
                    LogoutBean logoutBean = JSON.parseObject(s, LogoutBean.class);
                    JSONObject jsonObject = new JSONObject();
                    // Success means a body errorCode of "0", but both branches run the same local
                    // clean-up, so the user is signed out locally whatever the server answers.
                    if (logoutBean != null && logoutBean.body != null && "0".equals(logoutBean.body.errorCode)) {
                        AppCache.getInstance().putCache("iCIFID", "", false); // 将本地缓存的ICIFID置为""
                        AppCache.getInstance().logoout(ForceModifyLoginPwdActivity.this);
                        LoginUtil.getInstance(ForceModifyLoginPwdActivity.this).finishLogin(); // 停止运行、清除参数
                        EventBus.getDefault().post(new MainEvent(MainEventEnum.LOGOUT)); // 推送退出登录事件
                        finish();
                    } else {
                        AppCache.getInstance().putCache("iCIFID", "", false); // 将本地缓存的ICIFID置为""
                        AppCache.getInstance().logoout(ForceModifyLoginPwdActivity.this);
                        LoginUtil.getInstance(ForceModifyLoginPwdActivity.this).finishLogin(); // 停止运行、清除参数
                        EventBus.getDefault().post(new MainEvent(MainEventEnum.LOGOUT)); // 推送退出登录事件
                        finish();
                    }
                }
            });

        }
    }

    String signedData;
    String publicKey;
    /**
     * Back does not simply close the screen; it goes through logout, which finishes the activity
     * only for a logged-in user.
     */
    @Override
    public void onBackPressed() {
        logout();
    }

}
