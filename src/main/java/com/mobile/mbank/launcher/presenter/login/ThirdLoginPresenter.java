/*
 * An empty presenter bound to IThridLoginView that adds nothing to BasePresenter.
 */
package com.mobile.mbank.launcher.presenter.login;

import com.mobile.mbank.base.presenter.BasePresenter;
import com.mobile.mbank.launcher.view.login.IThridLoginView;

public class ThirdLoginPresenter extends BasePresenter<IThridLoginView> {
}
