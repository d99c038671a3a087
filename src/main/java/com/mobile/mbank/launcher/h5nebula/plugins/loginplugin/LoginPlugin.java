/*
 * Connects H5 page calls for fingerprint and gesture-lock features to native code and answers them
 * through the bridge. getConfig and the constructor declare the same nine event names. handleEvent
 * stores the event, its bridge context and its activity in fields, then dispatches by action to a
 * private helper that reads those fields and sends a JSON reply. Gesture setup and fingerprint
 * checks finish asynchronously, through onGetResult or a FingerPrintControl callback, and reply on
 * whatever bridge context the fields hold at that moment. onInitialize registers the plugin for
 * activity results and onRelease unregisters it.
 */
package com.mobile.mbank.launcher.h5nebula.plugins.loginplugin;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5CoreNode;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.activity.H5ActivityResultManager;
import com.alipay.mobile.nebula.activity.H5BaseActivity;
import com.alipay.mobile.nebula.activity.OnH5ActivityResult;
import com.alipay.mobile.nebula.config.H5PluginConfig;
import com.mobile.mbank.common.api.fingerprint.FingerPrint;
import com.mobile.mbank.common.api.fingerprint.FingerPrintCode;
import com.mobile.mbank.common.api.fingerprint.FingerPrintControl;
import com.mobile.mbank.common.api.service.GestureSettingService;
import com.mobile.mbank.launcher.utils.GestureLocalUtil;
import com.mobile.mbank.launcher.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * desc： 与登录相关的插件
 */
public class LoginPlugin extends H5SimplePlugin implements OnH5ActivityResult {

    /**
     * Event names handed to the filter in onPrepare; keep this list in step with getConfig and
     * with the switch in handleEvent, so that a declared event is both routed here and handled.
     */
    private List<String> eventList = new ArrayList<String>();
    /**
     * Last event, context and activity seen by handleEvent. Every helper reads these fields
     * instead of taking parameters, so a helper works only after handleEvent has set them, and a
     * later event replaces what an earlier asynchronous reply will use.
     */
    private H5Event event;
    private H5BridgeContext bridgeContext;
    private H5BaseActivity activity;

    public LoginPlugin() {
        //指纹事件
        eventList.add("localAuthentication");
        eventList.add("canSupportLocalAuthentication");
        eventList.add("setLocalAuthenticationCache");
        eventList.add("clearLocalAuthenticationCache");
        eventList.add("getLocalAuthenticationCache");

        //手势事件
        eventList.add("setGesturePWD");
        eventList.add("getGestureState");
        eventList.add("getGesturePathState");
        eventList.add("setGesturePathState");
    }

    /**
     * Page-scope registration listing the same nine actions as eventList, which tells the
     * container to send those actions to this class.
     */
    public static H5PluginConfig getConfig() {
        H5PluginConfig h5PluginConfig = new H5PluginConfig();
        h5PluginConfig.bundleName = "com-mobile-mbank-launcher-mobilebank";
        h5PluginConfig.className = LoginPlugin.class.getName();
        h5PluginConfig.scope = "page";
        //指纹事件
        h5PluginConfig.setEvents("canSupportLocalAuthentication");
        h5PluginConfig.setEvents("localAuthentication");
        //手势事件
        h5PluginConfig.setEvents("setGesturePWD");
        h5PluginConfig.setEvents("getGestureState");
        h5PluginConfig.setEvents("getGesturePathState");
        h5PluginConfig.setEvents("setGesturePathState");
        //指紋和手势事件
        h5PluginConfig.setEvents("setLocalAuthenticationCache");
        h5PluginConfig.setEvents("clearLocalAuthenticationCache");
        h5PluginConfig.setEvents("getLocalAuthenticationCache");
        return h5PluginConfig;
    }

    @Override
    public void onInitialize(H5CoreNode coreNode) {
        super.onInitialize(coreNode);
        // This registration lets the result of setGestureForResult reach onGetResult; onRelease
        // removes it so a released plugin stops receiving results.
        H5ActivityResultManager.getInstance().put(this);
    }


