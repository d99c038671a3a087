/*
 * Callbacks a web-hosted login screen implements for login, SMS sending and SMS verification
 * results; unlike the other login views here, common-data success reports only the data type, not
 * the data.
 */
package com.mobile.mbank.launcher.view.login;

import com.mobile.mbank.base.view.IBaseView;
import com.mobile.mbank.launcher.bean.H5ResponseBean;

public interface IWebView extends IBaseView {

    void onLoginSuccess(Object response);

    void onLoginFailed(H5ResponseBean error);

    void onSMSSuccess(Object response);

    void onSMSFailed(Object error);

    void showCommonDataSuccess(int dataType);

    void showCommonDataFailed(Object error);

    void onVerifySMSSuccess(Object response);

    void onVerifySMSFailed(Object error);
}
