package com.mobile.mbank.base.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.mobile.mbank.base.dialog.LoadingProgressDialog;
import com.mobile.mbank.base.presenter.BasePresenter;
import com.mobile.mbank.base.view.IBaseView;

/**
 * 统一mvp Fragment基类: the presenter from CreatePresenter is attached in onCreate and detached
 * in onDestroy; toasts and the loading dialog go through the host activity.
 */
public abstract class BasePresenterFragment<V extends IBaseView, T extends BasePresenter<V>> extends Fragment
        implements IBaseView {

    protected T mPresenter;
    private Dialog progressDialog;

    /**
     * May return null; the presenter is then neither attached nor detached.
     */
    protected abstract T CreatePresenter();

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = CreatePresenter();
        if (mPresenter != null) {
            mPresenter.attachView((V) this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissProgressDialog();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    @Override
    public Context getParentContext() {
        return getActivity();
    }

    @Override
    public void showToast(int resId) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), resId, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showToast(CharSequence msg) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showLongToast(int resId) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), resId, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void showLongToast(CharSequence msg) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Shown only while the fragment is attached to a live activity; a new call replaces the dialog
     * still showing.
     */
    @Override
    public void showProgressDialog(String msg) {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        dismissProgressDialog();
        progressDialog = LoadingProgressDialog.create(activity, msg, false);
        progressDialog.show();
    }

    @Override
    public void showProgressDialog() {
        showProgressDialog(null);
    }

    @Override
    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    /**
     * Closes the host activity.
     */
    @Override
    public void finishSel() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