    @Override
    public void onPrepare(H5EventFilter filter) {
        super.onPrepare(filter);
        filter.setEventsList(eventList);
    }

    @Override
    public void onRelease() {
        super.onRelease();
        H5ActivityResultManager.getInstance().remove(this);
    }


    @Override
    public boolean interceptEvent(H5Event event, H5BridgeContext context) {
        return super.interceptEvent(event, context);
    }

    @Override
    public boolean handleEvent(H5Event event, H5BridgeContext context) {
        bridgeContext = context;
        this.event = event;
        activity = (H5BaseActivity) event.getActivity();
        switch (event.getAction()) {
            case "localAuthentication": //进行指纹验证
                verifyFingerPrint(activity);
                break;
            case "canSupportLocalAuthentication": //验证当前设备是否支持指纹
                verifySupportFingerPrint(activity);
                break;
            case "setLocalAuthenticationCache": //保存指纹状态信息到本地
                setLocalAuthenticationCache();
                break;
            case "clearLocalAuthenticationCache": //移除用户指纹登陆信息
                clearLocalAuthenticationCache();
                break;
            case "setGesturePWD": //设置手势密码
                setGesturePWD();
                break;
            case "getGestureState"://获取手势登陆状态
                getGestureState();
                break;
            case "getGesturePathState"://获取手势轨迹状态
                getGesturePathState();
                break;
            case "setGesturePathState"://设置手势轨迹状态
                setGesturePathState();
                break;
        }
        // true is returned for every action, including any the switch does not match.
        return true;
    }

    /**
     * Stores only the two known values, "1" to hide and "2" to show; any other type is ignored,
     * and no bridge reply is sent either way.
     */
    private void setGesturePathState() {
        String type = event.getParam().getString("type");
        if (AppConfig.GESTURE_PATH_HIDE.equals(type)) {
            PreferencesUtils.setGesturePathState(AppConfig.GESTURE_PATH_HIDE);
        }
        if (AppConfig.GESTURE_PATH_SHOW.equals(type)) {
            PreferencesUtils.setGesturePathState(AppConfig.GESTURE_PATH_SHOW);
        }
    }

    /**
     * Anything stored other than "1", including nothing stored yet, is reported as "2", so the
     * path is shown by default.
     */
    private void getGesturePathState() {
        String type = PreferencesUtils.getGesturePathState();
        if (AppConfig.GESTURE_PATH_HIDE.equals(type)) {
            JSONObject json = new JSONObject();
            json.put("result", AppConfig.GESTURE_PATH_HIDE);
            bridgeContext.sendBridgeResult(json);
        } else {
            JSONObject json = new JSONObject();
            json.put("result", AppConfig.GESTURE_PATH_SHOW);
            bridgeContext.sendBridgeResult(json);
        }
    }

    /**
     * @Function 获取手势登陆状态
     */
    private void getGestureState() {
        String presentLoginAccount = PreferencesUtils.getPresentLoginAccount();
        //如果开启过手势登陆
        String openGestureAccount = PreferencesUtils.getOpenGestureLockAccount();
        // This is a substring test on the stored string: with "abc:abc" stored, current account
        // "abc" gives result "1", and an account not found gives "-1".
        if (openGestureAccount.contains(presentLoginAccount)) {
            JSONObject json = new JSONObject();
            json.put("result", "1");
            bridgeContext.sendBridgeResult(json);
        } else {
            JSONObject json = new JSONObject();
            json.put("result", "-1");
            bridgeContext.sendBridgeResult(json);
        }
    }

