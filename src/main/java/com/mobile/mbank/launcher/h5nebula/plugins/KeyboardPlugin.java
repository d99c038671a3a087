/*
 * Bridges an H5 page to a native secure password keyboard and, through activity results, to
 * camera, gallery, image clipping, code scanning and bank card OCR flows. handleEvent returns true
 * only for showKeyboard and hideKeyboard. Showing the keyboard first needs a random number and a
 * public key. getCommonData takes these from a cached JSON string, or fetches them by RPC on a
 * background thread, then hands them to mHandler, which calls showNumKeyboard again with param
 * set. Each launch registers this plugin with H5ActivityResultManager before
 * startActivityForResult, and onGetResult removes it, chains camera or gallery results into a clip
 * activity and sends images or scan data back over the bridge. Fields such as event,
 * bridgeContext, mActivity and param are overwritten by each call and read later by callbacks.
 */
package com.mobile.mbank.launcher.h5nebula.plugins;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;

import cn.passguard.PassGuardEdit;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.permission.RequestPermissionsResultCallback;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5CoreNode;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.activity.H5ActivityResultManager;
import com.alipay.mobile.nebula.activity.H5BaseActivity;
import com.alipay.mobile.nebula.activity.OnH5ActivityResult;
import com.alipay.mobile.nebula.config.H5PluginConfig;
import com.alipay.mobile.nebula.util.H5Utils;
import com.google.gson.Gson;
import com.intsig.ccrengine.CCREngine;
import com.intsig.ccrengine.ISCardScanActivity;
import com.mobile.mbank.base.utils.AppUtil;
import com.mobile.mbank.base.utils.UIHandler;
import com.mobile.mbank.base.utils.Utils;
import com.mobile.mbank.launcher.R;
import com.mobile.mbank.launcher.rpc.Userinfo_serviceClient;
import com.mobile.mbank.launcher.rpc.model.ParamInfoBean;
import com.mobile.mbank.launcher.rpc.model.ParamInfoBeanPro;
import com.mobile.mbank.launcher.rpc.model.ParamInfoRequest;
import com.mobile.mbank.launcher.rpc.model.ParamInfoRequestPro;
import com.mobile.mbank.launcher.rpc.request.Uif10001DoPostReq;
import com.mobile.mbank.launcher.utils.CacheManager;
import com.mobile.mbank.launcher.utils.Constants;
import com.mobile.mbank.launcher.utils.FileUtils;
import com.mobile.mbank.launcher.utils.ImageUtils;
import com.mobile.mbank.launcher.utils.ToastUtil;
import com.mobile.mbank.launcher.utils.Tools;
import com.mobile.mbank.launcher.utils.UserUtil;
import com.mobile.mbank.launcher.widget.CommonAlertDialog;
import com.mobile.mbank.launcher.widget.clip.ClipActivity_;
import com.mobile.mbank.launcher.widget.compressor.Compressor;
import com.mobile.mbank.launcher.widget.gesture.BitmapUtil;
import com.mobile.mbank.launcher.widget.pg.CallBackFunction;
import com.mobile.mbank.launcher.widget.pg.PassGuardManagerNew;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Page-scoped H5 plugin that also receives this page's activity results and runtime permission
 * results; it keeps at most one keyboard manager at a time in mPassGuardManagerNew.
 */
public class KeyboardPlugin extends H5SimplePlugin implements OnH5ActivityResult, RequestPermissionsResultCallback {

    public static final String SHOW_KEYBOARD = "showKeyboard";
    public static final String HIDE_KEYBOARD = "hideKeyboard";
    /**
     * Current keyboard manager; showNumKeyboard replaces it on each show, and hideKeyBoard closes
     * it when one exists.
     */
    private PassGuardManagerNew mPassGuardManagerNew;

    /**
     * Passed to the keyboard as maxLength; stays 20 until an event supplies inputLength, and a
     * supplied value then persists for later shows.
     */
    private int inputLength = 20;

