/*
 * Bridges face-related calls from an H5 page to native code and sends each answer back through the
 * page's bridge context. handleEvent saves the event, activity and bridge context in fields and
 * then dispatches on the action name. The show action checks camera permission, enforces a
 * per-user daily failure limit and launches the liveness activity. Its callbacks send a compressed
 * face picture and then a final result, and they store the failure count in SharedPreferences. The
 * open and close actions send an RPC on a background thread and post the outcome to the UI thread,
 * where onFaceCallBack updates the locally cached face status. The get and update actions read or
 * write that cached status directly.
 */
package com.mobile.mbank.launcher.h5nebula.plugins;

import android.Manifest.permission;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import cn.cloudwalk.libproject.Bulider;
import cn.cloudwalk.libproject.callback.FrontLiveCallback;
import cn.cloudwalk.libproject.callback.ResultCallBack;
import cn.cloudwalk.libproject.net.HttpManager;
import cn.cloudwalk.libproject.util.Base64Util;
import cn.cloudwalk.libproject.util.FileUtil;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.permission.RequestPermissionsResultCallback;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.activity.H5BaseActivity;
import com.alipay.mobile.nebula.config.H5PluginConfig;
import com.alipay.mobile.nebula.util.H5Utils;
import com.google.gson.Gson;
import com.mobile.mbank.base.utils.AppUtil;
import com.mobile.mbank.base.utils.UIHandler;
import com.mobile.mbank.launcher.activity.FaceLoginActivity_;
import com.mobile.mbank.launcher.bean.H5ResponseBean;
import com.mobile.mbank.launcher.rpc.Userinfo_serviceClient;
import com.mobile.mbank.launcher.rpc.model.FingerPrintGestureOpenResponse;
import com.mobile.mbank.launcher.rpc.model.GC01017Request;
import com.mobile.mbank.launcher.rpc.model.GC01017RequestBody;
import com.mobile.mbank.launcher.rpc.model.GestureFingerStatusResponse;
import com.mobile.mbank.launcher.rpc.request.GC01017DoPostReq;
import com.mobile.mbank.launcher.rpc.request.GC01022DoPostReq;
import com.mobile.mbank.launcher.rpc.request.GC01022RequestBody;
import com.mobile.mbank.launcher.rpc.request.GC01022RequestParam;
import com.mobile.mbank.launcher.utils.ImageUtils;
import com.mobile.mbank.launcher.utils.LoginUtil;
import com.mobile.mbank.launcher.utils.Tools;
import com.mobile.mbank.launcher.utils.UserUtil;
import com.mobile.mbank.launcher.utils.Util;
import com.mobile.mbank.launcher.widget.compressor.Compressor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * One instance serves a page, because getConfig sets the scope to "page". It also receives the
 * runtime-permission result, since checkCameraPermission passes this as the callback.
 */
public class H5FacePlugin extends H5SimplePlugin implements RequestPermissionsResultCallback {
    /**
     * The page sends these action names. getConfig and the constructor's eventList register the
     * same five names, so a new action must be added in both places and in handleEvent.
     */
    public static final String H5_OPEN_FACE_RECOGNITION = "openFaceRecognition";
    public static final String H5_CLOSE_FACE_RECOGNITION = "closeFaceRecognition";
    public static final String H5_SHOW_FACE_RECOGNITION = "showFaceRecognition";
    public static final String H5_GET_LOCAL_FACE_ACTION_STATUS = "getLocalFaceActionStatus";
    public static final String H5_UPDATE_LOCAL_FACE_ACTION_STATUS = "updateLocalFaceActionStatus";
    /**
     * Passed to requestPermissions and matched again in onRequestPermissionsResult, so the
     * permission answer is tied to the show-face flow.
     */
    private static final int FACE_REQUEST_CODE = 1000;

