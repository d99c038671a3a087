/*
 * Shows a native input dialog for the page's cgbInputAlert action and returns what the user typed.
 * init reads optional parameters from the event, keeping an empty string for each missing key, and
 * showDialog builds a BaseInputDialog from them. Each dialog captures the bridge context that was
 * current when it was shown. Its button listeners put that context back into mContext before
 * commitContentToJs replies with ok and inputContent, and a tap on the background replies with
 * dismissByClickBg directly through the captured context.
 */
package com.mobile.mbank.launcher.h5nebula.plugins;

import android.app.Activity;
import android.content.DialogInterface;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.config.H5PluginConfig;
import com.mobile.mbank.common.api.dialog.BaseInputDialog;
import com.mobile.mbank.common.api.keyboard.KeyboardFullSafeWindow;
import com.mobile.mbank.launcher.R;

import java.util.ArrayList;
import java.util.List;

public class H5DialogInputApiPlugin extends H5SimplePlugin {
	/**
	 * Must list the same action as getConfig; the filter set in onPrepare lets only cgbInputAlert
	 * reach handleEvent.
	 */
	private List<String> eventList = new ArrayList<String>();

	/**
	 * Replaced on each call. Each dialog keeps the context it was shown for and replies to that
	 * one.
	 */
	private H5BridgeContext mContext;

	public H5DialogInputApiPlugin() {
		eventList.add("cgbInputAlert");// 调用弹框输入
	}

	public static H5PluginConfig getConfig() {
		H5PluginConfig config = new H5PluginConfig();
		config.bundleName = "com-mobile-mbank-launcher-mobilebank";// 插件的名称
		config.className = H5DialogInputApiPlugin.class
				.getName();// 类的名称
		config.scope = "page";
		config.setEvents("cgbInputAlert");
		return config;
	}

	@Override
	public void onPrepare(H5EventFilter filter) {
		super.onPrepare(filter);
		filter.setEventsList(eventList);
	}

	@Override
	public boolean handleEvent(H5Event event, H5BridgeContext bridgeContext) {
		// Stored before init runs so that showDialog can capture this call's context for its
		// dialog.
		mContext = bridgeContext;
		switch (event.getAction()) {
		case "cgbInputAlert":
			init(event);
			break;
		}

		return true;
	}

	/**
	 * 读取弹框参数并显示输入弹框
	 *
	 * @param event
	 */
	private void init(H5Event event) {
		JSONObject paramsJson = event.getParam();
		String title = "";// 弹框标题
		// containsKey separates a missing key, which stays "", from a key that is present, whose
		// value getString passes through unchanged, even when it is null.
		if (paramsJson.containsKey("title")) {
			title = paramsJson.getString("title");
		}
		String message = "";
		if (paramsJson.containsKey("message")) {
			message = paramsJson.getString("message");
		}

		String contentFillIn = "";
		if (paramsJson.containsKey("presetInputContent")) {
			contentFillIn = paramsJson.getString("presetInputContent");
		}
		String contentTip = "";
		if (paramsJson.containsKey("placeholder")) {
			contentTip = paramsJson.getString("placeholder");
		}
		String rightBtn = "";
		if (paramsJson.containsKey("okButton")) {
			rightBtn = paramsJson.getString("okButton");
		}
		String leftBtn = "";
		if (paramsJson.containsKey("cancelButton")) {
			leftBtn = paramsJson.getString("cancelButton");
		}
		// The word limit, keyboard type and clickBgToHide flag are kept as strings and passed to
		// the dialog builder without being parsed here.
		String maxLen = "";
		if (paramsJson.containsKey("wordsNumLimit")) {
			maxLen = paramsJson.getString("wordsNumLimit");
		}
		String keyType = "";
		if (paramsJson.containsKey("keyboardType")) {
			keyType = paramsJson.getString("keyboardType");
		}
		String invisible = "";
		if (paramsJson.containsKey("clickBgToHide")) {
			invisible = paramsJson.getString("clickBgToHide");
		}
		// The dialog is built on the event's activity, so it is shown over the calling page.
		Activity activity = event.getActivity();
		this.showDialog(activity, title, invisible, message, contentTip,
				contentFillIn, maxLen, keyType, rightBtn, leftBtn);
	}