    /**
     * @Function 设置手势密码
     */
    private void setGesturePWD() {
        String settingtype = event.getParam().getString("type");
        // A missing or empty type returns without a reply.
        if (TextUtils.isEmpty(settingtype)) {
            return;
        }
        // Type "3" resets all gesture state together: the enabled-account list, the remaining
        // attempts (back to AppConfig.GESTURE_REMAIN_TIME), the path display (set to shown) and
        // the stored password, then replies "1".
        if ("3".equals(settingtype)) {
            //重置手势设置
            PreferencesUtils.clearOpenGestureLockAccount();

            PreferencesUtils.setGestureRemainTime(AppConfig.GESTURE_REMAIN_TIME);

            PreferencesUtils.setGesturePathState(AppConfig.GESTURE_PATH_SHOW);

            GestureLocalUtil.saveGesturePassword(null);
            JSONObject json = new JSONObject();
            json.put("result", "1");
            bridgeContext.sendBridgeResult(json);
        } else {
            //跳转到手势设置页面
            GestureSettingService gtureSettingService = (GestureSettingService) LauncherApplicationAgent.getInstance()
                    .getMicroApplicationContext().findServiceByInterface(GestureSettingService.class.getName());
            // This path sends no reply itself; onGetResult answers when an activity result with
            // request code 135 arrives. When the service lookup returns null, nothing is shown and
            // no reply is sent.
            if (gtureSettingService != null) {
                gtureSettingService.setGestureForResult(activity);
            }
        }
    }


    /**
     * @Function 清除指纹锁
     */
    private void clearLocalAuthenticationCache() {
        String fpType = event.getParam().getString("type");
        // Only type "0" (login) is handled here; the pay entry written by
        // setLocalAuthenticationCache with type "1" is not touched, and no reply is sent in any
        // case.
        if (TextUtils.isEmpty(fpType) || !"0".equals(fpType)) {
            return;
        }
        String fpAccount = PreferencesUtils.getOpenFingerPrintLoginAccount();
        if (!TextUtils.isEmpty(fpAccount)) {
            // Clears the whole stored login entry, not just the current account, once the current
            // account appears anywhere in it.
            if (fpAccount.contains(PreferencesUtils.getPresentLoginAccount())) {
                PreferencesUtils.clearOpenFingerPrintLoginAccount();
            }
        }
    }

    /**
     * @Function 开启指纹解锁
     */
    private void setLocalAuthenticationCache() {
        String fpType = event.getParam().getString("type");
        if (TextUtils.isEmpty(fpType)) {
            return;
        }
        // The value written is "account:account"; for example, account "abc" writes "abc:abc",
        // which the substring check in clearLocalAuthenticationCache later matches. Other types
        // write nothing, and no reply is sent.
        String phone = PreferencesUtils.getPresentLoginAccount();
        if ("0".equals(fpType)) {//登录
            PreferencesUtils.setOpenFingerPrintLoginAccount(phone + ":" + phone);
        }
        if ("1".equals(fpType)) {//支付
            PreferencesUtils.setOpenFingerPrintPayAccount(phone + ":" + phone);
        }
    }

