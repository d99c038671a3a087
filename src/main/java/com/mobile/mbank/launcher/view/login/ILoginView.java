/*
 * Callbacks a login screen implements so its logic can report password login, SMS sending and SMS
 * verification, the WEB030030 request and common parameter data loads, and can ask the screen to
 * clear the password, open another login way or show the guide page.
 */
package com.mobile.mbank.launcher.view.login;

import com.mobile.mbank.base.view.IBaseView;
import com.mobile.mbank.launcher.bean.H5ResponseBean;
import com.mobile.mbank.launcher.rpc.model.ParamInfoBean;

public interface ILoginView extends IBaseView {

    void loginSuccess();

    void clearPassWord();

    void onLoginFailed(H5ResponseBean error);

    void onLoginSuccess(Object response);

    void onSMSFailed(Object error);

    void onSMSSuccess(Object response);

    void onWEB030030Success(Object response);

    void onWEB030030Fail(H5ResponseBean error);

    void onVerifySMSFailed(Object error);

    void onVerifySMSSuccess(Object response);

    void openOtherLoginWay(String title, String linkCode);

    void showCommonDataSuccess(ParamInfoBean data, int dataType);

    void showCommonDataFailed(Object error);

    void openGuidePage();
}
