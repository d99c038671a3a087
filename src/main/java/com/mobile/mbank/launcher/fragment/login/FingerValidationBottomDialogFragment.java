/*
 * Bottom-anchored dialog that offers login methods (face, password, SMS, fingerprint, gesture)
 * plus cancel, and reports the choice through BtnListener. showDialog stores the host activity and
 * five visibility flags in static fields. It then reuses the instance registered under TAG or
 * creates one, and adds it if it is not yet added. onCreateView caches the row views.
 * onViewCreated hides rows based on those flags, on LoginUtil's locally cached and server-side
 * statuses, and, for fingerprint, on hardware and enrollment. onStart stretches the window across
 * the bottom of the screen. Every click forwards to the listener and then dismisses. The static
 * fields are shared by all instances, and onDetach clears the activity and fingerprint helper.
 */
package com.mobile.mbank.launcher.fragment.login;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mobile.mbank.base.activity.BaseActivity;
import com.mobile.mbank.launcher.R;
import com.mobile.mbank.launcher.utils.LoginUtil;
import com.ynet.fingerlib.FingerprintIdentify;
import com.ynet.fingerlib.base.BaseFingerprint;

/**
 * 底部弹出的登录方式选择对话框
 */
public class FingerValidationBottomDialogFragment extends DialogFragment implements View.OnClickListener {
    /**
     * Fragment-manager tag under which showDialog looks up and adds the single instance.
     */
    private static final String TAG = "FingerValidationBottomDialogFragment";
    /**
     * Static; created in onViewCreated and set to null in onDetach.
     */
    private static FingerprintIdentify mFingerprintIdentify;

    private LinearLayout mLlFaceLogin;//人脸登录
    private LinearLayout mLlPsdLogin;//密码登录
    private LinearLayout mLlShortMsgLogin;//短信登录
    private BtnListener mResultListence;
    private LinearLayout mLlGesture;
    private TextView mTvFinger;
    private LinearLayout mLlFinger;
    private TextView mTvGesture;
    /**
     * Static and shared across instances. It is set by showDialog, overwritten with the host in
     * onViewCreated, and cleared in onDetach.
     */
    private static BaseActivity appCompatActivity;
    /**
     * Static flags, default true. Each showDialog call overwrites all five, and they are read only
     * in onViewCreated, so changing them while a dialog is already laid out does not re-hide its
     * rows.
     */
    private static boolean isShowingFaceLogin = true;
    private static boolean isShowingPsdLogin = true;
    private static boolean isShowingShortMsgLogin = true;
    private static boolean isShowingFingerLogin = true;
    private static boolean isShowingGestureLogin = true;

    public FingerValidationBottomDialogFragment() {
    }

    @Override
    public Dialog getDialog() {
        return super.getDialog();
    }

    public static FingerValidationBottomDialogFragment showDialog(BaseActivity appCompatActivityParam) {
        // All five methods are allowed here, though onViewCreated may still hide rows based on
        // stored statuses or missing fingerprint hardware.
        return showDialog(appCompatActivityParam, true, true, true, true, true);
    }

    public static FingerValidationBottomDialogFragment showDialog(BaseActivity appCompatActivityParam,
                                                                  boolean isShowingFaceLoginParam,
                                                                  boolean isShowingPsdLoginParam,
                                                                  boolean isShowingShortMsgLoginParam,
                                                                  boolean isShowingFingerLoginParam,
                                                                  boolean isShowingGestureLoginParam) {
        appCompatActivity = appCompatActivityParam;
        isShowingFaceLogin = isShowingFaceLoginParam;
        isShowingPsdLogin = isShowingPsdLoginParam;
        isShowingShortMsgLogin = isShowingShortMsgLoginParam;
        isShowingFingerLogin = isShowingFingerLoginParam;
        isShowingGestureLogin = isShowingGestureLoginParam;
        // The activity must be non-null, since its fragment manager is used immediately.
        FragmentManager fragmentManager = appCompatActivity.getSupportFragmentManager();
        FingerValidationBottomDialogFragment fragment = (FingerValidationBottomDialogFragment) fragmentManager.
                findFragmentByTag(TAG);
        // A new instance is made only when none is registered under TAG. Otherwise the existing
        // one is reused and its onResume is called directly, which here only delegates to super.
        if (fragment == null) {
            fragment = new FingerValidationBottomDialogFragment();
            Bundle bundle = new Bundle();
            fragment.setArguments(bundle);
        } else {
            fragment.onResume();
        }
        // Adding only when the fragment is not yet added keeps repeated calls from adding a second
        // copy. commitAllowingStateLoss lets the add proceed even after the activity has saved its
        // state.
        if (!appCompatActivity.isFinishing() && fragment != null && !fragment.isAdded()) {
            fragmentManager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
        }
        return fragment;
    }

