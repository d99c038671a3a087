/*
 * Binds BasePresenter to IMineViewZW and adds only a log tag and a whitelist key constant, with no
 * methods.
 */
package com.mobile.mbank.launcher.presenter;

import com.mobile.mbank.base.presenter.BasePresenter;
import com.mobile.mbank.launcher.view.IMineViewZW;

public class MinePresenterZW extends BasePresenter<IMineViewZW> {

	private static final String TAG = "MinePresenter";
	private static final String WHITELIST = "MINE_WHITELIST";

}