    /**
     * handleEvent sets this true only when the event has the key and its value is true; otherwise
     * it becomes false.
     */
    private boolean isOutsideShutDown = true;
    /**
     * Read from the event's number param on each show; fastjson's getIntValue yields 0 when the
     * key is absent.
     */
    private int number = 1;
    /**
     * getBoolean returns a Boolean; when the key is missing, unboxing null throws, the catch
     * swallows it and the previous value stays.
     */
    private boolean isMultiKeyboard;
    /**
     * The message code passed to getCommonData by showNumKeyboard; it is the only code mHandler
     * acts on.
     */
    private static final int EVENT_SHOW_KEYBOARD = 0;
    /**
     * Permission request codes passed to requestPermissions; onRequestPermissionsResult matches
     * them to pick either a denial dialog or the flow to resume.
     */
    public static final int REQUIRE_CAMERA_PERMISSION = 2;
    public static final int REQUIRE_CAMERA_PERMISSION_ER_WEI_MA_SCAN = 4;
    public static final int REQUIRE_CAMERA_PERMISSION_BANK_CARD_SCAN = 5;
    public static final int REQUIRE_CAMERA_PERMISSION_ID_CARD_SCAN = 6;
    private static final String TAG = KeyboardPlugin.class.getSimpleName();

    /**
     * Gallery permission code: a denial shows the album permission dialog, and a grant opens the
     * picker.
     */
    public static final int CAMERA_REQUIRE_STORAGE_PERMISSION = 3;

    private String photoSavePath;//保存路径
    private String photoSaveName;//图片名
    /**
     * Set by showCamera before launch and read in onGetResult, which passes it to the clip
     * activity and reads its EXIF rotation.
     */
    private String mPhotoPath;//当前拍照图片路径

    /**
     * Only the exact string number gives a numeric keyboard; any other value, or none, gives a
     * non-numeric one.
     */
    private String type;


    /**
     * Filled in onGetResult from the chosen gallery URI through FileUtils.from.
     */
    private File actualImage;
    /**
     * Last compressor output; customCompressImage returns it, so after an IOException it returns
     * the previous result, or null on first use.
     */
    private File compressedImage;
    /**
     * Clip request after a camera shot; a non-OK clip result reopens the camera.
     */
    public static final int CAMERA_CLIP = 10;
    /**
     * A non-OK result for this code reopens the gallery picker.
     */
    public static final int PHOTO_CLIP = 9;//相册裁剪

    /**
     * The file that showCamera asks the camera app to write into.
     */
    private File savePath;//头像保存路径

    /**
     * Latest H5 event, kept so that result and permission callbacks can reach its activity.
     */
    private H5Event event;

    /**
     * Only one dialog is tracked; hideDialog dismisses a showing one before a new one is built.
     */
    private CommonAlertDialog alertDialog;

    /**
     * Page and its Android context are set in onInitialize; context is used for meta-data lookups
     * and for the parameter fetch.
     */
    private H5Page h5Page;
    private Context context;

    /**
     * Bridge from the most recent event; activity and permission results go through it, so a newer
     * event redirects them.
     */
    private H5BridgeContext bridgeContext;
    /**
     * Activity of the latest event; the keyboard manager and the permission dialogs are built on
     * it.
     */
    private Activity mActivity;

    /**
     * 密码键盘相关
     */
    private static final int EVENT_PARAM_INFO = 1;
    private static final int EVENT_PARAM_INFO_OLD = 2;
    private static final int EVENT_PARAM_INFO_FOR_PSD_NEW = 3;
    private static final int EVENT_PARAM_INFO_FOR_PSD_NEW_CONFIRM = 4;//设置新密码需要两次输入
    /**
     * Keyboard parameters holding the random number and public key; while this is null,
     * showNumKeyboard fetches them instead of showing the keyboard.
     */
    private ParamInfoBean param;

    /**
     * Created without a Looper argument, so it uses the Looper of the thread that constructs the
     * plugin; it stores the fetched parameters and calls showNumKeyboard again, which now takes
     * the show branch.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case EVENT_SHOW_KEYBOARD:
                    param = (ParamInfoBean) msg.obj;
                    // Options come from fields, not from the message, so options from a
                    // showKeyboard event that arrives during the fetch are the ones used.
                    showNumKeyboard(bridgeContext, type, isOutsideShutDown, number, isMultiKeyboard, inputLength);
                    break;
            }
        }
    };
    private H5Event mEvent;
    private List<String> eventList;

    public KeyboardPlugin() {
        eventList = new ArrayList<>();
        eventList.add("ocr");
        eventList.add("showSharePad");
    }

    /**
     * 这里描述该插件的一些配置信息
     */
    public static H5PluginConfig getConfig() {
        // Registers the plugin by bundle and class name with page scope and declares the two
        // keyboard events it handles.
        H5PluginConfig h5PluginConfig = new H5PluginConfig();
        h5PluginConfig.bundleName = "com-mobile-mbank-launcher-mobilebank";
        h5PluginConfig.className = KeyboardPlugin.class.getName();
        h5PluginConfig.scope = "page";
        //自定义事件
        h5PluginConfig.setEvents(SHOW_KEYBOARD);
        h5PluginConfig.setEvents(HIDE_KEYBOARD);

        return h5PluginConfig;
    }

