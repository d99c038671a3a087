/*
 * Base for H5 container plugins that also act as the view of a presenter. On initialize it takes
 * the page's context as an Activity, asks the subclass for a presenter and attaches itself to it;
 * on release it detaches. The context and activity captured there back getParentContext and the
 * loading dialog, and only one loading dialog is kept at a time.
 */
package com.mobile.mbank.base.plugin;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5CoreNode;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.activity.OnH5ActivityResult;
import com.mobile.mbank.base.dialog.LoadingProgressDialog;
import com.mobile.mbank.base.presenter.BasePresenter;
import com.mobile.mbank.base.view.IBaseView;

/**
 * Presenter Plugin
 * 
 */
public abstract class BasePresenterPlugin<V extends IBaseView, T extends BasePresenter<V>>
		extends H5SimplePlugin implements IBaseView, OnH5ActivityResult {

	protected T mPresenter;
	private Context context;
	private Activity activity;
	private Dialog progressDialog;

	@Override
	public void onInitialize(H5CoreNode node) {
		super.onInitialize(node);
		// The node must be an H5Page whose context is an Activity, otherwise these casts throw
		// ClassCastException.
		H5Page page = (H5Page) node;
		context = page.getContext().getContext();
		activity = (Activity) context;
		mPresenter = CreatePresenter();
		// A null presenter is allowed; the unchecked cast needs the concrete subclass to implement
		// V.
		if (mPresenter != null)
			mPresenter.attachView((V) this);

	}

	abstract protected T CreatePresenter();

	@Override
	public void onPrepare(H5EventFilter filter) {
		super.onPrepare(filter);
	}

	@Override
	public void onRelease() {
		super.onRelease();
		if (mPresenter != null)
			mPresenter.detachView();
	};

	@Override
	public boolean handleEvent(H5Event event, H5BridgeContext context) {
		return super.handleEvent(event, context);
	}

	@Override
	public void onGetResult(int requestCode, int resultCode, Intent data) {

	}

	@Override
	public Context getParentContext() {
		return context;
	}

	@Override
	public void finishSel() {
	}

	@Override
	public void showToast(int resId) {
	}

	@Override
	public void showToast(CharSequence msg) {
	}

	@Override
	public void showLongToast(int resId) {
	}

	@Override
	public void showLongToast(CharSequence msg) {
	}

	@Override
	public void showProgressDialog(String msg) {
		// Activity.isDestroyed exists only from API 17, so older versions check just isFinishing;
		// any earlier dialog is dismissed before the new one replaces the field.
		if (context != null && context instanceof Activity
				&& (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !activity.isDestroyed())
				&& !activity.isFinishing()) {
			dismissProgressDialog();
			progressDialog = LoadingProgressDialog.create(activity, msg, false);
			progressDialog.show();
		}
	}

	@Override
	public void showProgressDialog() {
		if (activity != null && (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !activity.isDestroyed())
				&& !activity.isFinishing()) {
			dismissProgressDialog();
			progressDialog = LoadingProgressDialog.create(activity, null, false);
			progressDialog.show();
		}
	}

	@Override
	public void dismissProgressDialog() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}
}
