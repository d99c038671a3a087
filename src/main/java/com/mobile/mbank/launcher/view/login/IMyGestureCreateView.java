/*
 * Callbacks a gesture-creation screen implements to learn whether opening a gesture worked, with
 * failures split into response code and message, plus progress display and common data loads.
 */
package com.mobile.mbank.launcher.view.login;

import com.mobile.mbank.base.view.IBaseView;
import com.mobile.mbank.launcher.rpc.model.ParamInfoBean;

public interface IMyGestureCreateView extends IBaseView {

    void onOpenGestureSuccess(Object response);

    void onOpenGestureFailed(String responseCode, String responseMsg);

    void showProgress(String loadingContent);

    void dismissProgress();

    void showCommonDataSuccess(ParamInfoBean data, int dataType);

    void showCommonDataFailed(Object error);
}