    /**
     * 这里是真正处理事件的地方，h5的参数是通过bridge传递
     */
    @Override
    public boolean handleEvent(H5Event h5Event, H5BridgeContext h5BridgeContext) {
        boolean handled = false;
        String action = h5Event.getAction();
        // Each event overwrites the shared fields that later callbacks, such as activity and
        // permission results, read.
        bridgeContext = h5BridgeContext;
        mEvent = h5Event;
        mActivity = h5Event.getActivity();
        event = h5Event;

        if (action.equals(SHOW_KEYBOARD)) {
            try {
                // Each option is read in its own try, so a bad value for one option leaves the
                // others intact and keeps that field's previous value.
                if (h5Event.getParam().containsKey("isOutsideShutDown") && h5Event.getParam().getBooleanValue("isOutsideShutDown"))
                    isOutsideShutDown = true;
                else
                    isOutsideShutDown = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                type = h5Event.getParam().getString("type");
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                number = h5Event.getParam().getIntValue("number");
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                isMultiKeyboard = h5Event.getParam().getBoolean("isMultiKeyboard");
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // inputLength is only overwritten when present, so a value from an earlier event
                // carries over.
                if (h5Event.getParam().containsKey("inputLength"))
                    inputLength = h5Event.getParam().getIntValue("inputLength");
            } catch (Exception e) {
                e.printStackTrace();
            }

            showNumKeyboard(h5BridgeContext, type, isOutsideShutDown, number, isMultiKeyboard, inputLength);

            handled = true;
        } else if (action.equals(HIDE_KEYBOARD)) {
            LoggerFactory.getTraceLogger().debug(KeyboardPlugin.class.getSimpleName(), "关闭键盘");
            hideKeyBoard();
            handled = true;
        }
        return handled;
    }

    /**
     * Parses the key array from the event, then scans at once only if camera and storage are
     * already granted; otherwise a granted permission result resumes the scan through
     * ocrBankCardScan.
     */
    private void showOCRBankCard(H5Event h5Event, H5BridgeContext bridgeContext) {
        JSONArray keyArray = H5Utils.getJSONArray(h5Event.getParam(), "key", null);
        ocrBankCardKeyList = JSONObject.parseArray(keyArray.toJSONString(), String.class);

        // The activity is taken from the event field, which handleEvent normally sets to the same
        // event.
        boolean hasPermission = checkCameraPermission(this.event.getActivity(), REQUIRE_CAMERA_PERMISSION_BANK_CARD_SCAN);
        if (hasPermission) {
            ocrBankCardScan(h5Event);
        }
    }

