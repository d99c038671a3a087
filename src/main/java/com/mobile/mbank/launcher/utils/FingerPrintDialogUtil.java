package com.mobile.mbank.launcher.utils;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;

import com.mobile.mbank.common.api.fingerprint.FingerPrintDialog;

/**
 * The "touch the sensor" prompt shown while a fingerprint is read: the common fingerprint dialog
 * held in a dialog fragment. The caller updates its tip; when the user cancels (button, back,
 * or the prompt losing focus) it closes and tells the FingerprintListence, which stops the
 * reading.
 */
public class FingerPrintDialogUtil extends DialogFragment {

    private FingerPrintDialog mDialog;
    private FingerprintListence mListence;
    private String mTip;

    public void showDialog(Context context) {
        show(((Activity) context).getFragmentManager(), "FingerPrintDialogUtil");
    }

    public void setFingerprintListence(FingerprintListence listence) {
        mListence = listence;
    }

    public void setTip(String tip) {
        mTip = tip;
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.setmessage(tip, true);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        mDialog = new FingerPrintDialog(getActivity());
        mDialog.setOnCancleClickListener(new FingerPrintDialog.onCancleClickListener() {
            @Override
            public void onClick() {
                dismissAllowingStateLoss();
                if (mListence != null) {
                    mListence.onDismiss();
                }
            }
        });
        return mDialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mTip != null) {
            mDialog.setmessage(mTip, true);
        }
    }

    public abstract static class FingerprintListence {
        public abstract void onDismiss();
    }
}
