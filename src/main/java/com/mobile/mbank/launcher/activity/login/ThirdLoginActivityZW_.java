/*
 * Wraps ThirdLoginActivityZW. After the parent's onCreate it sets the activity_login_third_zw
 * layout, and the resulting change notification stores six views in the parent's fields. It also
 * connects four taps to the parent's handlers and then calls init(). The face-login and
 * account-login texts are stored and also clicked. The protocol text and close icon live only in
 * locals, because nothing but their listeners uses them.
 */
package com.mobile.mbank.launcher.activity.login;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mobile.mbank.launcher.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ThirdLoginActivityZW_
    extends ThirdLoginActivityZW
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ registers with whichever notifier is current, so this instance's own notifier is
        // swapped in first. The earlier one is restored after the parent's onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Views exist only from this call on. The overridden setContentView notifies, so
        // onViewChanged runs inside this call.
        setContentView(R.layout.activity_login_third_zw);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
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
        rlTitle = ((RelativeLayout) hasViews.internalFindViewById(R.id.title_main_rl));
        ivLeftBack = ((ImageView) hasViews.internalFindViewById(R.id.iv_left_back));
        tv_right_title = ((TextView) hasViews.internalFindViewById(R.id.tv_right_title));
        tv_title_name = ((TextView) hasViews.internalFindViewById(R.id.tv_title_name));
        tv_go_account_login = ((TextView) hasViews.internalFindViewById(R.id.tv_go_account_login));
        tv_go_face_login = ((TextView) hasViews.internalFindViewById(R.id.tv_go_face_login));
        View view_tv_go_protocal = hasViews.internalFindViewById(R.id.tv_go_protocal);
        View view_iv_close = hasViews.internalFindViewById(R.id.iv_close);
        // Each listener is attached only when its id exists in the layout; otherwise that tap does
        // nothing and no exception is thrown.
        if (tv_go_face_login != null) {
            tv_go_face_login.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ThirdLoginActivityZW_.this.goFaceLogin();
                }
            });
        }
        if (view_tv_go_protocal != null) {
            view_tv_go_protocal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ThirdLoginActivityZW_.this.goLoginAgree();
                }
            });
        }
        if (view_iv_close != null) {
            view_iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ThirdLoginActivityZW_.this.ivClose();
                }
            });
        }
        if (tv_go_account_login != null) {
            tv_go_account_login.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ThirdLoginActivityZW_.this.goAccountLogin();
                }
            });
        }
        // init() comes last, so all six fields are assigned (possibly null) and the four click
        // handlers are already wired.
        init();
    }

}