    /**
     * Configures the card scanner through intent extras and starts it for a result; the plugin is
     * registered first so that onGetResult receives SCAN_OCR_BANK_CARD_REQUEST_CODE.
     */
    public void ocrBankCardScan(H5Event h5Event) {
        Intent intent = new Intent(h5Event.getActivity(), ISCardScanActivity.class);
        intent.putExtra("EXTRA_KEY_SHOW_CLOSE", true);
        intent.putExtra("EXTRA_KEY_ORIENTATION", "ORIENTATION_HORIZONTAL");

        // ARGB colour values with full alpha.
        int textColor = 0xFF2A7DF3;//识别结果颜色
        int borderColor = 0xFF01D2FF;

        intent.putExtra("EXTRA_KEY_COLOR_MATCH", textColor);
        intent.putExtra("EXTRA_KEY_COLOR_NORMAL", borderColor);//识别框边框颜色
        intent.putExtra("EXTRA_KEY_TIPS", "请将银行卡放在框内识别");
        try {
            // The scanner app key comes from manifest meta-data; if the lookup throws, the extra
            // is left unset.
            intent.putExtra("EXTRA_KEY_APP_KEY", Tools.getMetaData(context, "ocr_app_key"));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        intent.putExtra("EXTRA_KEY_GET_NUMBER_IMG", true);  //原图卡号自动裁边
        // The scanner writes its trimmed and original images into the app's files directory;
        // handleOCRBankCard reads the trimmed one back from the same path.
        intent.putExtra("EXTRA_KEY_GET_TRIMED_IMG", cardImagePath(h5Event.getActivity(), BANKCARD_TRIM_DIR)); //截边后图片路径
        intent.putExtra("EXTRA_KEY_GET_ORIGINAL_IMG", cardImagePath(h5Event.getActivity(), BANKCARD_ORG_DIR));
        H5ActivityResultManager.getInstance().put(this);
        h5Event.getActivity().startActivityForResult(intent, SCAN_OCR_BANK_CARD_REQUEST_CODE);
    }

    /**
     * Keeps only the file name of defaultPath and places it in the app-private files directory;
     * for BANKCARD_TRIM_DIR this gives filesDir/trimedcard.jpg.
     */
    private static String cardImagePath(Context ctx, String defaultPath) {
        return new File(ctx.getFilesDir(), new File(defaultPath).getName()).getAbsolutePath();
    }


    /**
     * Returns true only when both camera and external storage write permission are granted.
     * Otherwise, on API 23 and up it requests both with requestCode and this plugin as callback,
     * and the activity must be an H5BaseActivity or the cast throws. Below API 23 it shows a
     * failure toast. In both cases it returns false.
     */
    private boolean checkCameraPermission(Activity context, int requestCode) {
        boolean hasPermission = true;
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            //request permission
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ((H5BaseActivity) context).requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode, this);
            } else {
                ToastUtil.getInstance(context.getApplicationContext()).showToast(R.string.permission_camera_fail);
            }
            hasPermission = false;
        }
        return hasPermission;
    }

    @Override
    public boolean interceptEvent(H5Event event, H5BridgeContext bridgeContext) {
        event.getAction();
        return super.interceptEvent(event, bridgeContext);
    }

    /**
     * Sends a trackPageLintener message to the page with action h5, the given status and the page
     * URL; it does nothing when the bridge or the event is null.
     */
    private void setInterceptEvent(H5BridgeContext bridgeContext, H5Event event, String status) {
        if (bridgeContext != null && event != null) {
            JSONObject params = new JSONObject();
            params.put("action", "h5");
            params.put("status", status);
            params.put("url", event.getH5page().getUrl());

            bridgeContext.sendToWeb("trackPageLintener", Utils.wrapData(params), null);
        }
    }

    /**
     * 当前页面初始化时触发
     */
    @Override
    public void onInitialize(H5CoreNode coreNode) {
        super.onInitialize(coreNode);
        h5Page = (H5Page) coreNode;
        // The Android context behind the page, used later for meta-data and network checks.
        context = h5Page.getContext().getContext();

        Constants.randomKey = "key";
        Constants.randomValue = "value";
        try {
            // The keyboard license comes from manifest meta-data; when the entry is missing, the
            // exception is printed and no license is set.
            PassGuardEdit.setLicense(Tools.getMetaData(context, "weiTongKeyboardLicense"));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 当前页面结束的时候触发
     */
    @Override
    public void onRelease() {
        super.onRelease();
        // Unregisters from result callbacks so that a released page no longer receives them.
        H5ActivityResultManager.getInstance().remove(this);
    }

    /**
     * 这里配置该插件可以处理的一些H5事件，仅处理这些事件
     */
    @Override
    public void onPrepare(H5EventFilter filter) {
        super.onPrepare(filter);
        // Only these two actions reach handleEvent.
        filter.addAction(SHOW_KEYBOARD);
        filter.addAction(HIDE_KEYBOARD);
    }

    /**
     * 获取密码键盘所需数据
     *
     * @param busCode
     */
    public void getCommonData(final String busCode, final int what, final Context context) {
        // Delivers keyboard parameters to mHandler under the code what. A cached string is used
        // only when it holds both randomNum and publicKey; a cache missing either is cleared, and
        // the method calls itself, which then takes the network branch. Otherwise, when the
        // network is available, an RPC runs as a parallel task.
        if (!Tools.isEmpty(CacheManager.getParamInfoSP(mActivity))) {
            final ParamInfoBean response = new Gson().fromJson(CacheManager.getParamInfoSP(context), ParamInfoBean.class);
            if (Tools.isEmpty(response.randomNum) || Tools.isEmpty(response.publicKey)) {
                CacheManager.setParamInfoSP("", mActivity);
                getCommonData(busCode, what, context);
            } else
                UIHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        showCommonDataSuccess(response, what);
                    }
                });
        } else {
            // With no network, nothing is delivered, so no keyboard appears for this request.
            if (AppUtil.isNetAvailable(context, true))
                Tools.getTaskService().parallelExecute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Userinfo_serviceClient demoAppClient = Tools.getRpcService().getRpcProxy(Userinfo_serviceClient.class);
                            Uif10001DoPostReq request = new Uif10001DoPostReq();
                            final ParamInfoRequestPro _requestBody = new ParamInfoRequestPro();
                            // The request carries the common header and an empty body.
                            _requestBody.header = Tools.getCommonHeader();

                            ParamInfoRequest body = new ParamInfoRequest();
                            _requestBody.body = body;
                            request._requestBody = _requestBody;
                            String response = demoAppClient.paramInfoPost(request);

                            ParamInfoBeanPro responseData = new Gson().fromJson(response, ParamInfoBeanPro.class);
                            if (responseData == null || responseData.body == null || responseData.header == null) {
                                LoggerFactory.getTraceLogger()
                                        .info("paramInfo请求", " fail");
                                showCommonDataFailed(null);
                            } else {
                                LoggerFactory.getTraceLogger()
                                        .debug("paramInfo请求", "cstNo == " + responseData.toString()
                                        );
                            }

                            // Only errorCode 0 counts as success; the body is cached so that later
                            // shows skip the RPC.
                            if ("0".equals(responseData.body.errorCode)) {
                                CacheManager.setParamInfoSP(new Gson().toJson(responseData.body), mActivity);
                                LoggerFactory.getTraceLogger()
                                        .info("paramInfo请求", " success");
                                showCommonDataSuccess(responseData.body, what);
                            } else {
                                LoggerFactory.getTraceLogger()
                                        .info("paramInfo请求", " fail");
                                showCommonDataFailed(null);
                            }
                        } catch (Throwable e) {
                            LoggerFactory.getTraceLogger()
                                    .error("paramInfo请求", e);
                            showCommonDataFailed(null);
                        }
                    }
                });
        }
    }

    public void showCommonDataSuccess(ParamInfoBean paramInfo, int what) {
        // sendMessage can be called from the background RPC thread; the message is then handled on
        // mHandler's Looper.
        Message msg = new Message();
        msg.obj = paramInfo;
        msg.what = what;
        mHandler.sendMessage(msg);
    }

    public void showCommonDataFailed(Object paramInfo) {
    }

    private void hideKeyBoard() {
        // Does nothing when no keyboard has been created yet.
        if (mPassGuardManagerNew != null)
            mPassGuardManagerNew.closeKeyboard();
    }

    private void showNumKeyboard(final H5BridgeContext bridgeContext, String type, boolean isOutsideShutDown, int number, boolean isMultiKeyboard, int inputLength) {
        // Builds the options, with isNum true only for type number and maxLength from inputLength.
        // Without param, it fetches the parameters and returns, and mHandler calls it again later.
        // With param, it builds a new manager on mActivity with the random number and the split
        // public key, shows it, and forwards each input callback to the page as keyboardInputMsg
        // wrapped under data.
        JSONObject boardOptions = new JSONObject();
        if (!Tools.isEmpty(type) && "number".equals(type)) {
            boardOptions.put("isNum", true);
        } else {
            boardOptions.put("isNum", false);
        }
        boardOptions.put("maxLength", inputLength);

        if (param == null) {
            getCommonData(UserUtil.getInstance().getBusCode(), EVENT_SHOW_KEYBOARD, context);
        } else {
            // A manager that exists but is not showing is replaced without being closed.
            if (mPassGuardManagerNew != null && mPassGuardManagerNew.isKeyBoardShowing()) {
                mPassGuardManagerNew.closeKeyboard();
                mPassGuardManagerNew = null;
            }
            mPassGuardManagerNew = new PassGuardManagerNew(mActivity);
            mPassGuardManagerNew.initKeyBoard(boardOptions, param.randomNum, convertPublicKey(param.publicKey),
                    isOutsideShutDown, new CallBackFunction() {
                        @Override
                        public void callBack(JSONObject jsonObject) {
                            // 键盘输入内容不写入日志
                            LoggerFactory.getTraceLogger()
                                    .debug("键盘输入回调",
                                            "received");
                            // This bridgeContext is the argument captured when the keyboard was
                            // built, not the field, so input still goes to the page that opened
                            // it.
                            if (bridgeContext != null)
                                bridgeContext.sendToWeb("keyboardInputMsg", wrapData(jsonObject), null);
                        }
                    });
            mPassGuardManagerNew.showKeyBoard();
        }
    }

    public static JSONObject wrapData(JSONObject jo) {
        // Nests a non-empty object under data, so {a:1} becomes {data:{a:1}}; null or empty
        // objects are returned as they are.
        if (jo != null && !jo.isEmpty()) {
            JSONObject data = new JSONObject();
            data.put("data", jo);
            return data;
        } else {
            return jo;
        }
    }

    // 在公钥中间插入分隔符"|"
    public String convertPublicKey(String publicKey) {
        // Inserts the separator at length/2, so ABCDE (length 5) becomes AB|CDE; input that
        // Tools.isEmpty treats as empty is returned unchanged.
        String exp = "";
        try {
            if (!Tools.isEmpty(publicKey)) {
                StringBuilder sb = new StringBuilder(publicKey);
                sb.insert(publicKey.length() / 2, "|");
                publicKey = sb.toString();
            }

            exp = publicKey;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return exp;
    }

    /**
     * 拍照/相册回传
     */
    @Override
    public void onGetResult(int requestCode, int resultCode, Intent data) {
        // Every launch registers the plugin again, so it is removed first; branches that start
        // another activity register it again before launching.
        H5ActivityResultManager.getInstance().remove(this);
        // Without a bridge there is nowhere to send results, so nothing is handled.
        if (null == bridgeContext) {
            return;
        }

        switch (requestCode) {
            // The camera result opens the clip activity on the saved photo with its EXIF rotation,
            // without checking resultCode.
            case REQUEST_CODE_CAMERA:
                Intent intent = new Intent(event.getActivity(), ClipActivity_.class);
                intent.putExtra("path", mPhotoPath);
                intent.putExtra("isPaiZhao", true);
                int degree = getBitmapDegree(mPhotoPath);
                intent.putExtra("degree", degree);
                H5ActivityResultManager.getInstance().put(this);
                event.getActivity().startActivityForResult(intent, CAMERA_CLIP);
                break;
            case REQUEST_CODE_PHOTO:
                // Gallery result: the picked URI is resolved to a path and passed with its
                // rotation to the clip activity; an IOException from the copy skips the clip step.
                try {
                    Uri uri = data.getData();

                    actualImage = FileUtils.from(event.getActivity().getApplicationContext(), uri);

                    String picPath = ImageUtils.getImageAbsolutePath(event.getActivity(), uri);
                    Intent intent1 = new Intent(event.getActivity(), ClipActivity_.class);
                    intent1.putExtra("path", picPath);
                    intent1.putExtra("isPaiZhao", false);
                    int bitmapDegree = getBitmapDegree(picPath);
                    intent1.putExtra("degree", bitmapDegree);
                    H5ActivityResultManager.getInstance().put(this);
                    event.getActivity().startActivityForResult(intent1, PHOTO_CLIP);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case CAMERA_CLIP:
                // An OK clip sends imageData as camPicture; any other result reopens the camera.
                if (resultCode == Activity.RESULT_OK) {
                    String imageData = data.getStringExtra("imageData");
                    bridgeContext.sendBridgeResult("camPicture", imageData);
                } else
                    showCamera(event.getActivity());
                break;
            case PHOTO_CLIP:
                // An OK clip sends imageData as picture; any other result reopens the gallery
                // picker.
                if (resultCode == Activity.RESULT_OK) {
                    String imageData = data.getStringExtra("imageData");

                    bridgeContext.sendBridgeResult("picture", imageData);
                } else
                    showPhoto();

                break;
            case SCAN_REQUEST_CODE:
                // Returns the text extra as result; a null intent returns here, before the cancel
                // handling below.
                if (data != null) {
                    if (data.hasExtra("text")) {
                        JSONObject js = new JSONObject();
                        js.put("result", data.getStringExtra("text"));

                        bridgeContext.sendBridgeResult(js);
                    }
                } else {
                    return;
                }

                break;
            case SCAN_OCR_BANK_CARD_REQUEST_CODE:
                // The OCR result is turned into bridge data off the main thread in
                // handleOCRBankCard.
                CCREngine.ResultData resultData = (CCREngine.ResultData) data.getSerializableExtra("EXTRA_KEY_RESULT");
                handleOCRBankCard(resultData);
                break;
        }
        // Runs after every case except the null-data scan return, so any cancelled result also
        // sends result false with errorCode -1, even after a clip branch has reopened the camera
        // or gallery.
        if (resultCode == Activity.RESULT_CANCELED) {
            JSONObject data1 = new JSONObject();
            data1.put("result", "false");
            data1.put("errorCode", "-1");
            data1.put("errorMessage", "取消设置");
            bridgeContext.sendBridgeResult(data1);
        }
    }

    private void handleOCRBankCard(final CCREngine.ResultData resultData) {
        // On a pool thread, collects the card fields, compresses the trimmed card image, encodes
        // it as Base64 and sends everything as one bridge result.
        Tools.getThreadPoolExecutor().execute(new Runnable() {
            @Override
            public void run() {
                JSONObject data = new JSONObject();
                data.put("kCardNumber", resultData.getCardNumber());
                data.put("kBankName", resultData.getCardInsName());
                data.put("kBankCardType", resultData.getBankCardType());
                data.put("kCreditCardType", resultData.getCreditCardType());
                data.put("kBankID", resultData.getCardInsId());

                // Reads the same app-private path that the scan intent was given for the trimmed
                // image.
                File newCompressedFile = customCompressImage(new File(cardImagePath(event.getActivity(), BANKCARD_TRIM_DIR)));

                Bitmap myBitmap = BitmapFactory.decodeFile(newCompressedFile.getAbsolutePath());

                String s = BitmapUtil.bitmapToBase64(myBitmap);

                data.put("kOpenSDKCardResultTypeImage", s);
                bridgeContext.sendBridgeResult(data);
            }
        });
    }

    /**
     * 压缩单张图片
     */
    public File customCompressImage(File filePath) {
        try {
            // Scales the image to at most 600x600 at quality 75 as WEBP into the activity's cache
            // directory.
            compressedImage = new Compressor(event.getActivity())
                    .setMaxWidth(600)
                    .setMaxHeight(600)
                    .setQuality(75)
                    .setCompressFormat(Bitmap.CompressFormat.WEBP)
                    .setDestinationDirectoryPath(
                            event.getActivity().getCacheDir()
                                    .getAbsolutePath())
                    .compressToFile(filePath);

            return compressedImage;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return compressedImage;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        LoggerFactory.getTraceLogger().debug(TAG, "onRequestPermissionsResult: requestCode=" + requestCode);
        // Only the first grant result is checked; for the combined request from
        // checkCameraPermission, that entry is the camera.
        mActivity = event.getActivity();
        // Denied scan codes tell the page openCamera false and result -1, then show a dialog that
        // leads to system settings; plain camera and gallery denials only show the dialog.
        if ((requestCode == REQUIRE_CAMERA_PERMISSION_BANK_CARD_SCAN || requestCode == REQUIRE_CAMERA_PERMISSION_ID_CARD_SCAN
                || requestCode == REQUIRE_CAMERA_PERMISSION_ER_WEI_MA_SCAN) && (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            //没有权限
            if (null != bridgeContext) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("openCamera", "false");
                jsonObject.put("cardNumber", "");
                jsonObject.put("result", -1);
                bridgeContext.sendBridgeResult(jsonObject);
            }
            showCameraRightDialog("相机权限提示", "程序未设置访问相机权限，需要设置后才可以访问相机", "去设置");
            return;
        } else if (requestCode == REQUIRE_CAMERA_PERMISSION && (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            //没有权限
            showCameraRightDialog("相机权限提示", "程序未设置访问相机权限，需要设置后才可以访问相机", "去设置");
            return;
        } else if (requestCode == CAMERA_REQUIRE_STORAGE_PERMISSION && (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            //没有权限
            showCameraRightDialog("相册权限提示", "程序未设置访问相册权限，需要设置后才可以访问相册", "去设置");
            return;
        }

        // After a grant, resumes the flow that asked for the permission.
        switch (requestCode) {
            case REQUIRE_CAMERA_PERMISSION_BANK_CARD_SCAN:
                ocrBankCardScan(event);
                break;
            case REQUIRE_CAMERA_PERMISSION:
                showCamera(mActivity);
                break;
            case CAMERA_REQUIRE_STORAGE_PERMISSION:
                showPhoto();
                break;
            default:
                break;
        }
    }


    private void showCamera(Activity context) {
        // Creates a hidden cache folder on external storage and names the file by the current time
        // in milliseconds with a .png suffix. Below API 24 the output URI is a file URI; from API
        // 24 it comes from a MediaStore insert with the path in DATA, because file URIs can no
        // longer be shared with other apps.
        File file = new File(Environment.getExternalStorageDirectory(), ".ClipHeadPhoto/cache/");
        if (!file.exists()) {//判断文件目录是否存在
            file.mkdirs();
        }
        photoSavePath = Environment.getExternalStorageDirectory() + "/.ClipHeadPhoto/cache/";
        photoSaveName = System.currentTimeMillis() + ".png";
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        savePath = new File(photoSavePath, photoSaveName);
        mPhotoPath = savePath.getPath();
        Uri imageUri;
        if (Build.VERSION.SDK_INT < 24) {
            imageUri = Uri.fromFile(savePath);
        } else {
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.DATA, savePath.getAbsolutePath());
            imageUri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        }
        intent.putExtra("orientation", 0);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        // Registered before launch so that onGetResult sees REQUEST_CODE_CAMERA.
        H5ActivityResultManager.getInstance().put(this);
        context.startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    private void showPhoto() {
        // Opens a content picker limited to images; its result arrives as REQUEST_CODE_PHOTO.
        Intent intent2 = new Intent(Intent.ACTION_GET_CONTENT, null);
        intent2.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        H5ActivityResultManager.getInstance().put(this);
        event.getActivity().startActivityForResult(intent2, REQUEST_CODE_PHOTO);
    }

    private void showCameraRightDialog(String title, String message, String buttonMessage) {
        // Replaces any dialog that is showing; the button opens the system Settings screen and
        // then dismisses the dialog.
        hideDialog();
        alertDialog = new CommonAlertDialog.Builder(mActivity)
                .setTitle(title)
                .setMessage(message)
                .setOkButton(buttonMessage, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_SETTINGS);
                        mActivity.startActivity(intent);
                        dialog.dismiss();
                    }
                })
                .build();
        alertDialog.show();
    }

    private void hideDialog() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
            alertDialog = null;
        }
    }

    /**
     * 读取图片属性：旋转的角度
     *
     * @param path 图片绝对路径
     * @return degree旋转的角度
     */
    public static int getBitmapDegree(String path) {
        // Maps EXIF orientation to 90, 180 or 270 degrees; a normal, missing or mirrored
        // orientation, or an unreadable file, gives 0.
        int degree = 0;
        try {
            // 从指定路径下读取图片，并获取其EXIF信息
            ExifInterface exifInterface = new ExifInterface(path);
            // 获取图片的旋转信息
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
                default:
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return degree;
    }


    /**
     * Activity request codes handled in onGetResult; they differ from the clip codes 9 and 10.
     */
    public static final int REQUEST_CODE_CAMERA = 1004;

    public static final int REQUEST_CODE_PHOTO = 1003;
    public static final int SCAN_REQUEST_CODE = 1000;
    public static final int SCAN_OCR_BANK_CARD_REQUEST_CODE = 1002;
    /**
     * Filled in showOCRBankCard from the event's key array.
     */
    private List<String> ocrBankCardKeyList;
    /**
     * Only the file names of these two paths are used, through cardImagePath, so the images land
     * in the app's files directory.
     */
    public static final String BANKCARD_TRIM_DIR = Environment.getExternalStorageDirectory() + "/trimedcard.jpg"; //银行卡截边后存储路径
    public static final String BANKCARD_ORG_DIR = Environment.getExternalStorageDirectory() + "/origianlcard.jpg"; //银行卡原图存储路径
}
