/*
 * Runs a login screen that verifies the user by fingerprint, with a bottom sheet of other login
 * ways that includes face login. Once the views are injected, it builds a fingerprint identifier
 * and sets the static random key on it. If the hardware is present and a fingerprint is enrolled,
 * it starts identification inside a dialog after a short delay. Fingerprint outcomes go either to
 * MainActivity.notifyPostGC02013 or to the presenter. The presenter reports back through
 * onFingerLoginSuccess and onFingerLoginFailed, and success reaches afterSetPassLoginEvent through
 * mHandler. Face login checks the camera permission, runs a liveness activity, compresses the best
 * frame, and sends it by RPC on a worker thread; a success caches the user and notifies H5 pages
 * and EventBus.
 */
package com.mobile.mbank.launcher.fragment.login;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.cloudwalk.libproject.Bulider;
import cn.cloudwalk.libproject.callback.FrontLiveCallback;
import cn.cloudwalk.libproject.callback.ResultCallBack;
import cn.cloudwalk.libproject.util.Base64Util;
import cn.cloudwalk.libproject.util.FileUtil;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.permission.RequestPermissionsResultCallback;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.monitor.track.TrackPageConfig;
import com.google.gson.Gson;
import com.mobile.mbank.base.activity.BaseActivity;
import com.mobile.mbank.base.data.AppCache;
import com.mobile.mbank.base.data.AppPreference;
import com.mobile.mbank.base.model.UserBean;
import com.mobile.mbank.base.utils.AppUtil;
import com.mobile.mbank.base.utils.BehavorUtil;
import com.mobile.mbank.base.utils.BehavorUtil_;
import com.mobile.mbank.base.utils.StatusBarUtil;
import com.mobile.mbank.base.utils.Tools;
import com.mobile.mbank.base.utils.UIHandler;
import com.mobile.mbank.base.utils.WindowUtils;
import com.mobile.mbank.common.api.dialog.ConfirmDialog;
import com.mobile.mbank.launcher.R;
import com.mobile.mbank.launcher.activity.FaceLoginActivity_;
import com.mobile.mbank.launcher.activity.MainActivity;
import com.mobile.mbank.launcher.activity.MainActivity_;
import com.mobile.mbank.launcher.activity.WebViewAct_;
import com.mobile.mbank.launcher.activity.login.FingerValidationActivity_;
import com.mobile.mbank.launcher.activity.login.LoginActivityZW_;
import com.mobile.mbank.launcher.activity.login.MyGestureRecognitionActivity_;
import com.mobile.mbank.launcher.activity.login.ThirdLoginActivityZW;
import com.mobile.mbank.launcher.bean.H5ResponseBean;
import com.mobile.mbank.launcher.bean.LocalLoginBean;
import com.mobile.mbank.launcher.event.MainEvent;
import com.mobile.mbank.launcher.event.MainEventEnum;
import com.mobile.mbank.launcher.fragment.NewBasePresenterFragment;
import com.mobile.mbank.launcher.presenter.login.FingerValidationFragmentPresenter;
import com.mobile.mbank.launcher.rpc.Userinfo_serviceClient;
import com.mobile.mbank.launcher.rpc.model.GC01017Request;
import com.mobile.mbank.launcher.rpc.model.GC01017RequestBody;
import com.mobile.mbank.launcher.rpc.model.LoginResponsePro;
import com.mobile.mbank.launcher.rpc.model.ParamInfoBean;
import com.mobile.mbank.launcher.rpc.request.GC01017DoPostReq;
import com.mobile.mbank.launcher.utils.FingerPrintDialogUtil;
import com.mobile.mbank.launcher.utils.ImageUtils;
import com.mobile.mbank.launcher.utils.LoginUtil;
import com.mobile.mbank.launcher.utils.PropertiesUtils;
import com.mobile.mbank.launcher.utils.ShengLoginUrlUtil;
import com.mobile.mbank.launcher.utils.UserUtil;
import com.mobile.mbank.launcher.utils.Util;
import com.mobile.mbank.launcher.view.login.IFingerValidationFragmentView;
import com.mobile.mbank.launcher.widget.CircleImageView;
import com.mobile.mbank.launcher.widget.compressor.Compressor;
import com.ynet.fingerlib.FingerprintIdentify;
import com.ynet.fingerlib.base.BaseFingerprint;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;

@EFragment(R.layout.activity_finger_validation)
public class FingerValidationFragment extends NewBasePresenterFragment<IFingerValidationFragmentView, FingerValidationFragmentPresenter> implements IFingerValidationFragmentView, TrackPageConfig, RequestPermissionsResultCallback {

    /**
     * Set only when a face login RPC returns errorCode "0". It holds that response, whose body is
     * also handed to onLoginSuccessCallBack.
     */
    private LoginResponsePro loginResponse;
    /**
     * EVENT_SHOW_PROGRESS and EVENT_PARAM_INFO are both 0, and EVENT_HIDE_PROGRESS and
     * EVENT_OPEN_VERIFY_FINGER are both 1. A "what" of 0 passed to either showCommonDataSuccess
     * overload therefore starts initFinger, and a handler message of 1 reaches the start() branch.
     */
    private static final int EVENT_SHOW_PROGRESS = 0;
    private static final int EVENT_HIDE_PROGRESS = 1;
    private static final int EVENT_FINGER_LOGI_SUCCESS = 2;
    private static final int EVENT_OPEN_VERIFY_FINGER = 1;
    private  static final int EVENT_PARAM_INFO = 0;
    /**
     * Request code passed to requestPermissions for the camera. onRequestPermissionsResult only
     * acts on this code.
     */
    private static final int FACE_REQUEST_CODE = 1000;
    /**
     * Number of fingerprint attempts passed to startIdentify. onNotMatch reports how many of them
     * are left.
     */
    private static final int MAX_AVAILABLE_TIMES = 5;

