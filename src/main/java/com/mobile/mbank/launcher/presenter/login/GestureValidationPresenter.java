/*
 * An empty presenter typed to MyGestureRecognitionView that relies wholly on BasePresenter.
 */
package com.mobile.mbank.launcher.presenter.login;

import com.mobile.mbank.base.presenter.BasePresenter;
import com.mobile.mbank.launcher.view.login.MyGestureRecognitionView;

public class GestureValidationPresenter extends BasePresenter<MyGestureRecognitionView> {
}
