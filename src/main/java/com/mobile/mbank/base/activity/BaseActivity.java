package com.mobile.mbank.base.activity;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.mobile.mbank.base.dialog.LoadingProgressDialog;

/**
 * Activity基类: toasts and the loading dialog shared by the app's screens.
 */
public abstract class BaseActivity extends FragmentActivity {

    private Dialog progressDialog;

    public Activity getActivity() {
        return this;
    }

    public void showToast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    public void showToast(CharSequence msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showLongToast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_LONG).show();
    }

    public void showLongToast(CharSequence msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * A null or empty msg keeps the dialog layout's own text. Only one dialog is kept: a new call
     * first closes the one still showing. Nothing is shown on a finishing or destroyed activity.
     */
    public void showProgressDialog(String msg) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        dismissProgressDialog();
        progressDialog = LoadingProgressDialog.create(this, msg, false);
        progressDialog.show();
    }

    public void showProgressDialog() {
        showProgressDialog(null);
    }

    /**
     * The loading dialog with its layout's own text (FingerValidationActivity overrides it).
     */
    public void showLoading() {
        showProgressDialog();
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    @Override
    protected void onDestroy() {
        dismissProgressDialog();
        super.onDestroy();
    }
}
