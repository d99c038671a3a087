/*
 * Declares the page-scoped bridge plugin that claims seventeen certificate, signing, password and
 * keyboard actions for the H5 container. getConfig lists those actions for registration, the
 * constructor builds the same set in eventList, and onPrepare hands that list to the container's
 * event filter so that matching calls are routed to handleEvent. handleEvent records the latest
 * event and bridge context in fields and always returns true.
 */
package com.mobile.mbank.launcher.h5nebula.plugins;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.config.H5PluginConfig;
import com.mobile.mbank.base.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * h5页面与sdk交互的插件
 */
public class H5CertificateApiplugin extends H5SimplePlugin {

    private static String userIdentity;
    /**
     * Filled once by the constructor. It must name the same actions as getConfig, because the
     * filter built from it in onPrepare decides which calls reach handleEvent.
     */
    private List<String> eventList = new ArrayList<String>();
    private H5BridgeContext bridgeContext;
    private H5Event event;

    public H5CertificateApiplugin() {
        eventList.add("getHkeAuthenticateRequest");
        eventList.add("setHkeAuthenticateToSdkEncryptStr");
        eventList.add("getHkeAplyForCertificateRequest");
        eventList.add("setHkeAplyForToSdkEncryptStr");
        eventList.add("getHkeDownloadCertificateRequest");

        eventList.add("setHkeDownloadToSdkEncryptStr");
        eventList.add("getHkeCreateApplyForSignRequest");
        eventList.add("setHkeCreateApplyForSign");
        eventList.add("getHkeCreateSignRequest");
        eventList.add("setHkeCreateSign");

        eventList.add("setHkePasswordRequest");//设置密码
        eventList.add("changeHkePasswordRequest");//修改密码
        eventList.add("showHkeKeyBoard");//显示键盘
        eventList.add("clearHkeKeyBoard");//清除键盘
        eventList.add("getHkePinStr");//获取pin
        eventList.add("initHkeKeyboard");//初始化keyboard
        eventList.add("hkeCheckKeyBoardMsg");//校验键盘上数字
    }


    /**
     * Static registration entry: the container uses bundleName and className to find and create
     * this plugin, and scope "page" ties an instance to one page. Each setEvents call adds one
     * action name. An action registered here but missing from eventList would be filtered out
     * before handleEvent, so the two lists have to be changed together.
     */
    public static H5PluginConfig getConfig() {
        H5PluginConfig config = new H5PluginConfig();
        config.bundleName = "com-mobile-mbank-launcher-mobilebank";//插件的名称
        config.className = H5CertificateApiplugin.class.getName();//类的名称
        config.scope = "page";
        config.setEvents("getHkeAuthenticateRequest");
        config.setEvents("setHkeAuthenticateToSdkEncryptStr");
        config.setEvents("getHkeAplyForCertificateRequest");
        config.setEvents("setHkeAplyForToSdkEncryptStr");
        config.setEvents("getHkeDownloadCertificateRequest");
        config.setEvents("setHkeDownloadToSdkEncryptStr");
        config.setEvents("changeHkePasswordRequest");
        config.setEvents("getHkeCreateApplyForSignRequest");
        config.setEvents("setHkeCreateApplyForSign");
        config.setEvents("getHkeCreateSignRequest");
        config.setEvents("setHkeCreateSign");
        config.setEvents("setHkePasswordRequest");

        config.setEvents("showHkeKeyBoard");//显示键盘
        config.setEvents("clearHkeKeyBoard");//清除键盘
        config.setEvents("getHkePinStr");//获取pin
        config.setEvents("initHkeKeyboard");//初始化keyboard
        config.setEvents("hkeCheckKeyBoardMsg");//校验键盘上数字
        return config;
    }


    @Override
    public boolean handleEvent(H5Event h5Event, H5BridgeContext h5BridgeContext) {
        // Each call overwrites both fields, so they only ever refer to the most recent action from
        // this page.
        bridgeContext = h5BridgeContext;
        event = h5Event;
        // The switch matches on the raw action string, so every case label must be spelled exactly
        // as in eventList and getConfig.
        switch (h5Event.getAction()) {
            case "getHkeAuthenticateRequest":
                break;
            case "setHkeAuthenticateToSdkEncryptStr":
                break;
            case "getHkeAplyForCertificateRequest":
                break;
            case "setHkeAplyForToSdkEncryptStr":
                break;
            case "getHkeDownloadCertificateRequest":
                break;
            case "setHkeDownloadToSdkEncryptStr":
                break;
            case "setHkePasswordRequest":
                break;
            case "changeHkePasswordRequest":
                break;
            case "getHkeCreateApplyForSignRequest":
                break;
            case "setHkeCreateApplyForSign":
                break;
            case "getHkeCreateSignRequest":
                break;
            case "setHkeCreateSign":
                break;
            case "initHkeKeyboard":
                break;
            case "showHkeKeyBoard":
                break;
            case "clearHkeKeyBoard":
                break;
            case "getHkePinStr":
                break;
            case "hkeCheckKeyBoardMsg":
                break;
            default:
                break;
        }
        // Returning true marks the action as consumed by this plugin for every action, including
        // one that reaches the default branch.
        return true;
    }

    /**
     * 给js传值
     *
     * @param h5BridgeContext 桥接上下文
     * @param msg             键盘上的数字
     */
    private void inputToWebView(H5BridgeContext h5BridgeContext, String msg, String comCode, String tagName) {
        if (null != msg) {

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("complete", comCode);
            jsonObject.put("msg", msg);
            jsonObject.put("tagName", tagName);

            h5BridgeContext.sendToWeb("hkeKeyBoardTxt", Utils.wrapData(jsonObject), null);
        }
    }


    @Override
    public void onPrepare(H5EventFilter filter) {
        super.onPrepare(filter);
        // The container checks this list to decide which actions to pass to handleEvent; it is the
        // same list the constructor filled.
        filter.setEventsList(eventList);
    }

    @Override
    public void onRelease() {
        super.onRelease();
    }

    private String getTagName(H5Event h5Event) {
        String showTagName = h5Event.getParam().getString("tagName");
        if (showTagName == null) {
            showTagName = "未知";
        }
        return showTagName;
    }

}
