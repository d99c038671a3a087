/*
 * A login entry screen centred on face recognition. It lets the user start liveness detection,
 * open face login, or open a bottom sheet that lists other login methods: SMS, gesture,
 * fingerprint and a web-page password login. init runs once the views are bound. It sizes the
 * status-bar spacer and attaches click handlers to the three buttons. Each time the sheet opens,
 * showBottomDialog rebuilds the fingerprint helper and works out whether the fingerprint and
 * gesture entries are on. It does this from the device, the locally cached switches and the status
 * object held by LoginUtil. The flag isFromMyPage is read from the launching intent and passed on
 * only to SMS login.
 */
package com.mobile.mbank.launcher.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.cloudwalk.libproject.LiveActivity;
import cn.cloudwalk.libproject.callback.NoDoubleClickListener;
import cn.cloudwalk.libproject.util.LogUtils;

import com.mobile.mbank.base.activity.BasePresenterActivity;
import com.mobile.mbank.base.presenter.BasePresenter;
import com.mobile.mbank.base.utils.StatusBarUtil;
import com.mobile.mbank.base.utils.WindowUtils;
import com.mobile.mbank.launcher.R;
import com.mobile.mbank.launcher.activity.login.FingerValidationActivity_;
import com.mobile.mbank.launcher.activity.login.LoginActivityZW_;
import com.mobile.mbank.launcher.activity.login.MyGestureRecognitionActivity_;
import com.mobile.mbank.launcher.fragment.login.FingerValidationBottomDialogFragment;
import com.mobile.mbank.launcher.utils.LoginUtil;
import com.mobile.mbank.launcher.utils.PropertiesUtils;
import com.mobile.mbank.launcher.utils.ShengLoginUrlUtil;
import com.ynet.fingerlib.FingerprintIdentify;
import com.ynet.fingerlib.base.BaseFingerprint;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 活体检测开始界面，可进入人脸登录或切换其他登录方式
 */
@EActivity(R.layout.cloudwalk_layout_facedect_start)
public class LiveStartActivity extends BasePresenterActivity {

    private final String TAG = LogUtils.makeLogTag("LiveStartActivity");
    /**
     * These two buttons are looked up by hand in init, not injected, so they stay null until init
     * has run.
     */
    private Button mBt_startdect,faceLoginBtn;

