/*
 * Runs the gesture-password creation screen: the user draws a pattern, draws it again to confirm,
 * and on a match the pattern is saved locally and sent to the presenter's open-gesture request.
 * LocusPassWordView reports each finished drawing to onComplete, which keeps the first drawing in
 * sourceData until the second one arrives. Parameter loading and the deferred open step both go
 * through mHandler messages, so openGesture runs on a later main-loop turn. The "where_from" and
 * "isFromFingerprint" extras decide whether back is blocked, which result code is returned, and
 * whether the whole login flow is finished instead.
 */
package com.mobile.mbank.launcher.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.mobile.mbank.base.activity.BasePresenterActivity;
import com.mobile.mbank.base.utils.AppManager;
import com.mobile.mbank.base.utils.UIHandler;
import com.mobile.mbank.launcher.R;
import com.mobile.mbank.launcher.activity.login.ResultConstant;
import com.mobile.mbank.launcher.bean.LocalLoginBean;
import com.mobile.mbank.launcher.event.MyGestureRecognitionEvent;
import com.mobile.mbank.launcher.presenter.login.MyGestureCreatePresenter;
import com.mobile.mbank.launcher.rpc.model.ParamInfoBean;
import com.mobile.mbank.launcher.utils.GestureLocalUtil;
import com.mobile.mbank.launcher.utils.LoginUtil;
import com.mobile.mbank.launcher.utils.ToastUtil;
import com.mobile.mbank.launcher.utils.Tools;
import com.mobile.mbank.launcher.view.login.IMyGestureCreateView;
import com.mobile.mbank.launcher.widget.gesture.LocusPassWordView;
import com.ynet.dgzxbank.gesturelib.PatternIndicatorView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;

/**
 * @Description: (手势创建) 
 */
