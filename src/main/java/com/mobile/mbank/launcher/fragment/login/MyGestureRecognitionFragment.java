/*
 * Drives a gesture-pattern screen that either logs the user in or re-verifies the gesture for
 * another flow, depending on businessType read from the host activity. The drawn pattern reaches
 * onComplete, is kept in sourceData and is compared by verifyLoginGesture with the locally stored
 * gesture password. The result goes to MainActivity, to LoginUtil, or back to the caller through
 * setResult and finish. Presenter callbacks implementing IMYGestureRecognitionFragmentView handle
 * the server steps. A bottom dialog offers other logins; its face option runs a liveness capture,
 * compresses and Base64-encodes the best frame, and sends it by RPC on a worker thread. On face
 * success it caches the user fields and finishes the login after two 500 ms delays.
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
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import com.alipay.mobile.framework.service.common.TaskScheduleService.ScheduleType;
import com.alipay.mobile.monitor.track.TrackPageConfig;
import com.google.gson.Gson;
import com.mobile.mbank.base.activity.BaseActivity;
import com.mobile.mbank.base.data.AppCache;
import com.mobile.mbank.base.data.AppPreference;
import com.mobile.mbank.base.model.UserBean;
import com.mobile.mbank.base.utils.AppUtil;
import com.mobile.mbank.base.utils.BehavorUtil;
import com.mobile.mbank.base.utils.BehavorUtil_;
import com.mobile.mbank.base.utils.SharedPreferenceUtil;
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
import com.mobile.mbank.launcher.activity.login.ResultConstant;
import com.mobile.mbank.launcher.activity.login.ThirdLoginActivityZW;
import com.mobile.mbank.launcher.bean.H5ResponseBean;
import com.mobile.mbank.launcher.bean.LocalLoginBean;
import com.mobile.mbank.launcher.event.CustomEvent;
import com.mobile.mbank.launcher.event.MainEvent;
import com.mobile.mbank.launcher.event.MainEventEnum;
import com.mobile.mbank.launcher.event.MyGestureRecognitionEvent;
import com.mobile.mbank.launcher.fragment.NewBasePresenterFragment;
import com.mobile.mbank.launcher.presenter.login.MyGestureRecognitionFragmentPresenter;
import com.mobile.mbank.launcher.rpc.Userinfo_serviceClient;
import com.mobile.mbank.launcher.rpc.model.GC01017Request;
import com.mobile.mbank.launcher.rpc.model.GC01017RequestBody;
import com.mobile.mbank.launcher.rpc.model.LoginResponsePro;
import com.mobile.mbank.launcher.rpc.model.ParamInfoBean;
import com.mobile.mbank.launcher.rpc.request.GC01017DoPostReq;
import com.mobile.mbank.launcher.utils.AlgorithmMd5;
import com.mobile.mbank.launcher.utils.GestureLocalUtil;
import com.mobile.mbank.launcher.utils.ImageUtils;
import com.mobile.mbank.launcher.utils.LoginUtil;
import com.mobile.mbank.launcher.utils.PropertiesUtils;
import com.mobile.mbank.launcher.utils.ShengLoginUrlUtil;
import com.mobile.mbank.launcher.utils.ToastUtil;
import com.mobile.mbank.launcher.utils.UserUtil;
import com.mobile.mbank.launcher.utils.Util;
import com.mobile.mbank.launcher.view.login.IMYGestureRecognitionFragmentView;
import com.mobile.mbank.launcher.widget.CircleImageView;
import com.mobile.mbank.launcher.widget.compressor.Compressor;
import com.mobile.mbank.launcher.widget.gesture.LocusPassWordView;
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
import org.greenrobot.eventbus.Subscribe;

/**
 * Behaves as a gesture-login screen when hosted in MainActivity and as a verification screen
 * otherwise. Most methods branch on businessType, so it must be set in initData before any pattern
 * is drawn.
 */
