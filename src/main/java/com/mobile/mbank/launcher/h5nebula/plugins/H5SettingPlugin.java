/*
 * Bridges H5 page calls to native gesture-password and fingerprint-login settings. handleEvent
 * stores the latest event, bridge context, activity and device id in fields, then dispatches by
 * action name. Gesture actions launch native gesture screens for a result, and the answer arrives
 * in onGetResult after the plugin registers itself with H5ActivityResultManager. Closing actions
 * ask for confirmation, run an RPC on a background task and post the outcome back through
 * UIHandler. Opening fingerprint first loads a random number and public key (from CacheManager or
 * by RPC) through getCommonData into paramInfo, then signs with a fresh key pair and sends the
 * signature to the server.
 */
package com.mobile.mbank.launcher.h5nebula.plugins;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.provider.Settings;
import android.util.Base64;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5CoreNode;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.activity.H5ActivityResultManager;
import com.alipay.mobile.nebula.activity.OnH5ActivityResult;
import com.alipay.mobile.nebula.config.H5PluginConfig;
import com.alipay.mobile.nebula.util.H5Utils;
import com.branevio.ynet.faui.R;
import com.google.gson.Gson;
import com.mobile.mbank.base.data.AppCache;
import com.mobile.mbank.base.utils.AppUtil;
import com.mobile.mbank.base.utils.Tools;
import com.mobile.mbank.base.utils.UIHandler;
import com.mobile.mbank.common.api.dialog.ConfirmDialog;
import com.mobile.mbank.launcher.activity.login.LoginActivityZW_;
import com.mobile.mbank.launcher.activity.login.MyGestureCreateActivity;
import com.mobile.mbank.launcher.activity.login.MyGestureRecognitionActivity;
import com.mobile.mbank.launcher.activity.login.ResultConstant;
import com.mobile.mbank.launcher.bean.H5ResponseBean;
import com.mobile.mbank.launcher.rpc.Userinfo_serviceClient;
import com.mobile.mbank.launcher.rpc.model.FingerPrintGestureOpenRequest;
import com.mobile.mbank.launcher.rpc.model.FingerPrintGestureOpenRequestBody;
import com.mobile.mbank.launcher.rpc.model.FingerPrintGestureOpenResponse;
import com.mobile.mbank.launcher.rpc.model.ParamInfoBean;
import com.mobile.mbank.launcher.rpc.model.ParamInfoBeanPro;
import com.mobile.mbank.launcher.rpc.model.ParamInfoRequest;
import com.mobile.mbank.launcher.rpc.model.ParamInfoRequestPro;
import com.mobile.mbank.launcher.rpc.request.Ml01008DoPostReq;
import com.mobile.mbank.launcher.rpc.request.Uif10001DoPostReq;
import com.mobile.mbank.launcher.utils.CacheManager;
import com.mobile.mbank.launcher.utils.FingerPrintDialogUtil;
import com.mobile.mbank.launcher.utils.LoginUtil;
import com.mobile.mbank.launcher.utils.UserUtil;
import com.ynet.fingerlib.FingerprintIdentify;
import com.ynet.fingerlib.base.BaseFingerprint;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementing OnH5ActivityResult lets the plugin receive activity results, but only while it is
 * registered with H5ActivityResultManager; every flow that launches a screen for a result removes
 * and re-adds it first.
 */
public class H5SettingPlugin extends H5SimplePlugin implements OnH5ActivityResult{
    private static final String TAG = "H5SettingPlugin";
    /**
     * Bridge context of the most recent event; results from background RPCs, dialogs and
     * onGetResult all answer through this field, so a newer event redirects replies still pending
     * from an older one.
     */
    private H5BridgeContext bridgeContext;
    /**
     * Set in onInitialize; its context feeds the fingerprint identifier.
     */
    private H5Page h5Page;
    /**
     * Page context captured in onInitialize and passed to every FingerprintIdentify instance; it
     * is null until onInitialize has run.
     */
    private Context context;
    @Deprecated
    public final static String GET_GESTURE_SHOW="getGestureShow";
    @Deprecated
    public final static String OPEN_GESTURE_SHOW="openGestureShow";
    @Deprecated
    public final static String CLOSE_GESTURE_SHOW="closeGestureShow";
    @Deprecated
    public final static String GET_FINGER="getFinger";
    /**
     * Base64 text of the public key generated in openFingerPrint(Activity, String); it is set
     * before identification starts and sent to the server once identification succeeds.
     */
    private  String publicKey;
    /**
     * Used by showCommonDataSuccess to get the activity for the open-fingerprint flow instead of
     * the event passed along the callback chain.
     */
    private H5Event mEvent;//缓存event
    /**
     * Replaced by a new instance on each checkFingerSupport or fingerprint-open call; the dialog's
     * dismiss listener and closeFinger both act on whatever instance the field holds at that
     * moment.
     */
    private FingerprintIdentify mFingerprintIdentify;
    private FingerPrintDialogUtil mFingerprintAuthenticationDialog;
    private Activity mActivity;
    /**
     * Holds the signed payload from the last successful identification.
     */
    private String signedData;
    /**
     * Built once on first use and reused across dialogs; it reads mFingerprintIdentify when it
     * fires, not when it was built.
     */
    private FingerPrintDialogUtil.FingerprintListence listence;
    /**
     * Null until showCommonDataSuccess runs; shutDownFingerPrint checks it to decide whether
     * parameters must be loaded before the close dialog can use paramInfo.randomNum.
     */
    private ParamInfoBean paramInfo;
    @Deprecated
    public final static String GET_GESTURE="getGesture";
    private boolean isConfiguredFingerprint;
    /**
     * ANDROID_ID re-read from the settings provider on every handleEvent call and sent as
     * equipmentID in the open and close requests.
     */
    private String deviceId;
    private List<String> eventList = new ArrayList<>();