    /**
     * Names the working folder for each capture: ten digits made of the two-digit year, month,
     * day, hour and minute. Two captures in the same minute therefore share a folder.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyMMddHHmm");
    /**
     * The last event handled. onFaceCallBack reads its action to tell open from close, and
     * onRequestPermissionsResult reuses it to resume the show flow.
     */
    private H5Event event;
    /**
     * User id that names the SharedPreferences file holding the failure count. It is set in
     * showFaceRecognition and then read by the result callback and by saveFailedCount.
     */
    private String cstNo = "";
    /**
     * These three values are passed only to HttpManager.cwFaceSerLivess inside
     * checkFaceFromServer.
     */
    public static String faceserver = "请配置后台地址";
    public static String faceappid = "请配置用户名";
    public static String faceappser = "请配置密码";
    /**
     * Passed as the count argument of setLives in startLive. liveTime below is passed to
     * setLiveTime.
     */
    public static int liveCount = 1;
    public static int liveTime = 8;
    /**
     * Working folder for one capture, under the app's files dir. It is built in
     * showFaceRecognition, handed to the SDK, and is where sendFaceImageToH5 writes bestface.jpg.
     */
    public String publicFilePath;
    private Activity mActivity;
    private H5BridgeContext bridgeContext;
    /**
     * errorTime is kept as the page's string and parsed with Integer.parseInt at every comparison.
     * A non-numeric maxErrorTime would throw NumberFormatException there.
     */
    private String errorTime, targetErrorMsg = "";
    /**
     * The actions this plugin intercepts. The constructor fills it and onPrepare installs it on
     * the event filter.
     */
    private List<String> eventList = new ArrayList<>();
    /**
     * Incremented once for each liveness finish callback that reaches the end. It is separate from
     * the stored failure count, which lives in SharedPreferences.
     */
    private int count;

    public H5FacePlugin() {
        //人脸
        eventList.add(H5_SHOW_FACE_RECOGNITION);
        eventList.add(H5_CLOSE_FACE_RECOGNITION);
        eventList.add(H5_OPEN_FACE_RECOGNITION);
        eventList.add(H5_GET_LOCAL_FACE_ACTION_STATUS);
        eventList.add(H5_UPDATE_LOCAL_FACE_ACTION_STATUS);
    }

    /**
     * Static registration record: the bundle, this class name, page scope and the same five
     * actions that the constructor puts in eventList.
     */
    public static H5PluginConfig getConfig() {
        H5PluginConfig config = new H5PluginConfig();
        config.bundleName = "com-mobile-mbank-launcher-mobilebank";
        config.className = H5FacePlugin.class.getName();
        config.scope = "page";
        config.setEvents(H5_SHOW_FACE_RECOGNITION);
        config.setEvents(H5_CLOSE_FACE_RECOGNITION);
        config.setEvents(H5_OPEN_FACE_RECOGNITION);
        config.setEvents(H5_GET_LOCAL_FACE_ACTION_STATUS);
        config.setEvents(H5_UPDATE_LOCAL_FACE_ACTION_STATUS);
        return config;
    }

    @Override
    public void onPrepare(H5EventFilter filter) {
        super.onPrepare(filter);
        //人脸
        filter.setEventsList(eventList);
    }

