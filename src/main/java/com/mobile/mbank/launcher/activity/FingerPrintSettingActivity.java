/*
 * Checks that the device has fingerprint hardware with at least one enrolled finger, then runs a
 * fingerprint identification prompt and uses its result to turn on fingerprint login. Control runs
 * initData → handleFingerCheck → checkFingerSupport, which builds mFingerprintIdentify. Then
 * getCommonData → showCommonDataSuccess, which seeds the identifier and posts openFingerPrint one
 * second later. On a match, the guide flow sends a GC02012 request on a background task and
 * handles the result on the UI thread through onOpenFingerPrintSuccess or onOpenFingerPrintFailed.
 * Other entry paths notify MainActivity instead. The shared handler carries both the delayed
 * prompt and the gesture-setup step, and onDestroy clears it.
 */
package com.mobile.mbank.launcher.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.google.gson.Gson;
import com.mobile.mbank.base.activity.BasePresenterActivity;
import com.mobile.mbank.base.presenter.BasePresenter;
import com.mobile.mbank.base.utils.AppManager;
import com.mobile.mbank.base.utils.AppUtil;
import com.mobile.mbank.base.utils.UIHandler;
import com.mobile.mbank.common.api.dialog.ConfirmDialog;
import com.mobile.mbank.common.api.dialog.FastLoginSettingDialog;
import com.mobile.mbank.launcher.R;
import com.mobile.mbank.launcher.activity.login.LoginActivityZW_;
import com.mobile.mbank.launcher.activity.login.MyGestureCreateActivity_;
import com.mobile.mbank.launcher.bean.H5ResponseBean;
import com.mobile.mbank.launcher.bean.LocalLoginBean;
import com.mobile.mbank.launcher.rpc.Userinfo_serviceClient;
import com.mobile.mbank.launcher.rpc.model.GC02012Bean;
import com.mobile.mbank.launcher.rpc.model.ParamInfoBean;
import com.mobile.mbank.launcher.rpc.request.GC02012DoPostReq;
import com.mobile.mbank.launcher.rpc.request.GC02012RequestBody;
import com.mobile.mbank.launcher.rpc.request.GC02012RequestParam;
import com.mobile.mbank.launcher.utils.FingerPrintDialogUtil;
import com.mobile.mbank.launcher.utils.LoginUtil;
import com.mobile.mbank.launcher.utils.Tools;
import com.ynet.fingerlib.FingerprintIdentify;
import com.ynet.fingerlib.base.BaseFingerprint;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_finger_print_setting)
public class FingerPrintSettingActivity extends BasePresenterActivity {
    /**
     * Built by initFingerPrintIdentifer inside checkFingerSupport; every later step that uses it
     * is reached only after checkFingerSupport returned true.
     */
    private FingerprintIdentify mFingerprintIdentify;
    /**
     * Created lazily in openFingerPrint and reused on later calls; the identification callbacks
     * write their tips into it.
     */
    private FingerPrintDialogUtil mFingerprintAuthenticationDialog;
    private FingerPrintDialogUtil.FingerprintListence listence;
    /**
     * Passed to startIdentify as the number of attempts allowed before onFailed is reported.
     */
    private static final int MAX_AVAILABLE_TIMES = 3;
    /**
     * publicKey starts as a fixed value and is replaced by the identifier's own Base64 public key
     * when isFingerValid is true; signedData receives the Base64 string from onSucceed.
     */
    String publicKey, signedData;
    /**
     * Carries the fixed publicKey and randomNum; randomNum is handed to the identifier through
     * setRandomKey.
     */
    ParamInfoBean paramInfo = new ParamInfoBean();
    /**
     * Holds whichever dialog was built last, either the quick-login chooser or the failure
     * confirm, so onDestroy can hide it.
     */
    Dialog dialog;
    /**
     * Read from the "where_from" extra; the value "guide_finger_create" picks the title, the
     * success branch and what skip does.
     */
    private String WHERE_FROM;
    public String errorCode;

