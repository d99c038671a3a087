/*
 * Callbacks a fingerprint-login screen implements so its logic can report login success or
 * failure, failed error-count marking, progress display and common parameter data loads.
 */
package com.mobile.mbank.launcher.view.login;

import com.mobile.mbank.base.view.IBaseView;
import com.mobile.mbank.launcher.bean.H5ResponseBean;
import com.mobile.mbank.launcher.rpc.model.ParamInfoBean;

public interface IFingerValidationFragmentView extends IBaseView {
    void onMarkErrorTimeFailed(H5ResponseBean error);

    void onFingerLoginSuccess(Object response);

    void onFingerLoginFailed(Object error);

    void showProgress(String loadingContent);

    void dismissProgress();

    void showCommonDataSuccess(ParamInfoBean data, int dataType);

    void showCommonDataFailed(Object error);
}
