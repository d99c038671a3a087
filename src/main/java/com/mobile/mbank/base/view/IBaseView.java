package com.mobile.mbank.base.view;

import android.content.Context;

/**
 * What a presenter may ask of its view: the context, toasts, the progress dialog and closing.
 */
public interface IBaseView {

    Context getParentContext();

    void showToast(int resId);

    void showToast(CharSequence msg);

    void showLongToast(int resId);

    void showLongToast(CharSequence msg);

    void showProgressDialog(String msg);

    void showProgressDialog();

    void dismissProgressDialog();

    void finishSel();
}