    @ViewById(R.id.title_main_rl)
    RelativeLayout rlTitle;
    @ViewById(R.id.iv_left_back)
    ImageView ivLeftBack;
    Button btn_change_login_type;
    /**
     * The listener is built on the first opening of the sheet and reused afterwards. Because it
     * reads the bottomDialog field, cancel dismisses whichever sheet was shown last.
     */
    private FingerValidationBottomDialogFragment.BtnListener bottomListener;
    private boolean isFromMyPage;
    private FingerValidationBottomDialogFragment bottomDialog;
    private FingerprintIdentify mFingerprintIdentify;
    /**
     * initWidget runs first because it needs the injected title views. isFromMyPage is read last,
     * which is still in time because the listeners only read it on later clicks.
     */
    @AfterViews
    public void init() {
        initWidget();
        mBt_startdect = (Button) findViewById(R.id.bt_startdect);

        mBt_startdect.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                switch (v.getId()) {
                    case R.id.bt_startdect:
                        // The button is disabled and the screen finished right after the launch,
                        // so a second tap cannot open another detection screen. Back from that
                        // screen does not return here.
                        mBt_startdect.setEnabled(false);
                        Intent intent = new Intent(LiveStartActivity.this, LiveActivity.class);
                        startActivity(intent);
                        finish();
                        break;
                    default:
                        break;
                }
            }
        });

        faceLoginBtn = (Button) findViewById(R.id.face_login_btn);
        faceLoginBtn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                switch (v.getId()) {
                    case R.id.face_login_btn:
                        faceLoginBtn.setEnabled(false);
                        Intent intent = new Intent(LiveStartActivity.this, FaceLoginActivity_.class);
                        startActivity(intent);
                        finish();
                        break;
                    default:
                        break;
                }
            }
        });

        // This button is disabled while the dialog is being opened, and enabled again once it
        // has been shown.
        btn_change_login_type = (Button) findViewById(R.id.btn_change_login_type);
        btn_change_login_type.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_change_login_type:
                        // showBottomDialog runs synchronously between these two calls, so the
                        // button is disabled only for the length of that call.
                        btn_change_login_type.setEnabled(false);
                        showBottomDialog();
                        btn_change_login_type.setEnabled(true);
                        break;
                    default:
                        break;
                }
            }
        });

        isFromMyPage = getIntent().getBooleanExtra("isFromMyPage", false);

    }

    private void initWidget() {
        // The status bar is made transparent with dark icons. The v_status_bar spacer inside the
        // title bar is then given the status bar's height, so the title content sits below it.
        StatusBarUtil.setStatusColor(this, getResources().getColor(R.color.transparent));
        StatusBarUtil.setStatusBarDarkMode(getWindow(), true);
        int statusHeight = WindowUtils.getStatusBarHeight(this);
        View vStatusBar = rlTitle.findViewById(R.id.v_status_bar);
        ViewGroup.LayoutParams statsusLp = vStatusBar.getLayoutParams();
        statsusLp.height = statusHeight;
        vStatusBar.setLayoutParams(statsusLp);
        vStatusBar.setVisibility(View.VISIBLE);
        ivLeftBack.setImageResource(R.drawable.close_img);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected BasePresenter CreatePresenter() {
        // No presenter is used, so the base class receives null.
        return null;
    }

    private void showBottomDialog() {
        // A new FingerprintIdentify is created on every opening and replaces the previous one in
        // mFingerprintIdentify.
        initFingerPrintIdentifer();
        boolean openFinger = false;
        boolean fingerEnable = false;

        //指纹存在
        if (mFingerprintIdentify.isHardwareEnable() && mFingerprintIdentify.isRegisteredFingerprint()) {
            fingerEnable = true;
        }

        boolean fingerOpen = false;
        boolean gestureOpen = false;
        if (fingerEnable) {
            openFinger = LoginUtil.getInstance(
                    getApplicationContext()).getLocalCacheFingerStatus(this);
            if (openFinger) {
                fingerOpen = true;
                // If LoginUtil holds a status object, its touchStatus must be "1" or the entry is
                // turned off. For example, a cached switch of true with touchStatus "0" gives
                // fingerOpen false. With no status object, the cached switch decides alone.
                if (LoginUtil.getInstance(this)
                        .getGestureFingerStatus() != null && !"1"
                        .equals(LoginUtil.getInstance(this)
                                .getGestureFingerStatus().touchStatus)) {
                    fingerOpen = false;
                }
            }
        }

        // openFinger is reused for the gesture switch. Unlike fingerprint, the gesture entry does
        // not depend on device hardware.
        openFinger = LoginUtil.getInstance(
                getApplicationContext()).getLocalCacheGestureStatus(this);
        if (openFinger) {
            gestureOpen = true;
            // This follows the same rule as fingerprint, but with postureStatus: anything other
            // than "1" turns gesture off while a status object exists.
            if (LoginUtil.getInstance(this)
                    .getGestureFingerStatus() != null && !"1"
                    .equals(LoginUtil.getInstance(this)
                            .getGestureFingerStatus().postureStatus)) {
                gestureOpen = false;
            }
        }

        // The computed fingerOpen and gestureOpen are passed as the last two arguments.
        bottomDialog = FingerValidationBottomDialogFragment.showDialog(this, false, true, true, fingerOpen, gestureOpen);

        if (bottomListener == null) {
            bottomListener = new FingerValidationBottomDialogFragment.BtnListener() {

                @Override
                public void onShortMsgPressed() {
                    // SMS login is started with FLAG_ACTIVITY_NEW_TASK and receives the
                    // isFromMyPage flag read in init.
                    Intent intent = new Intent(getActivity(), LoginActivityZW_.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("isFromMyPage", isFromMyPage);
                    getActivity().startActivity(intent);
                }

                @Override
                public void gesturePressed() {
                    Intent gesture = new Intent(LiveStartActivity.this, MyGestureRecognitionActivity_.class);
                    // The businessType extra "gestureLogin" selects the login use of the gesture
                    // screen.
                    gesture.putExtra("businessType", "gestureLogin");
                    startActivity(gesture);
                }

                @Override
                public void fingerPrintPressed() {
                    Intent fingerLoginIntent = new Intent(LiveStartActivity.this, FingerValidationActivity_.class);
                    startActivity(fingerLoginIntent);
                }

                @Override
                public void onPsdPressed() {
                    jump2ThirdLogin();
                }

                @Override
                public void onCancelPressed() {
                    bottomDialog.dismiss();
                }
                @Override
                public void onFaceLoginPressed() {

                }
            };
        }

        bottomDialog.setBtnListener(bottomListener);

    }

    /**
     * 初始化指纹
     */
    private void initFingerPrintIdentifer() {
        // The exception callback is empty, so any exceptions it reports are dropped.
        mFingerprintIdentify = new FingerprintIdentify(this, new BaseFingerprint.FingerprintIdentifyExceptionListener() {
            @Override
            public void onCatchException(Throwable exception) {

            }
        }, true);
    }

    /**
     * 网页登录
     */
    private void jump2ThirdLogin() {
        Intent mIntent1 = new Intent(this, WebViewAct_.class);
        // The PropertiesUtils.isPrd() flag decides which address ShengLoginUrlUtil returns. That
        // address is passed to WebViewAct_ in the "url" extra.
        String url = ShengLoginUrlUtil.getUrl(PropertiesUtils.isPrd());
        mIntent1.putExtra("url", url);
        startActivity(mIntent1);
    }

    @Click(R.id.iv_left_back)
    void onLeftBtn() {
        finish();
    }
}