@EActivity(R.layout.activity_gesture_guide_setting)
public class GestureGuideSettingActivity extends BasePresenterActivity<IMyGestureCreateView, MyGestureCreatePresenter>
        implements IMyGestureCreateView, LocusPassWordView.OnCompleteListener {

    @ViewById(R.id.ll_root)
    LinearLayout mLlRoot;

    @ViewById(R.id.tvMyGestureTips)
    TextView tvMyGestureTips;
    @ViewById(R.id.lpvMyGesture)
    LocusPassWordView lpvMyGesture;
    /**
     * Set only by the two-argument showCommonDataSuccess; while it is null, a confirmed pattern
     * opens the gesture through an EVENT_OPEN_GESTURE message instead of calling openGesture
     * directly.
     */
    ParamInfoBean mParamInfoBean;
    /**
     * Holds the first drawing while waiting for confirmation; null or "" means the next drawing is
     * treated as a first one.
     */
    private String sourceData;
    private String mWhereFrom;
    private String deviceId;

    @ViewById(R.id.piv_indicator)
    PatternIndicatorView indicatorView;

    private String showTitleType;
    private boolean isFromFingerprint;

    /**
     * Created while the activity is constructed, so it is bound to the main looper and each
     * sendMessage below is handled on a later loop turn, not inside the sender. Only codes 0 and 2
     * act; code 1 (EVENT_PARAM_INFO) reaches the callback and does nothing.
     */
    public Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == EVENT_ON_COMMON_INFO_FAIL) {
                Toast.makeText(GestureGuideSettingActivity.this, "获取初始化数据失败，请稍后重试！", Toast.LENGTH_LONG).show();
            } else if (msg.what == EVENT_OPEN_GESTURE) {
                openGesture();
            }

            return false;
        }
    });
    /**
     * The codes chain from this value: 0 shows the load-failure toast, 1 is the parameter-load
     * notice and 2 triggers openGesture.
     */
    private static int EVENT_ON_COMMON_INFO_FAIL = 0;
    private static final int EVENT_PARAM_INFO = EVENT_ON_COMMON_INFO_FAIL + 1;
    private static final int EVENT_OPEN_GESTURE = EVENT_PARAM_INFO + 1;


    @AfterViews
    public void init() {
        // FLAG_SECURE keeps the window out of screenshots and screen recordings while the pattern
        // is drawn.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);//安全模式
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.CENTER);
        initWidget();
        initData();
    }

    protected void initWidget() {
        if (getIntent().getExtras() != null) {
            mWhereFrom = getIntent().getStringExtra("where_from");
        }

        // When true, onBackPressed no longer blocks leaving for the "index" and "register" entry
        // points.
        isFromFingerprint = getIntent().getBooleanExtra("isFromFingerprint", false);

        // Must run before any drawing, because it registers this activity as the completion
        // listener that drives onComplete.
        initView();
            tvMyGestureTips.setText("请绘制新的手势密码");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    protected MyGestureCreatePresenter CreatePresenter() {
        return new MyGestureCreatePresenter();
    }

    /**
     * Adds the activity to the AppManager stack that onDestroy removes it from, then posts the
     * EVENT_PARAM_INFO message.
     */
    protected void initData() {
        AppManager.getAppManager().addActivity(this);
        getCommonData(EVENT_PARAM_INFO);
        // The ANDROID_ID value is the device id passed to the open-gesture request in openGesture.
        deviceId = Settings.System.getString(this.getContentResolver(), Settings.System.ANDROID_ID);
        if (getIntent() != null && getIntent().hasExtra("showTitleType")) {
            if ("guide".equals(getIntent().getStringExtra("showTitleType"))) {
                LoggerFactory.getTraceLogger().debug("showTitleType 接收到==", getIntent().getStringExtra("showTitleType"));
            }
        }
    }

    /**
     * Does not load anything asynchronously; it fills paramInfo with fixed values through the
     * one-argument showCommonDataSuccess and posts the given code.
     */
    public void getCommonData(int what) {
        showCommonDataSuccess(what);
    }

    private void initView() {
        LinearLayout llRoot = (LinearLayout) findViewById(R.id.ll_root);
        tvMyGestureTips = (TextView) findViewById(R.id.tvMyGestureTips);
        lpvMyGesture = (LocusPassWordView) findViewById(R.id.lpvMyGesture);
        lpvMyGesture.setOnCompleteListener(this);
    }

    //手势实时绘制结果回调
    @Override
    public void onComplete(String password) {
        // The listener delivers point indices joined by commas, e.g. "0,1,2,5" becomes [0,1,2,5]
        // for the indicator; each piece must parse as an integer or Integer.valueOf throws.
        String[] strs = password.split(",");
        List<Integer> hitList = new ArrayList<>();
        for (int i = 0; i < strs.length; i++) {
            hitList.add(Integer.valueOf(strs[i]));
        }
        indicatorView.updateState(hitList, false);

        // First drawing: keep it, clear the canvas and ask for confirmation.
        if (TextUtils.isEmpty(sourceData)) {
            sourceData = password;
            lpvMyGesture.clearPassword();
            lpvMyGesture.resetView();
            tvMyGestureTips.setText("请确认手势密码");
        } else {
            if (!sourceData.equals(password)) {
                lpvMyGesture.clearPassword();
                lpvMyGesture.resetView();
                // Resetting to "" makes the next drawing start over as a new first drawing instead
                // of being compared again.
                sourceData = "";
                tvMyGestureTips.setText("两次手势密码不一致，请重新绘制");
            } else {
                // The password is not cleared on a match because openGesture still reads
                // sourceData.
                lpvMyGesture.resetView();
                if (null != mParamInfoBean) {
                    openGesture();
                } else {
                    // 加密密钥为空
                    getCommonData(EVENT_OPEN_GESTURE);
                }
            }
        }
    }

    @Override
    public void onPasswordShort() {
        // Called instead of onComplete when too few points were joined; sourceData is left as it
        // was.
        tvMyGestureTips.setText("请连接4～9个点并且不重复");
    }

    /**
     * Saves locally before the server request, so the local copy exists even when
     * onOpenGestureFailed is reported afterwards. LocalLoginBean("2","1","1") is passed through to
     * the presenter unchanged.
     */
    private void openGesture() {
        // 手势密码本地保存
        GestureLocalUtil.saveGesturePassword(sourceData);
        mPresenter.postGC02012OpenGesture(this, deviceId,new LocalLoginBean("2","1","1"));
    }

    @Override
    public void onBackPressed() {
        // The index and register entry points refuse back unless the screen came from fingerprint
        // setup; the two settings-style entry points return normally; every other origin ends the
        // login flow.
        if (!isFromFingerprint && ("index".equals(mWhereFrom) || "register".equals(mWhereFrom))) {
            Toast.makeText(this, "首次使用必须设置手势密码", Toast.LENGTH_LONG).show();
        } else if ("gesture_setting_isopen".equals(mWhereFrom) || "gesture_recognition".equals(mWhereFrom)) {
            super.onBackPressed();
        } else {
            LoginUtil.getInstance(this).finishLogin();
        }
    }

    @Override
    public void showCommonDataSuccess(ParamInfoBean obj, int what) {
        mParamInfoBean = obj;
        Message msg = new Message();
        msg.what = what;
        mHandler.sendMessage(msg);
    }


    /**
     * Writes the fixed key and random values into paramInfo, not mParamInfoBean, then posts the
     * code to mHandler like the two-argument variant.
     */
    public void showCommonDataSuccess(int what) {
        paramInfo.publicKey = "6FD451401F12A8ABB3E80A92AF3C0FA1FE99AA71C08D2A80D90A542BD0335A721BE0F680127AACC8A6C7B6789014511478656D02A7F5DE781F7598D28EA40E55";
        paramInfo.randomNum = "l59k6o3oqm7xa9wwbyy8x67ttbirtltr";
        Message msg = new Message();
        msg.what = what;
        mHandler.sendMessage(msg);
    }

    @Override
    public void showCommonDataFailed(Object obj) {
        mHandler.sendEmptyMessage(EVENT_ON_COMMON_INFO_FAIL);
    }


    @Override
    public void showProgress(String msg) {
    }

    @Override
    public void dismissProgress() {
    }

    @Override
    public void onOpenGestureFailed(String mErrorCode, String mErrorMsg) {
        Intent mIntent = new Intent();

        // Both settings-style origins return "false" with the error code and message, differing
        // only in result code; other origins only show the message and stay on screen.
        if ("gesture_setting_isopen".equals(mWhereFrom) || "gesture_recognition".equals(mWhereFrom)) {
            if ("gesture_recognition".equals(mWhereFrom)) {
                mIntent.putExtra("result", "false");
                mIntent.putExtra("errorCode", mErrorCode);
                mIntent.putExtra("errorMessage", mErrorMsg);
                setResult(ResultConstant.RESULT_GESTURE_CORRECT, mIntent);
                finish();
            } else {
                mIntent.putExtra("result", "false");
                mIntent.putExtra("errorCode", mErrorCode);
                mIntent.putExtra("errorMessage", mErrorMsg);
                setResult(ResultConstant.RESULT_MYGESTURE_CREATE, mIntent);
                finish();
            }
        } else {
            Toast.makeText(this, mErrorMsg, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onOpenGestureSuccess(Object obj) {
        // Cached gesture status and the guide flag are set before the branch, so they are stored
        // for every origin.
        LoginUtil.getInstance(getApplicationContext());
        LoginUtil.setLocalCacheGestureStatus(true, this);
        LoginUtil.setGuideFingerGesture(true, this);
        if ("gesture_setting_isopen".equals(mWhereFrom) || "gesture_recognition".equals(mWhereFrom)) {
            if ("gesture_recognition".equals(mWhereFrom)) {
                ToastUtil.getInstance(this).showToast("手势密码设置成功", 1);
                // Finishing is delayed 1000 ms, so the success toast is shown before the result is
                // returned to the caller.
                UIHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent mIntent = new Intent();
                        mIntent.putExtra("result", "true");
                        mIntent.putExtra("errorCode", "0");
                        mIntent.putExtra("errorMessage", "");
                        setResult(ResultConstant.RESULT_GESTURE_CORRECT, mIntent);
                        finish();
                    }
                }, 1000L);
            } else {
                ToastUtil.getInstance(this).showToast("手势密码设置成功", 1);
                // Only the "gesture_setting_isopen" origin broadcasts MyGestureRecognitionEvent(1)
                // on the default EventBus.
                EventBus.getDefault().post(new MyGestureRecognitionEvent(1));
                UIHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent mIntent = new Intent();
                        mIntent.putExtra("result", "true");
                        mIntent.putExtra("errorCode", "0");
                        mIntent.putExtra("errorMessage", "");
                        setResult(ResultConstant.RESULT_MYGESTURE_CREATE, mIntent);
                        finish();
                    }
                }, 1000L);
            }
        } else {
            LoginUtil.getInstance(this).finishLogin();
        }
    }


    /**
     * Splits the key with "|" at index length/2: "ABCD" becomes "AB|CD" and "ABC" (3/2 = 1)
     * becomes "A|BC". Input Tools.isEmpty treats as empty is returned unchanged; any exception
     * leaves the result as "".
     */
    public String convertPublicKey(String publicKey) {
        String newKey = "";
        try {
            if (!Tools.isEmpty(publicKey)) {
                StringBuilder builder = new StringBuilder(publicKey);
                builder.insert(publicKey.length() / 2, "|");
                publicKey = builder.toString();
            }
            newKey = publicKey;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return newKey;
    }

    /**
     * Filled by the one-argument showCommonDataSuccess; the rest of the flow reads mParamInfoBean
     * instead.
     */
    ParamInfoBean paramInfo = new ParamInfoBean();

    /**
     * Skipping leaves the pattern unsaved and ends the login flow the same way as the fallback
     * back press.
     */
    @Click(R.id.skip_tv)
    void skip_tv() {
        LoginUtil.getInstance(this).finishLogin();
    }
}
