/*
 * Shows a share panel for the H5 page and reports which target the user tapped. handleEvent
 * records the bridge context and activity, then routes showShareWindow to showSharePad.
 * showSharePad creates a new SharePopupwindow for each call. When showShareType is given, it shows
 * or hides each of the four target rows by the digits that string contains, then shows the panel.
 * It then attaches a listener that replies with a code from "1" to "4" for the tapped target.
 */
package com.mobile.mbank.launcher.h5nebula.plugins;

import android.app.Activity;
import android.content.ClipboardManager;
import android.text.TextUtils;
import android.view.View;

import com.alipay.mobile.common.share.ShareContent;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.config.H5PluginConfig;
import com.mobile.mbank.common.api.popupwindow.SharePopupwindow;

import java.util.ArrayList;
import java.util.List;

public class H5ShareApiPlugin extends H5SimplePlugin{
    /**
     * The action names here are handed to the event filter in onPrepare and match those declared
     * in getConfig.
     */
    public H5ShareApiPlugin() {
        eventList.add("showShareWindow");
        eventList.add("shareTo");
    }

    /**
     * Page-scoped registration data: bundle, plugin class and the two action names.
     */
    public static H5PluginConfig getConfig() {
        H5PluginConfig config = new H5PluginConfig();
        config.bundleName = "com-mobile-mbank-launcher-mobilebank";
        config.className = H5ShareApiPlugin.class.getName();
        config.scope = "page";
        config.setEvents("showShareWindow");
        config.setEvents("shareTo");
        return config;
    }
    /**
     * Replaced by a new panel on every showShareWindow call.
     */
    private SharePopupwindow sharePopupwindow;
    private H5BridgeContext context;
    private Activity activity;
    private ShareContent shareContent;
    private ClipboardManager clipboardManager;

    private List<String> eventList = new ArrayList<>();


    @Override
    public boolean handleEvent(H5Event h5Event, H5BridgeContext h5BridgeContext) {
        context = h5BridgeContext;
        activity = h5Event.getActivity();
        switch (h5Event.getAction()) {
            case "showShareWindow":
                showSharePad(h5Event, h5BridgeContext);
                break;
            case "shareTo":
                break;
            default:
                break;
        }
        // Every action, including ones with no case, is reported as handled.
        return true;
    }

    @Override
    public void onRelease() {
        super.onRelease();
    }

    @Override
    public void onPrepare(H5EventFilter filter) {
        super.onPrepare(filter);
        filter.setEventsList(eventList);
    }

    private void showSharePad(H5Event h5Event, final H5BridgeContext h5BridgeContext) {
        String showShareType =  h5Event.getParam().getString("showShareType");
        sharePopupwindow = new SharePopupwindow(h5Event.getActivity());
        // Without showShareType, all rows keep the visibility the popup gives them, and the panel
        // is shown as built.
        if (TextUtils.isEmpty(showShareType)|| showShareType == null) {
            sharePopupwindow.showPopupWindow();
            sharePopupwindow.setShareEventListener(new SharePopupwindow.OnShareEventListener() {
                @Override
                public void onShareWechat() {
                    h5BridgeContext.sendBridgeResult("result", "1");
                }

                @Override
                public void onShareWechatFriends() {
                    h5BridgeContext.sendBridgeResult("result", "2");
                }

                @Override
                public void onShareWeibo() {
                    h5BridgeContext.sendBridgeResult("result", "3");
                }
                @Override
                public void onShareSms() {
                    h5BridgeContext.sendBridgeResult("result", "4");
                }
            });
        }else {
            // Each target is matched by digit with contains, so order and separators don't matter:
            // "13" shows the rows for codes 1 and 3 and hides 2 and 4. The digits are the same
            // codes the listener sends back.
            if (showShareType.contains("1")) {
                sharePopupwindow.llWechat.setVisibility(View.VISIBLE);
            }else {
                sharePopupwindow.llWechat.setVisibility(View.GONE);
            }
            if (showShareType.contains("2")) {
                sharePopupwindow.llWechatFriends.setVisibility(View.VISIBLE);
            }else {
                sharePopupwindow.llWechatFriends.setVisibility(View.GONE);
            }
            if (showShareType.contains("3")) {
                sharePopupwindow.llWeibo.setVisibility(View.VISIBLE);
            }else {
                sharePopupwindow.llWeibo.setVisibility(View.GONE);
            }
            if (showShareType.contains("4")) {
                sharePopupwindow.llSms.setVisibility(View.VISIBLE);
            }else {
                sharePopupwindow.llSms.setVisibility(View.GONE);
            }
            // Row visibility is set before the panel is shown, so it opens with only the requested
            // targets.
            sharePopupwindow.showPopupWindow();

            // Each tap replies {"result":<code>}. Here onShareWechat sends "1",
            // onShareWechatFriends "2", onShareWeibo "3" and onShareSms "4", the same codes as the
            // first branch.
            sharePopupwindow.setShareEventListener(new SharePopupwindow.OnShareEventListener() {
                @Override
                public void onShareWechat() {
                    h5BridgeContext.sendBridgeResult("result", "1");
                }
                @Override
                public void onShareWechatFriends() {
                    h5BridgeContext.sendBridgeResult("result", "2");
                }

                @Override
                public void onShareWeibo() {
                    h5BridgeContext.sendBridgeResult("result", "3");
                }

                @Override
                public void onShareSms() {
                    h5BridgeContext.sendBridgeResult("result", "4");
                }
            });
        }
    }
}
