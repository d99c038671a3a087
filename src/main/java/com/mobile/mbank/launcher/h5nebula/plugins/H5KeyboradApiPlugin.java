/*
 * Provides two native keyboards to H5 pages: a full safe keyboard for showKeyboard and
 * hideKeyboard, and a transaction-password dialog for showPaymentPad. One instance of each is kept
 * in a field. Showing a new one first dismisses the previous instance if it is still visible, and
 * onRelease dismisses whichever is still showing when the plugin is released. The safe keyboard
 * pushes key changes to the page as "inputMsg" events and replies once with its height, while the
 * password dialog replies through the bridge on every key change and on dismissal.
 */
package com.mobile.mbank.launcher.h5nebula.plugins;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.config.H5PluginConfig;
import com.mobile.mbank.base.utils.DensityUtil;
import com.mobile.mbank.base.utils.Utils;
import com.mobile.mbank.common.api.keyboard.KeyboardFullSafeWindow;
import com.mobile.mbank.common.api.keyboard.KeyboardTransactPwdDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 安全键盘Plugin
 */
public class H5KeyboradApiPlugin extends H5SimplePlugin {
	private List<String> eventList = new ArrayList<String>();
	private Activity activity;

	/**
	 * Hold the current keyboard instances so that later hide calls and onRelease can reach them.
	 */
	private KeyboardFullSafeWindow keyboardFullSafeWindow = null;
	private KeyboardTransactPwdDialog keyboardTransactPwdDialog = null;

	public H5KeyboradApiPlugin() {
		eventList.add("showKeyboard");// 调用安全键盘
		eventList.add("hideKeyboard");// 隐藏安全键盘
		eventList.add("showPaymentPad");//交易密码键盘
	}

	public static H5PluginConfig getConfig() {
		H5PluginConfig config = new H5PluginConfig();
		config.bundleName = "com-mobile-mbank-launcher-mobilebank";// 插件的名称
		config.className = H5KeyboradApiPlugin.class.getName();// 类的名称
		config.scope = "page";
		config.setEvents("showKeyboard");
		config.setEvents("hideKeyboard");
		config.setEvents("showPaymentPad");
		return config;
	}

	@Override
	public boolean handleEvent(H5Event event, H5BridgeContext bridgeContext) {
		this.activity = event.getActivity();
		LoggerFactory.getTraceLogger().debug("TEST", "event.getAction()");
		switch (event.getAction()) {

		case "showKeyboard":
			showSafeKeyboard(event, bridgeContext);
			break;

		case "hideKeyboard":
			hideSafeKeyboard(event, bridgeContext);
			break;

		case "showPaymentPad":// 显示交易密码键盘
			showPaymentPad(event, bridgeContext);
			break;

		default:
			break;
		}

		return true;
	}

	@Override
	public void onPrepare(H5EventFilter filter) {
		super.onPrepare(filter);
		filter.setEventsList(eventList);
	}

	@Override
	public void onRelease() {
		super.onRelease();
		// An instance is dismissed and cleared only while it is showing; a hidden instance stays
		// referenced.
		if (keyboardFullSafeWindow != null && keyboardFullSafeWindow.isShowing()) {
			keyboardFullSafeWindow.dismiss();
			keyboardFullSafeWindow = null;
		}
		if (keyboardTransactPwdDialog != null && keyboardTransactPwdDialog.isShowing()) {
			keyboardTransactPwdDialog.dismiss();
			keyboardTransactPwdDialog = null;
		}
	}

	/**
	 * 显示安全键盘
	 * 
	 * @param event
	 * @param bridgeContext
	 */
	private void showSafeKeyboard(H5Event event,
			final H5BridgeContext bridgeContext) {

		// The old window is dismissed before the field is reassigned, so it does not stay on
		// screen with no reference left to close it.
		if (keyboardFullSafeWindow != null && keyboardFullSafeWindow.isShowing()) {
			keyboardFullSafeWindow.dismiss();
		}
		// The keyboard's options come straight from the event parameters.
		keyboardFullSafeWindow = new KeyboardFullSafeWindow(
				event.getActivity(), event.getParam());
		keyboardFullSafeWindow
				.setOnKeyChangeListener(new KeyboardFullSafeWindow.OnKeyChangeListener() {
					@Override
					public void onChange(Map<String, Object> data) {
						JSONObject jsData = new JSONObject();
						jsData.putAll(data);
						if (bridgeContext != null) {
							// Key changes are pushed as a separate "inputMsg" event wrapped by
							// Utils.wrapData, rather than as the call's result, which carries the
							// height.
							bridgeContext.sendToWeb("inputMsg",
									Utils.wrapData(jsData), null);
						}
					}

					@Override
					public void onDismiss() {
						if (bridgeContext != null) {
							JSONObject data = new JSONObject();
							data.put("", "");
							bridgeContext.sendBridgeResult(data);
						}
					}
				});
		// 键盘高度，单位dp
		JSONObject jsonObject_height = new JSONObject();
		// The window height in pixels is turned into a string, parsed back to a float and
		// converted to dp by DensityUtil before it is reported.
		jsonObject_height.put("height", DensityUtil.px2dp(event.getActivity(), Float.parseFloat(String.valueOf(keyboardFullSafeWindow.getHeight()))) );
		// The height result is sent before showKeyBoard is called.
		bridgeContext.sendBridgeResult(jsonObject_height);
		keyboardFullSafeWindow.showKeyBoard(event.getActivity());
	}

	/**
	 * 隐藏安全键盘
	 * 
	 * @param event
	 * @param bridgeContext
	 */
	private void hideSafeKeyboard(H5Event event,
			final H5BridgeContext bridgeContext) {
		// When no keyboard is showing, the page gets no reply at all; otherwise it gets
		// {"errorCode": "0"}.
		if (keyboardFullSafeWindow != null && keyboardFullSafeWindow.isShowing()) {
			keyboardFullSafeWindow.dismiss();
			JSONObject data = new JSONObject();
			data.put("errorCode", "0");
			if (bridgeContext != null) {
				bridgeContext.sendBridgeResult(data);
			}
		}
	}

	/**
	 * 显示交易密码键盘
	 * 
	 * @param event
	 * @param bridgeContext
	 */
	private void showPaymentPad(H5Event event,
			final H5BridgeContext bridgeContext) {
		if (keyboardTransactPwdDialog != null && keyboardTransactPwdDialog.isShowing()) {
			keyboardTransactPwdDialog.dismiss();
		}
		keyboardTransactPwdDialog = new KeyboardTransactPwdDialog(
				event.getActivity(), event.getParam());
		keyboardTransactPwdDialog
				.setOnKeyChangeListener(new KeyboardFullSafeWindow.OnKeyChangeListener() {
					@Override
					public void onChange(Map<String, Object> data) {
						JSONObject jsData = new JSONObject();
						jsData.putAll(data);
						if (bridgeContext != null) {
							// Unlike the safe keyboard, each key change is sent as a bridge result
							// of this call, and dismissal sends an empty object.
							bridgeContext.sendBridgeResult(jsData);
						}
					}

					@Override
					public void onDismiss() {
						if (bridgeContext != null) {
							JSONObject data = new JSONObject();
							bridgeContext.sendBridgeResult(data);
						}

					}
				});
		// Shown as a dialog on the event's activity; a dialog left over from an earlier call was
		// dismissed above.
		keyboardTransactPwdDialog.show();
	}
}