@EFragment(R.layout.my_gesture_recognition)
public class MyGestureRecognitionFragment extends NewBasePresenterFragment<IMYGestureRecognitionFragmentView, MyGestureRecognitionFragmentPresenter>
        implements IMYGestureRecognitionFragmentView, LocusPassWordView.OnCompleteListener,
        TrackPageConfig, RequestPermissionsResultCallback {
    @ViewById
    CircleImageView im_mine_avatar;
    @ViewById
    TextView tv_title_name;

    @ViewById(R.id.ll_root)
    LinearLayout mLlRoot;

    @ViewById(R.id.ll_top)
    LinearLayout mLlTop;

    @ViewById(R.id.iv_left_back)
    ImageView ivLeftBack;
    MyGestureRecognitionFragmentPresenter presenter = new MyGestureRecognitionFragmentPresenter();
    /**
     * Stays empty unless the host is MainActivity or the intent carries a non-empty "businessType"
     * extra. The values acted on are "gestureLogin", "openGesture" and "correct"; an empty value
     * makes the success and failure handlers return early.
     */
    private String businessType = "";
    @ViewById(R.id.ll_login_bottom)
    LinearLayout ll_login_bottom;
    @ViewById(R.id.ll_verify_bottom)
    TextView ll_verify_bottom;

    @ViewById(R.id.iv_gesture_login)
    ImageView iv_gesture_login;
    @ViewById(R.id.iv_finger_print)
    ImageView iv_finger_print;
    @ViewById(R.id.iv_password_login)
    ImageView iv_password_login;

    @ViewById(R.id.tv_other_way)
    TextView mTvLoginOtherWay;

    @ViewById(R.id.tv_tip)
    TextView mTvTip;

    /**
     * Read from the "isFromMyPage" intent extra in initData and passed on when the SMS login
     * option opens LoginActivityZW_.
     */
    private boolean isFromMyPage;
    /**
     * Starts non-null, so onComplete verifies at once. It only becomes null if the presenter's
     * showCommonDataSuccess callback delivers null, and openGesture reads its publicKey and
     * randomNum.
     */
    private ParamInfoBean mParamInfoBean = new ParamInfoBean();

    /**
     * Maps message codes to work on the main thread: EVENT_VERIFY_LOGIN_GESTURE runs the local
     * verification and EVENT_PARAM_INFO is accepted without action. Returning false lets
     * Handler.handleMessage run as well.
     */
    public Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case EVENT_PARAM_INFO:
                    break;
                case EVENT_VERIFY_LOGIN_GESTURE:
                    verifyLoginGesture();
                    break;
            }
            return false;
        }
    });

    @ViewById(R.id.lpvMyGesture)
    LocusPassWordView lpvMyGesture;

    /**
     * initOtherLoginStatus hides the password icon only when this flag is false.
     */
    boolean isShowingPsdLogin = true;
    private static final int EVENT_PARAM_INFO = 0;
    private static final int EVENT_VERIFY_LOGIN_GESTURE = 1;

    private String deviceId;
    private String errorCode;
    /**
     * The ten-digit yyMMddHHmm stamp names the face-capture folder, so two captures in the same
     * minute share one folder.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyMMddHHmm");
    private Dialog dialog;

    /**
     * Written by onComplete and read by verifyLoginGesture and openGesture.
     */
    private String sourceData;//手势源字符

    private LoginResponsePro loginResponse;
    /**
     * Set from Util.getUserId when a face capture starts, and later used to pick the per-customer
     * preferences in saveFailedCount.
     */
    private String cstNo = "";
    /**
     * Holds the last capture as "bestBase64,bestLabel_actionBase64,actionLabel" and is sent as
     * "encryptJson" in the result data.
     */
    String strFaceInfo = "";
    /**
     * Copies the liveness flag from the front-live callback so the later result callback can
     * report it.
     */
    boolean isAlive = false;
    Bitmap bitmap = null;
    File compressedImage = null;
    public String publicFilePath;
    private int count;
    /**
     * Both values are static and passed to the capture builder in startLive (setLives and
     * setLiveTime), so a change applies to every instance of this fragment.
     */
    public static int liveCount = 999;
    public static int liveTime = 8;

    private String mWhereFrom;

    @ViewById(R.id.title_main_rl)    //标题布局
            RelativeLayout rlTitle;

    /**
     * Login history, most recent first, capped at five entries by saveHistoryAccount; it is
     * replaced by the stored list when that list can be read.
     */
    private LinkedList<String> accounts = new LinkedList<>();
    /**
     * Used both as the permission request code and as the case matched in
     * onRequestPermissionsResult to resume the face flow.
     */
    private static final int FACE_REQUEST_CODE = 1000;
    private FingerValidationBottomDialogFragment bottomDialog;
    /**
     * Created on the first showBottomDialog call and reused, so every dialog shown later shares
     * the same handlers.
     */
    private FingerValidationBottomDialogFragment.BtnListener bottomListener;
    /**
     * Asks the presenter for parameter info keyed by the current bus code. The answer arrives in
     * showCommonDataSuccess(ParamInfoBean, int), which replaces mParamInfoBean.
     */
    private void getCommonData() {
        mPresenter.getCommonData(UserUtil.getInstance().getBusCode(), EVENT_PARAM_INFO);
    }

    /**
     * Only reveals the back button; the argument value has no effect.
     */
    public void setFromLoginFragment(int isFromLoginFragment) {
        ivLeftBack.setVisibility(View.VISIBLE);
    }

    /**
     * Order matters here. initWidget registers the gesture listener, and initData sets
     * visibilities from businessType. initOtherLoginStatus runs last so its hiding of the
     * fingerprint and gesture icons overrides the VISIBLE set for login mode.
     */
    @AfterViews
    public void init() {
        // The flag applies to the whole host activity window, not only this fragment's views.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);  // 禁止截屏
        initWidget();
        initData();
        getCommonData();
        initOtherLoginStatus();
    }

    private FingerprintIdentify mFingerprintIdentify;

    /**
     * Builds a new FingerprintIdentify on each call. Exceptions it reports are dropped by the
     * empty listener, so a failure shows only as hardware disabled or no fingerprint enrolled.
     */
    private void initFingerPrintIdentifer() {
        mFingerprintIdentify = new FingerprintIdentify(getActivity(), new BaseFingerprint.FingerprintIdentifyExceptionListener() {
            @Override
            public void onCatchException(Throwable exception) {

            }
        }, true);
    }

    /**
     * The fingerprint icon stays visible only if the hardware is enabled, a fingerprint is
     * enrolled and the local finger cache status is true, and also the gesture-finger status is
     * null or its touchStatus is "1". The "other way" label is hidden only when all three icons
     * end up GONE.
     */
    private void initOtherLoginStatus() {
        initFingerPrintIdentifer();
        boolean isConfiguredFingerprint = false;
        if (mFingerprintIdentify.isHardwareEnable()) {
            if (mFingerprintIdentify.isRegisteredFingerprint()) {
                isConfiguredFingerprint = true;
            }
        }
        if (isConfiguredFingerprint) {
            if (!LoginUtil.getInstance(getActivity().getApplicationContext()).getLocalCacheFingerStatus(getActivity())) {
                iv_finger_print.setVisibility(View.GONE);
            } else {
                // A null gesture-finger status leaves the icon visible; only a non-null status
                // with touchStatus other than "1" hides it.
                if (LoginUtil.getInstance(getActivity()).getGestureFingerStatus() != null && !"1".equals(LoginUtil.getInstance(getActivity()).getGestureFingerStatus().touchStatus)) {
                    iv_finger_print.setVisibility(View.GONE);
                }
            }
        } else {
            iv_finger_print.setVisibility(View.GONE);
        }
        // The gesture icon is always hidden here because this screen is the gesture login itself.
        iv_gesture_login.setVisibility(View.GONE);

        if (!isShowingPsdLogin) {
            iv_password_login.setVisibility(View.GONE);
        }
        if (iv_password_login.getVisibility() == View.GONE
                && iv_gesture_login.getVisibility() == View.GONE
                && iv_finger_print.getVisibility() == View.GONE) {
            mTvLoginOtherWay.setVisibility(View.GONE);
        }
    }

    protected void initWidget() {
        initView();
    }


    /**
     * Dismisses the lockout ConfirmDialog, if one was built, so it does not outlive the fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Tools.hideDialog(dialog);
    }

    @Override
    protected MyGestureRecognitionFragmentPresenter CreatePresenter() {
        return new MyGestureRecognitionFragmentPresenter();
    }

    /**
     * Sets businessType, errorCode and deviceId, fills the header views and chooses which controls
     * show for the current mode.
     */
    protected void initData() {
        // The key is AlgorithmMd5.sign of the bus code plus "PASSWORD". When a value is stored
        // there, its signed form is written under the same prefix plus "GESTURE", so both keys
        // follow the current bus code.
        if (!TextUtils.isEmpty(SharedPreferenceUtil.getInstance(getActivity()).getStringValue(AlgorithmMd5.getInstance().sign(UserUtil.getInstance().getBusCode(), "") + "PASSWORD"))) {
            SharedPreferenceUtil.getInstance(getActivity()).putValue(AlgorithmMd5.getInstance().sign(UserUtil.getInstance().getBusCode(), "") + "GESTURE", AlgorithmMd5.getInstance().sign(SharedPreferenceUtil.getInstance(getActivity()).getStringValue(AlgorithmMd5.getInstance().sign(UserUtil.getInstance().getBusCode(), "") + "PASSWORD"), ""));
        }
        mWhereFrom = getActivity().getIntent().getStringExtra("where_from");
        // Hosting in MainActivity forces login mode. Otherwise the intent decides, and errorCode
        // is read only in this branch; afterSetPassLoginEvent later checks it to decide whether to
        // reopen the home page.
        if (getActivity() instanceof MainActivity) {
            businessType = "gestureLogin";
        } else {
            if (getActivity().getIntent() != null && getActivity().getIntent().hasExtra("businessType")
                    && !Tools.isEmpty(getActivity().getIntent().getStringExtra("businessType"))) {
                businessType = getActivity().getIntent().getStringExtra("businessType");
            }
            errorCode = getActivity().getIntent().getStringExtra("errorCode");
        }
        if (getActivity() instanceof MainActivity) {
        }

        ivLeftBack.setVisibility(View.VISIBLE);
        // Login mode shows the top area, login bottom bar and all alternative icons.
        // initOtherLoginStatus, called after this method, may still hide some of them.
        if ("gestureLogin".equals(businessType)) {
            tv_title_name.setText("");
            mLlTop.setVisibility(View.VISIBLE);
            ll_login_bottom.setVisibility(View.VISIBLE);
            ll_verify_bottom.setVisibility(View.GONE);
            mTvLoginOtherWay.setVisibility(View.VISIBLE);
            iv_finger_print.setVisibility(View.VISIBLE);
            iv_gesture_login.setVisibility(View.VISIBLE);
            iv_password_login.setVisibility(View.VISIBLE);
        } else {
            tv_title_name.setText("验证手势图案");
            mLlTop.setVisibility(View.GONE);
            ll_login_bottom.setVisibility(View.GONE);
            ll_verify_bottom.setVisibility(View.GONE);
            mTvPhone.setVisibility(View.GONE);
            mTvLoginOtherWay.setVisibility(View.GONE);
            iv_finger_print.setVisibility(View.GONE);
            iv_gesture_login.setVisibility(View.GONE);
            iv_password_login.setVisibility(View.GONE);
        }
        String userName = AppCache.getInstance().getCache("userName", true);
        mTvPhone.setText(userName);
        // The ANDROID_ID value identifies the device in openGesture and in the GC02012 requests
        // sent from onVerifyGestureSuccess.
        deviceId = Settings.System.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
        getCommonData();
        // Read after the mode switch; only the SMS login option uses it.
        isFromMyPage = getActivity().getIntent().getBooleanExtra("isFromMyPage", false);

        // The cached avatar is Base64 text. If the bytes don't decode to an image, decodeByteArray
        // returns null and the avatar view is left without an image.
        String headImg = AppCache.getInstance().getCache("head_portrait_base64", true);
        if (!Tools.isEmpty(headImg)) {
            byte[] decodeStr = android.util.Base64.decode(headImg, android.util.Base64.DEFAULT);
            Bitmap decodeByte = BitmapFactory.decodeByteArray(decodeStr, 0, decodeStr.length);
            im_mine_avatar.setImageBitmap(decodeByte);
        }
    }

    /***
     * 标题栏绑定id
     */
    private void initView() {
        // Makes the status bar transparent with dark icons, then sizes the placeholder view
        // v_status_bar to the real status bar height so the title is not drawn under it.
        StatusBarUtil.setStatusColor(getActivity(), getResources().getColor(R.color.transparent));
        //改为黑色字体
        StatusBarUtil.setStatusBarDarkMode(getActivity().getWindow(), true);
        //手机状态栏高度
        int statusHeight = WindowUtils.getStatusBarHeight(getActivity());
        View vStatusBar = rlTitle.findViewById(R.id.v_status_bar);
        ViewGroup.LayoutParams statsusLp = vStatusBar.getLayoutParams();
        statsusLp.height = statusHeight;
        vStatusBar.setLayoutParams(statsusLp);
        vStatusBar.setVisibility(View.VISIBLE);

        ivLeftBack.setImageResource(R.drawable.close_img);

        // Without this registration onComplete and onPasswordShort are never called and drawing a
        // pattern does nothing.
        lpvMyGesture.setOnCompleteListener(this);
    }


    /**
     * Only the "other way" label and the back button are handled; any other id routed here falls
     * to the empty default.
     */
    @Click({604897883, 604897884, 604897431, 604897551})
    void buttonClicked(View bt) {
        switch (bt.getId()) {
            case R.id.tv_other_way:
                showBottomDialog();

                break;
            case R.id.iv_left_back:    //返回
                getActivity().finish();
                break;
            default:
                break;
        }
    }

    /**
     * 打开网页登录页面
     */
    private void jump2ThirdLogin(){
        Intent mIntent1 = new Intent(getActivity(), WebViewAct_.class);
        String url = ShengLoginUrlUtil.getUrl(PropertiesUtils.isPrd());
        mIntent1.putExtra("url", url);
        getActivity().startActivity(mIntent1);
    }



    /**
     * Repeats the fingerprint eligibility test from initOtherLoginStatus, then shows the dialog
     * with isFingerSupport as its fifth flag.
     */
    private void showBottomDialog(){
        boolean isFingerSupport = true;
        initFingerPrintIdentifer();
        boolean isConfiguredFingerprint = false;
        if (mFingerprintIdentify.isHardwareEnable()) {
            if (mFingerprintIdentify.isRegisteredFingerprint()) {
                isConfiguredFingerprint = true;
            }
        }
        if (isConfiguredFingerprint) {
            // Since && binds tighter than ||, this reads as "local finger status off, or (status
            // present and touchStatus not "1")". For example, local status on with touchStatus "0"
            // disables fingerprint, while local status on with a null status keeps it.
            if (!LoginUtil.getInstance(getActivity().getApplicationContext()).getLocalCacheFingerStatus(getActivity())
                    || LoginUtil.getInstance(getActivity()).getGestureFingerStatus() != null
                    && !("1").equals(LoginUtil.getInstance(getActivity()).getGestureFingerStatus().touchStatus)) {
                isFingerSupport = false;
            }
        } else {
            isFingerSupport = false;
        }
        if (LoginUtil.getInstance(getActivity().getApplicationContext()).getLocalCacheFaceStatus(getActivity())
                && LoginUtil.getInstance(getActivity()).getGestureFingerStatus() != null
                && !("1").equals(LoginUtil.getInstance(getActivity()).getGestureFingerStatus().faceStatus)) {
        }

        // Only the fifth argument varies; the other flags are fixed for this screen.
        bottomDialog = FingerValidationBottomDialogFragment.showDialog((BaseActivity) getActivity()
                , false,true,false, isFingerSupport, false);

        if(bottomListener ==null){
            bottomListener = new FingerValidationBottomDialogFragment.BtnListener() {
                @Override
                public void onFaceLoginPressed() {
                    // When the camera permission is missing, this call requests it and returns
                    // false. The face flow then resumes from onRequestPermissionsResult once the
                    // user grants it.
                    if (checkCameraPermission(FACE_REQUEST_CODE)) {
                        showFaceRecognition();
                    }
                }

                @Override
                public void fingerPrintPressed() {
                    // Forwards the errorCode taken from the launching intent to the fingerprint
                    // screen.
                    Intent intent = new Intent(getActivity(), FingerValidationActivity_.class);
                    intent.putExtra("errorCode", errorCode);
                    startActivity(intent);
                }

                @Override
                public void gesturePressed() {

                }

                @Override
                public void onShortMsgPressed() {
                    Intent intent = new Intent(getActivity(), LoginActivityZW_.class);
                    // FLAG_ACTIVITY_NEW_TASK starts the SMS login in a new task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("isFromMyPage", isFromMyPage);
                    getActivity().startActivity(intent);
                }

                @Override
                public void onPsdPressed() {
                    ThirdLoginActivityZW.actionStart(getActivity());
                }

                @Override
                public void onCancelPressed() {
                    bottomDialog.dismiss();
                }

            };
        }

        bottomDialog.setBtnListener(bottomListener);

    }



    /**
     * The drawn pattern is stored first so that verification can run later. When parameter info is
     * missing, the pattern is kept and only a refetch is started; verifyLoginGesture itself reads
     * none of the parameter info.
     */
    @Override
    public void onComplete(String password) {
        sourceData = password;
        if (mParamInfoBean != null) {
            verifyLoginGesture();
        } else {
            getCommonData();
        }
    }

    /**
     * Checks the pattern against GestureLocalUtil's stored password, with no server call. Each
     * outcome clears and resets the pattern view before reporting, so the next attempt starts
     * blank.
     */
    private void verifyLoginGesture() {
        if ("gestureLogin".equals(businessType)) {
           String localPsd = GestureLocalUtil.getGesturePassword();
            // In login mode a match reports LocalLoginBean("2", "1", "1") to MainActivity and a
            // mismatch reports ("2", "0", "0"), after the mismatch toast.
            if (localPsd.equals(sourceData)) {
                LoginUtil.setLocalCacheGestureStatus(true, getActivity());
                lpvMyGesture.clearPassword();
                lpvMyGesture.resetView();
                MainActivity.notifyPostGC02013(new LocalLoginBean("2", "1", "1"));
            } else {
                lpvMyGesture.clearPassword();
                lpvMyGesture.resetView();
                ToastUtil.getInstance(getActivity()).showToast("手势密码不匹配", 2);
                MainActivity.notifyPostGC02013(new LocalLoginBean("2", "0", "0"));
            }
        } else {
            String localPsd = GestureLocalUtil.getGesturePassword();
            // Outside login mode an empty stored password never matches. A match goes to the
            // no-argument onVerifyGestureSuccess, which sends the GC02012 request for the current
            // businessType.
            if (!Tools.isEmpty(localPsd) && localPsd.equals(sourceData)) {
                LoginUtil.setLocalCacheGestureStatus(true, getActivity());
                lpvMyGesture.clearPassword();
                lpvMyGesture.resetView();
                onVerifyGestureSuccess();
            } else{
                lpvMyGesture.clearPassword();
                lpvMyGesture.resetView();
                ToastUtil.getInstance(getActivity()).showToast("手势密码不匹配", 2);
            }
        }
    }

    /**
     * Dispatches on resultCode, not requestCode. Code 1810 marks this activity's result as
     * RESULT_MYGESTURE_RECOGNITION and opens MainActivity_; RESULT_GESTURE_CORRECT is passed back
     * with success extras and closes the screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case 1810:
                getActivity().setResult(ResultConstant.RESULT_MYGESTURE_RECOGNITION);
                Intent intent = new Intent(getActivity(), MainActivity_.class);
                intent.putExtra("isDefaultStatusBar", true);
                getActivity().startActivity(intent);
                break;
            case ResultConstant.RESULT_GESTURE_CORRECT:
                Intent mIntent = new Intent();
                mIntent.putExtra("result", "true");
                mIntent.putExtra("errorCode", "0");
                mIntent.putExtra("errorMessage", "");
                getActivity().setResult(ResultConstant.RESULT_GESTURE_CORRECT, mIntent);
                getActivity().finish();
                break;
        }
    }

    /**
     * Any MyGestureRecognitionEvent closes the host activity.
     */
    @Subscribe
    public void onEventMainThread(MyGestureRecognitionEvent event) {
        getActivity().finish();
    }

    /**
     * Only a CustomEvent whose what is 5 closes the host activity; null and other values are
     * ignored.
     */
    @Subscribe
    public void onEventMainThread(CustomEvent event) {
        if (event == null) {
            return;
        }
        if (event.getWhat() == 5) {
            getActivity().finish();
        }
    }

    /**
     * Unlike the callback overload below, this takes no arguments and fills publicKey and
     * randomNum with fixed literal values, the same fields openGesture sends.
     */
    public void showCommonDataSuccess() {
        mParamInfoBean.publicKey = "6FD451401F12A8ABB3E80A92AF3C0FA1FE99AA71C08D2A80D90A542BD0335" +
                "A721BE0F680127AACC8A6C7B6789014511478656D02A7F5DE781F7598D28EA40E55";
        mParamInfoBean.randomNum = "l59k6o3oqm7xa9wwbyy8x67ttbirtltr";
    }

    /**
     * Replaces the bean with whatever the presenter delivers, which affects the null check in
     * onComplete.
     */
    @Override
    public void showCommonDataSuccess(ParamInfoBean obj, int what) {
        this.mParamInfoBean = obj;
    }

    @Override
    public void showCommonDataFailed(Object obj) {

    }

    /**
     * Handles a failed server gesture check. When the screen came from the gesture settings page,
     * the openGesture and correct modes return a failure result and close at once. Otherwise the
     * error code picks between a lockout dialog and a toast followed by a delayed failure result.
     */
    @Override
    public void onVerifyGestureFailed(H5ResponseBean obj) {
        lpvMyGesture.clearPassword();
        lpvMyGesture.resetView();
        if ("gesture_setting_isopen".equals(mWhereFrom)) {
            if (Tools.isEmpty(businessType)) {
                return;
            }
            // Passes the server's errorCode and errorMsg back to the caller under
            // RESULT_MYGESTURE_RECOGNITION.
            if ("openGesture".equals(businessType)) {
                Intent mIntent = new Intent();
                mIntent.putExtra("result", "false");
                mIntent.putExtra("errorCode", obj.errorCode);
                mIntent.putExtra("errorMessage", obj.errorMsg);
                getActivity().setResult(ResultConstant.RESULT_MYGESTURE_RECOGNITION, mIntent);
                getActivity().finish();
                return;
            }
            // Returns a fixed "-1" code and a fixed "old gesture wrong, redraw" message under
            // RESULT_GESTURE_CORRECT instead of the server text.
            if ("correct".equals(businessType)) {
                Intent mIntent = new Intent();
                mIntent.putExtra("result", "false");
                mIntent.putExtra("errorCode", "-1");
                mIntent.putExtra("errorMessage", "原手势密码错误，请重新绘制");
                getActivity().setResult(ResultConstant.RESULT_GESTURE_CORRECT, mIntent);
                getActivity().finish();
                return;
            }
        }
        // If the code or message is missing, nothing is shown and the screen stays open for
        // another attempt.
        if (obj == null || Tools.isEmpty(obj.errorCode) || Tools.isEmpty(obj.errorMsg)) {
            return;
        }
        // This code's dialog reports that five failed attempts were reached. Its positive button
        // opens password login with isFromMyPage false, and the dialog is kept in a field so
        // onDestroy can dismiss it.
        if ("WEB030022004".equals(obj.errorCode)) {
            dialog = new ConfirmDialog.Builder(getActivity()).setMessage("手势密码错误次数已达5次，请使用其他方式登录。")
                    .setTitle("验证失败").setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).setPositiveButton("密码登录", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            jump2LoginPage(false);
                        }
                    }).build();
            dialog.show();
        } else if ("WEB030022003".equals(obj.errorCode)) {
            ToastUtil.getInstance(getActivity()).showToast("密码错误", 2);
            // Waits 1000 ms after the toast before returning the failure result and finishing.
            UIHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent mIntent = new Intent();
                    mIntent.putExtra("result", "false");
                    mIntent.putExtra("errorCode", obj.errorCode);
                    mIntent.putExtra("errorMessage", obj.errorMsg);
                    getActivity().setResult(ResultConstant.RESULT_MYGESTURE_RECOGNITION, mIntent);
                    getActivity().finish();
                }
            }, 1000);
        } else {
            Toast.makeText(getActivity(), obj.errorMsg, Toast.LENGTH_LONG).show();
            UIHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent mIntent = new Intent();
                    mIntent.putExtra("result", "false");
                    mIntent.putExtra("errorCode", obj.errorCode);
                    mIntent.putExtra("errorMessage", obj.errorMsg);
                    getActivity().setResult(ResultConstant.RESULT_MYGESTURE_RECOGNITION, mIntent);
                    getActivity().finish();
                }
            }, 1000);
        }
    }

    /**
     * 跳转到登录界面
     */
    private void jump2LoginPage(boolean isFromMyPage) {
        Intent intent = new Intent(getActivity(), LoginActivityZW_.class);
        intent.putExtra("isFromMyPage", isFromMyPage);
        startActivity(intent);
    }

    /**
     * Needs mParamInfoBean to be non-null and uses the pattern saved by onComplete together with
     * the deviceId read in initData.
     */
    private void openGesture() {
        mPresenter.openGesture(sourceData, UserUtil.getInstance().getBusCode(),
                mParamInfoBean.publicKey, mParamInfoBean.randomNum, deviceId);
    }

    /**
     * Runs after a local match outside login mode. openGesture sends GC02012 with ("2", "1", "1"),
     * correct sends it with ("2", "0", "0"), and gestureLogin completes the login directly; an
     * empty type does nothing.
     */
    public void onVerifyGestureSuccess() {
        lpvMyGesture.clearPassword();
        lpvMyGesture.resetView();
        if (Tools.isEmpty(businessType)) {
            return;
        }
        if ("openGesture".equals(businessType)) {
            mPresenter.postGC02012CloseGesture(getActivity(), new LocalLoginBean("2", "1", "1"), deviceId);
        } else if ("correct".equals(businessType)) {
            mPresenter.postGC02012CloseGesture(getActivity(), new LocalLoginBean("2", "0", "0"), deviceId);
        } else if ("gestureLogin".equals(businessType)) {
            LoginUtil.getInstance(getActivity()).finishLogin();
        }
    }

    /**
     * Presenter callback for a server-side success. openGesture leads to a second request
     * (openGesture) and correct answers the bridge with result "true", errorCode "0" and an empty
     * errorMsg. This branch does not finish the activity.
     */
    @Override
    public void onVerifyGestureSuccess(H5ResponseBean obj) {
        lpvMyGesture.clearPassword();
        lpvMyGesture.resetView();
        if (Tools.isEmpty(businessType)) {
            return;
        }
        if ("openGesture".equals(businessType)) {
            openGesture();
        } else if ("correct".equals(businessType)) {
            Intent mIntent = new Intent();
            mIntent.putExtra("result", "true");
            mIntent.putExtra("errorCode", "0");
            mIntent.putExtra("errorMsg", "");
            // The Intent only carries the values into the JSON object; it is never started or set
            // as a result.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("result", mIntent.getStringExtra("result"));
            jsonObject.put("errorCode", mIntent.getStringExtra("errorCode"));
            jsonObject.put("errorMsg", mIntent.getStringExtra("errorMsg"));
            MainActivity_.bridgeContext.sendBridgeResult(jsonObject);
        } else if ("gestureLogin".equals(businessType)) {
            LoginUtil.getInstance(getActivity()).finishLogin();
        }
    }

    @Override
    public void showProgress(String txt) {

    }

    @Override
    public void dismissProgress() {

    }

    /**
     * Marks gesture login as cached, clears the pattern, then runs the shared success sequence
     * with its toast and delayed finishLogin.
     */
    @Override
    public void onGestureLoginSuccess(Object obj) {
        LoginUtil.setLocalCacheGestureStatus(true, getActivity());
        lpvMyGesture.clearPassword();
        lpvMyGesture.resetView();
        afterSetPassLoginEvent();
    }

    @Override
    public void onGestureLoginFailed(H5ResponseBean obj) {
        lpvMyGesture.clearPassword();
        lpvMyGesture.resetView();
        if (Tools.isEmpty(businessType)) {
            return;
        }
        // If the code or message is missing, no message appears; only the pattern view is cleared.
        if (obj == null || Tools.isEmpty(obj.errorCode) || Tools.isEmpty(obj.errorMsg)) {
            return;
        }
        // Same lockout handling as in onVerifyGestureFailed, but the screen stays open on every
        // branch instead of returning a result.
        if ("WEB030022004".equals(obj.errorCode)) {
            dialog = new ConfirmDialog.Builder(getActivity()).setMessage("手势密码被锁定，请使用账号密码登录")
                    .setTitle("验证失败").setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).setPositiveButton("密码登录", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            jump2LoginPage(false);
                        }
                    }).build();
            dialog.show();
        } else if ("WEB030022003".equals(obj.errorCode)) {
            ToastUtil.getInstance(getActivity()).showToast("手势密码不匹配", 2);
        } else {
            Toast.makeText(getActivity(), obj.errorMsg, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Inserts "|" at the middle index. For example, "ABCDEF" (length 6) becomes "ABC|DEF", and
     * "ABCDE" (length 5, index 2) becomes "AB|CDE". Empty or null input is returned unchanged, and
     * an exception yields "".
     */
    public String convertPublicKey(String publicKey) {
        String afterPublicKey = publicKey;
        try {
            if (!Tools.isEmpty(publicKey)) {
                StringBuilder stringBuilder = new StringBuilder(publicKey);
                stringBuilder.insert(publicKey.length() / 2, "|");
                afterPublicKey = stringBuilder.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
            afterPublicKey = "";
        }
        return afterPublicKey;
    }

    /**
     * Returns the server's failure code and message to the caller under
     * RESULT_MYGESTURE_RECOGNITION and closes.
     */
    @Override
    public void onOpenGestureFailed(H5ResponseBean obj) {
        Intent mIntent = new Intent();
        mIntent.putExtra("result", "false");
        mIntent.putExtra("errorCode", obj.errorCode);
        mIntent.putExtra("errorMessage", obj.errorMsg);
        getActivity().setResult(ResultConstant.RESULT_MYGESTURE_RECOGNITION, mIntent);
        getActivity().finish();
    }

    /**
     * Records gesture login as enabled locally before returning success under
     * RESULT_MYGESTURE_RECOGNITION.
     */
    @Override
    public void onOpenGestureSuccess(H5ResponseBean obj) {
        LoginUtil.setLocalCacheGestureStatus(true, getActivity());
        Intent mIntent = new Intent();
        mIntent.putExtra("result", "true");
        mIntent.putExtra("errorCode", obj.errorCode);
        mIntent.putExtra("errorMessage", obj.errorMsg);
        getActivity().setResult(ResultConstant.RESULT_MYGESTURE_RECOGNITION, mIntent);
        getActivity().finish();
    }

    /**
     * A close failure only shows the server message; the screen stays open.
     */
    @Override
    public void onCloseGestureFailed(H5ResponseBean obj) {
        Toast.makeText(getActivity(), obj.errorMsg, Toast.LENGTH_LONG).show();
    }

    /**
     * A close success returns under RESULT_GESTURE_CORRECT, the same code onActivityResult relays.
     */
    @Override
    public void onCloseGestureSuccess(H5ResponseBean obj) {
        Intent mIntent = new Intent();
        mIntent.putExtra("result", "true");
        mIntent.putExtra("errorCode", obj.errorCode);
        mIntent.putExtra("errorMessage", obj.errorMsg);
        getActivity().setResult(ResultConstant.RESULT_GESTURE_CORRECT, mIntent);
        getActivity().finish();
    }

    @Override
    public void onMarkErrorTimeFailed(H5ResponseBean obj) {
        Toast.makeText(getActivity(), obj.errorMsg, Toast.LENGTH_LONG).show();
    }

    /**
     * Called by the pattern view when too few points are joined; login mode asks for at least 4
     * points, other modes for 4 to 9 distinct points.
     */
    @Override
    public void onPasswordShort() {
        if (!Tools.isEmpty(businessType) && "gestureLogin".equals(businessType)) {
            ToastUtil.getInstance(getActivity()).showToast("手势密码，至少连接4个点", 2);
        } else {
            ToastUtil.getInstance(getActivity()).showToast("请连接4～9个点并且不重复", 2);
        }
    }

    /**
     * Shared end step for gesture and face success. It shows the success toast and after 500 ms
     * acts only in login mode: if errorCode is present it reopens MainActivity_ at index 0, then
     * calls finishLogin.
     */
    public void afterSetPassLoginEvent() {
        Toast.makeText(getActivity(), "登录成功", Toast.LENGTH_SHORT).show();
        new UIHandler();
        UIHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!Tools.isEmpty(businessType) && "gestureLogin".equals(businessType)) {
                    LoginUtil.setLocalCacheGestureStatus(true, getActivity());
                    if (!Tools.isEmpty(errorCode)) {
                        //手势登录成功 再返回首页
                        Intent intent = new Intent(getActivity().getApplicationContext(), MainActivity_.class);
                        intent.putExtra("isDefaultStatusBar", true);
                        intent.putExtra("index", 0);
                        getActivity().startActivity(intent);
                    }
                    LoginUtil.getInstance(getActivity()).finishLogin();
                }
            }
        }, 500);

    }

    /**
     * The simple class name serves as the page id for tracking; isTrackPage below opts this page
     * in.
     */
    @Override
    public String getPageSpmId() {
        return MyGestureRecognitionFragment.class.getSimpleName();
    }

    @Override
    public Map<String, String> getExtParam() {
        return null;
    }

    @Override
    public boolean isTrackPage() {
        return true;
    }

    public void updateDataForChongYong() {
    }

    @Override
    public String getFragmentName() {
        return null;
    }

    /**
     * Opens password login with errorCode "0" and where_from "psdLogin".
     */
    @Click({R.id.tv_password_login})
    public void passwordLogin() {
        Intent mIntent = new Intent(getActivity(), LoginActivityZW_.class);
        mIntent.putExtra("errorCode", "0");
        mIntent.putExtra("where_from", "psdLogin");
        startActivity(mIntent);
    }

    @Click({R.id.tv_finger_login})
    public void fingerPrintLogin() {
        Intent intent = new Intent(getActivity(), FingerValidationActivity_.class);
        startActivity(intent);
    }

    @ViewById(R.id.tv_phone)
    TextView mTvPhone;

    /**
     * Opens another gesture recognition activity already set to login mode.
     */
    @Click({R.id.tv_gesture_login})
    public void gestureLogin() {
        Intent intent = new Intent(getActivity(), MyGestureRecognitionActivity_.class);
        intent.putExtra("businessType", "gestureLogin");
        startActivity(intent);
    }
    @Override
    public void onShow() {
    }

    /**
     * Creates a capture folder at <files dir>/cloudwalk/<minute stamp> for the liveness SDK and
     * starts the capture. cstNo is set here for the failure counter.
     */
    private void showFaceRecognition() {
        cstNo = Util.getUserId(getActivity());
        Util.getPref(getActivity(), cstNo);
        publicFilePath = getActivity().getFilesDir()
                .getAbsolutePath()
                + File.separator
                + "cloudwalk"
                + File.separator
                + sdf.format(new Date());
        FileUtil.mkDir(publicFilePath);
        startLive(getActivity());

    }

    /**
     * Configures the liveness capture with four action codes in fixed order, the static count and
     * time limits, no server-side liveness and no SDK result page. The licence comes from the
     * "face" manifest meta-data; if the package lookup fails, the exception is only logged and no
     * capture starts.
     */
    private void startLive(final Activity activity) {
        ArrayList<Integer> liveList = new ArrayList<>();
        liveList.add(1005);
        liveList.add(1000);
        liveList.add(1001);
        liveList.add(1004);
        final Bulider bulider = new Bulider();
        try {
            bulider.setLicence(getMetaData(activity, "face"))
                    .setFrontLiveFace(new FrontLiveCallback() {
                        @Override
                        public void onFrontLivessFinished(byte[] bestFaceImg, String bestFaceActionLable, byte[] actionImg,
                                                          String faceActionLable, byte[] clipImg, boolean isFaceLiveResult) {
                            isAlive = isFaceLiveResult;
                            // Needs both images and both non-empty labels. Otherwise, and also
                            // when liveness failed, the SDK is told setFaceLiveResult(activity, 9,
                            // 9) and nothing is uploaded.
                            if (bestFaceImg != null && bestFaceActionLable != null && !TextUtils.isEmpty(bestFaceActionLable) && actionImg != null && faceActionLable != null && !TextUtils.isEmpty(faceActionLable)) {

                                //bestface
                                String imgBestBase64 = Base64Util.encode(bestFaceImg);
                                //actionImg
                                String imgNextBase64 = Base64Util.encode(actionImg);
                                strFaceInfo = imgBestBase64 + "," + bestFaceActionLable + "_" + imgNextBase64 + "," + faceActionLable;

                                if (isFaceLiveResult) {
                                    // The file writing, compression and RPC in sendFaceImageToH5
                                    // run on the framework's NORMAL executor, off the callback
                                    // thread.
                                    TaskScheduleService taskService = (TaskScheduleService)
                                            LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName());
                                    taskService.acquireExecutor(ScheduleType.NORMAL).execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            sendFaceImageToH5(bestFaceImg, activity);
                                        }
                                    });

                                } else {
                                    bulider.setFaceLiveResult(activity, 9, 9);
                                }
                                count++;
                            } else {
                                bulider.setFaceLiveResult(activity, 9, 9);
                            }
                        }
                    }).isServerLive(false)
                    .isDGZXHack(true)
                    .isResultPage(false)
                    .setPublicFilePath(publicFilePath)
                    .setLives(liveList,
                            liveCount,
                            true,
                            false,
                            Bulider.liveLevel)
                    .setLiveTime(liveTime)
                    .setResultCallBack(new ResultCallBack() {
                        // Acts only when isSuccess is false. It maps resultCode to a user message,
                        // shows it and bumps the stored failure count.
                        @Override
                        public void result(boolean isSuccess, boolean isShowResultPage,
                                           String faceId, double authenticationScore,
                                           int resultCode, byte[] bestFaceImg,
                                           byte[] clipImg, HashMap<Integer, byte[]> actionImgMap) {
                            JSONObject data = new JSONObject();
                            if (!isSuccess) {
                                switch (resultCode) {
                                    // Only case 6 stores its code under "errorCode"; the other
                                    // failure cases use "error". Codes 701, 702 and 704 add no
                                    // message, so the toast text is "".
                                    case 6:
                                        data.put("errorMessage", "人脸识别不通过，您当前所在环境的光线可能太暗或者角度未对齐，请重新试试!");
                                        data.put("errorCode", "-1");
                                        break;
                                    case 7:
                                        data.put("errorMessage", "网络连接失败,请检查网络后再试!");
                                        data.put("error", "-1");
                                        break;
                                    case 8:
                                    case 700:
                                    case 703:
                                        data.put("errorMessage", "人脸识别不通过，您当前所在环境的光线可能太暗或者角度未对齐，请重新试试!");
                                        data.put("error", "-1");
                                        break;
                                    case 701:
                                    case 702:
                                    case 704:
                                        break;
                                    case 720:
                                        data.put("errorMessage", "授权失败");
                                        data.put("error", "-1");
                                        break;
                                    default:
                                        data.put("errorMessage", "人脸识别不通过，请重新试试!");
                                        data.put("error", "-1");
                                        break;
                                }
                            }

                            // Only "errorMessage" is read back from this object; the liveness flag
                            // and capture string are added but not sent anywhere here.
                            data.put("isAlive", isAlive);
                            data.put("encryptJson", strFaceInfo);
                            String errorMsg = "";
                            if (data.containsKey("errorMessage")) {
                                if (!com.mobile.mbank.launcher.utils.Tools.isEmpty(data.getString("errorMessage"))) {
                                    errorMsg = data.get("errorMessage").toString();
                                }
                            }
                            if (!isSuccess) {
                                onFaceLoginFailed(new H5ResponseBean("-1", errorMsg));
                                saveFailedCount(activity);
                            }
                        }
                    }).startActivity(activity, FaceLoginActivity_.class);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }

    /**
     * Increments the failure count stored in the preferences of the customer captured in cstNo; a
     * first failure takes the count from Util.getCount's value to one more.
     */
    private void saveFailedCount(Context context) {
        SharedPreferences sp = Util.getPref(context, cstNo);
        int curCount = Util.getCount(sp);
        Util.putCount(sp, ++curCount);
    }

    /**
     * Returns "" when the key has no meta-data value. A missing package throws
     * NameNotFoundException, which startLive catches.
     */
    public static String getMetaData(Context context, String key) throws PackageManager.NameNotFoundException {
        ApplicationInfo appInfo = context.getPackageManager().
                getApplicationInfo(context.getPackageName(),
                        PackageManager.GET_META_DATA);
        String lic = "";
        Object object = appInfo.metaData.get(key);
        if (object != null) {
            lic = object.toString();
        }
        return lic;
    }

    /**
     * Returns true only if the camera is already granted. Otherwise it requests camera and
     * external-storage write together (on Android M and later) and returns false, so the caller
     * waits for the permission callback.
     */
    private boolean checkCameraPermission(int requestCode) {
        boolean isPermission = false;
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
            }
        } else {
            isPermission = true;
        }

        return isPermission;
    }

    /**
     * Only grantResults[0], the camera entry, is checked. A denial for the face request shows a
     * dialog that opens system settings; a grant resumes showFaceRecognition.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == FACE_REQUEST_CODE
                && (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                    .setTitle("提示")
                    .setMessage("需要开启相机权限，请前往设置开启")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_SETTINGS);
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

    /**
     * Re-encodes the bitmap as JPEG at quality 100 and Base64 with DEFAULT flags, which include
     * line breaks. A null bitmap yields null, and an IOException is logged and also yields null.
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
     * 人脸登录
     *
     * @param faceImg    人脸的byte[]
     */
    private void sendFaceImageToH5(byte[] faceImg, Activity activity) {
        String filePath = publicFilePath + File.separator + "bestface.jpg";
        FileUtil.writeByteArrayToFile(faceImg, filePath);
        File originfile = new File(filePath);
        // 压缩图片
        compressedImage = null;
        bitmap = compressImgge(activity, originfile);
        if (bitmap == null) {
            if (compressedImage != null) {
                deleteFile(compressedImage);
            }
            deleteFile(originfile);
            return;
        }

        // 转化base64
        String idPhoto = bitmapToBase64(bitmap);

        //获取身份证号
        String idCard = AppCache.getInstance().getCache("userIdCard", true);

        //获取真实姓名
        String realName = AppCache.getInstance().getCache("realname", true);
        faceRecg(realName, idCard, idPhoto, "登录中");
        deleteFile(compressedImage);
        deleteFile(originfile);
    }

    /**
     * 删除指定path下的文件或者文件夹
     *
     * @param f
     */
    public static void deleteFile(File f) {
        if (f.isDirectory()) {// 判断是否是文件夹
            File[] files = f.listFiles();
            for (int i = 0; i < files.length; i++) {
                File file = files[i];
                deleteFile(file);// 递归查询文件夹内文件
            }
        } else if (f.exists()) {// 判断文件是否存在
            f.delete();// 删除文件
        }
    }

    /**
     * 图片压缩
     * 160*120
     *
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
                    .setDestinationDirectoryPath(activity.getCacheDir().getAbsolutePath())
                    .compressToFile(actualImage);
            //拿到压缩之后的bitmap对象
            bitmap = BitmapFactory.decodeFile(compressedImage.getAbsolutePath());
            LoggerFactory.getTraceLogger().debug("imagesize", ImageUtils.getReadableFileSize(compressedImage.length()));
        } catch (IOException e) {
            e.printStackTrace();
        }

        return bitmap;
    }


    /**
     * 设备登录接口请求
     *
     * @param realName 人脸姓名
     * @param idCard   人脸识别身份证号
     * @param idPhoto  人脸识别身份证照片Base64
     * @param message  loading提示信息
     */
    public void faceRecg(final String realName, final String idCard, final String idPhoto,
                         String message) {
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
                        //设置动态加载的RPC服务接口
                        Userinfo_serviceClient demoAppClient =
                                Tools.getRpcService().getRpcProxy(Userinfo_serviceClient.class);
                        GC01017DoPostReq requestParam = new GC01017DoPostReq();
                        GC01017Request request = new GC01017Request();
                        request.header = Tools.getCommonHeader();
                        String deviceId = Settings.System.getString(getActivity().getContentResolver(), Settings
                                .Secure.ANDROID_ID);
                        GC01017RequestBody bodyParam = new GC01017RequestBody();
                        bodyParam.deviceNumber = deviceId;
                        bodyParam.buscode = UserUtil.getInstance().getBusCode();
                        bodyParam.realName = realName;
                        bodyParam.idCard = idCard;
                        // bitmapToBase64 re-encodes the decoded bitmap as JPEG, so the jpeg
                        // data-URI prefix matches the payload even though the compressed file was
                        // WEBP.
                        bodyParam.idPhoto = "data:image/jpeg;base64," + idPhoto;
                        request.body = bodyParam;
                        requestParam._requestBody = request;
                        Gson gson = new Gson();
                        //得到rpc请求的response
                        String faceLoginResult = demoAppClient.faceLogin(requestParam);
                        final LoginResponsePro response = gson.fromJson(faceLoginResult, LoginResponsePro.class);
                        // A response with no header or body, or an empty errorCode, returns
                        // silently with no message to the user.
                        if (response != null && response.header != null && response.body != null) {
                            if (com.mobile.mbank.launcher.utils.Tools.isEmpty(response.body.errorCode)) return;

                            LoggerFactory.getTraceLogger().debug("GC01021", "cstNo == " + response.toString());
                            // On errorCode "0" the header's iCIFID is copied into the body before
                            // the body is cached as the user bean.
                            if ("0".equals(response.body.errorCode)) {
                                response.body.setiCIFID(response.header.iCIFID);
                                AppCache.getInstance().setUserBean(getActivity(), response.body);
                                loginResponse = response;

                                onLoginSuccessCallBack(loginResponse.body);
                            } else {
                                LoggerFactory.getTraceLogger().info("GC01021", " fail");
                                UIHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // For this one error code the returned user bean is
                                        // attached to the failure response; every other code
                                        // passes only the code and message.
                                        if ("CIF01003001".equals(response.body.errorCode)) {
                                            UserBean mUserBean = response.body;
                                            faceLoginFail(new H5ResponseBean(response.body.errorCode,
                                                    response.body.errorMsg, mUserBean));
                                        } else {
                                            faceLoginFail(new H5ResponseBean(response.body.errorCode,
                                                    response.body.errorMsg));
                                        }
                                    }
                                });
                            }
                        }
                    } catch (Throwable throwable) {
                        // Any exception, including a parse failure, becomes a generic
                        // request-error failure on the UI thread, built with the three-string
                        // constructor.
                        LoggerFactory.getTraceLogger().error("closeFingerPrint", throwable);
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

    //登录失败，弹出提示框
    private void onFaceLoginFailed(H5ResponseBean h5ResponseBean) {
        Toast.makeText(getActivity(), h5ResponseBean.errorMsg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 登录成功，
     * 保存用户手机号，然后回调到h5页面
     *
     * @param userBean 客户基本信息
     */
    private void onLoginSuccessCallBack(UserBean userBean) {
        LoggerFactory.getLogContext().setUserId(userBean.cellphone);
        //nebula log 打点
        LoggerFactory.getLogContext().notifyClientEvent("userLogin", userBean.cellphone);
        BehavorUtil_.getInstance_(getActivity()).addEvent(BehavorUtil.LOGIN_SUCCESS);
        LoggerFactory.getTraceLogger().info("login", " success");
        AppCache.getInstance().putCache("userInfoToken", userBean.userInfoToken, true);
        AppCache.getInstance().putCache("buscode", userBean.buscode, true);
        AppCache.getInstance().putCache("cellphone", userBean.cellphone, true);
        AppCache.getInstance().putCache("userIdCard", userBean.userIdCard, true);
        AppCache.getInstance().putCache("realname", userBean.realname, true);
        AppCache.getInstance().putCache("head_portrait_base64", userBean.headImg, true);
        AppCache.getInstance().putCache("userName", userBean.username, true);
        UserUtil.getInstance().setUserIdCard(userBean.userIdCard);

        // 发广播通知登录状态更改
        sendBroadcastToH5();
        // 保存登录过的账号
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
     * Local broadcast only, so just receivers in this app process see it; the action and the
     * "name" extra carry the same string.
     */
    private void sendBroadcastToH5() {
        LoggerFactory.getTraceLogger().debug("", "sendBroadcastToH5");
        Intent intent = new Intent();
        intent.setAction("NEBULANOTIFY_loginSuccess");
        intent.putExtra("name", "NEBULANOTIFY_loginSuccess");
        LocalBroadcastManager intentBroadcast = LocalBroadcastManager.getInstance(getActivity());
        intentBroadcast.sendBroadcast(intent);
    }

    //*************回调方法*************//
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
     * Moves the account to the front without duplicates. For example, stored [B, A, C] plus a
     * login as A becomes [B, C] and then [A, B, C]; a sixth distinct account drops the oldest.
     * Read and write IOExceptions are ignored.
     */
    private void saveHistoryAccount(String account) {
        if (!TextUtils.isEmpty(account)) {
            // Earlier logins are read back first, so that the saved history keeps them.
            try {
                LinkedList<String> savedAccounts = AppPreference.getInstance().getHistoryAccounts("HISTORY_ACCOUNT");
                if (savedAccounts != null) {
                    accounts = savedAccounts;
                }
            } catch (IOException e) {
            }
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
                AppPreference.getInstance().saveHistoryAccounts("HISTORY_ACCOUNT", accounts);
            } catch (IOException e) {
            }
        }
    }

    //登录失败，弹出提示框
    private void faceLoginFail(H5ResponseBean h5ResponseBean) {
        Toast.makeText(getActivity(), h5ResponseBean.errorMsg != null ? h5ResponseBean.errorMsg : "网络繁忙，请稍后再试！", Toast.LENGTH_SHORT).show();

        // 姓名为空时，清除本地人脸登录状态
        if ("姓名不能为空".equals(h5ResponseBean.errorMsg)) {
            LoginUtil.setLocalCacheFaceStatus(false, getActivity());
        }
    }
}
