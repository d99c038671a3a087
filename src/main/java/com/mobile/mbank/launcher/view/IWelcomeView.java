/*
 * Marker view contract for the welcome screen, with no added methods.
 */
package com.mobile.mbank.launcher.view;

import com.mobile.mbank.base.view.IBaseView;

public interface IWelcomeView extends IBaseView {



}