    /**
     * The most recent confirm dialog; onRelease hides it so it does not outlive the page.
     */
    private Dialog dialog;
    /**
     * Request codes for startActivityForResult; onGetResult branches only on 0, 1 and 5, and a
     * cancelled result is answered before any code is checked.
     */
    public final static int REQUEST_JUMP_2_PSD_SETTING = 0;
    public static final int REQUEST_GESTURE_OPEN = 1;
    public static final int REQUEST_FINGER_PRINT_OPEN_FINGER_PRINTOR_VERIFY = 2;
    public static final int REQUEST_OPEN_FINGER_ = 3;
    public static final int REQUEST_FINGER_PRINTOR_VERIFY = 4;
    public static final int REQUEST_GESTURE_CORRECT = 5;
    public H5SettingPlugin() {
        LoggerFactory.getTraceLogger().debug( "", "");
    }

    /**
     * Describes the plugin to the H5 container: page scope, owning bundle, class name and the
     * event names it claims. The list has to match onPrepare, or an event is either never routed
     * here or routed but filtered out.
     */
    public static H5PluginConfig getConfig() {
        H5PluginConfig config = new H5PluginConfig();
        config.bundleName = "com-mobile-mbank-launcher-mobilebank";
        config.className = H5SettingPlugin.class.getName();
        config.scope = "page";
        config.setEvents("localFingerGestureStatus");
        config.setEvents("jump2SystemSettingPage");
        config.setEvents("checkFingerSupport");
        config.setEvents("verifyGesture");
        config.setEvents("setGesture");
        config.setEvents("shutDownGesture");
        config.setEvents("assetInfo");
        config.setEvents(GET_GESTURE);
        config.setEvents("openFingerPrint");
        config.setEvents("shutDownFingerPrint");
        config.setEvents(GET_FINGER);
        config.setEvents(OPEN_GESTURE_SHOW);
        config.setEvents(CLOSE_GESTURE_SHOW);
        config.setEvents(GET_GESTURE_SHOW);
        return config;
    }

    @Override
    public void onPrepare(H5EventFilter filter) {
        super.onPrepare(filter);
        filter.addAction("localFingerGestureStatus");
        filter.addAction("jump2SystemSettingPage");
        filter.addAction("checkFingerSupport");
        filter.addAction("verifyGesture");
        filter.addAction("setGesture");
        filter.addAction("shutDownGesture");
        filter.addAction("assetInfo");
        filter.addAction(GET_GESTURE);
        filter.addAction("openFingerPrint");
        filter.addAction("shutDownFingerPrint");
        filter.addAction(GET_FINGER);
        filter.addAction(OPEN_GESTURE_SHOW);
        filter.addAction(CLOSE_GESTURE_SHOW);
        filter.addAction(GET_GESTURE_SHOW);
    }

    @Override
    public boolean handleEvent(final H5Event event, H5BridgeContext bridgeContext) {
        boolean isFire = true;
        // Read on every call, whatever the action, because several flows send it to the server.
        deviceId = Settings.System.getString(event.getActivity().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        String action = event.getAction();
        this.bridgeContext = bridgeContext;
        mEvent = event;
        mActivity = event.getActivity();
        if ("localFingerGestureStatus".equals(action)) {
            localCacheFingerGestureStatus(event, bridgeContext);
        }else if("jump2SystemSettingPage".equals(action)){
            openSysSettingPage(event,bridgeContext);
        }else if("checkFingerSupport".equals(action)){
            checkFingerSupport(event,bridgeContext);
        }else if("verifyGesture".equals(action)){
            verifyGesture(event, bridgeContext);
        }else if("setGesture".equals(action)){
            setGesture(event, bridgeContext);
        }else if("shutDownGesture".equals(action)){
            closeGesture(event, bridgeContext);
        } else if (GET_GESTURE.equals(action)) {
            getGesture(event, bridgeContext);
        } else if ("openFingerPrint".equals(action)) {
            openFingerPrint(event, bridgeContext);
        } else if ("shutDownFingerPrint".equals(action)) {
            // With no parameters loaded yet, getCommonData with what = 1 fetches or reads them and
            // then calls closeFingerPrint through showCommonDataSuccess; otherwise the confirm
            // dialog opens directly.
            if (paramInfo == null) {
                getCommonData(event, bridgeContext, 1, null, null);
            }else {
                closeFingerPrint(event, bridgeContext);
            }
        }else if("assetInfo".equals(action)){
            getAssetInfo();
        } else {
            // Actions without a branch return false so the container can offer them elsewhere; the
            // GET_FINGER, OPEN_GESTURE_SHOW, CLOSE_GESTURE_SHOW and GET_GESTURE_SHOW actions
            // registered above take this path.
            isFire = false;
        }
        return isFire;
    }

    @Override
    public void onInitialize(H5CoreNode coreNode) {
        super.onInitialize(coreNode);
        h5Page = (H5Page) coreNode;
        context = h5Page.getContext().getContext();
    }
    @Override
    public void onRelease() {
        super.onRelease();
        Tools.hideDialog(dialog);
        H5ActivityResultManager.getInstance().remove(this);
    }
    private void getAssetInfo(){

    }

    /**
     * Answers at once with the two locally cached enable flags read through LoginUtil; no network
     * call is made. The JSON keys are read by the page, so they must keep their spelling.
     */
    private void localCacheFingerGestureStatus(H5Event event, H5BridgeContext bridgeContext) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("localFringerStatus", LoginUtil.getLocalCacheFingerStatus(mActivity));
        jsonObject.put("localGestrueStatus", LoginUtil.getLocalCacheGestureStatus(mActivity));
        bridgeContext.sendBridgeResult(jsonObject);
    }

