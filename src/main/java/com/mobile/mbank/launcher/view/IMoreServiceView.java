/*
 * Marker view contract that adds no methods to IBaseView.
 */
package com.mobile.mbank.launcher.view;

import com.mobile.mbank.base.view.IBaseView;

public interface IMoreServiceView extends IBaseView {
}