    private static void initFingerPrintIdentifer() {
        // The exception listener has an empty body, so exceptions it receives are dropped here.
        // The helper is built from the static activity, which must be set before this is called.
        mFingerprintIdentify = new FingerprintIdentify(appCompatActivity,
                new BaseFingerprint.FingerprintIdentifyExceptionListener() {
                    @Override
                    public void onCatchException(Throwable exception) {
                    }
                }, true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps it across configuration changes. The visibility flags
        // survive anyway because they are static.
        setRetainInstance(true);
        setStyle(STYLE_NORMAL, android.R.style.Theme_Material_Light_Dialog);
        setCancelable(true);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.ll_face_login).setOnClickListener(this);
        view.findViewById(R.id.ll_psd_login).setOnClickListener(this);
        view.findViewById(R.id.ll_short_msg_login).setOnClickListener(this);
        view.findViewById(R.id.ll_finger_login).setOnClickListener(this);
        view.findViewById(R.id.ll_gesture_login).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        // The face row is hidden if any of these holds: the local cache says it is off, the caller
        // disabled it, or a status object exists and its faceStatus is not "1". For example, with
        // the cache on, the flag true and a null status object, the row stays visible.
        if (!LoginUtil.getInstance(getActivity().getApplicationContext()).getLocalCacheFaceStatus(getActivity())
                || !isShowingFaceLogin
                || (LoginUtil.getInstance(getActivity())
                .getGestureFingerStatus() != null && !"1".equals(LoginUtil.getInstance(getActivity())
                .getGestureFingerStatus().faceStatus))) {
            mLlFaceLogin.setVisibility(View.GONE);
        }
        // Refreshes the static activity from the current host, because initFingerPrintIdentifer
        // reads it on the next line.
        appCompatActivity = (BaseActivity) getActivity();
        initFingerPrintIdentifer();
        boolean isConfiguredFingerprint = false;
        // Fingerprint counts as configured only if the hardware is usable and at least one
        // fingerprint is enrolled. Without both, the row is hidden no matter what the other checks
        // say.
        if (mFingerprintIdentify.isHardwareEnable()) {
            if (mFingerprintIdentify.isRegisteredFingerprint()) {
                isConfiguredFingerprint = true;
            }
        }
        if (isConfiguredFingerprint) {
            // Same three-part test as the face row, using the fingerprint cache and touchStatus.
            if (!LoginUtil.getInstance(getActivity().getApplicationContext()).getLocalCacheFingerStatus(getActivity())
                    || !isShowingFingerLogin
                    || (LoginUtil.getInstance(getActivity()).getGestureFingerStatus() != null
                    && !"1".equals(LoginUtil.getInstance(getActivity()).getGestureFingerStatus().touchStatus))) {
                mLlFinger.setVisibility(View.GONE);
            }
        } else {
            mLlFinger.setVisibility(View.GONE);
        }
        // Same three-part test again, using the gesture cache and postureStatus.
        if (!LoginUtil.getInstance(getActivity().getApplicationContext()).getLocalCacheGestureStatus(getActivity())
                || !isShowingGestureLogin
                || (LoginUtil.getInstance(getActivity()).getGestureFingerStatus() != null
                && !"1".equals(LoginUtil.getInstance(getActivity()).getGestureFingerStatus().postureStatus))) {
            mLlGesture.setVisibility(View.GONE);
        }

        // Password and SMS rows depend only on the caller's flags.
        if (!isShowingPsdLogin) mLlPsdLogin.setVisibility(View.GONE);
        if (!isShowingShortMsgLogin) mLlShortMsgLogin.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After this, both statics are null until showDialog or onViewCreated sets the activity
        // again.
        appCompatActivity = null;
        mFingerprintIdentify = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The rows are cached here because onViewCreated, which runs after this method, changes
        // their visibility.
        View v = inflater.inflate(R.layout.fragment_finger_validation_bottom_dialog2, container, false);
        mLlPsdLogin = (LinearLayout) v.findViewById(R.id.ll_psd_login);
        mLlShortMsgLogin = (LinearLayout) v.findViewById(R.id.ll_short_msg_login);
        mLlFaceLogin = (LinearLayout) v.findViewById(R.id.ll_face_login);
        mLlFinger = (LinearLayout) v.findViewById(R.id.ll_finger_login);
        mTvFinger = (TextView) v.findViewById(R.id.tv_finger_management);
        mLlGesture = (LinearLayout) v.findViewById(R.id.ll_gesture_login);
        mTvGesture = (TextView) v.findViewById(R.id.tv_gesture_management);

        // The dialog already exists when onCreateView runs, so getDialog() is non-null. The title
        // feature has to be dropped before the content view is attached to the window.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window attributes are set in onStart, once the dialog's window is in place. The
        // transparent background removes the theme's frame behind the layout.
        Window win = getDialog().getWindow();
        win.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams params = win.getAttributes();
        params.gravity = Gravity.BOTTOM;
        // 使用ViewGroup.LayoutParams，以便Dialog 宽度充满整个屏幕
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Height follows the content, so the dialog only takes up the space its visible rows need.
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        win.setAttributes(params);
    }

    /**
     * Optional. With no listener set, every button still dismisses the dialog.
     */
    public void setBtnListener(BtnListener listence) {
        this.mResultListence = listence;
    }

    /**
     * One callback per button. Each is invoked just before the dialog dismisses itself.
     */
    public interface BtnListener {
        void fingerPrintPressed();
        void gesturePressed();
        void onCancelPressed();
        void onFaceLoginPressed();
        void onPsdPressed();
        void onShortMsgPressed();
    }

    @Override
    public void onClick(View v) {
        // Every branch notifies the listener first and then dismisses. Clicks on ids not listed
        // here do nothing.
        if (v.getId() == R.id.ll_face_login) {
            if (mResultListence != null) mResultListence.onFaceLoginPressed();
            dismiss();
        } else if (v.getId() == R.id.ll_finger_login) {
            if (mResultListence != null) mResultListence.fingerPrintPressed();
            dismiss();
        } else if (v.getId() == R.id.ll_gesture_login) {
            if (mResultListence != null) mResultListence.gesturePressed();
            dismiss();
        } else if (v.getId() == R.id.ll_psd_login) {
            if (mResultListence != null) mResultListence.onPsdPressed();
            dismiss();
        } else if (v.getId() == R.id.ll_short_msg_login) {
            if (mResultListence != null) mResultListence.onShortMsgPressed();
            dismiss();
        } else if (v.getId() == R.id.tv_cancel) {//取消
            if (mResultListence != null) {
                mResultListence.onCancelPressed();
            }
            dismiss();
        }
    }
}
