/*
 * Callbacks a gesture-login screen implements so its logic can report opening, closing and
 * verifying a gesture, gesture login, failed error-count marking, progress display and common
 * parameter data loads. Failures mostly arrive as H5ResponseBean, while gesture-login success and
 * common-data failure arrive as untyped Object.
 */
package com.mobile.mbank.launcher.view.login;

import com.mobile.mbank.base.view.IBaseView;
import com.mobile.mbank.launcher.bean.H5ResponseBean;
import com.mobile.mbank.launcher.rpc.model.ParamInfoBean;

public interface IMYGestureRecognitionFragmentView extends IBaseView {

    void onMarkErrorTimeFailed(H5ResponseBean error);

    void onOpenGestureSuccess(H5ResponseBean response);

    void onOpenGestureFailed(H5ResponseBean error);

    void onCloseGestureSuccess(H5ResponseBean response);

    void onCloseGestureFailed(H5ResponseBean error);

    void onVerifyGestureSuccess(H5ResponseBean response);

    void onVerifyGestureFailed(H5ResponseBean error);

    void onGestureLoginSuccess(Object response);

    void onGestureLoginFailed(H5ResponseBean error);

    void showProgress(String loadingContent);

    void dismissProgress();

    void showCommonDataSuccess(ParamInfoBean data, int dataType);

    void showCommonDataFailed(Object error);
}