	/**
	 *
	 * @param context
	 * @param title
	 *            标题
	 * @param clickWindowToCancel
	 *            是否允许点击弹框外部时关闭弹框
	 * @param msg
	 *            可选 提示信息
	 * @param contentTip
	 *            可选 输入框提示文字
	 * @param contentFillIn
	 *            可选 输入框预填充内容
	 * @param maxLen
	 *            可选 可输入字数限制
	 * @param keyType
	 *            键盘类型
	 * @param rightBtn
	 *            可选 右侧按钮文字
	 * @param leftBtn
	 *            可选 左侧按钮文字
	 */
	private void showDialog(Activity context, String title,
			String clickWindowToCancel, String msg, String contentTip,
			String contentFillIn, String maxLen, String keyType,
			String rightBtn, String leftBtn) {

		final BaseInputDialog dialog = new BaseInputDialog(context, R.style.base_dialog);
		// Held in a final local so the anonymous listeners below can read it after mContext has
		// been replaced by a later call.
		final H5BridgeContext shownContext = mContext;
		BaseInputDialog.Builder builder = dialog.new Builder(context, dialog);

		builder.setTitle(title).setMessage(msg)
				.setClickBgToHide(clickWindowToCancel)
				.setKeyBoardType(keyType).setWordsNumLimit(maxLen)
				.setPlaceHolder(contentTip)
				.setPresetInputContent(contentFillIn)
				.setLeftButtonText(leftBtn)
				.setLeftOnClickListener(new BaseInputDialog.OnDialogClickListener() {
					@Override
					public void onClick(DialogInterface dialog, String content,
							KeyboardFullSafeWindow keyboard) {
						// The dialog is cancelled, then the attached safe keyboard is dismissed if
						// there is one, and null content is sent as "" so the page always receives
						// a string.
						dialog.cancel();
						if (content == null) {
							content = "";
						}
						if (keyboard != null) {
							keyboard.dismiss();
						}
						// Restoring the field before the call matters because commitContentToJs
						// reads mContext, not a parameter.
						mContext = shownContext;
						commitContentToJs(false, content);
					}
				}).setRightButtonText(rightBtn)
				.setRightOnClickListener(new BaseInputDialog.OnDialogClickListener() {
					@Override
					public void onClick(DialogInterface dialog, String content,
							KeyboardFullSafeWindow keyboard) {
						dialog.cancel();
						if (content == null) {
							content = "";
						}
						if (keyboard != null) {
							keyboard.dismiss();
						}
						mContext = shownContext;
						// true marks the right button; the left button sends the same shape with
						// false.
						commitContentToJs(true, content);
					}
				}).setClicBgToHideListener(new BaseInputDialog.OnClickBgToHideListener() {
					@Override
					public void onClickToHide(String s) {
						// This reply has no ok or inputContent keys, so the page has to check
						// dismissByClickBg to tell this case from a button press.
						JSONObject result = new JSONObject();
						result.put("dismissByClickBg","1");
						shownContext.sendBridgeResult(result);
					}
				}).create();
		dialog.show();
	}

	/**
	 * 将选择的结果返回给js
	 * 
	 * @param ok
	 *            是否点右侧确定
	 * @param content
	 *            是用户输入的内容
	 */
	private void commitContentToJs(boolean ok, String content) {
		// For example, pressing the right button after typing "12" sends {"ok": true,
		// "inputContent": "12"}.
		JSONObject result = new JSONObject();
		result.put("ok", ok);
		result.put("inputContent", content);
		mContext.sendBridgeResult(result);
	}

}
