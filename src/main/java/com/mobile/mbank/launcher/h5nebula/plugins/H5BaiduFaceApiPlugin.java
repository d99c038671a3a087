/*
 * Bridges an H5 page's openBaiduFace call to a face liveness check in the face SDK and answers the
 * page once through the bridge context. handleEvent filters the action and makes sure the camera
 * permission is held, asking the hosting H5BaseActivity when it is not. startLive then configures
 * a Bulider and launches FaceLoginActivity_. The SDK callbacks answer either with the base64 best
 * face or with a failure built by sendFailure. The eventList handed to onPrepare and the events in
 * getConfig name the same single action, so both must change together.
 */
package com.mobile.mbank.launcher.h5nebula.plugins;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import cn.cloudwalk.libproject.Bulider;
import cn.cloudwalk.libproject.callback.FrontLiveCallback;
import cn.cloudwalk.libproject.callback.ResultCallBack;
import cn.cloudwalk.libproject.util.Base64Util;
import cn.cloudwalk.libproject.util.FileUtil;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.permission.RequestPermissionsResultCallback;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.activity.H5BaseActivity;
import com.alipay.mobile.nebula.config.H5PluginConfig;
import com.mobile.mbank.launcher.R;
import com.mobile.mbank.launcher.activity.FaceLoginActivity_;
import com.mobile.mbank.launcher.utils.LoginUtil;
import com.mobile.mbank.launcher.utils.PermissionsUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 百度活体认证: openBaiduFace runs a face liveness check through the face SDK and answers
 * {errorCode:"0", errorMsg:"", isAlive:true, picture (base64 of the best face)} or
 * {errorCode:"-1", errorMsg, isAlive:false}.
 */
public class H5BaiduFaceApiPlugin extends H5SimplePlugin {

    public static final String OPEN_BAIDU_FACE = "openBaiduFace";
    /**
     * Request code sent with the camera permission request; the callback object is tied to that
     * request, so the code is not checked again when the result comes back.
     */
    private static final int REQUEST_CAMERA = 1021;

    /**
     * Action names handed to the event filter in onPrepare; it is filled once, in the constructor.
     */
    private List<String> eventList = new ArrayList<String>();

    public H5BaiduFaceApiPlugin() {
        eventList.add(OPEN_BAIDU_FACE);
    }

    /**
     * Describes the plugin for registration: bundle, plugin class, page scope and the one event it
     * serves.
     */
    public static H5PluginConfig getConfig() {
        H5PluginConfig config = new H5PluginConfig();
        config.bundleName = "com-mobile-mbank-launcher-mobilebank";
        config.className = H5BaiduFaceApiPlugin.class.getName();
        config.scope = "page";
        config.setEvents(OPEN_BAIDU_FACE);
        return config;
    }

    @Override
    public void onPrepare(H5EventFilter filter) {
        super.onPrepare(filter);
        filter.setEventsList(eventList);
    }