    private FingerprintIdentify mFingerprintIdentify;
    private FingerPrintDialogUtil mFingerprintAuthenticationDialog;
    /**
     * Static, so every instance of this fragment shares the same key. start() fetches a key first
     * when this is empty, and both showCommonDataSuccess overloads overwrite it.
     */
    public static String RANDOMKEY = "";
    /**
     * Incremented once for each liveness run that returns complete image and info data, whether or
     * not the face was judged alive.
     */
    private int count;
    private boolean isConfiguredFingerprint;
    private String deviceId;
    /**
     * Static liveness settings handed to the face builder: liveCount goes to setLives and liveTime
     * to setLiveTime.
     */
    public static int liveCount = 999;
    public static int liveTime = 8;
    /**
     * Read from the launching intent only when the host is not MainActivity. A non-empty value
     * makes afterSetPassLoginEvent open MainActivity_ before finishing the login, and the value is
     * forwarded to the fingerprint and gesture screens.
     */
    private String errorCode;
    private boolean isFromMyPage;
    /**
     * Holds the frozen-fingerprint confirmation dialog so that onDestroy can hide it if it is
     * still showing.
     */
    Dialog dialog;

    @ViewById(R.id.ll_root)
    LinearLayout mLlRoot;
    @ViewById(R.id.tv_phone)
    TextView mTvPhone;
    @ViewById(R.id.iv_finger_print_mid)
    ImageView mIvFingerPrinter;
    @ViewById(R.id.tv_other_way)
    TextView mTvLoginOtherWay;
    /**
     * Both listeners are created the first time they are needed and then reused. The bottom
     * listener is attached to every new bottom dialog, and the fingerprint listener to the
     * fingerprint dialog on every start().
     */
    private FingerValidationBottomDialogFragment.BtnListener bottomListener;
    private FingerValidationBottomDialogFragment bottomDialog;
    private FingerPrintDialogUtil.FingerprintListence listence;

    @ViewById
    CircleImageView im_mine_avatar;
    @ViewById(R.id.iv_left_back)
    ImageView ivLeftBack;
    @ViewById(R.id.iv_password_login)
    ImageView iv_password_login;
    @ViewById(R.id.iv_gesture_login)
    ImageView iv_gesture_login;
    @ViewById(R.id.iv_finger_print)
    ImageView iv_finger_print;
    @ViewById(R.id.title_main_rl)
    RelativeLayout rlTitle;
    @ViewById(R.id.v_divider)
    View v_divider;

    /**
     * The order matters. The view setup runs first, then initData builds the fingerprint
     * identifier and may start identification, then initOtherLoginStatus decides which alternative
     * login icons remain visible.
     */
    @AfterViews
    public void init() {
        initWidget();
        initData();
        initOtherLoginStatus();
    }


    /**
     * The fingerprint icon is always hidden because this screen is itself the fingerprint login.
     * The gesture icon stays visible only when the local cache says gesture login is on and the
     * stored posture status is exactly "0", or when no stored status exists at all.
     */
    private void initOtherLoginStatus() {
        iv_finger_print.setVisibility(View.GONE);

        if (LoginUtil.getInstance(getActivity().getApplicationContext()).getLocalCacheGestureStatus(getActivity()) == false) {
            iv_gesture_login.setVisibility(View.GONE);
        } else {
            if (LoginUtil.getInstance(getActivity()).getGestureFingerStatus() != null && !"0".equals(LoginUtil.getInstance(getActivity()).getGestureFingerStatus().postureStatus)) {
                iv_gesture_login.setVisibility(View.GONE);
            }
        }

        // The password icon keeps whatever visibility the layout gives it. The "other way" link is
        // hidden only when all three icons end up GONE.
        if (iv_password_login.getVisibility() == View.GONE
                && iv_gesture_login.getVisibility() == View.GONE
                && iv_finger_print.getVisibility() == View.GONE) {
            mTvLoginOtherWay.setVisibility(View.GONE);
        }
    }

    private void initWidget() {
        initView();
    }

    /**
     * Makes the status bar transparent with dark icons. It then sizes the placeholder view
     * v_status_bar to the real status-bar height, so the title row sits below the system bar
     * instead of under it.
     */
    private void initView() {

        StatusBarUtil.setStatusColor(getActivity(), getResources().getColor(R.color.transparent));
        StatusBarUtil.setStatusBarDarkMode(getActivity().getWindow(), true);
        int statusHeight = WindowUtils.getStatusBarHeight(getActivity());
        View vStatusBar = rlTitle.findViewById(R.id.v_status_bar);
        ViewGroup.LayoutParams statsusLp = vStatusBar.getLayoutParams();
        statsusLp.height = statusHeight;
        vStatusBar.setLayoutParams(statsusLp);
        vStatusBar.setVisibility(View.VISIBLE);
        ivLeftBack.setImageResource(R.drawable.close_img);
        v_divider.setVisibility(View.GONE);
    }

