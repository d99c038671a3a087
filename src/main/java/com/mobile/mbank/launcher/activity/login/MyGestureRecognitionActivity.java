/*
 * Hosts the gesture recognition screen as a single fragment in ll_container and relays EventBus
 * events to it. initData creates or reshows the fragment through switchModule and then registers
 * for events; onDestroy unregisters and removes the activity from AppManager. MainEvent actions
 * for after a password is set, or for a failed login, reach the front fragment only while it is
 * visible. A MyGestureRecognitionEvent with code 1, posted by MyGestureCreateActivity after a
 * gesture is created from settings, finishes this page. All of the presenter-view callbacks have
 * empty bodies.
 */
package com.mobile.mbank.launcher.activity.login;

import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;

import com.mobile.mbank.base.activity.BasePresenterActivity;
import com.mobile.mbank.base.utils.AppManager;
import com.mobile.mbank.launcher.R;
import com.mobile.mbank.launcher.bean.H5ResponseBean;
import com.mobile.mbank.launcher.event.MainEvent;
import com.mobile.mbank.launcher.event.MainEventEnum;
import com.mobile.mbank.launcher.event.MyGestureRecognitionEvent;
import com.mobile.mbank.launcher.fragment.BackHandleInterface;
import com.mobile.mbank.launcher.fragment.NewBasePresenterFragment;
import com.mobile.mbank.launcher.fragment.login.MyGestureRecognitionFragment;
import com.mobile.mbank.launcher.fragment.login.MyGestureRecognitionFragment_;
import com.mobile.mbank.launcher.presenter.login.GestureValidationPresenter;
import com.mobile.mbank.launcher.rpc.model.ParamInfoBean;
import com.mobile.mbank.launcher.view.login.MyGestureRecognitionView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EActivity(R.layout.activity_login)
public class MyGestureRecognitionActivity extends BasePresenterActivity<MyGestureRecognitionView,GestureValidationPresenter>
        implements MyGestureRecognitionView,View.OnClickListener, BackHandleInterface {
    private FragmentManager mFragmentManager;
    /**
     * Tag of the fragment now shown. It is null until the first switchModule, so that call finds
     * nothing to hide.
     */
    private String mCurTag;
    private MyGestureRecognitionFragment fragment;
    /**
     * Receives forwarded events. switchModule sets it, and onSelectedFragment can replace it.
     */
    private NewBasePresenterFragment frontFragment;
    @ViewById(R.id.ll_container)
    LinearLayout mLlRoot;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);

    }

    @Override
    public void onGestureLoginSuccess(Object obj) {

    }

    @Override
    public void onGestureLoginFailed(H5ResponseBean obj) {

    }

    @AfterViews
    public void init() {
        initData();
    }
    public void initData() {
        mFragmentManager = getSupportFragmentManager();
        AppManager.getAppManager().addActivity(this);
        switchModule(R.id.ll_container);

        // Registration happens after switchModule has set frontFragment, so forwarded events find
        // it assigned.
        EventBus.getDefault().register(this);
    }
    private void switchModule(int resId) {
        // Tags are "fragment" plus the container id. If the manager already holds a fragment under
        // that tag, it is shown again instead of a second copy being added.
        String curTag = "fragment" + resId;
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        Fragment primaryFragment = mFragmentManager.findFragmentByTag(mCurTag);
        if (primaryFragment != null) {
            ft.hide(primaryFragment);
        }
        frontFragment = (NewBasePresenterFragment) mFragmentManager.findFragmentByTag(curTag);
        if (frontFragment != null) {
            ft.show(frontFragment);
        } else {
            frontFragment = (NewBasePresenterFragment) makeFragment(resId);
            ft.add(R.id.ll_container, frontFragment, curTag);
        }
        mCurTag = curTag;
        // commitAllowingStateLoss lets the transaction commit even after state is saved, but the
        // change may then be missing on restore.
        ft.commitAllowingStateLoss();
    }
    private Fragment makeFragment(int resId) {
        Fragment fragment = null;

        // Only ll_container maps to a fragment, the annotation-generated subclass of
        // MyGestureRecognitionFragment; any other id returns null.
        switch (resId) {
            case R.id.ll_container:
                fragment = new MyGestureRecognitionFragment_();
                break;

            default:
                break;
        }
        return fragment;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData, so events stop reaching the activity once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
        AppManager.getAppManager().finishActivity(this);
    }
    // 激活手势密码成功
    @Override
    public void onOpenGestureSuccess(H5ResponseBean obj) {
    }

    @Override
    public void onOpenGestureFailed(H5ResponseBean obj) {

    }

    @Override
    public void onVerifyGestureSuccess(H5ResponseBean obj) {

    }

    @Override
    public void onVerifyGestureFailed(H5ResponseBean obj) {

    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    public void showCommonDataSuccess(ParamInfoBean obj, int what) {

    }

    @Override
    public void showCommonDataFailed(Object obj) {

    }

    @Override
    protected GestureValidationPresenter CreatePresenter() {
        return new GestureValidationPresenter();
    }

    @Override
    public void showProgress(String message) {

    }

    @Override
    public void dismissProgress() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MainEvent event) {
        if (event == null) {
            return;
        }
        // Both branches cast the front fragment to MyGestureRecognitionFragment. That cast holds
        // for the fragment that makeFragment creates. The failure branch also casts the event's
        // action object to H5ResponseBean.
        if (event.getAction() == MainEventEnum.AFTER_SET_PASS_LOGIN_EVENT) {
            if(frontFragment!=null&&frontFragment.isVisible()){
                ((MyGestureRecognitionFragment)frontFragment).afterSetPassLoginEvent();
            }
        } else if (event.getAction() == MainEventEnum.NOTIFY_LOGIN_FAILED && frontFragment != null && frontFragment.isVisible()) {
            ((MyGestureRecognitionFragment) frontFragment).onGestureLoginFailed((H5ResponseBean) event.getActionObject());
        }
    }
    /**
     * 手势密码事件监听
     *
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MyGestureRecognitionEvent event) {
        if (event == null) {
            return;
        }
        // Only code 1 is handled; any other code is ignored.
        switch(event.what){
            case 1:
                finish();
                break;
        }

    }
    @Override
    public void onSelectedFragment(NewBasePresenterFragment backHandleFragment) {
        this.frontFragment = backHandleFragment;
    }


}