    /**
     * Runs once the layout is bound: stretches the window to fill the screen, centres it, then
     * starts initData.
     */
    @AfterViews
    public void init() {
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.CENTER);
        initData();
    }

    /**
     * Hides any open dialog and removes this activity from AppManager. It also drops every pending
     * handler task, including the one-second openFingerPrint runnable and a queued gesture step,
     * so neither runs against a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Tools.hideDialog(dialog);
        AppManager.getAppManager().finishActivity(this);
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Message code for the step that opens gesture setup.
     */
    private static final int gesture_setting_code = 0;
    /**
     * Created in a field initializer, so it is bound to the thread that builds the activity;
     * gesture_setting_code launches the gesture guide screen with the guide extras.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case gesture_setting_code:
                    Intent intent = new Intent(FingerPrintSettingActivity.this, GestureGuideSettingActivity_.class);
                    intent.putExtra("where_from", "guide_gesture_create");
                    intent.putExtra("showTitleType", "guide");
                    intent.putExtra("businessType", "createGesture");
                    startActivity(intent);
                    break;
            }
            return false;
        }
    });

    /**
     * This screen uses no presenter.
     */
    @Override
    protected BasePresenter CreatePresenter() {
        return null;
    }

    /**
     * Steps run in order: register with AppManager, mark the guide as shown, start the fingerprint
     * check, then read the extras. Reading WHERE_FROM last still works because it is consulted
     * only in later callbacks and on the skip click, and the prompt opens no sooner than one
     * second later.
     */
    protected void initData() {
        AppManager.getAppManager().addActivity(this);
        LoginUtil.setGuideFingerGesture(true, this);
        handleFingerCheck();
        errorCode = getIntent().getStringExtra("errorCode");
        WHERE_FROM = getIntent().getStringExtra("where_from");
        if ("guide_finger_create".equals(WHERE_FROM)) {
            ((TextView) findViewById(R.id.tv_finder_title)).setText("设置指纹登录");
        } else {
            ((TextView) findViewById(R.id.tv_finder_title)).setText("指纹登录");
        }
    }

    /**
     * When support is missing nothing is prompted, and the screen shows only its title and skip
     * button.
     */
    private void handleFingerCheck() {
        if (checkFingerSupport()) {
            getCommonData();
        }
    }

    /**
     * True only when both the hardware check and the enrollment check pass; any exception,
     * including one raised while building the identifier, yields false.
     */
    private boolean checkFingerSupport() {
        boolean isConfiguredFingerprint = false;
        try {
            initFingerPrintIdentifer(this);
            boolean isHardwareDetected = mFingerprintIdentify.isHardwareEnable();

            //判断是否已经录入指纹
            boolean hasEnrolledFingerprints = mFingerprintIdentify.isRegisteredFingerprint();
            if (isHardwareDetected && hasEnrolledFingerprints) {
                isConfiguredFingerprint = true;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isConfiguredFingerprint;
    }

    /**
     * Exceptions reported by the library through this listener are ignored.
     */
    private void initFingerPrintIdentifer(Activity act) {
        mFingerprintIdentify = new FingerprintIdentify(act, new BaseFingerprint.FingerprintIdentifyExceptionListener() {
            @Override
            public void onCatchException(Throwable exception) {

            }
        }, false);
    }

    /**
     * The "设置指纹" button restarts identification when isShowFinger is true and otherwise finishes
     * login. "设置手势" opens gesture creation, and the close button finishes login.
     */
    private void showDialog(final boolean isShowFinger) {
        dialog = new FastLoginSettingDialog.Builder(this).setMessage("是否去设置快捷登录方式？").setNegativeButton("设置指纹", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (isShowFinger) {
                    dialogInterface.dismiss();
                    getCommonData();
                } else {
                    dialogInterface.dismiss();
                    LoginUtil.getInstance(FingerPrintSettingActivity.this).finishLogin();
                }
            }
        }).setPositiveButton("设置手势", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                Intent intent = new Intent(FingerPrintSettingActivity.this, MyGestureCreateActivity_.class);
                intent.putExtra("where_from", "guide_gesture_create");
                intent.putExtra("showTitleType", "guide");
                intent.putExtra("businessType", "createGesture");
                startActivity(intent);
            }
        }).setCloseButton(R.drawable.settnig_close_img, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                dialogInterface.dismiss();
                LoginUtil.getInstance(FingerPrintSettingActivity.this).finishLogin();
            }
        }).build();
        dialog.show();
    }

    public void getCommonData() {
        showCommonDataSuccess();
    }

    /**
     * Assigns fixed values, seeds the identifier with paramInfo.randomNum, and opens the prompt
     * after 1000 ms. The delay is posted on the activity handler so that onDestroy can cancel it.
     */
    private void showCommonDataSuccess() {
        paramInfo.publicKey = "6FD451401F12A8ABB3E80A92AF3C0FA1FE99AA71C08D2A80D90A542BD0335A721BE0F680127AACC8A6C7B6789014511478656D02A7F5DE781F7598D28EA40E55";
        publicKey = "6FD451401F12A8ABB3E80A92AF3C0FA1FE99AA71C08D2A80D90A542BD0335A721BE0F680127AACC8A6C7B6789014511478656D02A7F5DE781F7598D28EA40E55";
        paramInfo.randomNum = "l59k6o3oqm7xa9wwbyy8x67ttbirtltr";
        mFingerprintIdentify.setRandomKey(paramInfo.randomNum);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                openFingerPrint(FingerPrintSettingActivity.this);
            }
        }, 1000);
    }

    /**
     * The try block replaces publicKey with Base64 (flag 0, the default encoding) of the key
     * pair's public key. It does this only when the identifier reports a valid finger key; errors
     * are logged and identification still starts.
     */
    public void openFingerPrint(final Activity act) {
        try {
            if (mFingerprintIdentify.isFingerValid()) {
                publicKey = Base64.encodeToString(mFingerprintIdentify.getKeyPair().getPublic().getEncoded(), 0);
            } else {
                Log.d("main", "onNext: 手机上没有私钥，无法验证通过:1.换手机了 2.重新安装app了");
            }
        } catch (Exception e) {
            e.printStackTrace();
            LoggerFactory.getTraceLogger().debug("error", "获取指纹识别器产生的公钥报错");
        }

        // Identification starts before the dialog is created or shown; the callbacks below assume
        // the dialog exists by the time they fire.
        mFingerprintIdentify.startIdentify(MAX_AVAILABLE_TIMES, new BaseFingerprint.FingerprintIdentifyListener() {
            @Override
            public void onSucceed(String base64Str) {
                signedData = base64Str;
                // Dismissal waits 350 ms so the success tip stays visible. It uses a fresh
                // Handler, not the activity handler, so onDestroy does not cancel it.
                mFingerprintAuthenticationDialog.setTip("验证成功");
                // 延迟350毫秒后关闭指纹对话框
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mFingerprintAuthenticationDialog.dismissAllowingStateLoss();
                    }
                }, 350);

                // 处理成功的回调
                if ("guide_finger_create".equals(WHERE_FROM)) {
                    postGC02012OpenFingerPrint(Tools.getDeviceID(FingerPrintSettingActivity.this), new LocalLoginBean("4", "1", "1"));
                } else {
                    MainActivity.notifyPostGC02013(new LocalLoginBean("4", "1", "1"));
                }
                Log.d("main", "onAuthenticationSucceeded");
                LoggerFactory.getTraceLogger().debug("finger", "onSucceed");
            }

            @Override
            public void onNotMatch(int availableTimes) {
                // The remaining-attempt count is not shown; every mismatch gives the same tip.
                mFingerprintAuthenticationDialog.setTip("您的指纹错误,请录入正确的指纹!");
            }

            @Override
            public void onFailed(boolean isDeviceLocked) {
                // After the allowed attempts run out, the prompt closes and a confirm dialog
                // offers cancel (close only) or password login, which opens LoginActivityZW_ with
                // isFromMyPage false.
                mFingerprintAuthenticationDialog.dismiss();
                dialog = new ConfirmDialog.Builder(act).setMessage("您的指纹密码已经冻结，请使用密码登录").setTitle("验证失败").setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).setPositiveButton("密码登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        jump2LoginPage(false);
                    }
                }).build();
                // Any exception thrown by show is swallowed, and in that case no failure dialog
                // appears.
                try {
                    dialog.show();
                } catch (Exception e) {

                }
            }

            // Covers a start refused because the sensor is temporarily locked; only a tip and a
            // log line result.
            @Override
            public void onStartFailedByDeviceLocked() {
                // 第一次调用startIdentify失败，因为设备被暂时锁定
                LoggerFactory.getTraceLogger().debug("finger", act.getResources().getString(com.branevio.ynet.faui.R.string.start_failed));
                mFingerprintAuthenticationDialog.setTip("开始失败，设备暂时锁定");
            }

        });

        // The dialog and its dismiss listener are each created once and reused. Closing the dialog
        // cancels identification, so the sensor stops listening.
        if (mFingerprintAuthenticationDialog == null) {
            mFingerprintAuthenticationDialog = new FingerPrintDialogUtil();
        }
        mFingerprintAuthenticationDialog.showDialog(act);
        if (listence == null) {
            listence = new FingerPrintDialogUtil.FingerprintListence() {
                @Override
                public void onDismiss() {
                    mFingerprintIdentify.cancelIdentify();
                    mFingerprintAuthenticationDialog.dismissAllowingStateLoss();
                }
            };
        }
        mFingerprintAuthenticationDialog.setFingerprintListence(listence);
    }

    /**
     * 跳转到登录页面
     *
     * @param isFromMyPage 是否来自我的页面
     */
    private void jump2LoginPage(boolean isFromMyPage) {
        Intent intent = new Intent(this, LoginActivityZW_.class);
        intent.putExtra("isFromMyPage", isFromMyPage);
        startActivity(intent);
    }

    // 指纹验证成功后，发送GC02012请求
    public void postGC02012OpenFingerPrint(final String deviceId, final LocalLoginBean result) {
        // With no network, the method returns at once: no callback runs and the cached fingerprint
        // status is left unchanged.
        boolean isNetAvailable = AppUtil.isNetAvailable(this, true);
        if (!isNetAvailable) return;
        // The RPC runs on a background task; every UI reaction is posted back through
        // UIHandler.post.
        Tools.getTaskService().parallelExecute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The request nests as GC02012DoPostReq._requestBody → GC02012RequestParam
                    // (common header plus body) → GC02012RequestBody (deviceNumber, loginType,
                    // oprFlag).
                    final Userinfo_serviceClient demoAppClient = (Userinfo_serviceClient) Tools.getRpcService().getRpcProxy(Userinfo_serviceClient.class);
                    GC02012DoPostReq requestParam = new GC02012DoPostReq();
                    GC02012RequestParam request = new GC02012RequestParam();
                    request.header = Tools.getCommonHeader();
                    GC02012RequestBody bodyParam = new GC02012RequestBody();
                    bodyParam.deviceNumber = deviceId;
                    bodyParam.loginType = result.loginType;
                    bodyParam.oprFlag = result.oprFlag;
                    request.body = bodyParam;
                    requestParam._requestBody = request;
                    LoggerFactory.getTraceLogger().debug("openFingerPrint-toJson ====", new Gson().toJson(requestParam));
                    // A blocking call that returns JSON, parsed with Gson. A null response, body
                    // or header is reported as failure "-1" with the generic message.
                    String responseStr = demoAppClient.postGC02012(requestParam);
                    final GC02012Bean response = new Gson().fromJson(responseStr, GC02012Bean.class);
                    if (response == null || response.getBody() == null || response.getHeader() == null) {
                        UIHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                onOpenFingerPrintFailed(new H5ResponseBean("-1", "接口请求失败"));
                            }
                        });
                        return;
                    } else {
                        LoggerFactory.getTraceLogger().debug("openFingerPrint", "cstNo == " + response.toString());
                    }
                    // Only errorCode "0" counts as success. Any other code, including a null one,
                    // goes to the failure path with the server's own code and message.
                    if ("0".equals(response.getBody().getErrorCode())) {
                        LoggerFactory.getTraceLogger().info("openFingerPrint", " success");
                        UIHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                onOpenFingerPrintSuccess(new H5ResponseBean(response.getBody().getErrorCode(), response.getBody().getErrorMsg()));
                            }
                        });
                    } else {
                        LoggerFactory.getTraceLogger().info("openFingerPrint", " fail");
                        UIHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                onOpenFingerPrintFailed(new H5ResponseBean(response.getBody().getErrorCode(), response.getBody().getErrorMsg()));
                            }
                        });
                    }
                } catch (Throwable throwable) {
                    LoggerFactory.getTraceLogger().error("openFingerPrint", throwable);
                    UIHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            onOpenFingerPrintFailed(new H5ResponseBean("-1", "接口请求失败"));
                        }
                    });
                }
            }
        });
    }

    private void showCommonDataFailed(H5ResponseBean header) {
    }

    /**
     * Clears the locally cached fingerprint-login flag and toasts the message carried in the bean.
     */
    private void onOpenFingerPrintFailed(H5ResponseBean header) {
        LoginUtil.setLocalCacheFingerStatus(false, FingerPrintSettingActivity.this);
        Toast.makeText(this, header.errorMsg, Toast.LENGTH_SHORT).show();
    }

    /**
     * The gesture message is only queued, so it is handled after this method returns.
     * setLocalCacheFingerStatus and finishLogin therefore run first, and the gesture screen starts
     * afterwards.
     */
    private void onOpenFingerPrintSuccess(H5ResponseBean header) {
        handler.sendEmptyMessage(gesture_setting_code);
        LoginUtil.setLocalCacheFingerStatus(true, FingerPrintSettingActivity.this);
        LoginUtil.getInstance(FingerPrintSettingActivity.this).finishLogin();
    }

    /**
     * super is not called; back finishes the login flow instead of simply closing this screen.
     */
    @Override
    public void onBackPressed() {
        LoginUtil.getInstance(FingerPrintSettingActivity.this).finishLogin();
    }

    /**
     * In the guide flow, skip moves on to gesture setup without finishing this activity; otherwise
     * it finishes login.
     */
    @Click(R.id.skip_tv)
    void skip_tv() {
        if ("guide_finger_create".equals(WHERE_FROM)) {
            handler.sendEmptyMessage(gesture_setting_code);
        } else {
            LoginUtil.getInstance(FingerPrintSettingActivity.this).finishLogin();
        }
    }
}
