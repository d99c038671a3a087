/*
 * Hosts the fingerprint validation screen as a single fragment inside ll_container and forwards
 * one bus event to it. After views are bound, initData registers the activity with AppManager,
 * shows the fragment through switchModule, and subscribes to EventBus; onDestroy removes the
 * subscription and the AppManager entry. switchModule hides the fragment tagged mCurTag, then
 * reuses or creates the fragment for the requested id, leaving frontFragment set to the fragment
 * it showed, which the event handler later calls.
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
import com.mobile.mbank.base.presenter.BasePresenter;
import com.mobile.mbank.base.utils.AppManager;
import com.mobile.mbank.launcher.R;
import com.mobile.mbank.launcher.event.MainEvent;
import com.mobile.mbank.launcher.event.MainEventEnum;
import com.mobile.mbank.launcher.fragment.BackHandleInterface;
import com.mobile.mbank.launcher.fragment.NewBasePresenterFragment;
import com.mobile.mbank.launcher.fragment.login.FingerValidationFragment;
import com.mobile.mbank.launcher.fragment.login.FingerValidationFragment_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The layout is bound through AndroidAnnotations, so view fields such as mLlRoot are filled before
 * init runs.
 */
@EActivity(R.layout.activity_login)
public class FingerValidationActivity extends BasePresenterActivity implements View.OnClickListener, BackHandleInterface {
    @ViewById(R.id.ll_container)
    LinearLayout mLlRoot;
    /**
     * Fragment currently shown in ll_container; set by switchModule and cast to
     * FingerValidationFragment when the set-password event arrives.
     */
    private NewBasePresenterFragment frontFragment;

    @AfterViews
    public void init() {
        initData();
    }

    public void initData() {
        // The fragment manager must be assigned before switchModule, which uses it to start a
        // transaction.
        mFragmentManager = getSupportFragmentManager();
        AppManager.getAppManager().addActivity(this);
        // The container id doubles as the module id: it selects the fragment type in makeFragment
        // and also forms the fragment tag.
        switchModule(R.id.ll_container);//默认跳转
        // Registration comes after switchModule, so by the time a MAIN-thread event is delivered,
        // frontFragment has already been assigned.
        EventBus.getDefault().register(this);
    }

    private FragmentManager mFragmentManager;
    //当前选中的模块id
    private String mCurTag;

    /**
     * Switches fragments in one transaction: hide the current one, then show an existing fragment
     * found by tag or add a new one, and record its tag as current.
     */
    private void switchModule(int moudleId) {
        // The tag is "fragment" followed by the id's decimal value, so a second call with the same
        // id finds the fragment already added instead of adding another copy.
        String tag = "fragment" + moudleId;
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        // On the first call mCurTag is still null, so no current fragment is found and nothing is
        // hidden.
        Fragment curFragment = mFragmentManager.findFragmentByTag(mCurTag);
        if (curFragment != null) {
            ft.hide(curFragment);
        }
        frontFragment = (NewBasePresenterFragment) mFragmentManager.findFragmentByTag(tag);
        if (frontFragment != null) {
            ft.show(frontFragment);
        } else {
            frontFragment = (NewBasePresenterFragment) makeFragment(moudleId);
            ft.add(R.id.ll_container, frontFragment, tag);
        }
        mCurTag = tag;
        // commitAllowingStateLoss lets the switch go through even after the activity state has
        // been saved, with the cost that the change may not be restored.
        ft.commitAllowingStateLoss();
    }

    /**
     * Maps a module id to a new fragment: ll_container gives FingerValidationFragment_, and any
     * other id gives null.
     */
    private Fragment makeFragment(int moudleId) {
        Fragment fragment = null;

        switch (moudleId) {
            case R.id.ll_container:
                fragment = new FingerValidationFragment_();
                break;
            default:
                break;
        }

        return fragment;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData, so the bus drops its reference to this activity
        // when it is destroyed.
        EventBus.getDefault().unregister(this);
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    protected BasePresenter CreatePresenter() {
        // This screen uses no presenter; the base class receives null.
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onSelectedFragment(NewBasePresenterFragment backHandleFragment) {

    }


    /**
     * Runs on the main thread; only AFTER_SET_PASS_LOGIN_EVENT is handled, while other actions and
     * a null event are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MainEvent event) {
        if (event != null && event.getAction() == MainEventEnum.AFTER_SET_PASS_LOGIN_EVENT) {
            ((FingerValidationFragment) frontFragment).afterSetPassLoginEvent();
        }
    }
}