    /**
     * Must run after initFingerPrintIdentifer has created mFingerprintIdentify, because
     * getCommonData(0) calls setRandomKey on it and may call initFinger.
     */
    protected void initData() {
        ivLeftBack.setVisibility(View.VISIBLE);
        initFingerPrintIdentifer();
        // A value of 0 equals EVENT_SHOW_PROGRESS, so showCommonDataSuccess goes on to initFinger
        // and may start identification.
        getCommonData(0);
        String userName = AppCache.getInstance().getCache("userName", true);
        mTvPhone.setText(userName);
        isFromMyPage = getActivity().getIntent().getBooleanExtra("isFromMyPage", false);
        // errorCode stays null when the fragment is hosted by MainActivity.
        if (!(getActivity() instanceof MainActivity))
            errorCode = getActivity().getIntent().getStringExtra("errorCode");

        String headImg = AppCache.getInstance().getCache("head_portrait_base64", true);
        // Restores the cached avatar. If the Base64 data does not decode to an image,
        // decodeByteArray returns null and the image view is cleared.
        if (!Tools.isEmpty(headImg)) {
            byte[] decodeStr = Base64.decode(headImg, Base64.DEFAULT);
            Bitmap decodeByte = BitmapFactory.decodeByteArray(decodeStr, 0, decodeStr.length);
            im_mine_avatar.setImageBitmap(decodeByte);
        }
    }

    /**
     * Runs synchronously, with no request: it goes straight to showCommonDataSuccess with the same
     * "what" value.
     */
    private void getCommonData(int what) {
        showCommonDataSuccess(what);
    }

    /**
     * Only a "what" of 0 starts initFinger. The getCommonData(1) call in start() therefore sets
     * the key without starting identification, and a later start() call is needed.
     */
    public void showCommonDataSuccess(int what) {
        RANDOMKEY = "RANDOM_KEY_PLACEHOLDER";
        mFingerprintIdentify.setRandomKey(RANDOMKEY);
        if (what == EVENT_SHOW_PROGRESS) {
            initFinger();
        }
    }