    /**
     * Opens the system Settings screen with a plain startActivity; no result is requested and no
     * bridge reply is sent.
     */
    private void openSysSettingPage(H5Event event,H5BridgeContext bridgeContext){
        Intent intent = new Intent(Settings.ACTION_SETTINGS);
        event.getActivity().startActivity(intent);
    }

    /**
     * Builds a new identifier in open mode, replacing any previous one, and replies with whether
     * fingerprint hardware is usable and whether any fingerprint is enrolled.
     */
    private void checkFingerSupport(H5Event event, H5BridgeContext bridgeContext){
        initFingerPrintIdentifer(event.getActivity(),true);
        boolean isConfiguredFingerprint = mFingerprintIdentify.isHardwareEnable();
        boolean isRegisteredFingerprint = mFingerprintIdentify.isRegisteredFingerprint();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("isHardwareEnable", isConfiguredFingerprint);
        jsonObject.put("isRegisteredFingerprint", isRegisteredFingerprint);
        bridgeContext.sendBridgeResult(jsonObject);
    }
    /**
     * Registers for activity results (remove then put keeps a single entry), reads the "type" and
     * "fingerEquipment" parameters and starts parameter loading with what = 0, which leads to the
     * open flow.
     */
    private void openFingerPrint(H5Event event, H5BridgeContext bridgeContext){
        H5ActivityResultManager.getInstance().remove(this);
        H5ActivityResultManager.getInstance().put(H5SettingPlugin.this);//添加后回调
        JSONObject param = event.getParam();
        String showTitleType = H5Utils.getString(param, "type");
        String equipmentId = H5Utils.getString(param, "fingerEquipment");
        getCommonData(event, bridgeContext, 0, showTitleType, equipmentId);
    }