    @Override
    public boolean handleEvent(H5Event event, final H5BridgeContext bridgeContext) {
        // Any other action is left alone, and false reports that it was not handled here.
        if (!OPEN_BAIDU_FACE.equals(event.getAction())) {
            return false;
        }
        final Activity activity = event.getActivity();
        // If the permission is already granted, liveness starts at once; otherwise only an
        // H5BaseActivity can ask for it and receive the result through a callback.
        if (PermissionsUtil.checkPermission(activity, Manifest.permission.CAMERA)) {
            startLive(activity, bridgeContext);
        } else if (activity instanceof H5BaseActivity) {
            ((H5BaseActivity) activity).requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA,
                    new RequestPermissionsResultCallback() {
                        @Override
                        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
                            // A missing or empty result array counts as a denial, so the page
                            // still gets a failure answer instead of waiting.
                            if (grantResults != null && grantResults.length > 0
                                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                                startLive(activity, bridgeContext);
                            } else {
                                sendFailure(bridgeContext, activity.getString(R.string.h5_no_camera_permissions));
                            }
                        }
                    });
        } else {
            // When the activity cannot request permissions, the call fails right away so the page
            // is not left without an answer.
            sendFailure(bridgeContext, activity.getString(R.string.h5_no_camera_permissions));
        }
        // True in all three branches: the event counts as consumed even when the answer comes
        // later from the permission or SDK callback.
        return true;
    }

    /**
     * The same liveness actions as the face login; the frames stay under files/cloudwalk.
     */
    private void startLive(final Activity activity, final H5BridgeContext bridgeContext) {
        // These four action codes and their order are passed unchanged to setLives.
        ArrayList<Integer> liveList = new ArrayList<>();
        liveList.add(1005);
        liveList.add(1000);
        liveList.add(1001);
        liveList.add(1004);
        // The folder is created before setPublicFilePath hands the same path to the builder.
        String publicFilePath = activity.getFilesDir().getAbsolutePath() + File.separator + "cloudwalk";
        FileUtil.mkDir(publicFilePath);
        // The builder is final so the front-live callback can call setFaceLiveResult on this same
        // instance.
        final Bulider bulider = new Bulider();
        try {
            // The licence is read from the manifest meta-data key "face"; a NameNotFoundException
            // from it jumps to the catch before any activity starts, and the page then gets a
            // failure answer.
            bulider.setLicence(LoginUtil.getMetaData(activity, "face"))
                    .setFrontLiveFace(new FrontLiveCallback() {
                        @Override
                        public void onFrontLivessFinished(byte[] bestface, String bestInfo, byte[] nextface, String nextInfo,
                                                          byte[] clipedBestface, boolean isLive) {
                            // Success needs both a live verdict and image bytes; picture is the
                            // base64 of bestface, not of the clipped face.
                            if (isLive && bestface != null) {
                                JSONObject result = new JSONObject();
                                result.put("errorCode", "0");
                                result.put("errorMsg", "");
                                result.put("isAlive", true);
                                result.put("picture", Base64Util.encode(bestface));
                                bridgeContext.sendBridgeResult(result);
                            } else {
                                // On a failed check, the builder is given 9, 9 and nothing is sent
                                // here; the page's failure answer then depends on the result
                                // callback reporting isLivePass false.
                                bulider.setFaceLiveResult(activity, 9, 9);
                            }
                        }
                    })
                    .isServerLive(false)
                    .isDGZXHack(true)
                    .isResultPage(false)
                    .setPublicFilePath(publicFilePath)
                    .setLives(liveList, LoginUtil.liveCount, true, false, Bulider.liveLevel)
                    .setLiveTime(LoginUtil.liveTime)
                    .setResultCallBack(new ResultCallBack() {
                        @Override
                        public void result(boolean isLivePass, boolean isVerfyPass, String faceSessionId, double face_score,
                                           int resultType, byte[] bestFaceImgData, byte[] clipedBestFaceImgData,
                                           HashMap<Integer, byte[]> liveImgDatas) {
                            // Only failures are answered here, because a pass was already answered
                            // in the front-live callback and answering again would reply twice.
                            if (!isLivePass) {
                                // A resultType of 720 gets the authorisation-failure message; any
                                // other failed type gets the generic retry message.
                                sendFailure(bridgeContext, resultType == 720 ? "授权失败" : "人脸识别不通过，请重新试试!");
                            }
                        }
                    })
                    .startActivity(activity, FaceLoginActivity_.class);
        } catch (PackageManager.NameNotFoundException e) {
            sendFailure(bridgeContext, "人脸识别不通过，请重新试试!");
        }
    }

    /**
     * Common failure shape: errorCode "-1", the message and isAlive false, which is the success
     * shape without picture.
     */
    private void sendFailure(H5BridgeContext bridgeContext, String errorMsg) {
        JSONObject result = new JSONObject();
        result.put("errorCode", "-1");
        result.put("errorMsg", errorMsg);
        result.put("isAlive", false);
        bridgeContext.sendBridgeResult(result);
    }
}