    @Override
    public boolean handleEvent(H5Event event, H5BridgeContext context) {
        boolean result = false;
        String action = event.getAction();
        mActivity = event.getActivity();
        bridgeContext = context;
        this.event = event;
        if (action.equals(H5_SHOW_FACE_RECOGNITION)) {
            //带防刷功能
            showFace(event, context);
            result = true;
        } else if (action.equals(H5_CLOSE_FACE_RECOGNITION)) {
            //关闭人脸
            String deviceId = Settings.System.getString(event.getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
            closeFace(mActivity, deviceId);
            result = true;
        } else if (action.equals(H5_OPEN_FACE_RECOGNITION)) {
            //开启人脸
            String deviceId = Settings.System.getString(event.getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
            openFaceLogin(deviceId);
            result = true;
        } else if (action.equals(H5_GET_LOCAL_FACE_ACTION_STATUS)) {
            //查询本地人脸状态
            getLocalFaceStatus(event);
            result = true;
        } else if (action.equals(H5_UPDATE_LOCAL_FACE_ACTION_STATUS)) {
            //更新本地人脸状态
            updateLocalFaceStatus(event);
            result = true;
        }
        return result;
    }


    /**
     * 更新本地人脸状态
     *
     * @param event
     */
    private void updateLocalFaceStatus(H5Event event) {
        boolean isFaceOpen = H5Utils.getBoolean(event.getParam(), "data", false);
        LoginUtil.setLocalCacheFaceStatus(isFaceOpen, mActivity);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("data", isFaceOpen);
        jsonObject.put("errorCode", "0");
        jsonObject.put("errorMsg", "");
        bridgeContext.sendBridgeResult(jsonObject);
    }

    /**
     * 查询本地人脸状态
     *
     * @param event
     */
    private void getLocalFaceStatus(H5Event event) {
        Boolean isFaceOpen = false;
        isFaceOpen = LoginUtil.getLocalCacheFaceStatus(mActivity);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("data", isFaceOpen);
        jsonObject.put("errorCode", "0");
        jsonObject.put("errorMsg", "");
        bridgeContext.sendBridgeResult(jsonObject);
    }

    /**
     * 开启人脸登录
     */
    private void openFaceLogin(final String deviceId) {
        if (!AppUtil.isNetAvailable(mActivity, true)) {
            return;
        }
        Tools.getTaskService().parallelExecute(new Runnable() {
            @Override
            public void run() {
                try {
                    Userinfo_serviceClient demoAppClient = Tools.getRpcService().getRpcProxy(Userinfo_serviceClient.class);
                    GC01022DoPostReq requestParam = new GC01022DoPostReq();
                    GC01022RequestParam request = new GC01022RequestParam();
                    //封装请求头参数
                    request.header = Tools.getCommonHeader();
                    GC01022RequestBody bodyParam = new GC01022RequestBody();
                    bodyParam.buscode = UserUtil.getInstance().getBusCode();
                    bodyParam.deviceNumber = deviceId;
                    // oprFlag "1" here and "0" in closeFace is the only difference between the
                    // open and close request bodies.
                    bodyParam.loginType="3";
                    bodyParam.oprFlag="1";
                    request.body = bodyParam;
                    requestParam._requestBody = request;
                    //转换String给日志输出
                    LoggerFactory.getTraceLogger().debug("openFingerPrint-toJson ====", new Gson().toJson(requestParam));
                    //请求接口
                    String responseStr = demoAppClient.switchGestureFingerStatus(requestParam);
                    // A null response, header or body is treated as a failed call and returns
                    // early with result "false".
                    GestureFingerStatusResponse response = new Gson().fromJson(responseStr, GestureFingerStatusResponse.class);
                    if (response == null || response.body == null || response.header == null) {
                        //数据为空
                        UIHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                onFaceCallBack(new H5ResponseBean("false", "-1", "接口请求错误"), bridgeContext);
                            }
                        });
                        return;
                    } else {
                        LoggerFactory.getTraceLogger().debug("openFingerPrint", "cstNo == " + response.toString());
                    }
                    // Only a body errorCode of exactly "0" counts as success. Any other code,
                    // including null, gives the same failure bean as a transport error.
                    if ("0".equals(response.body.errorCode)) {
                        LoggerFactory.getTraceLogger().info("openFingerPrint", " success");
                        UIHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                onFaceCallBack(new H5ResponseBean("true", "0", ""), bridgeContext);
                            }
                        });
                    } else {
                        LoggerFactory.getTraceLogger().info("openFingerPrint", " fail");
                        UIHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                onFaceCallBack(new H5ResponseBean("false", "-1", "接口请求错误"), bridgeContext);
                            }
                        });
                    }
                } catch (Throwable e) {
                    LoggerFactory.getTraceLogger().error("openFingerPrint", e);
                    UIHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            onFaceCallBack(new H5ResponseBean("false", "-1", "接口请求错误"), bridgeContext);
                        }
                    });
                }
            }
        });
    }


    /**
     * 关闭人脸登录
     */
    public void closeFace(final Context mContext, final String deviceId) {
        if (!AppUtil.isNetAvailable(mContext, true)) {
            return;
        }
        Tools.getTaskService().parallelExecute(new Runnable() {
            @Override
            public void run() {
                try {
                    Userinfo_serviceClient demoAppClient = Tools.getRpcService().getRpcProxy(Userinfo_serviceClient.class);
                    GC01022DoPostReq requestParam = new GC01022DoPostReq();
                    GC01022RequestParam request = new GC01022RequestParam();
                    //封装请求头参数
                    request.header = Tools.getCommonHeader();
                    GC01022RequestBody bodyParam = new GC01022RequestBody();
                    bodyParam.buscode = UserUtil.getInstance().getBusCode();
                    bodyParam.deviceNumber = deviceId;
                    bodyParam.loginType="3";
                    bodyParam.oprFlag="0";
                    request.body = bodyParam;
                    requestParam._requestBody = request;
                    //转换String给日志输出
                    LoggerFactory.getTraceLogger().debug("openFingerPrint-toJson ====", new Gson().toJson(requestParam));
                    //请求接口
                    String responseStr = demoAppClient.switchGestureFingerStatus(requestParam);
                    GestureFingerStatusResponse response = new Gson().fromJson(responseStr, GestureFingerStatusResponse.class);
                    if (response == null || response.body == null || response.header == null) {
                        //数据为空
                        UIHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                onFaceCallBack(new H5ResponseBean("false", "-1", "接口请求错误"), bridgeContext);
                            }
                        });
                        return;
                    } else {
                        LoggerFactory.getTraceLogger().debug("openFingerPrint", "cstNo == " + response.toString());
                    }
                    if ("0".equals(response.body.errorCode)) {
                        LoggerFactory.getTraceLogger().info("openFingerPrint", " success");
                        UIHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                onFaceCallBack(new H5ResponseBean("true", "0", ""), bridgeContext);
                            }
                        });
                    } else {
                        LoggerFactory.getTraceLogger().info("openFingerPrint", " fail");
                        UIHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                onFaceCallBack(new H5ResponseBean("false", "-1", "接口请求错误"), bridgeContext);
                            }
                        });
                    }
                } catch (Throwable e) {
                    LoggerFactory.getTraceLogger().error("openFingerPrint", e);
                    UIHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            onFaceCallBack(new H5ResponseBean("false", "-1", "接口请求错误"), bridgeContext);
                        }
                    });
                }
            }
        });
    }

    /**
     * Updates the cached flag from the saved event's action. Open that succeeds stores true, close
     * that succeeds stores false, open that fails stores false, and close that fails leaves the
     * cache unchanged. Then it forwards result, errorCode and errorMsg to the page.
     */
    private void onFaceCallBack(H5ResponseBean h5ResponseBean, H5BridgeContext bridgeContext) {
        boolean opening = H5_OPEN_FACE_RECOGNITION.equals(event.getAction());
        // Every bean built in this class pairs "true" with "0" and "false" with "-1", so the OR
        // gives the same answer as checking either field.
        if (h5ResponseBean.result.equals("true") || h5ResponseBean.errorCode.equals("0")) {
            LoginUtil.setLocalCacheFaceStatus(opening, mActivity);
        } else if (opening) {
            LoginUtil.setLocalCacheFaceStatus(false, mActivity);
        }
        JSONObject object = new JSONObject();
        object.put("result", h5ResponseBean.result);
        object.put("errorCode",h5ResponseBean.errorCode);
        object.put("errorMsg", h5ResponseBean.errorMsg);
        bridgeContext.sendBridgeResult(object);
    }

    /**
     * 权限检查
     *
     * @param event
     * @param context
     */
    private void showFace(final H5Event event, H5BridgeContext context) {
        if (checkCameraPermission(event.getActivity(), FACE_REQUEST_CODE)) {
            showFaceRecognition(event, context);
        }
    }


    /**
     * These fields carry data between the liveness finish callback, the image task and the final
     * result callback of one capture. Each new capture overwrites them.
     */
    boolean isAlive = false;
    Bitmap bitmap = null;
    File compressedImage = null;
    String strFaceInfo = "";

    /**
     * This is the limit gate. Example: maxErrorTime "3" with a stored count of 3 gives 3 >= 3, so
     * the call is rejected with errorCode "-2". A count of 2 proceeds to the camera. Without
     * maxErrorTime the limit is 99999.
     */
    private void showFaceRecognition(final H5Event event, final H5BridgeContext context) {
        //后台传过来的maxErrorTime,表示转账有配置最大失败次数,未配置时默认为99999次
        errorTime = H5Utils.getString(event.getParam(), "maxErrorTime", "99999");
        targetErrorMsg = H5Utils.getString(event.getParam(), "targetErrorMsg", "该交易当日人脸识别次数超过3次，请明日再试");
        //从sp中获取该用户失败次数
        cstNo = Util.getUserId(event.getActivity());
        SharedPreferences sp = Util.getPref(event.getActivity(), cstNo);
        int count = Util.getCount(sp);
        // The rejection uses the same error/errorCode "-1"/"-2" shape as the default branch of the
        // result switch.
        if (count >= Integer.parseInt(errorTime)) {
            //已达最大失败次数
            JSONObject object = new JSONObject();
            object.put("error", "-1");
            object.put("errorCode", "-2");
            object.put("errorMsg", "您当前的失败次数已超过3次！");
            context.sendBridgeResult(object);
        } else {
            // Builds filesDir/cloudwalk/<timestamp>. The folder must exist before startLive hands
            // the path to the SDK.
            publicFilePath = new StringBuilder(event.getActivity().getFilesDir().getAbsolutePath()).append(File.separator).append("cloudwalk").append(File.separator).append(sdf.format(new Date())).toString();
            FileUtil.mkDir(publicFilePath);
            startLive(event.getActivity(), context);
        }
    }

    /**
     * Configures the liveness builder and starts FaceLoginActivity_. If getMetaData throws
     * NameNotFoundException, it is only printed: no activity starts and the page gets no result.
     */
    private void startLive(final Activity activity, final H5BridgeContext bridgeContext) {
        // Action codes handed in this order to setLives together with liveCount.
        final ArrayList<Integer> liveList = new ArrayList<>();
        liveList.add(1005);
        liveList.add(1000);
        liveList.add(1001);
        liveList.add(1004);
        final Bulider bulider = new Bulider();
        try {
            bulider.setLicence(getMetaData(activity, METHOD_NAME)).setFrontLiveFace(new FrontLiveCallback() {
                @Override
                public void onFrontLivessFinished(final byte[] bestface, String bestInfo, byte[] nextface, String nextInfo, byte[] clipedBestface, boolean isLive) {

                    isAlive = isLive;
                    if (bestface == null || bestInfo == null || TextUtils.isEmpty(bestInfo) || nextface == null || nextInfo == null || TextUtils.isEmpty(nextInfo)) {
                        bulider.setFaceLiveResult(activity, 9, 9);
                        return;
                    }
                    String imgBestBase64 = Base64Util.encode(bestface);
                    String imgNextBase64 = Base64Util.encode(nextface);
                    // The format is best image Base64, comma, best info, underscore, next image
                    // Base64, comma, next info. It is later sent as encryptJson.
                    strFaceInfo = imgBestBase64 + "," + bestInfo + "_" + imgNextBase64 + "," + nextInfo;
                    //活体检测结果判断
                    if (isLive) {
                        // The image compression and file work run on a NORMAL executor from the
                        // task schedule service, not on the SDK callback thread.
                        TaskScheduleService taskService = ((TaskScheduleService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName()));
                        taskService.acquireExecutor(TaskScheduleService.ScheduleType.NORMAL).execute(new Runnable() {
                            @Override
                            public void run() {
                                sendFaceImageToH5(bestface, activity);
                            }
                        });
                    } else {
                        bulider.setFaceLiveResult(activity, 9, 9);
                    }
                    count++;
                }
            }).isServerLive(false).isDGZXHack(true).isResultPage(false).setPublicFilePath(publicFilePath).setLives(liveList, liveCount, true, false, Bulider.liveLevel).setLiveTime(liveTime).
                    setResultCallBack(new ResultCallBack() {
                        @Override
                        public void result(boolean isLivePass, boolean isVerfyPass, String faceSessionId, double face_score, int resultType, byte[] bestFaceImgData, byte[] clipedBestFaceImgData, HashMap<Integer, byte[]> liveImgDatas) {
                            final JSONObject result = new JSONObject();
                            if (!isLivePass) {
                                switch (resultType) {
                                    // Codes 6 and 8 share the lighting message, 7 is the network
                                    // message, 700–704 share the lighting message, and 720 reports
                                    // an authorization failure. Each of these sets errorCode "-1".
                                    case 6:
                                        //当前光线太暗,请到室内或比较亮的地方重试。
                                        result.put("errorMsg", "人脸识别不通过，您当前所在环境的光线可能太暗或者角度未对齐，请重新试试!");
                                        result.put("errorCode", "-1");
                                        break;
                                    case 7:
                                        //网络连接失败，请检查网络后再试。
                                        result.put("errorMsg", "网络连接失败,请检查网络后再试!");
                                        result.put("errorCode", "-1");
                                        break;
                                    case 8:
                                        //当前周围环境太暗，不适宜活体检测，请到室内或比较亮的地方重试。
                                        result.put("errorMsg", "人脸识别不通过，您当前所在环境的光线可能太暗或者角度未对齐，请重新试试!");
                                        result.put("errorCode", "-1");
                                        break;
                                    case 700:
                                    case 701:
                                        result.put("errorMsg", "人脸识别不通过，您当前所在环境的光线可能太暗或者角度未对齐，请重新试试!");
                                        result.put("errorCode", "-1");
                                        break;
                                    case 702:
                                    case 703:
                                    case 704:
                                        result.put("errorMsg", "人脸识别不通过，您当前所在环境的光线可能太暗或者角度未对齐，请重新试试!");
                                        result.put("errorCode", "-1");
                                        break;
                                    case 720:
                                        result.put("errorMsg", "授权失败");
                                        result.put("errorCode", "-1");
                                        break;
                                    // Only this branch adds "error":"-1" and errorCode "-2",
                                    // matching the shape of the limit-gate rejection.
                                    default:
                                        result.put("errorMsg", "人脸识别不通过，请重新试试!");
                                        result.put("error", "-1");
                                        result.put("errorCode", "-2");
                                        break;
                                }
                            }
                            SharedPreferences sp = Util.getPref(activity, cstNo);
                            int count = Util.getCount(sp);
                            // Flags the attempt that reaches the limit. Example: with maxErrorTime
                            // "3" and a stored count of 2, 2 + 1 == 3, so targetErrorMsg replaces
                            // the message. saveFailedCount then stores 3, and the next show call
                            // is rejected at the gate.
                            if ((count + 1) == Integer.parseInt(errorTime)) {
                                //到达最大失败次数
                                result.put("errorMsg", targetErrorMsg);
                                result.put("errorCode", "-1");
                            }

                            result.put("isAlive", isAlive);
                            result.put("encryptJson", strFaceInfo);
                            bridgeContext.sendBridgeResult(result);
                            // Runs after sendBridgeResult, so the stored count used by the check
                            // above is the count from before this attempt.
                            saveFailedCount(activity);
                        }
                    }).startActivity(activity, FaceLoginActivity_.class);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Increments the count in the preferences file named by cstNo. It relies on
     * showFaceRecognition having set cstNo first.
     */
    private void saveFailedCount(Context context) {
        SharedPreferences sp = Util.getPref(context, cstNo);
        int count = Util.getCount(sp);
        Util.putCount(sp, count + 1);
    }

    /**
     * 压缩图片后发送base64图片编码到前端，并删除临时文件
     *
     * @param faceImg
     * @param activity
     */
    private void sendFaceImageToH5(final byte[] faceImg, final Activity activity) {
        String fileName = publicFilePath + File.separator + "bestface.jpg";
        FileUtil.writeByteArrayToFile(faceImg, fileName);
        final File originfile = new File(fileName);
        bitmap = compressImgge(activity, originfile);
        JSONObject object = new JSONObject();
        // compressImgge returns null when compression throws IOException or the file cannot be
        // decoded.
        if (bitmap == null) {
            object.put("errorMsg", "人脸图片处理失败");
            object.put("errorCode", "-1");
        } else {
            object.put("errorMsg", "");
            object.put("errorCode", "0");
            object.put("picture", bitmapToBase64(bitmap));
        }
        bridgeContext.sendBridgeResult(object);
        // compressedImage is the field set by compressImgge. Both the compressed copy and the
        // original are removed after sending.
        if (compressedImage != null) {
            deleteFile(compressedImage);
        }
        deleteFile(originfile);
    }

    /**
     * Shows the error message as a long toast and sends errorCode and errorMsg to the given bridge
     * context. It must run on the UI thread, which is why callers post through UIHandler.
     */
    private void fingerrecgnitonFail(H5ResponseBean h5ResponseBean, H5BridgeContext bridgeContext) {
        Toast.makeText(mActivity, h5ResponseBean.errorMsg, Toast.LENGTH_LONG).show();
        JSONObject object = new JSONObject();
        object.put("errorCode", h5ResponseBean.errorCode);
        object.put("errorMsg", h5ResponseBean.errorMsg);
        bridgeContext.sendBridgeResult(object);
    }

    /**
     * Sends the last compressed picture together with isAlive and strFaceInfo from the most recent
     * capture. If bitmap is null, bitmapToBase64 returns null for "picture".
     */
    private void fingerrecgnitonSuccess(H5ResponseBean h5ResponseBean, H5BridgeContext bridgeContext) {
        JSONObject object = new JSONObject();
        object.put("errorMsg", "");
        object.put("errorCode", "0");
        object.put("picture", bitmapToBase64(bitmap));
        object.put("isAlive", isAlive);
        object.put("encryptJson", strFaceInfo);
        bridgeContext.sendBridgeResult(object);
    }


    /**
     * 人脸识别
     *
     * @param bridgeContext
     */
    public void faceRecg(final H5BridgeContext bridgeContext, final String realName, final String idCard, final String idPhoto) {
        if (!AppUtil.isNetAvailable(event.getActivity(), true)) {
            return;
        }
        com.mobile.mbank.base.utils.Tools.getTaskService().parallelExecute(new Runnable() {
            @Override
            public void run() {
                try {
                    Userinfo_serviceClient demoAppClient = com.mobile.mbank.base.utils.Tools.getRpcService().getRpcProxy(Userinfo_serviceClient.class);
                    GC01017DoPostReq requestParam = new GC01017DoPostReq();
                    GC01017Request request = new GC01017Request();
                    //封装请求头参数
                    request.header = com.mobile.mbank.base.utils.Tools.getCommonHeader();
                    GC01017RequestBody bodyParam = new GC01017RequestBody();
                    bodyParam.buscode = UserUtil.getInstance().getBusCode();
                    bodyParam.realName = realName;
                    bodyParam.idCard = idCard;
                    // idPhoto is expected as bare Base64, because the data URI prefix is added
                    // here.
                    bodyParam.idPhoto = "data:image/jpeg;base64,"+idPhoto;
                    request.body = bodyParam;
                    requestParam._requestBody = request;
                    //转换String给日志输出
                    LoggerFactory.getTraceLogger().debug("closeFingerPrint-toJson ====", "buscode == " + bodyParam.buscode);
                    //请求接口
                    String responseStr = demoAppClient.faceRecgnitionNC(requestParam);
                    FingerPrintGestureOpenResponse response = new Gson().fromJson(responseStr, FingerPrintGestureOpenResponse.class);
                    // As in the open/close calls, a null response, header or body and any
                    // errorCode other than "0" all give the same "接口请求错误" failure.
                    if (response == null || response.header == null || response.body == null) {
                        //数据为空
                        LoggerFactory.getTraceLogger().info("closeFingerPrint", " fail");
                        UIHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                fingerrecgnitonFail(new H5ResponseBean("false", "-1", "接口请求错误"), bridgeContext);
                            }
                        });
                        return;
                    } else {
                        LoggerFactory.getTraceLogger().debug("closeFingerPrint", "cstNo == " + response.toString());
                    }
                    if ("0".equals(response.body.errorCode)) {
                        LoggerFactory.getTraceLogger().info("closeFingerPrint", " success");
                        UIHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                fingerrecgnitonSuccess(new H5ResponseBean("true", "0", ""), bridgeContext);
                            }
                        });
                    } else {
                        LoggerFactory.getTraceLogger().info("closeFingerPrint", " fail");
                        UIHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                fingerrecgnitonFail(new H5ResponseBean("false", "-1", "接口请求错误"), bridgeContext);
                            }
                        });
                    }
                } catch (Throwable e) {
                    LoggerFactory.getTraceLogger().error("closeFingerPrint", e);
                    UIHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            fingerrecgnitonFail(new H5ResponseBean("false", "-1", "接口请求错误"), bridgeContext);
                        }
                    });
                }
            }
        });

    }

    //================================================================================================================
    public static String bitmapToBase64(Bitmap bitmap) {

        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                // Closing a ByteArrayOutputStream has no effect on toByteArray, so reading the
                // bytes after close and closing again in finally both work.
                baos.flush();
                baos.close();

                byte[] bitmapBytes = baos.toByteArray();
                result = "data:image/jpeg;base64," + Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Walks directories recursively and deletes regular files. Directory entries themselves are
     * not passed to delete, and a path that does not exist is ignored.
     */
    public static void deleteFile(File file) {
        if (file.isDirectory()) {
//            #递归删除子文件
            File[] files = file.listFiles();
            for (int i = 0; i < files.length; i++) {
                File f = files[i];
                deleteFile(f);
            }
        } else if (file.exists()) {
//            #删除普通文件
            file.delete();
        }
    }

    /**
     * Posts strFaceInfo to the configured server. A failure reports setFaceLiveResult(9, 9), and a
     * success passes 10 with the response's extInfo, where optInt gives 0 if the key is absent.
     */
    private void checkFaceFromServer(String strFaceInfo, final Activity activity, final Bulider bulider) {

        HttpManager.cwFaceSerLivess(faceserver, faceappid, faceappser, strFaceInfo, new HttpManager.DataCallBack() {
            @Override
            public void requestFailure(String errorMsg) {
                bulider.setFaceLiveResult(activity, 9, 9);
            }

            @Override
            public void requestSucess(org.json.JSONObject jsonObject) {
                int extInfo = jsonObject.optInt("extInfo");
                bulider.setFaceLiveResult(activity, 10, extInfo);
            }
        });
    }

    /**
     * 压缩图片
     *
     * @param activity
     * @param actualImage
     * @return
     */
    private Bitmap compressImgge(Activity activity, File actualImage) {
        Bitmap bitmap = null;
        try {
            compressedImage = new Compressor(activity).setMaxWidth(160).setMaxHeight(120).setQuality(70).setCompressFormat(Bitmap.CompressFormat.WEBP).setDestinationDirectoryPath(activity.getCacheDir().getAbsolutePath()).compressToFile(actualImage);
            bitmap = BitmapFactory.decodeFile(compressedImage.getAbsolutePath());
            LoggerFactory.getTraceLogger().debug("imagesize", ImageUtils.getReadableFileSize(compressedImage.length()));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    //================================================================================================================

    private boolean checkCameraPermission(Activity activity, int requestCode) {
        int permissionResult = ContextCompat.checkSelfPermission(activity, permission.CAMERA);
        if (permissionResult != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ((H5BaseActivity) activity).requestPermissions(new String[]{permission.CAMERA, permission.WRITE_EXTERNAL_STORAGE}, requestCode, this);
            }
        } else {
            return true;
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        mActivity = event.getActivity();
        if (requestCode == FACE_REQUEST_CODE && (grantResults.length == 0
                || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mActivity)
                    .setTitle("提示")
                    .setMessage("需要开启相机权限，请前往设置开启")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_SETTINGS);
                            // ACTION_SETTINGS opens the main settings screen. The flow does not
                            // resume on return, so the page must call the show action again.
                            mActivity.startActivity(intent);
                            dialog.dismiss();
                        }
                    });
            AlertDialog alertDialog1 = builder.create();
            alertDialog1.show();

        } else {
            // On grant, the flow resumes showFaceRecognition with the event and bridge context
            // saved by handleEvent.
            switch (requestCode) {
                case FACE_REQUEST_CODE:
                    showFaceRecognition(event, bridgeContext);
                    break;
            }
        }
    }

    /**
     * Manifest meta-data key that startLive reads for the SDK licence.
     */
    private static final String METHOD_NAME = "face";

    /**
     * Returns the meta-data value for Flag as a string, or "" when the key is absent. The lookup
     * uses this app's own package name.
     */
    public static String getMetaData(Context context, String Flag) throws PackageManager.NameNotFoundException {
        PackageManager pm = context.getPackageManager();
        ApplicationInfo info = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        Object temp = info.metaData.get(Flag);
        if (temp != null) {
            return temp.toString();
        }
        return "";
    }

    /**
     * 人脸识别，结果回调到当前的bridgeContext
     */
    public void faceRecg(final String realName, final String idCard, final String idPhoto) {
        if (!AppUtil.isNetAvailable(event.getActivity(), true)) {
            return;
        }
        com.mobile.mbank.base.utils.Tools.getTaskService().parallelExecute(new Runnable() {
            @Override
            public void run() {
                try {
                    Userinfo_serviceClient demoAppClient = com.mobile.mbank.base.utils.Tools.getRpcService().getRpcProxy(Userinfo_serviceClient.class);
                    GC01017DoPostReq requestParam = new GC01017DoPostReq();
                    GC01017Request request = new GC01017Request();
                    //封装请求头参数
                    request.header = com.mobile.mbank.base.utils.Tools.getCommonHeader();
                    GC01017RequestBody bodyParam = new GC01017RequestBody();
                    bodyParam.buscode = UserUtil.getInstance().getBusCode();
                    bodyParam.realName = realName;
                    bodyParam.idCard = idCard;
                    bodyParam.idPhoto = "data:image/jpeg;base64,"+idPhoto;
                    request.body = bodyParam;
                    requestParam._requestBody = request;
                    //转换String给日志输出
                    LoggerFactory.getTraceLogger().debug("closeFingerPrint-toJson ====", "buscode == " + bodyParam.buscode);
                    //请求接口
                    String responseStr = demoAppClient.faceRecgnitionNC(requestParam);
                    FingerPrintGestureOpenResponse response = new Gson().fromJson(responseStr, FingerPrintGestureOpenResponse.class);
                    if (response == null || response.header == null || response.body == null) {
                        //数据为空
                        LoggerFactory.getTraceLogger().info("closeFingerPrint", " fail");
                        UIHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                fingerrecgnitonFail(new H5ResponseBean("false", "-1", "接口请求错误"), bridgeContext);
                            }
                        });
                        return;
                    } else {
                        LoggerFactory.getTraceLogger().debug("closeFingerPrint", "cstNo == " + response.toString());
                    }
                    if ("0".equals(response.body.errorCode)) {
                        LoggerFactory.getTraceLogger().info("closeFingerPrint", " success");
                        UIHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                fingerrecgnitonSuccess(new H5ResponseBean("true", "0", ""), bridgeContext);
                            }
                        });
                    } else {
                        LoggerFactory.getTraceLogger().info("closeFingerPrint", " fail");
                        UIHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                fingerrecgnitonFail(new H5ResponseBean("false", "-1", "接口请求错误"), bridgeContext);
                            }
                        });
                    }
                } catch (Throwable e) {
                    LoggerFactory.getTraceLogger().error("closeFingerPrint", e);
                    UIHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            fingerrecgnitonFail(new H5ResponseBean("false", "-1", "接口请求错误"), bridgeContext);
                        }
                    });
                }
            }
        });
    }
}