    /**
     * @param activity void
     * @Function 进行指纹验证
     */
    private void verifyFingerPrint(final Activity activity) {
        final FingerPrintControl mFingerPrintControl = new FingerPrintControl(activity);
        // Only the exact string "true" enables the one-time switch to another verification method
        // on a failed match.
        final boolean visableRightButton = "true".equals(event.getParam().getString("showRightButton"));
        mFingerPrintControl.startVerify(new FingerPrintControl.VerifyCallBack() {
            // Flag held by this callback instance, so the switch to otherVerify happens at most
            // once per verification.
            boolean isFirst = true;

            @Override
            public void success() {
                JSONObject json = new JSONObject();
                json.put(MessageCode.ERROR_CODE, MessageCode.H5_PLUGIN_LOCAL_AUTHENTICATION_SUCCESS);
                bridgeContext.sendBridgeResult(json);
            }

            @Override
            public void failed(int errMsgId, String extrMsg) {
                JSONObject json = new JSONObject();
                switch (errMsgId) {
                    // A changed enrolment also clears the stored fingerprint login entry before
                    // code 4 is sent.
                    case FingerPrintCode.ERROR_FINGER_PRINT_CHANGED:
                        json.put(MessageCode.ERROR_CODE, MessageCode.H5_PLUGIN_LOCAL_AUTHENTICATION_FINGERPRINT_CHANGE);
                        PreferencesUtils.clearOpenFingerPrintLoginAccount();
                        break;
                    case FingerPrintCode.ERROR_AUTHENTICATION_OVERFLOW:
                        json.put(MessageCode.ERROR_CODE, MessageCode.H5_PLUGIN_LOCAL_AUTHENTICATION_OVERFLOW);
                        break;
                    // Plain mismatches never reach H5: the first one with the right button enabled
                    // starts otherVerify, later ones are dropped, and the return skips
                    // sendBridgeResult.
                    case FingerPrintCode.ERROR_AUTHENTICATION_FAIL:
                        //首次时切换到其他验证方式，不向H5返回结果
                        if (visableRightButton && isFirst) {
                            isFirst = false;
                            mFingerPrintControl.otherVerify();
                        }
                        return;
                    case FingerPrintCode.ERROR_OTHER_AUTHENTICATION:
                        json.put(MessageCode.ERROR_CODE, MessageCode.H5_PLUGIN_OTHER_AUTHENTICATION);
                        break;
                    // Any unlisted error id is reported as code 5.
                    default:
                        json.put(MessageCode.ERROR_CODE, MessageCode.H5_PLUGIN_LOCAL_AUTHENTICATION_OTHER);
                }
                bridgeContext.sendBridgeResult(json);
            }

            @Override
            public void close() {
                JSONObject json = new JSONObject();
                json.put(MessageCode.ERROR_CODE, MessageCode.H5_PLUGIN_LOCAL_AUTHENTICATION_CANCEL);
                bridgeContext.sendBridgeResult(json);
            }
        });

    }

    /**
     * @Function 验证当前设备是否支持指纹
     * @return_code 1:不支持指纹、2:未设置锁屏或未录入指纹、4：root
     */
    public void verifySupportFingerPrint(final Activity activity) {
        // Checks run in order and stop at the first that decides: root, then hardware support,
        // then a secure lock screen plus an enrolled fingerprint. A rooted device therefore
        // reports canSupport false with code 4 even when a sensor exists. type is 0 in every
        // reply.
        FingerPrint fingerPrint = new FingerPrint(activity);
        JSONObject json = new JSONObject();
        json.put("type", 0);
        if (fingerPrint.checkRoot()) {
            json.put("canSupport", false);
            json.put(MessageCode.ERROR_CODE, MessageCode.H5_PLUGIN_LOCAL_ROOT);
            bridgeContext.sendBridgeResult(json);
        } else if (!fingerPrint.supportFingerprint()) {
            json.put("canSupport", false);
            json.put(MessageCode.ERROR_CODE, MessageCode.H5_PLUGIN_LOCAL_NOT_SUPPORT_LOCAL_AUTHENTICATION);
            bridgeContext.sendBridgeResult(json);
        } else if (fingerPrint.isKeyguardSecure() && fingerPrint.hasFingerPrint()) {
            json.put("canSupport", true);
            bridgeContext.sendBridgeResult(json);
        } else {
            // Reached when the device supports fingerprints but lacks either a secure lock screen
            // or an enrolled fingerprint.
            json.put("canSupport", false);
            json.put(MessageCode.ERROR_CODE, MessageCode.H5_PLUGIN_LOCAL_NOT_OPEN_AUTHENTICATION);
            bridgeContext.sendBridgeResult(json);
        }
    }


    @Override
    public void onGetResult(int requestCode, int resultCode, Intent data) {
        // Results with other request codes are ignored. Any result other than the string "true",
        // including a null intent, replies "-1". The reply goes to the bridge context of the most
        // recently handled event.
        if (requestCode == 135) {
            // Backing out of the create screen gives no data.
            String result = data == null ? null : data.getStringExtra("result");
            if ("true".equals(result)) {

                JSONObject json = new JSONObject();
                json.put("result", "1");
                bridgeContext.sendBridgeResult(json);
            } else {
                JSONObject json = new JSONObject();
                json.put("result", "-1");
                bridgeContext.sendBridgeResult(json);
            }
        }
    }


}