    /**
     * With no fingerprint hardware this does nothing. With hardware but no enrolled fingerprint,
     * it shows a toast and opens the system settings after 500 ms. Otherwise it reads the device
     * ID and calls start() after 350 ms through mHandler, whose pending posts onDestroy removes.
     */
    private void initFinger() {
        isConfiguredFingerprint = mFingerprintIdentify.isHardwareEnable();
        if (isConfiguredFingerprint) {
            if (mFingerprintIdentify.isRegisteredFingerprint()) {
                //有录入指纹
                deviceId = Settings.System.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        FingerValidationFragment.this.start();
                    }
                }, 350);
            } else {
                Toast.makeText(getActivity(), "请先录入系统指纹", Toast.LENGTH_LONG).show();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Opening settings is wrapped in a try because some devices may have
                            // no activity for ACTION_SETTINGS. Any exception is only printed.
                            startActivity(new Intent(android.provider.Settings.ACTION_SETTINGS));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 500);
            }
        }
    }


    private void initFingerPrintIdentifer() {
        // The exception listener is empty, so errors reported by the fingerprint library are
        // dropped here without any UI feedback.
        mFingerprintIdentify = new FingerprintIdentify(getActivity().getApplicationContext(), new BaseFingerprint.FingerprintIdentifyExceptionListener() {
            @Override
            public void onCatchException(Throwable exception) {
            }
        }, true);
    }

    /**
     * If no random key is set yet, this only requests one. Otherwise it pushes the key to the
     * identifier again, starts identification with MAX_AVAILABLE_TIMES attempts, and shows the
     * fingerprint dialog. The callbacks registered here update or close that same dialog.
     */
    public void start() {
        if (TextUtils.isEmpty(RANDOMKEY)) {
            //请先获取随机数
            LoggerFactory.getTraceLogger().debug("finger", "\n无随机数");
            getCommonData(1);
        } else {
            LoggerFactory.getTraceLogger().debug("finger", "开始");
            mFingerprintIdentify.setRandomKey(RANDOMKEY);
            mFingerprintIdentify.startIdentify(MAX_AVAILABLE_TIMES, new BaseFingerprint.FingerprintIdentifyListener() {
                @Override
                public void onSucceed(String randomKey) {
                    LoggerFactory.getTraceLogger().debug("finger", "成功");
                    mFingerprintAuthenticationDialog.setTip("验证成功");
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mFingerprintAuthenticationDialog.dismissAllowingStateLoss();
                        }
                    }, 0);
                    Log.d("main", "onAuthenticationSucceeded: " + randomKey);
                    LoggerFactory.getTraceLogger().debug("finger", randomKey);
                    MainActivity.notifyPostGC02013(new LocalLoginBean("4", "1", "1"));
                }

                @Override
                public void onNotMatch(int availableTimes) {
                    //不匹配：还有availableTimes次机会
                    LoggerFactory.getTraceLogger().debug("finger", "还有" + availableTimes + "次机会");
                    mFingerprintAuthenticationDialog.setTip("您的指纹错误,请录入正确的指纹!");
                    MainActivity.notifyPostGC02013(new LocalLoginBean("4", "0", "0"));
                }

                @Override
                public void onFailed(boolean isDeviceLocked) {
                    LoggerFactory.getTraceLogger().debug("finger", "失败了 " + isDeviceLocked);
                    mFingerprintAuthenticationDialog.setTip("您的指纹错误,请录入正确的指纹!");
                    mFingerprintAuthenticationDialog.dismiss();
                    mPresenter.login(UserUtil.getInstance().getBusCode(),"","0");
                }

                @Override
                public void onStartFailedByDeviceLocked() {
                    LoggerFactory.getTraceLogger().debug("finger", "失败");
                    mFingerprintAuthenticationDialog.setTip("开始失败，设备暂时锁定");
                    mPresenter.login(UserUtil.getInstance().getBusCode(),"","0");
                }
            });
            // The dialog object is created once and shown again on every start(), so the tips set
            // by the callbacks land on the dialog currently on screen.
            if (mFingerprintAuthenticationDialog == null) {
                mFingerprintAuthenticationDialog = new FingerPrintDialogUtil();
            }
            mFingerprintAuthenticationDialog.showDialog(getActivity());

            // Dismissing the fingerprint dialog also cancels the running identification, so a
            // closed dialog never keeps the sensor listening.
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
    }

    /**
     * Tapping the large fingerprint image runs the whole start() sequence again, including
     * fetching a key if the static key is empty.
     */
    @Click(R.id.iv_finger_print_mid)
    void startEvent() {
        start();
    }

    @Click(R.id.iv_left_back)
    void finishEvent() {
        getActivity().finish();
    }

    @Click(R.id.tv_other_way)
    void showBottomDialogEvent() {
        showBottomDialog();
    }

    /**
     * Opens a web view whose URL ShengLoginUrlUtil picks from the production flag in
     * PropertiesUtils.
     */
    private void jump2ThirdLogin() {
        Intent mIntent1 = new Intent(getActivity(), WebViewAct_.class);
        String url = ShengLoginUrlUtil.getUrl(PropertiesUtils.isPrd());
        mIntent1.putExtra("url", url);
        getActivity().startActivity(mIntent1);
    }

    private void showBottomDialog() {
        if (LoginUtil.getInstance(getActivity().getApplicationContext()).getLocalCacheGestureStatus(getActivity()) == true) {
            if (LoginUtil.getInstance(getActivity()).getGestureFingerStatus() != null && "1".equals(LoginUtil.getInstance(getActivity()).getGestureFingerStatus().postureStatus)) {

            }
        }

        if (LoginUtil.getInstance(getActivity().getApplicationContext()).getLocalCacheFaceStatus(getActivity()) == true) {
            if (LoginUtil.getInstance(getActivity()).getGestureFingerStatus() != null && "1".equals(LoginUtil.getInstance(getActivity()).getGestureFingerStatus().faceStatus)) {

            }
        }

        // The boolean flags are fixed, except the last one, which follows the cached gesture login
        // status. The returned dialog is kept so onCancelPressed can dismiss it.
        bottomDialog = FingerValidationBottomDialogFragment.showDialog((BaseActivity) getActivity(),
                false,
                true,
                false,
                false,
                LoginUtil.getLocalCacheGestureStatus(getContext()));
        // Built once, so each callback reads errorCode and isFromMyPage at the moment it is
        // pressed, not when the listener was created.
        if (bottomListener == null) {
            bottomListener = new FingerValidationBottomDialogFragment.BtnListener() {
                @Override
                public void onShortMsgPressed() {
                    Intent intent = new Intent(getActivity(), LoginActivityZW_.class);
                    // FLAG_ACTIVITY_NEW_TASK is set here only. The other options start their
                    // screens without it.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("isFromMyPage",isFromMyPage);
                    getActivity().startActivity(intent);
                }

                @Override
                public void fingerPrintPressed() {
                    Intent intent = new Intent(getActivity(), FingerValidationActivity_.class);
                    intent.putExtra("errorCode",errorCode);
                    startActivity(intent);
                }

                @Override
                public void onFaceLoginPressed() {
                    // Face login starts at once only if the camera permission is already granted.
                    // Otherwise the permission is requested, and the flow continues in
                    // onRequestPermissionsResult.
                    if(checkCameraPermission(FACE_REQUEST_CODE)){
                        showFaceRecognition();
                    }
                }

                @Override
                public void gesturePressed() {
                    Intent intent = new Intent(getActivity(), MyGestureRecognitionActivity_.class);
                    intent.putExtra("errorCode",errorCode);
                    intent.putExtra("businessType", "gestureLogin");
                    getActivity().startActivity(intent);
                }

                @Override
                public void onPsdPressed() {
                    ThirdLoginActivityZW.actionStart(getActivity());
                }

                @Override
                public void onCancelPressed() {
                    // Cancelling the sheet also stops any fingerprint identification still running
                    // behind it.
                    mFingerprintIdentify.cancelIdentify();
                    bottomDialog.dismiss();
                }
            };
        }
        bottomDialog.setBtnListener(bottomListener);
    }

    @Override
    public void showProgress(String message) {

    }

    @Override
    public void dismissProgress() {

    }

    /**
     * Marks fingerprint login as enabled in the local cache, then hands off to mHandler. The
     * handler calls afterSetPassLoginEvent on the thread whose looper mHandler was bound to.
     */
    @Override
    public void onFingerLoginSuccess(Object obj) {
        LoginUtil.setLocalCacheFingerStatus(true, getActivity());
        mHandler.sendEmptyMessage(EVENT_FINGER_LOGI_SUCCESS);

    }

    @Override
    public void showCommonDataSuccess(ParamInfoBean paramInfoBean, int what) {
        RANDOMKEY = paramInfoBean.randomNum;
        mFingerprintIdentify.setRandomKey(RANDOMKEY);
        if (what == EVENT_PARAM_INFO) {
            initFinger();
        }
    }

    @Override
    public void showCommonDataFailed(Object failure) {

    }

    @Override
    public void onFingerLoginFailed(Object obj) {
        // The presenter must pass an H5ResponseBean; any other type fails this cast.
        final H5ResponseBean header = (H5ResponseBean) obj;
        // This error code gets a confirm dialog. "Cancel" only closes it, and the positive button
        // opens the password login screen.
        if ("WEB030026004".equals(header.errorCode)) {
            dialog = new ConfirmDialog.Builder(getActivity())
                    .setMessage("您的指纹密码已经冻结，请使用密码登录")
                    .setTitle("验证失败")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(
                                DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }

                    }).setPositiveButton("密码登录", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(
                                DialogInterface dialogInterface, int i) {

                            dialogInterface.dismiss();
                            // Always passes false, because the parameter of jump2LoginPage, not
                            // the isFromMyPage field, decides the extra.
                            jump2LoginPage(false);

                        }

                    }).build();
            dialog.show();
        } else if ("WEB030026003".equals(header.errorCode)) {
            // For this code the fingerprint dialog stays as it is, and only its tip changes to the
            // wrong-fingerprint message.
            mFingerprintAuthenticationDialog.setTip("您的指纹错误,请录入正确的指纹!");

        } else {
            // Any other error code shows the server's errorMsg as a long toast.
            Toast.makeText(getActivity(), header.errorMsg, Toast.LENGTH_LONG).show();
        }
    }

    private void jump2LoginPage(boolean isFromMyPage) {
        Intent intent = new Intent(getActivity(), LoginActivityZW_.class);
        intent.putExtra("isFromMyPage",isFromMyPage);
        startActivity(intent);
    }

    /**
     * Dispatches by msg.what: 0 calls showProgress with msg.obj as the text, 2 runs the post-login
     * flow, and 1 restarts identification. Returning false lets the Handler's own handleMessage
     * run as well. The Handler is created together with the fragment, so it binds to the looper of
     * that thread.
     */
    public Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == EVENT_SHOW_PROGRESS) {
                showProgress((String) msg.obj);
            } else if (msg.what == EVENT_SHOW_PROGRESS) {
                dismissProgress();
            } else if (msg.what == EVENT_FINGER_LOGI_SUCCESS) {
                afterSetPassLoginEvent();
            } else if (msg.what == EVENT_OPEN_VERIFY_FINGER) {
                start();
            }
            return false;
        }
    });

    /**
     * Stops the sensor, hides the frozen-fingerprint dialog if shown, and drops every pending post
     * and message on mHandler. This keeps the delayed start() from initFinger from running after
     * destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mFingerprintIdentify.cancelIdentify();
        Tools.hideDialog(dialog);
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected FingerValidationFragmentPresenter CreatePresenter() {
        return new FingerValidationFragmentPresenter();
    }

    /**
     * 登录成功后的跳转处理
     */
    public void afterSetPassLoginEvent() {
        Toast.makeText(getActivity(), "登录成功", Toast.LENGTH_SHORT).show();
        new UIHandler();
        UIHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(!Tools.isEmpty(errorCode)){
                    Intent intent = new Intent(getActivity().getApplicationContext(), MainActivity_.class);
                    intent.putExtra("index",0);
                    getActivity().startActivity(intent);
                }

                LoginUtil.getInstance(getActivity()).finishLogin();
            }
        }, 500);
    }

    public void updateDataForChongYong() {

    }

    @Override
    public String getPageSpmId() {
        return FingerValidationFragment.class.getSimpleName();
    }

    @Override
    public String getFragmentName() {
        return null;
    }

    @Override
    public Map<String, String> getExtParam() {
        return null;
    }

    @Override
    public boolean isTrackPage() {
        return true;
    }

    @Click(R.id.iv_password_login)
    public void passwordLogin() {
        Intent mIntent = new Intent(getActivity(), LoginActivityZW_.class);
        mIntent.putExtra("errorCode", "0");
        mIntent.putExtra("where_from", "psdLogin");
        startActivity(mIntent);
    }

    @Click(R.id.iv_finger_print)
    public void fingerPrintLogin() {
        Intent intent = new Intent(getActivity(), FingerValidationActivity_.class);
        startActivity(intent);
    }

    @Click(R.id.iv_gesture_login)
    public void gestureLogin() {
        Intent intent = new Intent(getActivity(), MyGestureRecognitionActivity_.class);
        intent.putExtra("businessType", "gestureLogin");
        startActivity(intent);
    }

    /**
     * Sets cstNo and publicFilePath, which startLive and sendFaceImageToH5 rely on, so they must
     * be set before the liveness screen starts. The folder name has ten digits: two each for year,
     * month, day, hour and minute. Runs within the same minute therefore share one folder under
     * files/cloudwalk.
     */
    private void showFaceRecognition() {
        cstNo = Util.getUserId(getActivity());
        Util.getPref(getActivity(), cstNo);
        publicFilePath = new StringBuilder(getActivity()
                .getFilesDir().getAbsolutePath()).append(File.separator)
                .append("cloudwalk").append(File.separator).append(sdf.format(new Date()))
                .toString();
        FileUtil.mkDir(publicFilePath);
        startLive(getActivity());
    }

    @Override
    public void onMarkErrorTimeFailed(H5ResponseBean obj) {
        Toast.makeText(getActivity(), obj.errorMsg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onShow() {
    }

    public String publicFilePath;
    /**
     * Produces the ten-digit minute stamp used as the folder name for each face login run.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyMMddHHmm");

    private String cstNo = "";
    /**
     * Both fields are written by the liveness-finished callback and read later by the result
     * callback, which puts them into its JSON result.
     */
    String strFaceInfo = "";
    boolean isAlive = false;

    /**
     * 启动刷脸界面
     *
     * @param activity
     */
    private void startLive(final Activity activity) {
        ArrayList<Integer> fcs = new ArrayList<Integer>();
        fcs.add(1005);
        fcs.add(1000);
        fcs.add(1001);
        fcs.add(1004);

        final Bulider bulider = new Bulider();
        try {
            // The licence is read from the manifest meta-data key "face". If the package lookup
            // throws NameNotFoundException, the catch below only prints it, and no liveness screen
            // starts.
            bulider.setLicence(getMetaData(activity, "face")).setFrontLiveFace(new FrontLiveCallback() {
                @Override
                public void onFrontLivessFinished(byte[] faceImgData, String actionInfo, byte[] lastframeImgData, String lastframeInfo, byte[] bestImgData, boolean isalive) {
                    isAlive = isalive;
                    if (faceImgData == null || actionInfo == null
                            || TextUtils.isEmpty(actionInfo)
                            || lastframeImgData == null || lastframeInfo == null
                            || TextUtils.isEmpty(lastframeInfo)) {
                        bulider.setFaceLiveResult(activity, 9, 9);
                    } else {
                        String imgBestBase64 = Base64Util.encode(faceImgData);
                        String imgNextBase64 = Base64Util.encode(lastframeImgData);
                        strFaceInfo = imgBestBase64 + "," + actionInfo + "_" + imgNextBase64 + "," + lastframeInfo;

                        if (isalive) {

                            TaskScheduleService taskService = (TaskScheduleService) LauncherApplicationAgent.getInstance()
                                    .getMicroApplicationContext()
                                    .findServiceByInterface(TaskScheduleService.class.getName());

                            // Sending runs on a NORMAL scheduler executor because it writes and
                            // compresses files and then makes a blocking RPC call.
                            taskService.acquireExecutor(TaskScheduleService.ScheduleType.NORMAL).execute(new Runnable() {
                                @Override
                                public void run() {
                                    sendFaceImageToH5(faceImgData, activity);
                                }
                            });
                        } else {
                            bulider.setFaceLiveResult(activity, 9, 9);
                        }
                        count++;
                    }
                }
            }).isServerLive(false).isDGZXHack(true).isResultPage
                    (false).setPublicFilePath(publicFilePath).setLives
                    (fcs, liveCount, true, false, Bulider.liveLevel).setLiveTime
                    (liveTime).setResultCallBack
                    (new ResultCallBack() {
                        @Override
                        public void result(boolean isLivePass, boolean isVerfyPass, String errInfo,
                                           double similarity, int code, byte[] imgdata, byte[] imgdata0,
                                           HashMap<Integer, byte[]> infoShowImageDatas) {
                            JSONObject result = new JSONObject();
                            // A message is filled in only when liveness failed. Codes 701, 702 and
                            // 704 add no message, so errMsg stays empty and the failure toast is
                            // blank. Codes without their own case get the generic retry message.
                            if (!isLivePass) {
                                switch (code) {
                                    case 6:
                                        result.put("errorMessage", "人脸识别不通过，您当前所在环境的光线可能太暗或者角度未对齐，请重新试试!");
                                        result.put("errorCode", "-1");
                                        break;
                                    case 7:
                                        result.put("errorMessage", "网络连接失败,请检查网络后再试!");
                                        result.put("error", "-1");
                                        break;
                                    case 8:
                                        result.put("errorMessage", "人脸识别不通过，您当前所在环境的光线可能太暗或者角度未对齐，请重新试试!");
                                        result.put("error", "-1");
                                        break;
                                    case 700:
                                        result.put("errorMessage", "人脸识别不通过，您当前所在环境的光线可能太暗或者角度未对齐，请重新试试!");
                                        result.put("error", "-1");
                                        break;
                                    case 701:
                                    case 702:
                                    case 704:
                                        break;
                                    case 703:
                                        result.put("errorMessage", "人脸识别不通过，您当前所在环境的光线可能太暗或者角度未对齐，请重新试试!");
                                        result.put("error", "-1");
                                        break;
                                    case 720:
                                        result.put("errorMessage", "授权失败");
                                        result.put("error", "-1");
                                        break;
                                    default:
                                        result.put("errorMessage", "人脸识别不通过，请重新试试!");
                                        result.put("error", "-1");
                                        break;
                                }
                            }
                            // isAlive and strFaceInfo are always added, but result is only used to
                            // read errorMessage back out.
                            result.put("isAlive", isAlive);
                            result.put("encryptJson", strFaceInfo);

                            String errMsg = "";
                            if (result.containsKey("errorMessage") && !com.mobile.mbank.launcher.utils.Tools.isEmpty(result.getString("errorMessage"))) {
                                errMsg = result.get("errorMessage").toString();
                            }
                            // A failed liveness shows the message and increments the stored
                            // failure counter for the current customer.
                            if (!isLivePass) {
                                onFaceLoginFailed(new H5ResponseBean("-1", errMsg));
                                saveFailedCount(activity);
                            }
                        }
                    }).startActivity(activity, FaceLoginActivity_.class);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }

    /**
     * Reads the counter from the customer-specific preferences, adds one and writes it back; for
     * example 2 becomes 3.
     */
    private void saveFailedCount(Context context) {
        SharedPreferences pref = Util.getPref(context, cstNo);
        int count = Util.getCount(pref);
        Util.putCount(pref, ++count);
    }

    /**
     * Returns the manifest meta-data value as a string, or "" when the key is absent.
     */
    public static String getMetaData(Context context, String key)
            throws PackageManager.NameNotFoundException {
        ApplicationInfo ai = context.getPackageManager()
                .getApplicationInfo(context.getPackageName(),
                        PackageManager.GET_META_DATA);
        Object value = ai.metaData.get(key);
        String authkey = "";
        if (value != null) {
            authkey = value.toString();
        }
        return authkey;
    }

    Bitmap bitmap = null;
    File compressedImage = null;

    /**
     * Returns true only when the camera is already granted. Otherwise it returns false and, from
     * API 23 (M) on, asks for camera and storage permissions together. Below API 23 the
     * permissions are granted at install time, so the check normally passes.
     */
    private boolean checkCameraPermission(int requstCode) {
        boolean isPermision = false;
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, requstCode);
            }
        } else {
            isPermision = true;
        }
        return isPermision;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only grantResults[0], the camera result, is checked, so a denied storage permission
        // still lets face login start. A refusal shows a dialog that opens the system settings.
        if (requestCode == FACE_REQUEST_CODE) {
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                        .setTitle("提示")
                        .setMessage("需要开启相机权限，请前往设置开启")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                Intent intent = new Intent();
                                intent.setAction(android.provider.Settings.ACTION_SETTINGS);
                                getActivity().startActivity(intent);
                                dialogInterface.dismiss();
                            }
                        });
                builder.create().show();
            } else {
                switch (requestCode) {
                    case FACE_REQUEST_CODE:
                        showFaceRecognition();

                        break;
                    default:
                        break;
                }
            }
        }
    }


    /**
     * Returns null for a null bitmap or on IOException. Otherwise the image is encoded as JPEG at
     * quality 100 and then as Base64.DEFAULT, which inserts line breaks into the text. Closing a
     * ByteArrayOutputStream has no effect, so the second flush and close in finally do no harm.
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                baos.flush();
                baos.close();
                byte[] bitmapBytes = baos.toByteArray();
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Runs on the executor thread. It writes the raw best frame to bestface.jpg, shrinks it, and
     * turns it into Base64 JPEG. It sends that with the cached ID card and real name, then deletes
     * both the compressed file and the original.
     */
    private void sendFaceImageToH5(byte[] bestFaceImgData, final Activity activity) {
        String path = publicFilePath + File.separator + "bestface.jpg";
        FileUtil.writeByteArrayToFile(bestFaceImgData, path);
        File originfile = new File(path);
        // The WEBP file is only a step along the way. bitmapToBase64 re-encodes the decoded bitmap
        // as JPEG, which matches the JPEG data-URL prefix added in faceRecg.
        bitmap = compressImgge(activity, originfile);
        String base64 = bitmapToBase64(bitmap);
        String idCard = AppCache.getInstance().getCache("userIdCard", true);
        String username = AppCache.getInstance().getCache("realname", true);
        faceRecg(username, idCard, base64, "登录中");
        if (compressedImage != null) {
            deleteFile(compressedImage);
        }
        deleteFile(originfile);
    }

    /**
     * Deletes files recursively, but leaves directories themselves in place and removes only the
     * files inside them.
     */
    public static void deleteFile(File file) {
        if (file.isDirectory()) {

            File[] files = file.listFiles();

            for (int i = 0; i < files.length; i++) {

                File f = files[i];

                deleteFile(f);

            }

        } else if (file.exists()) {

            file.delete();

        }

    }

    /**
     * 压缩图片
     *
     * @param activity
     * @param actualImage
     * @return
     */
    private Bitmap compressImgge(Activity activity, File actualImage) {
        Bitmap bitmap = null;
        try {
            compressedImage = new Compressor(activity)
                    .setMaxWidth(160)
                    .setMaxHeight(120)
                    .setQuality(70)
                    .setCompressFormat(Bitmap.CompressFormat.WEBP)
                    .setDestinationDirectoryPath(activity
                            .getCacheDir().getAbsolutePath())
                    .compressToFile(actualImage);
            bitmap = BitmapFactory.decodeFile(compressedImage.getAbsolutePath());

            LoggerFactory.getTraceLogger().debug("imagesize", ImageUtils.getReadableFileSize(compressedImage.length()));
        } catch (IOException e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    /**
     * 人脸识别登录
     */
    public void faceRecg(final String realName, final String idCard, final String idPhoto, String message) {

        if (AppUtil.isNetAvailable(getActivity(), true)) {
            if (!com.mobile.mbank.launcher.utils.Tools.isEmpty(message)) {
                UIHandler.post(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
            Tools.getTaskService().parallelExecute(new Runnable() {
                @Override
                public void run() {

                    try {
                        Userinfo_serviceClient demoAppClient = Tools.getRpcService().getRpcProxy(Userinfo_serviceClient.class);

                        GC01017DoPostReq requestParam = new GC01017DoPostReq();
                        GC01017Request request = new GC01017Request();

                        request.header = Tools.getCommonHeader();
                        // This local deviceId hides the field of the same name and is read again
                        // on every request.
                        String deviceId = Settings.System.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
                        GC01017RequestBody bodyParam = new GC01017RequestBody();
                        bodyParam.deviceNumber = deviceId;
                        bodyParam.buscode = UserUtil.getInstance().getBusCode();
                        bodyParam.realName = realName;
                        bodyParam.idCard = idCard;
                        // The server receives the photo as a JPEG data URL, so the Base64 text is
                        // prefixed here.
                        bodyParam.idPhoto = "data:image/jpeg;base64," + idPhoto;
                        request.body = bodyParam;
                        requestParam._requestBody = request;

                        String json = new Gson().toJson(requestParam);
                        LoggerFactory.getTraceLogger().debug("closeFingerPrint-toJson ====", "faceLogin request");
                        String jsonResult = demoAppClient.faceLogin(requestParam);

                        Gson gson = new Gson();
                        final LoginResponsePro response = gson.fromJson(jsonResult, LoginResponsePro.class);
                        // A response missing its header, body or body errorCode is only dropped
                        // here, and no message is shown.
                        if (response != null && response.header != null && response.body != null && !com.mobile.mbank.launcher.utils.Tools.isEmpty(response.body.errorCode)) {
                            LoggerFactory.getTraceLogger().debug("GC01021", "cstNo == " + response.toString());
                            // Only errorCode "0" counts as success. The header's iCIFID is copied
                            // into the body before the body is cached as the current user.
                            if ("0".equals(response.body.errorCode)) {
                                //人脸登录成功
                                response.body.setiCIFID(response.header.iCIFID);
                                AppCache.getInstance().setUserBean(getActivity(), response.body);
                                loginResponse = response;
                                onLoginSuccessCallBack(loginResponse.body);
                            } else {

                                LoggerFactory.getTraceLogger().info("GC01021", " fail");
                                UIHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // This error code also passes the returned user bean
                                        // along, but faceLoginFail only reads the message.
                                        if ("CIF01003001".equals(response.body.errorCode)) {
                                            UserBean mUserBean = response.body;
                                            faceLoginFail(new H5ResponseBean(response.body.errorCode, response.body.errorMsg, mUserBean));
                                        } else {
                                            faceLoginFail(new H5ResponseBean(response.body.errorCode, response.body.errorMsg));
                                        }
                                    }
                                });
                            }
                        }

                    } catch (Throwable e) {
                        LoggerFactory.getTraceLogger().error("closeFingerPrint", e);
                        UIHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                faceLoginFail(new H5ResponseBean("false", "-1", "接口请求错误"));
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Shows the liveness failure message as a short toast, and the message may be empty.
     */
    private void onFaceLoginFailed(H5ResponseBean h5ResponseBean) {
        Toast.makeText(getActivity(), h5ResponseBean.errorMsg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 登录成功处理
     *
     * @param userBean
     */
    private void onLoginSuccessCallBack(UserBean userBean) {
        LoggerFactory.getLogContext().setUserId(userBean.cellphone);
        LoggerFactory.getLogContext().notifyClientEvent("userLogin", userBean.cellphone);
        BehavorUtil_.getInstance_(getActivity()).addEvent(BehavorUtil.LOGIN_SUCCESS);
        LoggerFactory.getTraceLogger().info("login", " success fingervalidation");
        AppCache.getInstance().putCache("userInfoToken", userBean.userInfoToken, true);
        AppCache.getInstance().putCache("buscode", userBean.buscode, true);
        AppCache.getInstance().putCache("cellphone", userBean.cellphone, true);
        AppCache.getInstance().putCache("userIdCard", userBean.userIdCard, true);
        AppCache.getInstance().putCache("realname", userBean.realname, true);
        AppCache.getInstance().putCache("head_portrait_base64", userBean.headImg, true);
        AppCache.getInstance().putCache("userName", userBean.username, true);

        UserUtil.getInstance().setUserIdCard(userBean.userIdCard);
        //通知刷新页面
        sendBroadcastToH5();
        saveHistoryAccount(userBean.cellphone);
        UIHandler.post(new Runnable() {
            @Override
            public void run() {

                EventBus.getDefault().post(new MainEvent(MainEventEnum.LOGIN_UPDATE));

                onFaceLoginSuccess(new H5ResponseBean("0", ""));

            }
        });
    }

    /**
     * 通知H5
     */
    private void sendBroadcastToH5() {
        LoggerFactory.getTraceLogger().debug("", "sendBroadcastToH5");
        Intent intent = new Intent();
        intent.setAction("NEBULANOTIFY_loginSuccess");
        intent.putExtra("name", "NEBULANOTIFY_loginSuccess");
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        broadcastManager.sendBroadcast(intent);
    }

    /**
     * The recent-login list, newest first. It is replaced by the stored list whenever that can be
     * read.
     */
    private LinkedList<String> accounts = new LinkedList<String>();

    //人脸登录
    private void onFaceLoginSuccess(H5ResponseBean h5ResponseBean) {
        LoginUtil.setLocalCacheFaceStatus(true, getActivity());
        new UIHandler();
        UIHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                afterSetPassLoginEvent();
            }
        }, 500);
    }

    /**
     * 保存账户信息
     */
    private void saveHistoryAccount(String mobile) {
        if (!TextUtils.isEmpty(mobile)) {
            // Earlier logins are read back first, so that the saved history keeps them.
            try {
                LinkedList<String> savedAccounts = AppPreference.getInstance().getHistoryAccounts("HISTORY_ACCOUNT");
                if (savedAccounts != null) {
                    accounts = savedAccounts;
                }
            } catch (IOException e) {
            }
            for (int i = 0; i < accounts.size(); i++) {
                if (mobile.equals(accounts.get(i))) {
                    accounts.remove(i);
                    break;
                }
            }
            accounts.addFirst(mobile);
            if (accounts.size() > 5) {
                accounts.removeLast();
            }
            try {
                AppPreference.getInstance().saveHistoryAccounts("HISTORY_ACCOUNT", accounts);
            } catch (IOException e) {
            }
        }
    }

    /**
     * Falls back to a "network busy, try later" message when errorMsg is null. If the message is
     * exactly "姓名不能为空" ("name must not be empty"), the cached face login status is also turned
     * off.
     */
    private void faceLoginFail(H5ResponseBean h5ResponseBean) {
        Toast.makeText(getActivity(),
                h5ResponseBean.errorMsg != null ? h5ResponseBean.errorMsg : "网络繁忙，请稍后再试！", Toast.LENGTH_SHORT).show();
        if ("姓名不能为空".equals(h5ResponseBean.errorMsg)) {
            LoginUtil.setLocalCacheFaceStatus(false, getActivity());
        }
    }
}
