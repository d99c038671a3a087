/*
 * Sets up a base activity that ties an MVP presenter to the screen and styles the status bar.
 * onCreate first clears the window's semi-transparent status bar tint. It then reads an intent
 * flag through initArgs to choose between the immersive style and a white bar with dark icons.
 * Next it creates the presenter and attaches this activity as its view, all before the parent's
 * onCreate runs. onDestroy detaches the presenter, and the view callbacks forward to BaseActivity.
 */
package com.mobile.mbank.base.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.mobile.mbank.base.presenter.BasePresenter;
import com.mobile.mbank.base.utils.StatusBarUtil;
import com.mobile.mbank.base.view.IBaseView;

import java.lang.reflect.Field;

/**
 * Description: 统一mvp类
 */
public abstract class BasePresenterActivity<V extends IBaseView, T extends BasePresenter<V>> extends
        BaseActivity implements IBaseView {
    protected T mPresenter;
    /**
     * True selects the immersive status bar; it stays false when the flag is absent or the intent
     * has no extras.
     */
    private boolean isNormal;
    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        initWindows();
        //设置沉浸式状态栏
        try {
            // getExtras() returns null when the intent carries no extras; the resulting exception
            // is caught and the white status bar path is taken.
            isNormal=initArgs(getIntent().getExtras().getBoolean("isDefaultStatusBar", false));
        }catch (Exception e){
            e.printStackTrace();
        }

        if (isNormal) {
            StatusBarUtil.immersive(this);
        } else {
            // The status bar colour and light-icon flag need API 23, so older devices keep the
            // system default bar.
            if (Build.VERSION.SDK_INT >= 23) {
                //设置状态栏色值
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(android.R.color.white));
                window.getDecorView().setSystemUiVisibility( View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }

        // A subclass may return null, in which case no view is attached and onDestroy skips
        // detaching.
        mPresenter = CreatePresenter();
        if (null != mPresenter) {
            // Unchecked cast: the concrete subclass must itself implement V.
            mPresenter.attachView((V) this);


            if (!TextUtils.isEmpty(mPresenter.tdName)) {


            }
        }

        super.onCreate(savedInstanceState);
    }

    /**
     * Hook for subclasses to override the intent's status bar choice; by default it returns the
     * choice unchanged.
     */
    protected boolean initArgs(boolean isDefaultStatusBar)
    {
        return isDefaultStatusBar;
    }

    /**
     * Reaches a hidden platform field by reflection, so any failure is swallowed and the tint is
     * left as it was.
     */
    protected void initWindows() {
        //设置状态栏为透明颜色。
        if (Build.VERSION.SDK_INT >= 24) {
            try {
                Class decorViewClazz = Class.forName("com.android.internal.policy.DecorView");
                Field field = decorViewClazz.getDeclaredField("mSemiTransparentStatusBarColor");
                field.setAccessible(true);
                field.setInt(getWindow().getDecorView(), Color.TRANSPARENT);
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            if (!TextUtils.isEmpty(mPresenter.tdName)) {

            }
            // Runs after super.onDestroy, dropping the presenter's reference to this activity.
            mPresenter.detachView();
        }
    }

    protected abstract T CreatePresenter();

    @Override
    public Context getParentContext() {
        return getActivity();
    }

    @Override
    public void showToast(int resId) {
        super.showToast(resId);
    }
    @Override
    public void showToast(CharSequence msg) {
        super.showToast(msg);
    }
    @Override
    public void showLongToast(int resId) {
        super.showLongToast(resId);
    }
    @Override
    public void showLongToast(CharSequence msg) {
        super.showLongToast(msg);
    }

    @Override
    public void showProgressDialog(String msg) {
        super.showProgressDialog(msg);
    }

    @Override
    public void showProgressDialog() {
        super.showProgressDialog();
    }

    @Override
    public void dismissProgressDialog() {
        super.dismissProgressDialog();
    }


    /**
     * Calls the superclass finish directly, so any finish override in a subclass is bypassed.
     */
    @Override
    public void finishSel() {
        super.finish();
    }

}
