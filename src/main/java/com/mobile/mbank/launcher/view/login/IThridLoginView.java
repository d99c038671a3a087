/*
 * Marker view contract that adds no methods to IBaseView.
 */
package com.mobile.mbank.launcher.view.login;

import com.mobile.mbank.base.view.IBaseView;

public interface IThridLoginView extends IBaseView {

}
