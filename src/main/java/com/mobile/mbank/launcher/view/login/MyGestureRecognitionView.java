/*
 * Callbacks a gesture-recognition screen implements for opening and verifying a gesture, gesture
 * login, progress display and common data loads. It matches IMYGestureRecognitionFragmentView
 * without the close-gesture and error-count callbacks.
 */
package com.mobile.mbank.launcher.view.login;

import com.mobile.mbank.base.view.IBaseView;
import com.mobile.mbank.launcher.bean.H5ResponseBean;
import com.mobile.mbank.launcher.rpc.model.ParamInfoBean;

public interface MyGestureRecognitionView extends IBaseView {

    void onOpenGestureSuccess(H5ResponseBean response);

    void onOpenGestureFailed(H5ResponseBean error);

    void onVerifyGestureSuccess(H5ResponseBean response);

    void onVerifyGestureFailed(H5ResponseBean error);

    void onGestureLoginSuccess(Object response);

    void onGestureLoginFailed(H5ResponseBean error);

    void showProgress(String loadingContent);

    void dismissProgress();

    void showCommonDataSuccess(ParamInfoBean data, int dataType);

    void showCommonDataFailed(Object error);
}