    /**
     * Shows a confirm dialog; cancelling only dismisses it, so the page gets no reply. Confirming
     * calls closeFinger with empty password and mobile and the random number from paramInfo, which
     * must already be set.
     */
    private void closeFingerPrint(final H5Event event, final H5BridgeContext bridgeContext) {
        dialog = new ConfirmDialog.Builder(event.getActivity()).setMessage("要关闭指纹密码吗？").setTitle("关闭指纹密码").setNegativeButton
                ("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        }).setPositiveButton("确认关闭", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                closeFinger(event, bridgeContext, "", "", paramInfo.randomNum, deviceId);
            }
        }).build();
        dialog.show();
    }
    /**
     * Starts the gesture recognition screen in "correct" mode with request code 5; onGetResult
     * replies only if that screen returns ResultConstant.RESULT_GESTURE_CORRECT or the result is
     * cancelled.
     */
    private void correctGesture(H5Event event, H5BridgeContext bridgeContext){
        H5ActivityResultManager.getInstance().remove(this);
        H5ActivityResultManager.getInstance().put(H5SettingPlugin.this);//添加后回调
        String showTitleType = H5Utils.getString(event.getParam(), "type");
        Intent mIntent = new Intent(event.getActivity(), MyGestureRecognitionActivity.class);
        mIntent.putExtra("where_from", "gesture_setting_isopen");
        mIntent.putExtra("showTitleType",showTitleType);
        mIntent.putExtra("businessType","correct");
        event.getActivity().startActivityForResult(mIntent, REQUEST_GESTURE_CORRECT);
    }
    /**
     * The "isGoto" parameter defaults to false. When it is true the correction flow runs, which
     * registers again, and its remove-then-put keeps the entry single.
     */
    private void verifyGesture(H5Event event, H5BridgeContext bridgeContext){
        H5ActivityResultManager.getInstance().remove(this);
        H5ActivityResultManager.getInstance().put(H5SettingPlugin.this);//添加后回调
        boolean isGoto = H5Utils.getBoolean(event.getParam(), "isGoto", false);
        if(isGoto){
            correctGesture(event,bridgeContext);
        }else {
            // Recognition in "openGesture" mode uses request code 1, so onGetResult reads its
            // errorCode and errorMessage extras.
            Intent mIntent = new Intent(event.getActivity(), MyGestureRecognitionActivity.class);
            mIntent.putExtra("where_from", "gesture_setting_isopen");
            mIntent.putExtra("businessType","openGesture");
            event.getActivity().startActivityForResult(mIntent, REQUEST_GESTURE_OPEN);
        }

    }
    /**
     * Launches gesture creation in "createGesture" mode under the same request code 1 as
     * verifyGesture, so onGetResult handles both results the same way.
     */
    private void setGesture(H5Event event, H5BridgeContext bridgeContext){
        H5ActivityResultManager.getInstance().remove(this);
        H5ActivityResultManager.getInstance().put(H5SettingPlugin.this);//添加后回调
        String showTitleType = H5Utils.getString(event.getParam(), "type");
        Intent mIntent = new Intent(event.getActivity(), MyGestureCreateActivity.class);
        mIntent.putExtra("where_from", "gesture_setting_isopen");
        mIntent.putExtra("showTitleType",showTitleType);
        mIntent.putExtra("businessType","createGesture");
        event.getActivity().startActivityForResult(mIntent, REQUEST_GESTURE_OPEN);
    }
    /**
     * Same confirm pattern as closeFingerPrint: cancelling sends nothing to the page, and
     * confirming runs the close RPC with empty password and mobile.
     */
    private void closeGesture(final H5Event event, final H5BridgeContext bridgeContext){

        dialog = new ConfirmDialog.Builder(event.getActivity()).setMessage("要关闭手势密码吗？").setTitle("关闭手势密码").setNegativeButton
                ("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        }).setPositiveButton("确认关闭", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                closeGesture(event, bridgeContext, "", "", deviceId);
            }
        }).build();
        dialog.show();

    }
    private void getGesture(H5Event event, H5BridgeContext bridgeContext){


    }
    /**
     * A two-method callback pair carrying success data or failure information.
     */
    public interface CallBackLisgtener {
        void onSuccess(Object data);

        void onFailed(Object errorInfo);
    }
    /**
     * Returns without replying when AppUtil reports no network. Otherwise it sends an Ml01008
     * request with loginType "G" and operationType "0". The mobile argument is not placed in the
     * request. Only errorCode "0" leads to the success bean; a null response, header or body, any
     * other code, or any Throwable leads to result "false" with code "-1".
     */
    public void closeGesture(final H5Event event, final H5BridgeContext bridgeContext, final String passWord,
                             final String mobile, final String deviceId) {
        if (!AppUtil.isNetAvailable(event.getActivity(), true)) {
            return;
        }
        // The blocking RPC runs on a task-service thread; every outcome is posted through
        // UIHandler so onCloseGesture and the bridge reply run off that worker.
        Tools.getTaskService().parallelExecute(new Runnable() {
            public void run() {
                try {
                    final Userinfo_serviceClient demoAppClient = Tools.getRpcService().getRpcProxy
                            (Userinfo_serviceClient.class);
                    final Ml01008DoPostReq requestParam = new Ml01008DoPostReq();
                    FingerPrintGestureOpenRequest _requestBody = new FingerPrintGestureOpenRequest();
                    _requestBody.header = Tools.getCommonHeader();
                    FingerPrintGestureOpenRequestBody body = new FingerPrintGestureOpenRequestBody();
                    // The login name comes from AppCache under the "userName" key, and the user id
                    // comes from UserUtil's bus code.
                    body.loginName = AppCache.getInstance().getCache("userName", true);
                    body.password = passWord;
                    body.equipmentID = deviceId;
                    body.userId = UserUtil.getInstance().getBusCode();
                    body.loginType = "G";
                    body.operationType = "0";
                    _requestBody.body = body;
                    requestParam._requestBody = _requestBody;
                    LoggerFactory.getTraceLogger().debug("closeGesture-toJson ====", new Gson().toJson(requestParam));
                    String response = demoAppClient.ml01008DoPost(requestParam);
                    FingerPrintGestureOpenResponse mResponse = new Gson().fromJson(response,
                            FingerPrintGestureOpenResponse.class);
                    if (null != mResponse && null != mResponse.header && null != mResponse.body) {
                        LoggerFactory.getTraceLogger().debug("closeGesture", "cstNo == " + mResponse.toString());
                    } else {
                        LoggerFactory.getTraceLogger().info("closeGesture", " fail");
                        UIHandler.post(new Runnable() {
                            public void run() {
                                onCloseGesture(new H5ResponseBean("false", "-1", "接口请求错误"), bridgeContext);
                            }
                        });
                        // Returning here stops the errorCode check below from reading a null body.
                        return;
                    }
                    // A string comparison, so a null errorCode falls into the failure branch
                    // instead of throwing.
                    if ("0".equals(mResponse.body.errorCode)) {
                        LoggerFactory.getTraceLogger().info("closeGesture", " success");
                        UIHandler.post(new Runnable() {
                            public void run() {
                                onCloseGesture(new H5ResponseBean("true", "0",""), bridgeContext);
                            }
                        });
                    } else {
                        LoggerFactory.getTraceLogger().info("closeGesture", " fail");
                        UIHandler.post(new Runnable() {
                            public void run() {
                                onCloseGesture(new H5ResponseBean("false", "-1", "接口请求错误"), bridgeContext);
                            }
                        });
                    }
                } catch (Throwable e) {
                    LoggerFactory.getTraceLogger().error("closeGesture", e);
                    UIHandler.post(new Runnable() {
                        public void run() {
                            onCloseGesture(new H5ResponseBean("false", "-1", "接口请求错误"), bridgeContext);
                        }
                    });
                }
            }
        });

    }
    /**
     * Fingerprint counterpart of closeGesture: loginType "F", operationType "0", and the random
     * number from paramInfo is added. Results go to onFingerPrint, which clears the local
     * fingerprint flag whether the call succeeded or failed.
     */
    public void closeFinger(final H5Event event, final H5BridgeContext bridgeContext , final String passWord
            , final String mobile, final String randomNum, final String deviceId) {
        if (!AppUtil.isNetAvailable(event.getActivity(), true)) {
            return;
        }
        Tools.getTaskService().parallelExecute(new Runnable() {
            public void run() {
                try {
                    final Userinfo_serviceClient demoAppClient = Tools.getRpcService().getRpcProxy
                            (Userinfo_serviceClient.class);
                    final Ml01008DoPostReq requestParam = new Ml01008DoPostReq();
                    FingerPrintGestureOpenRequest _requestBody = new FingerPrintGestureOpenRequest();
                    _requestBody.header = Tools.getCommonHeader();
                    FingerPrintGestureOpenRequestBody body = new FingerPrintGestureOpenRequestBody();
                    body.loginName = AppCache.getInstance().getCache("userName", true);
                    body.password = passWord;
                    body.randomNum = randomNum;
                    body.equipmentID = deviceId;
                    body.userId = UserUtil.getInstance().getBusCode();
                    body.loginType = "F";
                    body.operationType = "0";
                    _requestBody.body = body;
                    requestParam._requestBody = _requestBody;
                    LoggerFactory.getTraceLogger().debug("closeFingerPrint-toJson ====", new Gson().toJson(requestParam));
                    String response = demoAppClient.ml01008DoPost(requestParam);
                    FingerPrintGestureOpenResponse mResponse = new Gson().fromJson(response,
                            FingerPrintGestureOpenResponse.class);
                    if (null != mResponse && null != mResponse.header && null != mResponse.body) {
                        LoggerFactory.getTraceLogger().debug("closeFingerPrint", "cstNo == " + mResponse.toString());
                    } else {
                        LoggerFactory.getTraceLogger().info("closeFingerPrint", " fail");
                        UIHandler.post(new Runnable() {
                            public void run() {
                                onFingerPrint(new H5ResponseBean("false", "-1", "接口请求错误"), bridgeContext);
                            }
                        });
                        return;
                    }
                    if ("0".equals(mResponse.body.errorCode)) {
                        LoggerFactory.getTraceLogger().info("closeFingerPrint", " success");
                        UIHandler.post(new Runnable() {
                            public void run() {
                                // On server success the identifier's stored key is deleted, but
                                // only if an identifier was created in this plugin instance;
                                // otherwise the key is left untouched.
                                if (mFingerprintIdentify != null) {
                                    mFingerprintIdentify.deleteKeystore();
                                }
                                onFingerPrint(new H5ResponseBean("true", "0", ""), bridgeContext);
                            }
                        });
                    } else {
                        LoggerFactory.getTraceLogger().info("closeFingerPrint", " fail");
                        UIHandler.post(new Runnable() {
                            public void run() {
                                onFingerPrint(new H5ResponseBean("false", "-1", "接口请求错误"), bridgeContext);
                            }
                        });
                    }
                } catch (Throwable e) {
                    LoggerFactory.getTraceLogger().error("closeFingerPrint", e);
                    UIHandler.post(new Runnable() {
                        public void run() {
                            onFingerPrint(new H5ResponseBean("false", "-1", "接口请求错误"), bridgeContext);
                        }
                    });
                }
            }
        });

    }

    /**
     * Only a "true" result clears the local gesture flag. The bean's errorMsg is sent to the page
     * under the key "errorMessage".
     */
    private void onCloseGesture(H5ResponseBean header, H5BridgeContext bridgeContext) {
        if ("true".equals(header.result)) {
            LoginUtil.setLocalCacheGestureStatus(false, mActivity);
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("result", header.result);
        jsonObject.put("errorCode", header.errorCode);
        jsonObject.put("errorMessage", header.errorMsg);
        bridgeContext.sendBridgeResult(jsonObject);
    }
    /**
     * Sets the local fingerprint flag to false, whether result is "true" (or errorMsg is "0") or
     * not. Then it forwards the outcome to the page.
     */
    private void onFingerPrint(H5ResponseBean header, H5BridgeContext bridgeContext) {
        if (header.result.equals("true") || header.errorMsg.equals("0")) {
            LoginUtil.setLocalCacheFingerStatus(false, mActivity);
        } else {
            LoginUtil.setLocalCacheFingerStatus(false, mActivity);
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("result", header.result);
        jsonObject.put("errorCode", header.errorCode);
        jsonObject.put("errorMessage", header.errorMsg);
        bridgeContext.sendBridgeResult(jsonObject);
    }

    /**
     * Every call creates a new FingerprintIdentify bound to the page context rather than the act
     * argument. Its exceptions are logged at debug level and not reported to the page, and
     * isToOpen is passed straight through.
     */
    private void initFingerPrintIdentifer(final Activity act, boolean isToOpen) {
        mFingerprintIdentify = new FingerprintIdentify(context, new BaseFingerprint
                .FingerprintIdentifyExceptionListener() {
            @Override
            public void onCatchException(Throwable exception) {
                LoggerFactory.getTraceLogger().debug("mFingerprintIdentify Exception：", "Exception：" + exception
                        .getLocalizedMessage());
            }
        }, isToOpen);
    }

    /**
     * Loads the random number and public key, cache first. Example: cached JSON holding both
     * values posts showCommonDataSuccess with a freshly parsed bean. Cached JSON missing either
     * value is cleared to "" and the method calls itself once; that second call finds the cache
     * empty and goes to the network. Empty cache with no network returns without replying to the
     * page.
     */
    public void getCommonData(final H5Event event, final H5BridgeContext bridgeContext, final int what, final String
            showTitleType, final String equipmentId) {
        String paramInfoSP = CacheManager.getParamInfoSP(mActivity);
        if (!Tools.isEmpty(paramInfoSP)) {
            // This local bean only checks the two required values; the field paramInfo is assigned
            // later, in showCommonDataSuccess.
            ParamInfoBean paramInfo = new Gson().fromJson(CacheManager.getParamInfoSP(mActivity), ParamInfoBean.class);
            if (!Tools.isEmpty(paramInfo.randomNum) && !Tools.isEmpty(paramInfo.publicKey)) {
                UIHandler.post(new Runnable() {
                    public void run() {
                        showCommonDataSuccess(event, bridgeContext, new Gson().fromJson(CacheManager.getParamInfoSP(mActivity),
                                ParamInfoBean.class), what, showTitleType, equipmentId);
                    }
                });
            } else {
                // Clearing before the recursive call is what ends the recursion: with an empty
                // cache the second pass cannot reach this branch again.
                CacheManager.setParamInfoSP("", mActivity);
                getCommonData(event,bridgeContext,what,showTitleType,equipmentId);
            }
        } else if(!AppUtil.isNetAvailable(event.getActivity(), true)) {
            return;
        }else {
            Tools.getTaskService().parallelExecute(new Runnable() {
                public void run() {
                    try {
                        final Userinfo_serviceClient demoAppClient = Tools.getRpcService().getRpcProxy
                                (Userinfo_serviceClient.class);
                        // The parameter request body is left empty; only the common header is
                        // filled in.
                        final Uif10001DoPostReq requestParam = new Uif10001DoPostReq();
                        ParamInfoRequestPro _requestBody = new ParamInfoRequestPro();
                        _requestBody.header = Tools.getCommonHeader();
                        ParamInfoRequest body = new ParamInfoRequest();
                        _requestBody.body = body;
                        requestParam._requestBody = _requestBody;
                        String response = demoAppClient.paramInfoPost(requestParam);
                        final ParamInfoBeanPro mResponse = new Gson().fromJson(response,
                                ParamInfoBeanPro.class);
                        if (null != mResponse && null != mResponse.body && null != mResponse.header) {
                            LoggerFactory.getTraceLogger().debug("paramInfo请求", "cstNo == " + mResponse.toString());
                        } else {
                            LoggerFactory.getTraceLogger().info("paramInfo请求", " fail");
                            UIHandler.post(new Runnable() {
                                public void run() {
                                    showCommonDataFailed(new H5ResponseBean("-1","接口请求异常"));
                                }
                            });
                            return;
                        }
                        if ("0".equals(mResponse.body.errorCode)) {
                            // Storing the body before reporting success lets later calls skip the
                            // network in the first branch above.
                            CacheManager.setParamInfoSP(new Gson().toJson(mResponse.body), mActivity);
                            LoggerFactory.getTraceLogger().info("paramInfo请求", " success");
                            UIHandler.post(new Runnable() {
                                public void run() {
                                    showCommonDataSuccess(event, bridgeContext, mResponse.body, what, showTitleType, equipmentId);
                                }
                            });
                        } else {
                            LoggerFactory.getTraceLogger().info("paramInfo请求", " fail");
                            UIHandler.post(new Runnable() {
                                public void run() {
                                    // A server failure passes the server's own code and message to
                                    // the page; transport and parse failures use "-1".
                                    showCommonDataFailed(new H5ResponseBean(mResponse.body.errorCode, mResponse.body
                                            .errorMsg));
                                }
                            });
                        }
                    } catch (Throwable e) {
                        LoggerFactory.getTraceLogger().error("paramInfo请求", e);
                        UIHandler.post(new Runnable() {
                            public void run() {
                                showCommonDataFailed(new H5ResponseBean("-1","接口请求异常"));
                            }
                        });
                    }
                }
            });
        }
    }
    /**
     * The order matters: the identifier must exist before its key pair is read, publicKey must be
     * set before identification can succeed and use it, and the dialog is shown last.
     * Base64.DEFAULT output wraps long lines and ends with a newline, and it is sent in that form.
     */
    public void openFingerPrint(final Activity act, String equipmentId) {
        initFingerPrintIdentifer(act, false);
        publicKey = Base64.encodeToString(mFingerprintIdentify.getKeyPair().getPublic().getEncoded(), Base64.DEFAULT);
        doFingerVerification(act, equipmentId);
        initFingerDialog(act);
    }

    /**
     * A new dialog utility is shown on every call. Dismissing the dialog cancels identification on
     * the identifier currently stored in the field.
     */
    private void initFingerDialog(Activity act) {
        mFingerprintAuthenticationDialog = new FingerPrintDialogUtil();
        mFingerprintAuthenticationDialog.showDialog(act);
        if (listence == null) {
            listence = new FingerPrintDialogUtil.FingerprintListence() {
                @Override
                public void onDismiss() {
                    //取消验证
                    mFingerprintIdentify.cancelIdentify();
                }
            };
        }
        mFingerprintAuthenticationDialog.setFingerprintListence(listence);
    }
    /**
     * Seeds the identifier with paramInfo.randomNum, so paramInfo must already be set, as
     * showCommonDataSuccess ensures, before identification starts.
     */
    private void doFingerVerification(final Activity act, String equipmentId) {
        mFingerprintIdentify.setRandomKey(paramInfo.randomNum);
        mFingerprintIdentify.startIdentify(5, new BaseFingerprint.FingerprintIdentifyListener() {
            @Override
            public void onSucceed(String payInfo) {
                signedData = payInfo;
                mFingerprintAuthenticationDialog.setTip("验证成功");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mFingerprintAuthenticationDialog.dismissAllowingStateLoss();
                    }
                }, 350);
                openFingerPrint(publicKey, paramInfo.randomNum, payInfo, deviceId);//开通指纹密码请求
                LoggerFactory.getTraceLogger().debug("finger", "onAuthenticationSucceeded");
            }

            @Override
            public void onNotMatch(int availableTimes) {
                mFingerprintAuthenticationDialog.setTip("您的指纹错误,请录入正确的指纹!");
            }

            @Override
            public void onFailed(boolean isDeviceLocked) {
                mFingerprintAuthenticationDialog.dismiss();
                dialog = new ConfirmDialog.Builder(act).setMessage("您的指纹密码已经冻结，请使用密码登录").setTitle("验证失败").setNegativeButton
                        ("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).setPositiveButton("密码登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        jump2LoginPage(false);
                    }
                }).build();
                dialog.show();
            }

            // Starts the login screen with isFromMyPage = false, using mActivity from the latest
            // event rather than act.
            private void jump2LoginPage(boolean isFromMyPage) {
                Intent intent = new Intent(act, LoginActivityZW_.class);
                intent.putExtra("isFromMyPage", isFromMyPage);
                mActivity.startActivity(intent);
            }

            @Override
            public void onStartFailedByDeviceLocked() {
                LoggerFactory.getTraceLogger().debug("finger", act.getResources().getString(R.string.start_failed));
                mFingerprintAuthenticationDialog.setTip("开始失败，设备暂时锁定");
            }
        });
    }
    /**
     * Sends the open request: loginType "F", operationType "1" (the close flows use "0"), with the
     * public key, signature and random number. No network means a silent return. A null response
     * part or a Throwable reports "-1"; any non-"0" code forwards the server's code and message.
     */
    public void openFingerPrint(final String publicKey, final String randomNum, final String pwd, final String
            deviceId) {
        if (!AppUtil.isNetAvailable(mActivity, true)) {
            return;
        }
        Tools.getTaskService().parallelExecute(new Runnable() {
            public void run() {
                try {
                    final Userinfo_serviceClient demoAppClient = Tools.getRpcService().getRpcProxy
                            (Userinfo_serviceClient.class);
                    final Ml01008DoPostReq requestParam = new Ml01008DoPostReq();
                    FingerPrintGestureOpenRequest _requestBody = new FingerPrintGestureOpenRequest();
                    _requestBody.header = Tools.getCommonHeader();
                    FingerPrintGestureOpenRequestBody body = new FingerPrintGestureOpenRequestBody();
                    body.publicKey = publicKey;
                    body.signedData = pwd;
                    body.randomNum = randomNum;
                    body.equipmentID = deviceId;
                    body.userId = UserUtil.getInstance().getBusCode();
                    body.loginType = "F";
                    body.operationType = "1";
                    _requestBody.body = body;
                    requestParam._requestBody = _requestBody;
                    LoggerFactory.getTraceLogger().debug("openFingerPrint-toJson ====", new Gson().toJson(requestParam));
                    String response = demoAppClient.ml01008DoPost(requestParam);
                    final FingerPrintGestureOpenResponse mResponse = new Gson().fromJson(response,
                            FingerPrintGestureOpenResponse.class);
                    if (null != mResponse && null != mResponse.body && null != mResponse.header) {
                        LoggerFactory.getTraceLogger().debug("openFingerPrint", "cstNo == " + mResponse.toString());
                    } else {
                        UIHandler.post(new Runnable() {
                            public void run() {
                                onOpenFingerPrintFailed(new H5ResponseBean("-1","接口请求失败"));
                            }
                        });
                        return;
                    }
                    if ("0".equals(mResponse.body.errorCode)) {
                        LoggerFactory.getTraceLogger().info("openFingerPrint", " success");
                        // The local flag is set on the worker thread before posting, and
                        // onOpenFingerPrintSuccess sets it again on the main thread.
                        LoginUtil.setLocalCacheFingerStatus(true, mActivity);
                        UIHandler.post(new Runnable() {
                            public void run() {
                                onOpenFingerPrintSuccess(new H5ResponseBean(mResponse.body.errorCode,mResponse
                                        .body.errorMsg));
                            }
                        });
                    } else {
                        LoggerFactory.getTraceLogger().info("openFingerPrint", " fail");
                        UIHandler.post(new Runnable() {
                            public void run() {
                                onOpenFingerPrintFailed(new H5ResponseBean(mResponse.body.errorCode, mResponse.body
                                        .errorMsg));
                            }
                        });
                    }
                } catch (Throwable e) {
                    LoggerFactory.getTraceLogger().error("openFingerPrint", e);
                    UIHandler.post(new Runnable() {
                        public void run() {
                            onOpenFingerPrintFailed(new H5ResponseBean("-1","接口请求失败"));
                        }
                    });
                }
            }
        });
    }
    @Override
    public void onGetResult(int requestCode, int resultCode, Intent data) {
        H5ActivityResultManager.getInstance().remove(this);
        if(bridgeContext == null){
            return;
        }
        // A cancelled result gets the same fixed failure reply whatever the request code.
        if (resultCode == Activity.RESULT_CANCELED) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("result", "false");
            jsonObject.put("errorCode", "-1");
            jsonObject.put("errorMessage", "取消设置");
            bridgeContext.sendBridgeResult(jsonObject);
        } else if (requestCode == REQUEST_GESTURE_OPEN) {
            // With no data Intent the method returns without replying to the page.
            if (data != null) {
                final String errorCode = data.getStringExtra("errorCode");
                final String errorMessage = data.getStringExtra("errorMessage");
                // Example: errorCode "0" gives result "true"; null, "" or "1001" gives "false"
                // with that code passed through unchanged.
                if (Tools.isEmpty(errorCode) || !("0".equals(errorCode))) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("result", "false");
                    jsonObject.put("errorCode", errorCode);
                    jsonObject.put("errorMessage", errorMessage);
                    bridgeContext.sendBridgeResult(jsonObject);
                } else {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("result", "true");
                    jsonObject.put("errorCode", errorCode);
                    jsonObject.put("errorMessage", errorMessage);
                    bridgeContext.sendBridgeResult(jsonObject);
                }
            } else {
                return;
            }
        } else if(requestCode == REQUEST_GESTURE_CORRECT){
            // Any other result code for a correction sends nothing. The three extras are forwarded
            // exactly as the recognition screen set them.
            if (resultCode == ResultConstant.RESULT_GESTURE_CORRECT) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("result", data.getStringExtra("result"));
                jsonObject.put("errorCode", data.getStringExtra("errorCode"));
                jsonObject.put("errorMessage", data.getStringExtra("errorMessage"));
                bridgeContext.sendBridgeResult(jsonObject);
            }
        } else if (requestCode == REQUEST_JUMP_2_PSD_SETTING) {
            // This branch sends a boolean result, not the string "true" or "false" that the other
            // branches send.
            if (resultCode == Activity.RESULT_OK) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("result", true);
                bridgeContext.sendBridgeResult(jsonObject);
            } else {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("result", false);
                bridgeContext.sendBridgeResult(jsonObject);
            }


        }
    }

    /**
     * Assigning paramInfo first is required because both follow-up flows read paramInfo.randomNum.
     * what = 0 refreshes the random key on any existing identifier and then opens fingerprint;
     * what = 1 shows the close dialog; any other value does nothing.
     */
    private void showCommonDataSuccess(H5Event event, H5BridgeContext bridgeContext, final ParamInfoBean param, int what, String showTitleType, String equipmentId) {
        paramInfo = param;
        if(what == 0){
            if (mFingerprintIdentify != null) {
                mFingerprintIdentify.setRandomKey(paramInfo.randomNum);
            }
            H5ActivityResultManager.getInstance().remove(this);
            H5ActivityResultManager.getInstance().put(H5SettingPlugin.this);//添加后回调
            // Uses the cached mEvent's activity, so if another event arrived meanwhile, the flow
            // runs on that newer activity.
            openFingerPrint(mEvent.getActivity(), equipmentId);
        }else if(what == 1){
            closeFingerPrint(event,bridgeContext);
        }
    }

    /**
     * Always reports result "false" through the shared bridge context, carrying either the
     * server's code and message or "-1".
     */
    private void showCommonDataFailed(H5ResponseBean header) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("result", "false");
        jsonObject.put("errorCode", header.errorCode);
        jsonObject.put("errorMessage", header.errorMsg);
        bridgeContext.sendBridgeResult(jsonObject);
    }

    /**
     * Reports a failed open with the bean's code and message; the local fingerprint flag is left
     * unchanged.
     */
    private void onOpenFingerPrintFailed(H5ResponseBean header) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("result", "false");
        jsonObject.put("errorCode", header.errorCode);
        jsonObject.put("errorMessage", header.errorMsg);
        bridgeContext.sendBridgeResult(jsonObject);
    }

    /**
     * Sets the local flag again on the main thread and reports "true" with the server's code and
     * message.
     */
    private void onOpenFingerPrintSuccess(H5ResponseBean header) {
        LoginUtil.setLocalCacheFingerStatus(true, mActivity);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("result", "true");
        jsonObject.put("errorCode", header.errorCode);
        jsonObject.put("errorMessage", header.errorMsg);
        bridgeContext.sendBridgeResult(jsonObject);
    }

}
