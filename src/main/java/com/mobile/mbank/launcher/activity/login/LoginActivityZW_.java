/*
 * Binds LoginActivityZW's login layout and sends its taps to the login handlers. onCreate
 * registers the activity with this instance's notifier and sets activity_login_zw, and any
 * setContentView overload fires onViewChanged. That assigns fifteen view fields and then attaches
 * click listeners to seven views. The login-type selector is kept only in a local variable and is
 * reached through its listener. init runs after all fields and listeners are in place, so it can
 * rely on both.
 */
package com.mobile.mbank.launcher.activity.login;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mobile.mbank.launcher.R;
import com.mobile.mbank.launcher.view.login.VerifyCodeButton;
import com.mobile.mbank.launcher.widget.CircleImageView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LoginActivityZW_
    extends LoginActivityZW
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This instance's notifier is made current so init_ registers with it, and the previous
        // notifier is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the login layout here sets off binding, listener wiring and init.
        setContentView(R.layout.activity_login_zw);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The returned view is cast unchecked to the field's type; a mismatched id would fail at
        // the assignment.
        return ((T) findViewById(id));
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mLlRoot = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_root));
        ivLeftBack = ((ImageView) hasViews.internalFindViewById(R.id.iv_left_back));
        mEtUserName = ((EditText) hasViews.internalFindViewById(R.id.et_account));
        mEtValidateCode = ((EditText) hasViews.internalFindViewById(R.id.et_validate_code));
        im_mine_avatar = ((CircleImageView) hasViews.internalFindViewById(R.id.im_mine_avatar));
        mBtnLogin = ((Button) hasViews.internalFindViewById(R.id.btn_login));
        mTvLoginOtherWay = ((TextView) hasViews.internalFindViewById(R.id.tv_other_way));
        rlTitle = ((RelativeLayout) hasViews.internalFindViewById(R.id.title_main_rl));
        // The verification-code control is the custom VerifyCodeButton, so this id must hold that
        // view type.
        mTvObtainValidateCode = ((VerifyCodeButton) hasViews.internalFindViewById(R.id.tv_obtain_validate_code));
        ll_gesture_login = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_gesture_login));
        ll_finger_print = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_finger_print));
        iv_gdzw = ((ImageView) hasViews.internalFindViewById(R.id.iv_gdzw));
        iv_finger_print = ((ImageView) hasViews.internalFindViewById(R.id.iv_finger_print));
        iv_gesture_login = ((ImageView) hasViews.internalFindViewById(R.id.iv_gesture_login));
        tv_right_title = ((TextView) hasViews.internalFindViewById(R.id.tv_right_title));
        // The selector is not stored in a field; this local is used only to attach
        // showBottomDialogEvent.
        View view_ll_login_sel_type = hasViews.internalFindViewById(R.id.ll_login_sel_type);
        // Every listener is guarded by a null check, so a layout missing one of these views still
        // starts, just without that tap.
        if (mTvLoginOtherWay != null) {
            mTvLoginOtherWay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The "other way" text opens the alternative login choice.
                    LoginActivityZW_.this.otherLoginWay();
                }
            });
        }
        if (iv_finger_print != null) {
            iv_finger_print.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the fingerprint icon starts fingerprint login; only the icon takes
                    // the tap, not the ll_finger_print row around it.
                    LoginActivityZW_.this.fingerPrintLogin();
                }
            });
        }
        if (iv_gesture_login != null) {
            iv_gesture_login.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Gesture login is likewise tied to the icon, not to ll_gesture_login.
                    LoginActivityZW_.this.gestureLogin();
                }
            });
        }
        if (tv_right_title != null) {
            tv_right_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The right title text calls a handler that has the same name as the field.
                    LoginActivityZW_.this.tv_right_title();
                }
            });
        }
        if (ivLeftBack != null) {
            ivLeftBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The back arrow calls backClick.
                    LoginActivityZW_.this.backClick();
                }
            });
        }
        if (mBtnLogin != null) {
            mBtnLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The login button runs loginClick, which can read the account and code fields
                    // assigned above.
                    LoginActivityZW_.this.loginClick();
                }
            });
        }
        if (view_ll_login_sel_type != null) {
            view_ll_login_sel_type.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the selector opens the bottom dialog for choosing a login type.
                    LoginActivityZW_.this.showBottomDialogEvent();
                }
            });
        }
        // init runs after all fifteen fields and seven listeners are set, so it sees a fully wired
        // screen.
        init();
    }

}
