/*
 * Binds BasePresenter to IMoreServiceView and adds no fields or methods of its own.
 */
package com.mobile.mbank.launcher.presenter;

import com.mobile.mbank.base.presenter.BasePresenter;
import com.mobile.mbank.launcher.view.IMoreServiceView;

public class MoreServicePresenter extends BasePresenter<IMoreServiceView> {

}
