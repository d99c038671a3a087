/*
 * Bridges calls from an H5 page to native features of the banking app: bank-card and ID-card OCR,
 * gesture and fingerprint login settings, logout, cache clearing and sizing, photo saving, map-app
 * choice, banner images, PDF display and cached product and rights data. handleEvent stores the
 * event, bridge context and activity in fields, then dispatches on the action name. Handlers that
 * launch an activity for result register the plugin with H5ActivityResultManager, so onGetResult
 * can later answer through the stored bridgeContext. RPC calls run on task-service threads and
 * most post their answers back through UIHandler. Permission grants arrive in
 * onRequestPermissionsResult, which resumes the camera, gallery or bank-card flow by request code.
 * Because per-call state lives in shared fields, a delayed answer goes to whichever call was
 * handled last.
 */
package com.mobile.mbank.launcher.h5nebula.plugins;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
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
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.permission.RequestPermissionsResultCallback;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.common.TaskScheduleService.ScheduleType;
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
import com.mobile.mbank.base.data.AppCache;
import com.mobile.mbank.base.dialog.BaseDialog;
import com.mobile.mbank.base.utils.AppUtil;
import com.mobile.mbank.base.utils.StringUtils;
import com.mobile.mbank.base.utils.UIHandler;
import com.mobile.mbank.common.api.dialog.ConfirmDialog;
import com.mobile.mbank.common.api.ocr.activity.MocrBankCardActivity;
import com.mobile.mbank.common.api.ocr.activity.MocrIDCardActivity;
import com.mobile.mbank.launcher.R;
import com.mobile.mbank.launcher.activity.MainActivity;
import com.mobile.mbank.launcher.activity.MainActivity_;
import com.mobile.mbank.launcher.activity.PdfTestActivity_;
import com.mobile.mbank.launcher.activity.login.LoginActivityZW_;
import com.mobile.mbank.launcher.activity.login.MyGestureCreateActivity_;
import com.mobile.mbank.launcher.activity.login.MyGestureRecognitionActivity_;
import com.mobile.mbank.launcher.bean.H5ResponseBean;
import com.mobile.mbank.launcher.bean.LocalLoginBean;
import com.mobile.mbank.launcher.event.MainEvent;
import com.mobile.mbank.launcher.event.MainEventEnum;
import com.mobile.mbank.launcher.rpc.Userinfo_serviceClient;
import com.mobile.mbank.launcher.rpc.model.FingerPrintGestureOpenRequest;
import com.mobile.mbank.launcher.rpc.model.FingerPrintGestureOpenRequestBody;
import com.mobile.mbank.launcher.rpc.model.FingerPrintGestureOpenResponse;
import com.mobile.mbank.launcher.rpc.model.GC02012Bean;
import com.mobile.mbank.launcher.rpc.model.INN000003ResponseBody;
import com.mobile.mbank.launcher.rpc.model.ParamInfoBean;
import com.mobile.mbank.launcher.rpc.request.GC02009DoPostReq;
import com.mobile.mbank.launcher.rpc.request.GC02009RequestBody;
import com.mobile.mbank.launcher.rpc.request.GC02009RequestParam;
import com.mobile.mbank.launcher.rpc.request.GC02012DoPostReq;
import com.mobile.mbank.launcher.rpc.request.GC02012RequestBody;
import com.mobile.mbank.launcher.rpc.request.GC02012RequestParam;
import com.mobile.mbank.launcher.rpc.request.LogoutBean;
import com.mobile.mbank.launcher.rpc.request.Ml01008DoPostReq;
import com.mobile.mbank.launcher.utils.AppConfig;
import com.mobile.mbank.launcher.utils.DataCleanManager;
import com.mobile.mbank.launcher.utils.DateUtil;
import com.mobile.mbank.launcher.utils.FileUtils;
import com.mobile.mbank.launcher.utils.FingerPrintDialogUtil;
import com.mobile.mbank.launcher.utils.ImageToBase64Util;
import com.mobile.mbank.launcher.utils.ImageUtils;
import com.mobile.mbank.launcher.utils.LoginUtil;
import com.mobile.mbank.launcher.utils.MapUtil;
import com.mobile.mbank.launcher.utils.PermissionsUtil;
import com.mobile.mbank.launcher.utils.ToastUtil;
import com.mobile.mbank.launcher.utils.Tools;
import com.mobile.mbank.launcher.utils.UserUtil;
import com.mobile.mbank.launcher.widget.Dialog.MapSwitchDialog;
import com.mobile.mbank.launcher.widget.clip.ClipActivity_;
import com.mobile.mbank.launcher.widget.clip.ImageTools;
import com.mobile.mbank.launcher.widget.compressor.Compressor;
import com.mobile.mbank.launcher.widget.gesture.BitmapUtil;
import com.ynet.fingerlib.FingerprintIdentify;
import com.ynet.fingerlib.base.BaseFingerprint;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import org.greenrobot.eventbus.EventBus;

/**
 * Page-scoped plugin that is also its own activity-result and permission callback. One instance
 * serves one page, so the fields below carry state from handleEvent to the later callbacks.
 */
@SuppressWarnings("ALL")
public class H5OcrApiPlugin extends H5SimplePlugin implements OnH5ActivityResult, RequestPermissionsResultCallback {
	/**
	 * Deprecated action-name constants. handleEvent compares the action against string literals,
	 * and none of these fields appear in its dispatch.
	 */
	@Deprecated
	public static final String GET_FINGER = "getFinger";
	@Deprecated
	public static final String OPEN_GESTURE_SHOW = "openGestureShow";
	@Deprecated
	public static final String CLOSE_GESTURE_SHOW = "closeGestureShow";
	@Deprecated
	public static final String GET_GESTURE_SHOW = "getGestureShow";
	@Deprecated
	public static final String GET_GESTURE = "getGesture";
	/**
	 * Activity request codes for the password-setting and gesture/fingerprint flows. onGetResult
	 * switches on them, and REQUEST_GESTURE_CORRECT is the one code exempt from the blanket cancel
	 * answer. Values 2 to 5 repeat the permission codes below, but the two sets arrive through
	 * separate callbacks, so they do not collide.
	 */
	public static final int REQUEST_JUMP_2_PSD_SETTING = 0;
	public static final int REQUEST_GESTURE_OPEN = 1;
	public static final int REQUEST_FINGER_PRINT_OPEN_FINGER_PRINTOR_VERIFY = 2;
	public static final int REQUEST_OPEN_FINGER_ = 3;
	public static final int REQUEST_FINGER_PRINTOR_VERIFY = 4;
	public static final int REQUEST_GESTURE_CORRECT = 5;
	/**
	 * request code for take photo from gallery
	 */
	public static final int REQUEST_CODE_PHOTO = 1003;
	/**
	 * request code for take photo from camera
	 */
	public static final int REQUEST_CODE_CAMERA = 1004;//启动照相
	/**
	 * request code for camera, cannot be 0
	 */
	public static final int REQUIRE_CAMERA_PERMISSION = 2;

	/**
	 * camera 获取存储权限
	 */
	public static final int CAMERA_REQUIRE_STORAGE_PERMISSION = 3;

	/**
	 * camera photoClip
	 */
	public static final int PHOTO_CLIP = 9;
	/**
	 * Request code for the crop screen that follows a camera capture. A RESULT_OK answer is sent
	 * to the page under "camPicture"; any other non-cancel result opens the camera again.
	 */
	public static final int CAMERA_CLIP = 10;
	/**
	 * 二维码扫描
	 */
	public static final int REQUIRE_CAMERA_PERMISSION_ER_WEI_MA_SCAN = 4;
	/**
	 * 银行卡扫描 6.0以后提示权限框
	 */
	public static final int REQUIRE_CAMERA_PERMISSION_BANK_CARD_SCAN = 5;
	/**
	 * Permission code for the ID-card scan. onRequestPermissionsResult only handles the denial
	 * case for it; a grant does not resume anything here.
	 */
	public static final int REQUIRE_CAMERA_PERMISSION_ID_CARD_SCAN = 6;
	/**
	 * request code for two diemsnsion code SCAN_REQUEST_CODE
	 */
	public static final int SCAN_REQUEST_CODE = 1000;
	/**
	 * Request code that ocrBankCardScan passes to the card-scan activity and that onGetResult maps
	 * to handleOCRBankCard.
	 */
	public static final int SCAN_OCR_BANK_CARD_REQUEST_CODE = 1002;
	/**
	 * Holds the same text as the "getCacheSize" literal used in getConfig, eventList and
	 * handleEvent.
	 */
	public static final String H5_EVENT_GET_CACHE_SIZE = "getCacheSize";

	private static final String TAG = H5OcrApiPlugin.class.getSimpleName();


	/**
	 * Builds the registration config for this plugin: bundle, class name, page scope and the
	 * action names it answers. The list matches eventList in the constructor except that eventList
	 * also holds "showLeftMenua". "getGesture" and "showLeftMenu" are handled in handleEvent but
	 * appear in neither list.
	 */
	public static H5PluginConfig getConfig() {
		H5PluginConfig config = new H5PluginConfig();
		config.bundleName = "com-mobile-mbank-launcher-mobilebank";
		config.className = H5OcrApiPlugin.class.getName();
		config.scope = "page";
		config.setEvents("ocrCard");
		config.setEvents("localFingerGestureStatus");
		config.setEvents("jump2SystemSettingPage");
		config.setEvents("checkFingerSupport");
		config.setEvents("verifyGesture");
		config.setEvents("setGesture");
		config.setEvents("shutDownGesture");
		config.setEvents("assetInfo");
		config.setEvents("openFingerPrint");
		config.setEvents("shutDownFingerPrint");
		config.setEvents("logout");
		config.setEvents("productOnSale");
		config.setEvents("getUserRightsInfo");
		config.setEvents("changeThePin");
		config.setEvents("connectBLEKey");
		config.setEvents("getBLEKeyConnectStatus");
		config.setEvents("disconnectBLEKey");
		config.setEvents("doSign");
		config.setEvents("verifyThePin");
		config.setEvents("pushCustomWindow");
		config.setEvents("bannerDetail");
		config.setEvents("clearCache");
		config.setEvents("showThirdPartyMap");
		config.setEvents("savePhoto");
		config.setEvents("getCacheSize");
		config.setEvents("getNativePDFURL");
		return config;
	}

	/**
	 * Fixed file paths at the root of external storage. The scan activity is told to write its
	 * trimmed and original card images here, and ocrInfo later reads the trimmed one back to build
	 * the image field of the result.
	 */
	public static final String BANKCARD_TRIM_DIR = Environment.getExternalStorageDirectory() + "/trimedcard.jpg";
	public static final String BANKCARD_ORG_DIR = Environment.getExternalStorageDirectory() + "/origianlcard.jpg";

	/**
	 * Base64 signature from the last successful fingerprint match, set in doFingerVerification's
	 * onSucceed.
	 */
	private String signedData;
	/**
	 * mActivity and activity are both set from the event in handleEvent. mActivity is also
	 * refreshed in onRequestPermissionsResult, and each helper reads one or the other.
	 */
	private Activity mActivity;
	private FingerPrintDialogUtil mFingerprintAuthenticationDialog;
	private String publicKey;
	private String deviceId;
	private boolean isConfiguredFingerprint;
	/**
	 * Created at construction. showCommonDataSuccess fills its publicKey and randomNum before any
	 * fingerprint flow, and doFingerVerification reads randomNum.
	 */
	private ParamInfoBean paramInfo = new ParamInfoBean();
	private Dialog dialog;
	private Activity activity;
	/**
	 * actualImage holds the gallery image copied to a file. compressedImage holds the last output
	 * of customCompressImage, or the input file when compression failed.
	 */
	private File actualImage;
	private File compressedImage;

	List<String> certDn = new ArrayList<>();
	List<String> certType = new ArrayList<>();


	/**
	 * Rebuilt on every initFingerPrintIdentifer call, so the support check and each open flow get
	 * a fresh identifier. The dialog listener and closeFinger act on whichever instance is
	 * current.
	 */
	private FingerprintIdentify mFingerprintIdentify;

	/**
	 * Created once and then reused by every later fingerprint dialog. Its onDismiss cancels
	 * identification on the current mFingerprintIdentify, not the one in use when the listener was
	 * made.
	 */
	private FingerPrintDialogUtil.FingerprintListence listence;
	private MapSwitchDialog bottomDialog;
	private MapSwitchDialog.BtnListener bottomListener;

	/**
	 * Both are set in onInitialize. context is the page's context and is used by getCacheSize, the
	 * OCR app-key lookup, the gesture flags and the fingerprint identifier.
	 */
	private H5Page h5Page;
	private Context context;
	/**
	 * Event of the last handled call. savePhoto, showThirdPartyMap, the activity-result cases and
	 * the permission callback read it, not the event of the call that started their flow.
	 */
	private H5Event event;
	/**
	 * Set by showCamera before capture. mPhotoPath is how onGetResult finds the photo, because the
	 * camera result does not carry its path.
	 */
	private String photoSaveName;
	private String photoSavePath;
	private String mPhotoPath;
	private File savePath;
	/**
	 * Bridge context of the last handled call. Every delayed answer from activity results,
	 * permission callbacks, dialogs and RPC threads is sent through this field or a captured copy
	 * of it.
	 */
	private H5BridgeContext bridgeContext;
	/**
	 * ocrBankCardKeyList holds the optional "key" string array from the last ocrCard call, or null
	 * when the page sent none.
	 */
	private List<String> ocrIDCardKeyList;
	private List<String> ocrBankCardKeyList;
	/**
	 * Action names passed to the event filter in onPrepare. An action missing from this list is
	 * not delivered to handleEvent by the filter.
	 */
	private List<String> eventList = new ArrayList<>();

	/**
	 * Fills eventList. It must hold every action the page may call, because onPrepare hands this
	 * list to the filter.
	 */
	public H5OcrApiPlugin() {
		eventList.add("ocrCard");
		eventList.add("localFingerGestureStatus");
		eventList.add("jump2SystemSettingPage");
		eventList.add("checkFingerSupport");
		eventList.add("verifyGesture");
		eventList.add("setGesture");
		eventList.add("shutDownGesture");
		eventList.add("assetInfo");
		eventList.add("openFingerPrint");
		eventList.add("shutDownFingerPrint");
		eventList.add("logout");
		eventList.add("productOnSale");
		eventList.add("getUserRightsInfo");
		eventList.add("showLeftMenua");
		eventList.add("changeThePin");
		eventList.add("connectBLEKey");
		eventList.add("getBLEKeyConnectStatus");
		eventList.add("disconnectBLEKey");
		eventList.add("doSign");
		eventList.add("verifyThePin");
		eventList.add("pushCustomWindow");
		eventList.add("bannerDetail");
		eventList.add("clearCache");
		eventList.add("showThirdPartyMap");
		eventList.add("savePhoto");
		eventList.add("getCacheSize");
		eventList.add("getNativePDFURL");
	}

	/**
	 * Replaces the filter's event list with eventList after the base class has prepared it.
	 */
	@Override
	public void onPrepare(H5EventFilter filter) {
		super.onPrepare(filter);
		filter.setEventsList(eventList);
	}

	/**
	 * Values for the `what` argument of getCommonData. showCommonDataSuccess acts on
	 * EVENT_PARAM_INFO and EVENT_CLOSE_FINGER only; any other value just fills paramInfo.
	 */
	private static final int EVENT_PARAM_INFO = 0;
	private static final int EVENT_CLOSE_FINGER = 1;
	private static final int EVENT_VERIFY_FINGER = 2;
	private static final int EVENT_PARAM_INFO_DEFAULT = 3;
	//最大可用指纹次数
	private static final int MAX_AVAILABLE_TIMES = 5;

	/**
	 * Entry point for every bridge call. It first stores the bridge context, event, both activity
	 * fields and the device id, then runs the handler that matches the action. It returns true for
	 * every action, unknown ones included, so the call counts as handled even when no answer is
	 * sent.
	 */
	@Override
	public boolean handleEvent(H5Event event, final H5BridgeContext bridgeContext) {
		this.bridgeContext = bridgeContext;
		activity = event.getActivity();
		this.event = event;
		String action = event.getAction();
		// Reads the ANDROID_ID setting on every call. The result is sent as the device number in
		// the GC02012 and ML01008 requests.
		deviceId = Settings.System.getString(event.getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
		mActivity = event.getActivity();
		if ("ocrCard".equals(action)) {
			// Removing before putting keeps the plugin registered at most once. onGetResult
			// removes it again, so each registration receives a single result.
			H5ActivityResultManager.getInstance().remove(this);
			H5ActivityResultManager.getInstance().put(this);
			showOCRBankCard(event, bridgeContext);
		} else if ("localFingerGestureStatus".equals(action)) {//本地是否有手势，指纹 密码 判断缓存
			localCacheFingerGestureStatus(event, bridgeContext);
		} else if ("jump2SystemSettingPage".equals(action)) {//打开系统手机设置页
			openSysSettingPage(event, bridgeContext);
		} else if ("checkFingerSupport".equals(action)) { //检测是否有指纹功能
			checkFingerSupport(event, bridgeContext);
		} else if ("verifyGesture".equals(action)) { //手势验证
			verifyGesture(event, bridgeContext);
		} else if ("setGesture".equals(action)) { //手势创建
			setGesture(event, bridgeContext);
		} else if ("shutDownGesture".equals(action)) { //关闭手势密码
			closeGesture(event, bridgeContext);
		} else if ("getGesture".equals(action)) {//获取手势
			getGesture(event, bridgeContext);
		} else if ("openFingerPrint".equals(action)) { //开启指纹
			openFingerPrint(event, bridgeContext);
		} else if ("shutDownFingerPrint".equals(action)) { //关闭指纹
			// Both branches end in closeFingerPrint. The getCommonData route reaches it through
			// showCommonDataSuccess, after the fixed fingerprint parameters are put into
			// paramInfo.
			if (paramInfo == null) {
				getCommonData(event, bridgeContext, EVENT_CLOSE_FINGER, null, null);
			} else {
				closeFingerPrint(event, bridgeContext);
			}
		} else if ("assetInfo".equals(action)) { //资产信息
			getAssetInfo();
		} else if ("logout".equals(action)) { //Logout
			logout(event, bridgeContext);
		} else if ("showLeftMenua".equals(action)) {
			LoggerFactory.getTraceLogger().debug("showLeftMenua", "showLeftMenua begin");
		} else if ("showLeftMenu".equals(action)) {
			LoggerFactory.getTraceLogger().debug("showLeftMenua", "showLeftMenua begin");
		} else if ("productOnSale".equals(action)) {
			productOnSale();
		} else if ("getUserRightsInfo".equals(action)) {
			getUserRightInfo();
		} else if ("pushCustomWindow".equals(action)) {
			openPDF(event, bridgeContext);
		} else if ("bannerDetail".equals(action)) {
			bannerDetail(event, bridgeContext);
		} else if ("clearCache".equals(action)) {
			cleanCache(event, bridgeContext);
		} else if ("showThirdPartyMap".equals(action)) {
			showThirdPartyMap(event, bridgeContext);
		} else if ("savePhoto".equals(action)) {
			savePhoto(event, bridgeContext);
		} else if ("getCacheSize".equals(action)) {//获取缓存大小
			getCacheSize(event, bridgeContext);
		} else if ("getNativePDFURL".equals(action)) {
			getNativePDFURL();
		}
		// Always true: unknown actions are also reported as handled.
		return true;
	}

	/**
	 * Answers with a fixed asset URL for a bundled PDF, with errorCode "0" and an empty errorMsg.
	 */
	private void getNativePDFURL() {
		String result = "file:///android_asset/budongchandengjibiao.pdf";
		JSONObject data = new JSONObject();
		data.put("data", result);
		data.put("errorCode", "0");
		data.put("errorMsg", "");
		bridgeContext.sendBridgeResult(data);
	}

	/**
	 * Deletes a fixed set of app-private directories and database files through DataCleanManager.
	 * result is true only when the call returns without throwing. errorCode "0" is sent either
	 * way, under both the "errorCode" and "errorcode" keys.
	 */
	private void cleanCache(H5Event event, H5BridgeContext bridgeContext) {
		boolean result = false;
		try {
			// Every path is built from the package name under /data/data. Each database is listed
			// together with its -journal file, so no stale journal is left beside a deleted
			// database.
			DataCleanManager.cleanApplicationData(activity,
					"/data/data/" + activity.getPackageName() + "/app_bugly",
					"/data/data/" + activity.getPackageName() + "/app_core_ucmobile",
					"/data/data/" + activity.getPackageName() + "/app_crash",
					"/data/data/" + activity.getPackageName() + "/app_cyclone",
					"/data/data/" + activity.getPackageName() + "/app_h5Container",
					"/data/data/" + activity.getPackageName() + "/app_plugins",
					"/data/data/" + activity.getPackageName() + "/app_plugins_lib",
					"/data/data/" + activity.getPackageName() + "/app_plugins_opt",
					"/data/data/" + activity.getPackageName() + "/app_plugins_patch",
					"/data/data/" + activity.getPackageName() + "/app_SGLib",
					"/data/data/" + activity.getPackageName() + "/app_sslcache",
					"/data/data/" + activity.getPackageName() + "/app_textures",
					"/data/data/" + activity.getPackageName() + "/app_ucmsdk",
					"/data/data/" + activity.getPackageName() + "/app_webview",
					"/data/data/" + activity.getPackageName() + "/code_cache",
					"/data/data/" + activity.getPackageName() + "/crashsdk",
					"/data/data/" + activity.getPackageName() + "/dexpatch",
					"/data/data/" + activity.getPackageName() + "/libs",
					"/data/data/" + activity.getPackageName() + "/permission_guard",
					"/data/data/" + activity.getPackageName() + "/ucwa",
					"/data/data/" + activity.getPackageName() + "/databases/alsn20170807.db",
					"/data/data/" + activity.getPackageName() + "/databases/alsn20170807.db-journal",
					"/data/data/" + activity.getPackageName() + "/databases/bugly_db_",
					"/data/data/" + activity.getPackageName() + "/databases/bugly_db_-journal",
					"/data/data/" + activity.getPackageName() + "/databases/dynamic_release.db",
					"/data/data/" + activity.getPackageName() + "/databases/dynamic_release.db-journal",
					"/data/data/" + activity.getPackageName() + "/databases/ForerunnerCount.db",
					"/data/data/" + activity.getPackageName() + "/databases/ForerunnerCount.db-journal",
					"/data/data/" + activity.getPackageName() + "/databases/httpdns.db",
					"/data/data/" + activity.getPackageName() + "/databases/httpdns.db-journal",
					"/data/data/" + activity.getPackageName() + "/databases/iprank.db",
					"/data/data/" + activity.getPackageName() + "/databases/iprank.db-journal",
					"/data/data/" + activity.getPackageName() + "/databases/LogSpmDAU.db",
					"/data/data/" + activity.getPackageName() + "/databases/LogSpmDAU.db-journal",
					"/data/data/" + activity.getPackageName() + "/databases/nebula_app.db",
					"/data/data/" + activity.getPackageName() + "/databases/nebula_app.db-journal",
					"/data/data/" + activity.getPackageName() + "/databases/nw_conf_mng.db",
					"/data/data/" + activity.getPackageName() + "/databases/nw_conf_mng.db-journal",
					"/data/data/" + activity.getPackageName() + "/databases/rpcGreen.db",
					"/data/data/" + activity.getPackageName() + "/databases/rpcGreen.db-journal",
					"/data/data/" + activity.getPackageName() + "/databases/utdid.db",
					"/data/data/" + activity.getPackageName() + "/databases/utdid.db-journal"
			);
			result = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Sent on both outcomes; the page tells success from failure only by the boolean in
		// "result".
		JSONObject data = new JSONObject();
		data.put("result", result);
		data.put("errorCode", "0");
		data.put("errorcode", "0");
		data.put("errorMsg", "");
		bridgeContext.sendBridgeResult(data);
	}

	/**
	 * Answers with a formatted size string from DataCleanManager, computed with the page context
	 * from onInitialize. If the computation throws, the default "0.00KB" is sent. The answer
	 * carries only "result", with no errorCode.
	 */
	private void getCacheSize(H5Event h5Event, H5BridgeContext bridgeContext) {
		String result = "0.00KB";
		try {
			result = DataCleanManager.getTotalCacheSize2(context);
		} catch (Exception e) {
			e.printStackTrace();
		}

		JSONObject data = new JSONObject();
		data.put("result", result);
		bridgeContext.sendBridgeResult(data);
	}

	/**
	 * Decodes "imageBase64" from the stored event into a bitmap and saves it. The file name starts
	 * with DateUtil.getTransTime() followed by "_android_pic_". The save callback answers
	 * errorCode "0" on success and "-1" on failure, both with an empty errorMsg.
	 */
	private void savePhoto(H5Event h5Event, final H5BridgeContext bridgeContext) {
		String base64 = H5Utils.getString(event.getParam(), "imageBase64");
		Bitmap bitmap = ImageUtils.base64ToBitmap(base64);
		ImageTools.SaveBitmapFromView(activity, bitmap, DateUtil.getTransTime() + "_android_pic_", new ImageTools.CallbackListener() {
			@Override
			public void onSuccess() {
				JSONObject data = new JSONObject();
				data.put("errorCode", "0");
				data.put("errorMsg", "");
				bridgeContext.sendBridgeResult(data);
			}

			@Override
			public void onFailed() {
				JSONObject data = new JSONObject();
				data.put("errorCode", "-1");
				data.put("errorMsg", "");
				bridgeContext.sendBridgeResult(data);
			}
		});
	}


	/**
	 * Reads longitude, latitude and address as strings from the stored event and opens the
	 * map-choice dialog. The page gets no bridge answer.
	 */
	private void showThirdPartyMap(H5Event h5Event, H5BridgeContext bridgeContext) {
		JSONObject param = event.getParam();
		String longitude = H5Utils.getString(param, "longitude");
		String latitude = H5Utils.getString(param, "latitude");
		String address = H5Utils.getString(param, "address");
		showBottomDialog(longitude, latitude, address);
	}

	/**
	 * Shows the map-choice dialog. Each of its three buttons opens navigation in a matching
	 * external map app if it is installed, or shows a toast saying it is not. Latitude and
	 * longitude must parse as doubles, because Double.valueOf throws NumberFormatException for
	 * null or non-numeric text.
	 */
	private void showBottomDialog(final String longitude, final String latitude, final String address) {
		bottomDialog = MapSwitchDialog.getInstance(activity);
		// The listener holds this call's place, and the dialog may be new, so both are set anew.
		bottomListener = null;
		if (bottomListener == null) {
			bottomListener = new MapSwitchDialog.BtnListener() {
				@Override
				public void onGMap() {
					if (MapUtil.isGdMapInstalled()) {
						MapUtil.openGaoDeNavi(activity, Double.valueOf(latitude), Double.valueOf(longitude), null, Tools.valueOfDouble(latitude), Tools.valueOfDouble(longitude), address);
					} else {
						Toast.makeText(activity, "尚未安装高德地图", Toast.LENGTH_SHORT).show();
					}
				}

				@Override
				public void onBaiduMap() {
					if (MapUtil.isBaiduMapInstalled()) {
						MapUtil.openBaiDuNavi(activity, Double.valueOf(latitude), Double.valueOf(longitude), null, Tools.valueOfDouble(latitude), Tools.valueOfDouble(longitude), address);
					} else {
						Toast.makeText(activity, "尚未安装百度地图", Toast.LENGTH_SHORT).show();
					}
				}

				@Override
				public void onTencentMap() {
					if (MapUtil.isTencentMapInstalled()) {
						MapUtil.openTencentMap(activity, Double.valueOf(latitude), Double.valueOf(longitude), null, Tools.valueOfDouble(latitude), Tools.valueOfDouble(longitude), address);
					} else {
						Toast.makeText(activity, "尚未安装腾讯地图", Toast.LENGTH_SHORT).show();
					}
				}
			};
			bottomDialog.setBtnListener(bottomListener);
		}

		// The dialog comes from MapSwitchDialog.getInstance and is shown with the listener
		// attached just above.
		if (bottomDialog != null) {
			bottomDialog.showDialog();
		}
	}

	/**
	 * Takes the banner bean held by AppConfig and answers the page asynchronously with its image
	 * encoded as Base64.
	 */
	private void bannerDetail(H5Event event, H5BridgeContext bridgeContext) {
		INN000003ResponseBody.PhotoListBean bannerDetail = AppConfig.getInstance().getBannerDetail();
		getBannerDetailBase64(bannerDetail);
	}

	/**
	 * On a task-service thread, downloads the image at files2 and encodes it as Base64. A
	 * non-empty result is stored in files2Base64, and the whole bean is sent as "data". An empty
	 * encoding or any throwable sends "data" as an empty string instead.
	 */
	private void getBannerDetailBase64(final INN000003ResponseBody.PhotoListBean bannerDetail) {
		LauncherApplicationAgent lauch = LauncherApplicationAgent.getInstance();
		MicroApplicationContext microContext = lauch.getMicroApplicationContext();
		TaskScheduleService taskScheduleService = (TaskScheduleService) microContext.findServiceByInterface(TaskScheduleService.class.getName());
		taskScheduleService.parallelExecute(new Runnable() {
			@Override
			public void run() {
				try {
					// Network fetch, so it runs on the background thread and never on the UI
					// thread.
					String base64 = ImageToBase64Util.encodeImageToBase64(new URL(bannerDetail.files2));
					if (!Tools.isEmpty(base64)) {
						bannerDetail.files2Base64 = base64;
						// The success answer is posted to the UI thread; the empty-result answer
						// just below is sent directly from the worker thread.
						UIHandler.post(new Runnable() {
							@Override
							public void run() {
								JSONObject object = new JSONObject();
								object.put("data", bannerDetail);
								bridgeContext.sendBridgeResult(object);
							}
						});
					} else {
						JSONObject object = new JSONObject();
						object.put("data", "");
						bridgeContext.sendBridgeResult(object);
					}
				} catch (Throwable e) {
					// On failure the empty answer goes through two UIHandler posts, so it runs on
					// the UI thread after two queue turns.
					UIHandler.post(new Runnable() {
						@Override
						public void run() {
							UIHandler.post(new Runnable() {
								@Override
								public void run() {
									JSONObject object = new JSONObject();
									object.put("data", "");
									bridgeContext.sendBridgeResult(object);
								}
							});
						}
					});
				}
			}
		});
	}

	/**
	 * Opens PdfTestActivity_ with the page's "title" and "url" params as extras. The activity is
	 * started without a request code, and no bridge answer is sent.
	 */
	private void openPDF(H5Event event, H5BridgeContext bridgeContext) {
		String title = H5Utils.getString(event.getParam(), "title");
		String url = H5Utils.getString(event.getParam(), "url");
		Intent intent = new Intent(event.getActivity(), PdfTestActivity_.class);
		intent.putExtra("title", title);
		intent.putExtra("url", url);
		event.getActivity().startActivity(intent);
	}

	/**
	 * Works only when UserUtil reports a logged-in user; otherwise nothing is sent. It posts
	 * GC02009 on the RPC executor. On errorCode "0" it clears the session, posts a LOGOUT
	 * MainEvent and answers true. On any other code it sends the server code and message, then
	 * clears "iCIFID" and logs out locally anyway. A throwable, such as a failed parse or a null
	 * body, gives errorCode "-1" and the same local logout.
	 */
	private void logout(final H5Event event, final H5BridgeContext bridgeContext) {
		UserUtil userUtil = UserUtil.getInstance();
		if (userUtil.checkLogin()) {
			ThreadPoolExecutor executor = Tools.getTaskService().acquireExecutor(ScheduleType.RPC);
			executor.execute(new Runnable() {
				@Override
				public void run() {
					GC02009RequestParam req = new GC02009RequestParam();
					req.body = new GC02009RequestBody();
					req.header = Tools.getCommonHeader();
					GC02009DoPostReq requestParam = new GC02009DoPostReq();
					requestParam._requestBody = req;
					try {
					String responseStr = Tools.getClient().postGC02009(requestParam);
					LogoutBean bean = JSON.parseObject(responseStr, LogoutBean.class);
					JSONObject object = new JSONObject();
					// bean.body must be present. A null bean or body throws here and is handled by
					// the catch, which logs out locally.
					if ("0".equals(bean.body.errorCode)) {
						AppCache.getInstance().logoout(event.getActivity());
						EventBus.getDefault().post(new MainEvent(MainEventEnum.LOGOUT));
						bridgeContext.sendBridgeResult(Tools.sendResultTrue());
					} else {
						object.put("errorCode", bean.body.errorCode);
						object.put("errorMsg", bean.body.errorMsg);
						bridgeContext.sendBridgeResult(object);
						// Even when the server rejects the logout, the local session is ended and
						// the cached "iCIFID" is cleared.
						AppCache.getInstance().putCache("iCIFID", "", false);
						AppCache.getInstance().logoout(event.getActivity());
						EventBus.getDefault().post(new MainEvent(MainEventEnum.LOGOUT));
					}
					} catch (Throwable e) {
						LoggerFactory.getTraceLogger().error("logout", e);
						JSONObject object = new JSONObject();
						object.put("errorCode", "-1");
						object.put("errorMsg", "接口请求失败");
						bridgeContext.sendBridgeResult(object);
						AppCache.getInstance().putCache("iCIFID", "", false);
						AppCache.getInstance().logoout(event.getActivity());
						EventBus.getDefault().post(new MainEvent(MainEventEnum.LOGOUT));
					}
				}
			});
		}
	}


	/**
	 * Keeps the optional "key" array as a String list. It then starts the card scan at once if
	 * camera and write-storage permissions are held. Otherwise checkCameraPermission asks for them
	 * with the bank-card code, and onRequestPermissionsResult starts the scan after a grant.
	 */
	private void showOCRBankCard(H5Event event, H5BridgeContext bridgeContext) {
		JSONArray getJsonArray = H5Utils.getJSONArray(event.getParam(), "key", null);
		ocrBankCardKeyList = getJsonArray != null ? JSONObject.parseArray(getJsonArray.toJSONString(), String.class) : null;
		boolean ifAllowCamera = checkCameraPermission(event.getActivity(),REQUIRE_CAMERA_PERMISSION_BANK_CARD_SCAN);
		if(ifAllowCamera){
			ocrBankCardScan(event);
		}
	}

	//银行卡扫描
	public void ocrBankCardScan(H5Event event) {
		Intent intent = new Intent(event.getActivity(), ISCardScanActivity.class);
		// 必选
		intent.putExtra("EXTRA_KEY_SHOW_CLOSE", true);// 是否显示关闭按钮
		intent.putExtra("EXTRA_KEY_ORIENTATION", "ORIENTATION_HORIZONTAL");// 方向：ORIENTATION_HORIZONTAL：横向识别
		intent.putExtra("EXTRA_KEY_COLOR_MATCH", 0xFF2A7DF3); // 四角匹配颜色
		intent.putExtra("EXTRA_KEY_COLOR_NORMAL", 0xFF01D2FF); // 四角正常颜色
		intent.putExtra("EXTRA_KEY_TIPS", "请将银行卡放在框内识别");
		try {
			// The app key comes from the manifest meta-data "ocr_app_key". If the package lookup
			// fails, the error is printed and the intent is sent without a key.
			intent.putExtra("EXTRA_KEY_APP_KEY", Tools.getMetaData(context, "ocr_app_key"));
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}// appkey
		// 可选
		intent.putExtra("EXTRA_KEY_GET_NUMBER_IMG", true);// 是否获取卡号图片
		// The trimmed image written to this path is what ocrInfo compresses and encodes after the
		// scan returns.
		intent.putExtra("EXTRA_KEY_GET_TRIMED_IMG", BANKCARD_TRIM_DIR);// 裁剪后图片保存目录（设置此目录获取裁剪后的图片）
		intent.putExtra("EXTRA_KEY_GET_ORIGINAL_IMG", BANKCARD_ORG_DIR);// 原始图片保存目录（设置此目录获取原始图片）
		event.getActivity().startActivityForResult(intent, SCAN_OCR_BANK_CARD_REQUEST_CODE);
	}


	/**
	 * Stores the page and its context once per page. getCacheSize, the OCR key lookup and the
	 * fingerprint identifier rely on this context.
	 */
	@Override
	public void onInitialize(H5CoreNode node) {
		super.onInitialize(node);
		h5Page = (H5Page) node;
		context = h5Page.getContext().getContext();
	}

	/**
	 * Unregisters from H5ActivityResultManager so a released page gets no late activity results.
	 */
	@Override
	public void onRelease() {
		super.onRelease();
		H5ActivityResultManager.getInstance().remove(this);
	}

	/**
	 * Routes activity results back to the page through the stored bridgeContext. It unregisters
	 * first, so each registration is answered once. RESULT_CANCELED for any code except
	 * REQUEST_GESTURE_CORRECT is answered as result "false", errorCode "-1", without reaching the
	 * switch. Other results are handled per request code.
	 */
	@Override
	public void onGetResult(int requestCode, int resultCode, Intent data) {
		H5ActivityResultManager.getInstance().remove(this);
		// REQUEST_GESTURE_CORRECT is exempt here, so a cancelled gesture check still reaches its
		// own case and forwards what the returned intent carries.
		if (resultCode == Activity.RESULT_CANCELED && REQUEST_GESTURE_CORRECT != requestCode) {
			JSONObject bridgeResults = new JSONObject();
			bridgeResults.put("result", "false");
			bridgeResults.put("errorCode", "-1");
			bridgeResults.put("errorMsg", "取消设置");
			bridgeContext.sendBridgeResult(bridgeResults);
		} else {
			switch (requestCode) {
				case REQUEST_JUMP_2_PSD_SETTING:
					// Answers a boolean result: true only for RESULT_OK.
					if (resultCode == Activity.RESULT_OK) {
						JSONObject bridgeResults = new JSONObject();
						bridgeResults.put("result", true);
						bridgeContext.sendBridgeResult(bridgeResults);
					} else {
						JSONObject bridgeResults = new JSONObject();
						bridgeResults.put("result", false);
						bridgeContext.sendBridgeResult(bridgeResults);
					}
					break;
				case REQUEST_GESTURE_OPEN://手势设置
					// A missing result intent returns without answering the page.
					if (null == data) {
						return;
					}
					String isGoto = data.getStringExtra("errorCode");
					String gestureErrorMsg = data.getStringExtra("errorMessage");
					//如果errorCode为0，走开手势的逻辑
					if (!com.mobile.mbank.base.utils.Tools.isEmpty(isGoto) && "0".equals(isGoto)) {
						LoginUtil.setLocalCacheGestureStatus(true, context);
						JSONObject bridgeResults = new JSONObject();
						bridgeResults.put("result", "true");
						bridgeResults.put("errorCode", isGoto);
						bridgeResults.put("errorMessage", gestureErrorMsg);
						bridgeContext.sendBridgeResult(bridgeResults);
					} else {
						LoginUtil.setLocalCacheGestureStatus(false, context);
						JSONObject bridgeResults = new JSONObject();
						bridgeResults.put("result", "false");
						bridgeResults.put("errorCode", "-1");
						bridgeResults.put("errorMessage", gestureErrorMsg);
						bridgeContext.sendBridgeResult(bridgeResults);
					}
					break;
				case REQUEST_GESTURE_CORRECT:
					// The local gesture flag is cleared whatever the outcome. The screen's result,
					// errorCode and errorMessage extras are forwarded as they are.
					LoginUtil.setLocalCacheGestureStatus(false, context);
					JSONObject object1 = new JSONObject();
					object1.put("result", data.getStringExtra("result"));
					object1.put("errorCode", data.getStringExtra("errorCode"));
					object1.put("errorMessage", data.getStringExtra("errorMessage"));
					bridgeContext.sendBridgeResult(object1);
					break;
				// Answers only when the result carries a "text" extra. Without it, nothing is
				// sent.
				case SCAN_REQUEST_CODE:
					if (null == data) {
						return;
					}
					if (data.hasExtra("text")) {
						JSONObject jsonObject = new JSONObject();
						jsonObject.put("result", data.getStringExtra("text"));
						bridgeContext.sendBridgeResult(jsonObject);
					}
					break;
				case SCAN_OCR_BANK_CARD_REQUEST_CODE: { // 银行卡识别
					// 获取ResultData对象与获取方式
					CCREngine.ResultData rd = (CCREngine.ResultData) data.getSerializableExtra("EXTRA_KEY_RESULT");
					handleOCRBankCard(rd);
				}
				break;
				case REQUEST_CODE_PHOTO://相册回调
					// Copies the picked image to a file, resolves its absolute path and opens the
					// crop screen with the EXIF rotation. Its result comes back as PHOTO_CLIP. An
					// IOException is printed and the page gets no answer.
					try {
						Uri imageUri = data.getData();
						actualImage = FileUtils.from(event.getActivity().getApplicationContext(), imageUri);
						String path = ImageUtils.getImageAbsolutePath(event.getActivity(), imageUri);
						Intent intent = new Intent(event.getActivity(), ClipActivity_.class);
						intent.putExtra("path", path);
						intent.putExtra("isPaiZhao", false);
						intent.putExtra("degree", getBitmapDegree(path));
						event.getActivity().startActivityForResult(intent, PHOTO_CLIP);
					} catch (IOException e) {
						e.printStackTrace();
					}
					break;
				case REQUEST_CODE_CAMERA://拍照回调
					// Uses mPhotoPath from showCamera, because the capture result does not carry
					// the photo's path. The crop screen returns as CAMERA_CLIP.
					Intent intent = new Intent(event.getActivity(), ClipActivity_.class);
					intent.putExtra("path", mPhotoPath);
					intent.putExtra("isPaiZhao", true);
					intent.putExtra("degree", getBitmapDegree(mPhotoPath));
					event.getActivity().startActivityForResult(intent, CAMERA_CLIP);
					break;
				case CAMERA_CLIP:
					// Cancel was answered before the switch, so this else runs only for other
					// non-OK codes. It reopens the camera for another shot.
					if (resultCode == Activity.RESULT_OK) {
						String imageData = data.getStringExtra("imageData");
						bridgeContext.sendBridgeResult("camPicture", imageData);
					} else
						showCamera(event.getActivity());
					break;
				case PHOTO_CLIP:
					// As with the camera crop, a non-OK, non-cancel result reopens the gallery
					// picker.
					if (resultCode == Activity.RESULT_OK) {
						String photoData = data.getStringExtra("imageData");
						bridgeContext.sendBridgeResult("picture", photoData);
					} else
						showPhoto();
					break;
				default:
					// Covers codes without their own case, such as 1016 from showOcrBankCard. The
					// Serializable "data" extra is converted to a JSONObject with fastjson and
					// sent as is.
					if (resultCode == Activity.RESULT_OK && null != data) {
						Object serializableExtra = data.getSerializableExtra("data");
						JSONObject json = (JSONObject) JSON.toJSON(serializableExtra);
						bridgeContext.sendBridgeResult(json);
					}
					break;
			}
		}
	}

	/**
	 * Compresses to at most 600 by 600 pixels at quality 75 in WEBP format, writing into the
	 * activity's cache directory. On IOException the original file is returned unchanged. Either
	 * way the returned file is also kept in compressedImage.
	 */
	public File customCompressImage(File imageFile) {
		try {
			compressedImage = new Compressor(event.getActivity())
					.setMaxWidth(600)
					.setMaxHeight(600)
					.setQuality(75)
					.setCompressFormat(Bitmap.CompressFormat.WEBP)
					.setDestinationDirectoryPath(event.getActivity().getCacheDir().getAbsolutePath())
					.compressToFile(imageFile);

		} catch (IOException e) {
			e.printStackTrace();
			compressedImage = imageFile;
		}
		return compressedImage;

	}

	private void handleOCRBankCard(CCREngine.ResultData obj){
		// Passes an empty bank name so ocrInfo falls back to the name the engine recognised.
		ocrInfo(obj, "");

	}


	/**
	 * Builds the card answer from the engine result: number, bank name, card types and bank id. An
	 * empty cardBankName falls back to the engine's bank name. The trimmed card image at
	 * BANKCARD_TRIM_DIR is compressed, decoded and attached as Base64 under
	 * "kOpenSDKCardResultTypeImage".
	 */
	public void ocrInfo(CCREngine.ResultData obj, String cardBankName){
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("kCardNumber", obj.getCardNumber());
		if (Tools.isEmpty(cardBankName)) {
			jsonObject.put("kBankName", obj.getCardInsName());
		} else {
			jsonObject.put("kBankName", cardBankName);
		}
		jsonObject.put("kBankCardType", obj.getBankCardType());
		jsonObject.put("kCreditCardType", obj.getCreditCardType());
		jsonObject.put("kBankID", obj.getCardInsId());
		// The scan activity was told to write the trimmed image here, so this file must exist
		// before the bitmap is decoded.
		File file = new File(BANKCARD_TRIM_DIR);
		File file1 = customCompressImage(file);
		Bitmap bitmap = BitmapFactory.decodeFile(file1.getAbsolutePath());
		String base64 = BitmapUtil.bitmapToBase64(bitmap);
		jsonObject.put("kOpenSDKCardResultTypeImage", base64);
		bridgeContext.sendBridgeResult(jsonObject);
	}

	/**
	 * 获取图片旋转角度
	 */
	public static int getBitmapDegree(String path) {
		// Maps the EXIF orientation tag to a clockwise angle: ROTATE_90 gives 90, ROTATE_180 gives
		// 180, ROTATE_270 gives 270. Normal, flipped or missing orientation, and any IOException
		// while reading, all give 0.
		int degree = 0;
		try {
			// 从指定路径下读取图片，并获取其EXIF信息
			ExifInterface exifInterface = new ExifInterface(path);
			// 获取图片的旋转信息
			int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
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
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return degree;

	}


	/**
	 * type 0 makes openOcr start the bank-card activity.
	 */
	private void openOcrBankCard(H5Event event) {
		openOcr(event,false, 0);
	}

	/**
	 * type 1 makes openOcr start the ID-card scan, passing the is_fxjc flag along.
	 */
	private void openOcrIdcard(H5Event event,boolean is_fxjc) {
		openOcr(event,is_fxjc, 1);
	}

	/**
	 * Checks camera, write-storage and read-storage permissions, then starts the scan that matches
	 * type, using the event's params as JSON. Below API 23 the first missing permission shows a
	 * tip dialog and stops. From API 23 all three are requested together with request code 0, and
	 * the callback starts the scan only if none of them was denied.
	 */
	private void openOcr(final H5Event event,final boolean is_fxjc, final int type) {
		// Without an activity there is nowhere to show dialogs or start the scan, so it returns
		// quietly.
		if(activity ==null )
			return;
		String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
			if (PermissionsUtil.checkPermissionlowVersion(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
				//如果没有权限
				showPermissionTips(R.string.h5_no_camera_permissions);
			} else if (PermissionsUtil.checkPermissionlowVersion(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
				//如果没有权限
				showPermissionTips(R.string.h5_no_write_storage_permissions);
			} else if (PermissionsUtil.checkPermissionlowVersion(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
				//如果没有权限
				showPermissionTips(R.string.h5_no_read_storage_permissions);
			} else {
				if (type == 0) {
					showOcrBankCard(event.getParam().toJSONString());
				} else if (type == 1) {
					showIDCardScan(event.getParam().toJSONString(),is_fxjc);
				}
			}
		} else {
			if (PermissionsUtil.checkPermissionlowVersion(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
					&& PermissionsUtil.checkPermissionlowVersion(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
					&& PermissionsUtil.checkPermissionlowVersion(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
				if (type == 0) {
					showOcrBankCard(event.getParam().toJSONString());
				} else if (type == 1) {
					showIDCardScan(event.getParam().toJSONString(),is_fxjc);
				}
			} else {
				((H5BaseActivity)activity).requestPermissions(perms, 0, new RequestPermissionsResultCallback() {

					@Override
					public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
						if (requestCode == 0 && permissions != null && grantResults != null) {
							// Walks both arrays up to the shorter length. The first denied
							// permission of the three shows its tip and stops the flow;
							// permissions outside the three are ignored.
							for (int i = 0; i < grantResults.length && i < permissions.length; i++) {
								if (permissions[i].equals(Manifest.permission.CAMERA)) {
									if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
										showPermissionTips(R.string.h5_no_camera_permissions);
										return;
									}
								} else if (permissions[i].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
									if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
										showPermissionTips(R.string.h5_no_write_storage_permissions);
										return;
									}
								} else if (permissions[i].equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
									if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
										showPermissionTips(R.string.h5_no_read_storage_permissions);
										return;
									}
								}
							}
							if (type == 0) {
								showOcrBankCard(event.getParam().toJSONString());
							} else if (type == 1) {
								showIDCardScan(event.getParam().toJSONString(), is_fxjc);
							}
						}
					}

				});
			}
		}

	}

	/**
	 * Shows a one-button dialog titled with the given string resource; the button only dismisses
	 * it.
	 */
	private void showPermissionTips(int resId) {
		BaseDialog.Builder builder = new BaseDialog.Builder(activity);
		builder.setTitle(resId);
		builder.setRightButton(R.string.confirm, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		}).create().show();
	}

	/**
	 * Starts the bank-card OCR screen with the raw param JSON under "data" and request code 1016.
	 * That code has no case of its own, so its result lands in the default branch of onGetResult.
	 */
	private void showOcrBankCard(String jsonString) {
		Intent intent = new Intent(activity, MocrBankCardActivity.class);
		intent.putExtra("data", jsonString);
		activity.startActivityForResult(intent, 1016);
	}

	private void showOcrBankCard2(String jsonString) {
		AppCache.getInstance().setH5BridgeContext(bridgeContext);
		JSONObject jsonObject = JSON.parseObject(jsonString);
		Bundle bundle = new Bundle();
		bundle.putBoolean("isSave", true);
		if(!StringUtils.emptyString(jsonString)){
			boolean addWater = H5Utils.getBoolean(jsonObject, "addWater", false);
			bundle.putBoolean("addWater", addWater);
			bundle.putString("waterData", jsonObject.toString());
		}
	}

    /**
     * 跳转到身份证页面
     */
	public void showIDCardScan(String jsonStr,boolean is_fxjc) {
		// Puts the current bridge context into AppCache before the scan starts. The screen is
		// opened with startActivity, so its outcome does not return through onGetResult.
		AppCache.getInstance().setH5BridgeContext(bridgeContext);
        JSONObject jsonObject = JSON.parseObject(jsonStr);
        String type = H5Utils.getString(jsonObject, "scanType");
		Bundle bundle = new Bundle();
		bundle.putBoolean("isFxjc", is_fxjc);

		// scanType "1" selects a one-sided scan. Any other value, including a missing one, selects
		// two-sided.
		if(!TextUtils.isEmpty(type)&&type.equals("1")){
            bundle.putBoolean("isTwoSided",false);
        }else {
			bundle.putBoolean("isTwoSided",true);
		}

        // Fills the optional fields from the JSON. TD_Data defaults to "{}" and the boolean flags
        // default to false.
        if(!StringUtils.emptyString(jsonStr)){
            bundle.putString("title",H5Utils.getString(jsonObject,"title"));
            bundle.putString("cardNumber", H5Utils.getString(jsonObject,"cardNumber"));
            bundle.putBoolean("addWater",H5Utils.getBoolean(jsonObject,"addWater", false));
            bundle.putString("TD_Data",H5Utils.getJSONObject(jsonObject,"TD_Data",new JSONObject()).toString());
            bundle.putBoolean("isActiveCard",H5Utils.getBoolean(jsonObject,"isActiveCard", false));
			JSONArray jsonArray = H5Utils.getJSONArray(jsonObject, "key", null);
			if( jsonArray!=null && jsonArray.size()>0 ){
				// Copies at most 10 keys into a fixed array. A longer list throws
				// ArrayIndexOutOfBoundsException, which is caught, so the first 10 are kept. A
				// non-string entry stops copying at that index. Unfilled slots stay null.
				String[] s = new String[10];
				try{
					for (int i = 0; i < jsonArray.size(); i++) {
						s[i] = (String) jsonArray.get(i);
					}
				}catch (Exception e){
					e.printStackTrace();
				}
				bundle.putStringArray("key",s);
			}
            bundle.putString("waterData",jsonObject.toString());
        }
        Intent intent=new Intent(activity, MocrIDCardActivity.class);
        // The full JSON goes along as "data", besides the individual fields in the bundle.
        intent.putExtra("data",jsonStr); // 将当前值都传过去
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

	public void showIDCardScan2(String jsonStr, boolean is_fxjc) {
		AppCache.getInstance().setH5BridgeContext(bridgeContext);
        JSONObject jsonObject = JSON.parseObject(jsonStr);
        String type = H5Utils.getString(jsonObject, "scanType");
		Bundle bundle = new Bundle();
		bundle.putBoolean("isFxjc", is_fxjc);
		if(!TextUtils.isEmpty(type)&&type.equals("1")){
            bundle.putBoolean("isTwoSided",false);
        }else {
			bundle.putBoolean("isTwoSided",true);
		}
		if (!StringUtils.emptyString(jsonStr)) {
			bundle.putString("title", H5Utils.getString(jsonObject, "title"));
			bundle.putString("cardNumber", H5Utils.getString(jsonObject, "cardNumber"));
			bundle.putBoolean("addWater", H5Utils.getBoolean(jsonObject, "addWater", false));
			bundle.putString("TD_Data", H5Utils.getJSONObject(jsonObject, "TD_Data", new JSONObject()).toString());
			bundle.putBoolean("isActiveCard", H5Utils.getBoolean(jsonObject, "isActiveCard", false));
			JSONArray jsonArray = H5Utils.getJSONArray(jsonObject, "key", null);
			if (jsonArray != null && jsonArray.size() > 0) {
				String[] s = new String[10];
				try {
					for (int i = 0; i < jsonArray.size(); i++) {
						s[i] = (String) jsonArray.get(i);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				bundle.putStringArray("key", s);

			}
			bundle.putString("waterData", jsonObject.toString());
		}

	}

	/**
	 * 检测是否有相机和存储权限,没有则申请或以toast的形式提示用户
	 * @param activity
	 */
	private boolean checkCameraPermission(Activity activity,int requestCode) {
		// Both CAMERA and WRITE_EXTERNAL_STORAGE must be held for true. Otherwise, from API 23 it
		// requests both with the caller's code and this plugin as callback; below 23 it only shows
		// a toast. Both of those paths return false. The activity must be an H5BaseActivity for
		// the request, or the cast throws.
		if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            //开始请求权限
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//6.0
                String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
				((H5BaseActivity)activity).requestPermissions(permissions, requestCode, this);
            } else {//6.0以下提示用户
                ToastUtil.getInstance(activity.getApplicationContext()).showToast(R.string.permission_camera_fail);
            }
            return false;
        } else {
            //有权限，直接启动
            return true;
        }
	}

	/**
	 * 检测是否有读取存储权限,没有则申请或以toast的形式提示用户
	 * @param activity
	 */
	private boolean checkStoragePermission(Activity activity) {
		// Needs READ_EXTERNAL_STORAGE only. A missing grant is requested with
		// CAMERA_REQUIRE_STORAGE_PERMISSION, which onRequestPermissionsResult answers by opening
		// the gallery when granted.
		if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            //开始请求权限
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//6.0
                String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE};
				((H5BaseActivity)activity).requestPermissions(permissions, CAMERA_REQUIRE_STORAGE_PERMISSION, this);
            } else {//6.0以下提示用户
                ToastUtil.getInstance(activity.getApplicationContext()).showToast(R.string.permission_file_fail);
            }
            return false;
        } else {
            //有权限，直接启动
            return true;
        }
	}

	/**
	 * Launches the system camera so it writes a photo to a new millisecond-named PNG under a
	 * hidden folder in external storage. The path is saved in mPhotoPath, and the result comes
	 * back as REQUEST_CODE_CAMERA.
	 */
	private void showCamera(Activity activity) {
		File folder = new File(Environment.getExternalStorageDirectory(), ".ClipHeadPhoto/cache/");
		// mkdirs creates the missing parents too; its result is not checked.
		if (!folder.exists()) {
			folder.mkdirs();
		}
		photoSavePath = Environment.getExternalStorageDirectory() + "/.ClipHeadPhoto/cache/";
		photoSaveName = System.currentTimeMillis() + ".png";
		Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		openCameraIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		savePath = new File(photoSavePath, photoSaveName);

		mPhotoPath = savePath.getPath();
		Uri sourceUri;
		if (Build.VERSION.SDK_INT < 24) {
			sourceUri = Uri.fromFile(savePath);
		} else {
			ContentValues values = new ContentValues(1);
			values.put(MediaStore.Images.Media.DATA, savePath.getAbsolutePath());
			sourceUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
		}
		openCameraIntent.putExtra("orientation", 0);
		openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, sourceUri);
		activity.startActivityForResult(openCameraIntent, REQUEST_CODE_CAMERA);
	}

	/**
	 * Opens a picker for any image type from external media. Its result comes back as
	 * REQUEST_CODE_PHOTO.
	 */
	private void showPhoto() {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT,null);
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		event.getActivity().startActivityForResult(intent, REQUEST_CODE_PHOTO);
	}

	/**
	 * Handles permission results requested with this plugin as callback. Only grantResults[0] is
	 * checked, which for the bank-card request is CAMERA, the first permission asked. For the scan
	 * codes a denial answers openCamera "false" with result -1 and offers the settings dialog,
	 * while a grant resumes only the bank-card scan. REQUIRE_CAMERA_PERMISSION opens the camera
	 * and the storage code opens the gallery.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		LoggerFactory.getTraceLogger().debug(TAG, "onRequestPermissionsResult: requestCode=" + requestCode);
		// Refreshed from the stored event, because this callback arrives after handleEvent has
		// returned.
		mActivity = event.getActivity();
		if (requestCode == REQUIRE_CAMERA_PERMISSION_BANK_CARD_SCAN || requestCode == REQUIRE_CAMERA_PERMISSION_ID_CARD_SCAN ||requestCode == REQUIRE_CAMERA_PERMISSION_ER_WEI_MA_SCAN) {
			if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
				if (bridgeContext != null) {
					JSONObject bridgeResults = new JSONObject();
					bridgeResults.put("openCamera", "false");
					bridgeResults.put("cardNumber", "");
					bridgeResults.put("result", -1);
					bridgeContext.sendBridgeResult(bridgeResults);
				}
				showCameraRightDialog("相机权限提示", "APP未设置访问相机权限，需要设置后才可以访问相机", "去设置");
			} else if (requestCode == REQUIRE_CAMERA_PERMISSION_BANK_CARD_SCAN) {
				ocrBankCardScan(event);
			}
		} else if (requestCode == REQUIRE_CAMERA_PERMISSION) {
			if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
				showCameraRightDialog("相机权限提示", "APP未设置访问相机权限，需要设置后才可以访问相机", "去设置");
			} else {
				showCamera(mActivity);
			}
		} else if (requestCode == CAMERA_REQUIRE_STORAGE_PERMISSION) {
			if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
				showCameraRightDialog("相册权限提示", "APP未设置访问相机权限，需要设置后才可以访问相册", "去设置");
			} else {
				showPhoto();
			}
		}
	}

	/**
	 * Shows a two-button dialog. Cancel just closes it; the action button opens the system
	 * Settings screen from mActivity. The dialog is kept in the shared dialog field, which the
	 * action button also dismisses.
	 */
	private void showCameraRightDialog(String title, String msg, String btnText) {
		dialog = new ConfirmDialog.Builder(mActivity).setMessage(msg)
				.setTitle(title)
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
						dialogInterface.dismiss();
					}
				}).setPositiveButton(btnText, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
						dialogInterface.dismiss();
						Intent intent = new Intent();
						intent.setAction(Settings.ACTION_SETTINGS);
						mActivity.startActivity(intent);
						dialog.dismiss();
					}
				}).build();
		dialog.show();
	}


	/**
	 * Empty handler: the "assetInfo" action sends no answer.
	 */
	private void getAssetInfo() {
	}

	/**
	 * Availability is judged by MainActivity.salingProList, while the payload sent is
	 * MainActivity.productSelect. A null list answers errorCode "-1" with a busy message, and any
	 * exception is only printed.
	 */
	private void productOnSale() {
		try {
			if (MainActivity.salingProList != null) {
				JSONObject object = new JSONObject();
				object.put("data", MainActivity.productSelect);
				object.put("errorCode", "0");
				object.put("errorMsg", "");
				bridgeContext.sendBridgeResult(object);
			} else {
				JSONObject object = new JSONObject();
				object.put("data", null);
				object.put("errorCode", "-1");
				object.put("errorMsg", "网络繁忙，请稍后再试！");
				bridgeContext.sendBridgeResult(object);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Answers the static MainActivity.h5RightInfo with errorCode "0", or errorCode "-1" with a
	 * busy message when it is null.
	 */
	private void getUserRightInfo() {
		if (MainActivity.h5RightInfo != null) {
			JSONObject object = new JSONObject();
			object.put("data", MainActivity.h5RightInfo);
			object.put("errorCode", "0");
			object.put("errorMsg", "");
			bridgeContext.sendBridgeResult(object);
		} else {
			JSONObject object = new JSONObject();
			object.put("data", null);
			object.put("errorCode", "-1");
			object.put("errorMsg", "网络繁忙，请稍后再试！");
			bridgeContext.sendBridgeResult(object);
		}

	}

	/**
	 * Empty handler: "getGesture" sends no answer.
	 */
	private void getGesture(H5Event event, H5BridgeContext bridgeContext) {

	}

	/**
	 * Reports the locally cached fingerprint and gesture switches from LoginUtil. The answer keys
	 * are spelled exactly as the page expects them.
	 */
	private void localCacheFingerGestureStatus(H5Event event, H5BridgeContext bridgeContext) {
		JSONObject object = new JSONObject();
		object.put("localFringerStatus", Boolean.valueOf(LoginUtil.getLocalCacheFingerStatus(mActivity)));
		object.put("localGestrueStatus", Boolean.valueOf(LoginUtil.getLocalCacheGestureStatus(mActivity)));
		bridgeContext.sendBridgeResult(object);
	}

	/**
	 * Opens the system Settings screen and sends no bridge answer.
	 */
	private void openSysSettingPage(H5Event event, H5BridgeContext bridgeContext) {
		Intent intent = new Intent(Settings.ACTION_SETTINGS);
		event.getActivity().startActivity(intent);
	}

	//  获取指纹功能支持情况
	private void checkFingerSupport(final H5Event event, H5BridgeContext bridgeContext) {
		initFingerPrintIdentifer(event.getActivity(), true);
		boolean isConfigured = mFingerprintIdentify.isHardwareEnable();
		boolean isRegister = mFingerprintIdentify.isRegisteredFingerprint();
		JSONObject object = new JSONObject();
		object.put("isHardwareEnable", isConfigured);
		object.put("isRegisteredFingerprint", isRegister);
		bridgeContext.sendBridgeResult(object);
	}


	/**
	 * Registers for activity results, then passes the page's "type" and "fingerEquipment" into
	 * getCommonData with EVENT_PARAM_INFO. That leads through showCommonDataSuccess to the
	 * fingerprint dialog.
	 */
	private void openFingerPrint(H5Event event, H5BridgeContext bridgeContext) {
		H5ActivityResultManager.getInstance().remove(this);
		H5ActivityResultManager.getInstance().put(this);
		JSONObject param = event.getParam();
		String type = H5Utils.getString(param, "type");
		String fingerEquipment = H5Utils.getString(param, "fingerEquipment");
		getCommonData(event, bridgeContext, EVENT_PARAM_INFO, type, fingerEquipment);
	}

	/**
	 * Asks the user to confirm before turning fingerprint login off. Cancel sends nothing. Confirm
	 * posts GC02012 with the device id; on success postGC02012FingerPrint sets the local
	 * fingerprint flag from the bean's oprFlag.
	 */
	private void closeFingerPrint(final H5Event event, final H5BridgeContext bridgeContext) {
		Dialog dialog = new ConfirmDialog.Builder(event.getActivity()).setMessage("要关闭指纹密码吗？")
				.setTitle("关闭指纹密码")
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
						dialogInterface.dismiss();
					}
				}).setPositiveButton("确认关闭", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
						dialogInterface.dismiss();
						postGC02012FingerPrint(deviceId, new LocalLoginBean("4", "0", "0"));
					}
				}).build();
		dialog.show();

	}

	/**
	 * Registers for results and puts the bridge context into the static
	 * MainActivity_.bridgeContext. It then opens the gesture-recognition screen in "correct" mode
	 * with the page's type and isGoto. The outcome returns as REQUEST_GESTURE_CORRECT.
	 */
	private void correctGesture(final H5Event event, final H5BridgeContext bridgeContext) {
		H5ActivityResultManager.getInstance().remove(this);
		H5ActivityResultManager.getInstance().put(this);
		JSONObject param = event.getParam();
		String type = H5Utils.getString(param, "type");
		boolean isGoto = H5Utils.getBoolean(param, "isGoto", false);
		MainActivity_.bridgeContext = bridgeContext;
		Intent intent = new Intent(event.getActivity(), MyGestureRecognitionActivity_.class);
		intent.putExtra("where_from", "gesture_setting_isopen");
		intent.putExtra("showTitleType", type);
		intent.putExtra("businessType", "correct");
		intent.putExtra("isGoto", isGoto);
		event.getActivity().startActivityForResult(intent, REQUEST_GESTURE_CORRECT);
	}

	private void verifyGesture(final H5Event event, final H5BridgeContext bridgeContext) {
		// Verification reuses the correct-gesture flow unchanged.
		correctGesture(event,bridgeContext);
	}

	/**
	 * Registers for results and puts the bridge context into MainActivity_.bridgeContext, then
	 * opens the gesture-create screen. Its result returns as REQUEST_GESTURE_OPEN, where errorCode
	 * "0" switches the local gesture flag on.
	 */
	private void setGesture(final H5Event event, final H5BridgeContext bridgeContext) {
		H5ActivityResultManager.getInstance().remove(this);
		H5ActivityResultManager.getInstance().put(this);
		String type = H5Utils.getString(event.getParam(), "type");
		MainActivity_.bridgeContext = bridgeContext;
		Intent intent = new Intent(event.getActivity(), MyGestureCreateActivity_.class);
		intent.putExtra("where_from", "gesture_setting_isopen");
		intent.putExtra("showTitleType", type);
		intent.putExtra("businessType", "createGesture");
		event.getActivity().startActivityForResult(intent, REQUEST_GESTURE_OPEN);
	}

	private void closeGesture(final H5Event event, final H5BridgeContext bridgeContext) {
		//关闭手势
		dialog = new ConfirmDialog.Builder(event.getActivity()).setMessage("要关闭手势密码吗？")
				.setTitle("关闭手势密码")
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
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

	//关闭手势密码
	public void closeGesture(final H5Event event, final H5BridgeContext bridgeContext, final String passWord, final String mobile, final String deviceId) {
		// Without a network connection it returns before any request, and the page gets no answer.
		if (!AppUtil.isNetAvailable(event.getActivity(), true)) {
			return;
		}

		// Sends ML01008 on a task-service thread to switch gesture login off. Every outcome is
		// posted to the UI thread and answered through onCloseGesture.
		com.mobile.mbank.base.utils.Tools.getTaskService().parallelExecute(new Runnable() {
			@Override
			public void run() {
				try {
					Userinfo_serviceClient demoAppClient = com.mobile.mbank.base.utils.Tools.getRpcService().getRpcProxy(Userinfo_serviceClient.class);
					Ml01008DoPostReq requestParam = new Ml01008DoPostReq();
					FingerPrintGestureOpenRequest cardTestServiceParamRequest = new FingerPrintGestureOpenRequest();
					cardTestServiceParamRequest.header = com.mobile.mbank.base.utils.Tools.getCommonHeader();
					FingerPrintGestureOpenRequestBody body = new FingerPrintGestureOpenRequestBody();

					//loginName
					body.loginName = AppCache.getInstance().getCache("userName", true);
					//密码
					body.password = passWord;
					body.equipmentID = deviceId;
					body.userId = UserUtil.getInstance().getBusCode();
					// Login type "G" marks the gesture switch here, while closeFinger uses "F".
					// operationType "0" is used by both close requests and "1" by the deprecated
					// open request.
					body.loginType = "G";
					body.operationType = "0";
					cardTestServiceParamRequest.body = body;
					requestParam._requestBody = cardTestServiceParamRequest;
					LoggerFactory.getTraceLogger().debug("closeGesture-toJson ====", new Gson().toJson(requestParam));
					String responseStr = demoAppClient.ml01008DoPost(requestParam);
					final FingerPrintGestureOpenResponse result = new Gson().fromJson(responseStr, FingerPrintGestureOpenResponse.class);

					// A missing response, header or body is answered as a failure and stops here.
					if (result != null && result.header != null && result.body != null) {
						LoggerFactory.getTraceLogger().debug("closeGesture", "cstNo == " + result.toString());
					} else {
						LoggerFactory.getTraceLogger().info("closeGesture", " fail");
						UIHandler.post(new Runnable() {
							@Override
							public void run() {
								onCloseGesture(new H5ResponseBean("false", "-1", "接口请求错误"), bridgeContext);
							}
						});
						return;
					}

					// Only server errorCode "0" counts as success. Any other code is reported as
					// errorCode "-1" with a fixed message, not the server's own.
					if ("0".equals(result.body.errorCode)) {
						LoggerFactory.getTraceLogger().info("closeGesture", " success");
						UIHandler.post(new Runnable() {
							@Override
							public void run() {
								onCloseGesture(new H5ResponseBean("true", "0", ""), bridgeContext);
							}
						});
					} else {
						LoggerFactory.getTraceLogger().info("closeGesture", " fail");
						UIHandler.post(new Runnable() {
							@Override
							public void run() {
								onCloseGesture(new H5ResponseBean("false", "-1", "接口请求错误"), bridgeContext);
							}
						});
					}
				} catch (Throwable throwable) {
					LoggerFactory.getTraceLogger().error("closeGesture", throwable);
					UIHandler.post(new Runnable() {
						@Override
						public void run() {
							onCloseGesture(new H5ResponseBean("false", "-1", "接口请求错误"), bridgeContext);
						}
					});
				}

			}
		});
	}

	/**
	 * Same ML01008 request as the gesture close, with login type "F" and the extra randomNum. On
	 * success it deletes the fingerprint keystore on the UI thread before answering through
	 * onFingerPrint.
	 */
	public void closeFinger(final H5Event event, final H5BridgeContext bridgeContext, final String passWord, final String mobile, final String randomNum, final String deviceId) {
		if (!AppUtil.isNetAvailable(event.getActivity(), true)) {
			return;
		}
		com.mobile.mbank.base.utils.Tools.getTaskService().parallelExecute(new Runnable() {
			@Override
			public void run() {
				try {
					Userinfo_serviceClient demoAppClient = com.mobile.mbank.base.utils.Tools.getRpcService().getRpcProxy(Userinfo_serviceClient.class);
					Ml01008DoPostReq requestParam = new Ml01008DoPostReq();
					FingerPrintGestureOpenRequest cardTestServiceParamRequest = new FingerPrintGestureOpenRequest();
					cardTestServiceParamRequest.header = com.mobile.mbank.base.utils.Tools.getCommonHeader();
					FingerPrintGestureOpenRequestBody body = new FingerPrintGestureOpenRequestBody();
					//loginName
					body.loginName = AppCache.getInstance().getCache("userName", true);
					//密码
					body.password = passWord;
					body.randomNum = randomNum;
					body.equipmentID = deviceId;
					body.userId = UserUtil.getInstance().getBusCode();
					body.loginType = "F";
					body.operationType = "0";
					cardTestServiceParamRequest.body = body;
					requestParam._requestBody = cardTestServiceParamRequest;
					LoggerFactory.getTraceLogger().debug("closeFingerPrint-toJson ====", new Gson().toJson(requestParam));
					String responseStr = demoAppClient.ml01008DoPost(requestParam);
					final FingerPrintGestureOpenResponse result = new Gson().fromJson(responseStr, FingerPrintGestureOpenResponse.class);

					if (result != null && result.header != null && result.body != null) {
						LoggerFactory.getTraceLogger().debug("closeFingerPrint", "cstNo == " + result.toString());
					} else {
						LoggerFactory.getTraceLogger().info("closeFingerPrint", " fail");
						UIHandler.post(new Runnable() {
							@Override
							public void run() {
								onFingerPrint(new H5ResponseBean("false", "-1", "接口请求错误"), bridgeContext);
							}
						});
					}

					if ("0".equals(result.body.errorCode)) {
						LoggerFactory.getTraceLogger().info("closeFingerPrint", " success");

						UIHandler.post(new Runnable() {
							@Override
							public void run() {
								// The keystore is deleted only if an identifier has been built by
								// an earlier check or open flow.
								if (mFingerprintIdentify != null) {
									mFingerprintIdentify.deleteKeystore();
								}
								onFingerPrint(new H5ResponseBean("true", "0", ""), bridgeContext);
							}
						});
					} else {
						LoggerFactory.getTraceLogger().info("closeFingerPrint", " fail");
						UIHandler.post(new Runnable() {
							@Override
							public void run() {
								onFingerPrint(new H5ResponseBean("false", "-1", "接口请求错误"), bridgeContext);
							}
						});
					}
				} catch (Throwable throwable) {
					LoggerFactory.getTraceLogger().error("closeFingerPrint", throwable);
					UIHandler.post(new Runnable() {
						@Override
						public void run() {
							onFingerPrint(new H5ResponseBean("false", "-1", "接口请求错误"), bridgeContext);
						}
					});
				}

			}
		});
	}

	/**
	 * Clears the local gesture flag only when result is "true"; a failure leaves it unchanged. The
	 * answer carries result, errorCode and errorMessage.
	 */
	private void onCloseGesture(H5ResponseBean header, H5BridgeContext bridgeContext) {
		if ("true".equals(header.result)) {
			LoginUtil.setLocalCacheGestureStatus(false, mActivity);
		}
		JSONObject object = new JSONObject();
		object.put("result", header.result);
		object.put("errorCode", header.errorCode);
		object.put("errorMessage", header.errorMsg);
		bridgeContext.sendBridgeResult(object);
	}

	private void onFingerPrint(H5ResponseBean header, H5BridgeContext bridgeContext) {
		// The local fingerprint flag becomes true when result is "true" or errorMsg is "0", and
		// false otherwise.
		if (header.result.equals("true") || header.errorMsg.equals("0")) {
			LoginUtil.setLocalCacheFingerStatus(true, mActivity);
		} else {
			LoginUtil.setLocalCacheFingerStatus(false, mActivity);
		}
		JSONObject object = new JSONObject();
		object.put("result", header.result);
		object.put("errorCode", header.errorCode);
		object.put("errorMessage", header.errorMsg);
		bridgeContext.sendBridgeResult(object);
	}

	/**
	 * Replaces mFingerprintIdentify with a new instance built on the page context, not the
	 * activity argument. Exceptions raised inside the library are only logged.
	 */
	private void initFingerPrintIdentifer(Activity activity, boolean IsFirst) {
		mFingerprintIdentify = new FingerprintIdentify(context, new BaseFingerprint.FingerprintIdentifyExceptionListener() {
			@Override
			public void onCatchException(Throwable exception) {
				//异常处理
				LoggerFactory.getTraceLogger().debug("mFingerprintIdentify Exception：", "Exception：" + exception.getLocalizedMessage());
			}
		}, IsFirst);
	}

	/**
	 * Passes straight through to showCommonDataSuccess with the same `what` code and
	 * fingerEquipment.
	 */
	public void getCommonData(final H5Event event, final H5BridgeContext bridgeContext, final int what, final String type, final String fingerEquipment) {
		showCommonDataSuccess(event, bridgeContext, what, fingerEquipment);
	}

	/**
	 * Builds a new identifier with IsFirst false and keeps its public key as Base64.
	 * Base64.DEFAULT adds line breaks every 76 characters. It then starts identification and shows
	 * the dialog. initFingerDialog is what assigns mFingerprintAuthenticationDialog, which the
	 * identify callbacks use for tips.
	 */
	public void openFingerPrint(Activity activity, String fingerEquipment) {
		initFingerPrintIdentifer(activity, false);
		publicKey = Base64.encodeToString(mFingerprintIdentify.getKeyPair().getPublic().getEncoded(), Base64.DEFAULT);
		doFingerVerification(activity, fingerEquipment);
		initFingerDialog(activity);
	}

	/**
	 * Shows a new fingerprint dialog on each open and attaches the shared listener, so closing the
	 * dialog cancels the running identification.
	 */
	private void initFingerDialog(Activity activity) {
		mFingerprintAuthenticationDialog = new FingerPrintDialogUtil();
		mFingerprintAuthenticationDialog.showDialog(activity);
		if (listence == null) {
			listence = new FingerPrintDialogUtil.FingerprintListence() {
				@Override
				public void onDismiss() {
					mFingerprintIdentify.cancelIdentify();
				}
			};
		}

		mFingerprintAuthenticationDialog.setFingerprintListence(listence);
	}

	private void doFingerVerification(Activity activity, final String type) {
		// The random key must be set before startIdentify, because the library uses it for the
		// signature passed to onSucceed.
		mFingerprintIdentify.setRandomKey(paramInfo.randomNum);
		//开始识别
		mFingerprintIdentify.startIdentify(MAX_AVAILABLE_TIMES, new BaseFingerprint.FingerprintIdentifyListener() {
			@Override
			public void onSucceed(String base64Sign) {
				signedData = base64Sign;
				// 验证成功，自动结束指纹识别
				mFingerprintAuthenticationDialog.setTip("验证成功");
				// The success tip stays visible for 350 ms before the dialog is dismissed without
				// checking saved state.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						mFingerprintAuthenticationDialog.dismissAllowingStateLoss();
					}
				}, 350);

				//再请求一次接口，更新缓存
				postGC02012FingerPrint(deviceId, new LocalLoginBean("4", "1", "1"));
				LoggerFactory.getTraceLogger().debug("finger", "onAuthenticationSucceeded: " + base64Sign);
			}

			@Override
			public void onNotMatch(int availableTimes) {
				mFingerprintAuthenticationDialog.setTip("您的指纹错误,请录入正确的指纹!");
			}

			@Override
			public void onFailed(boolean isDeviceLocked) {
				mFingerprintAuthenticationDialog.setTip("您的指纹密码已经冻结");
			}

			@Override
			public void onStartFailedByDeviceLocked() {
				mFingerprintAuthenticationDialog.setTip("开始失败，设备暂时锁定");
			}
		});
	}

	/**
	 * Posts GC02012 with the device id, login type and operation flag, unless no network is
	 * available. On errorCode "0" it sets the local fingerprint flag from oprFlag: "0" sets false,
	 * "1" sets true, anything else leaves it. It then answers success. A missing response part, a
	 * server error or a throwable goes to onOpenFingerPrintFailed.
	 */
	public void postGC02012FingerPrint(final String deviceId, final LocalLoginBean result) {
		if (!AppUtil.isNetAvailable(activity, true)) {
			return;
		}

		Tools.getTaskService().parallelExecute(new Runnable() {
			@Override
			public void run() {
				try {
					Userinfo_serviceClient demoAppClient = Tools.getRpcService().getRpcProxy(Userinfo_serviceClient.class);
					GC02012DoPostReq requestParam = new GC02012DoPostReq();
					GC02012RequestParam cardTestServiceParamRequest = new GC02012RequestParam();
					cardTestServiceParamRequest.header = Tools.getCommonHeader();
					GC02012RequestBody body = new GC02012RequestBody();
					body.deviceNumber = deviceId;
					body.loginType = result.loginType;
					body.oprFlag = result.oprFlag;
					cardTestServiceParamRequest.body = body;
					requestParam._requestBody = cardTestServiceParamRequest;
					LoggerFactory.getTraceLogger().debug("openFingerPrint-toJson ====", new Gson().toJson(requestParam));
					String responseStr = demoAppClient.postGC02012(requestParam);
					final GC02012Bean response = new Gson().fromJson(responseStr, GC02012Bean.class);
					// Response, body and header must all be present; otherwise it fails with "-1"
					// and returns.
					if (response != null && response.getBody() != null && response.getHeader() != null) {
						LoggerFactory.getTraceLogger().debug("openFingerPrint", "cstNo == " + response.toString());
					} else {
						UIHandler.post(new Runnable() {
							@Override
							public void run() {
								onOpenFingerPrintFailed(new H5ResponseBean("-1", "接口请求失败"));
							}
						});
						return;
					}

					if ("0".equals(response.getBody().getErrorCode())) {
						LoggerFactory.getTraceLogger().info("openFingerPrint", " success");
						UIHandler.post(new Runnable() {
							@Override
							public void run() {
								// Runs on the UI thread, so the flag is stored before the page
								// receives the success answer.
								if ("0".equals(result.oprFlag)) {
									LoginUtil.setLocalCacheFingerStatus(false, mActivity);
								} else if ("1".equals(result.oprFlag)) {
									LoginUtil.setLocalCacheFingerStatus(true, mActivity);
								}
								onOpenFingerPrintSuccess(new H5ResponseBean(response.getBody().getErrorCode(), response.getBody().getErrorMsg()));
							}
						});
					} else {
						LoggerFactory.getTraceLogger().info("openFingerPrint", " fail");
						UIHandler.post(new Runnable() {
							@Override
							public void run() {
								onOpenFingerPrintFailed(new H5ResponseBean(response.getBody().getErrorCode(), response.getBody().getErrorMsg()));
							}
						});
					}
				} catch (Throwable throwable) {
					LoggerFactory.getTraceLogger().error("openFingerPrint", throwable);
					UIHandler.post(new Runnable() {
						@Override
						public void run() {
							onOpenFingerPrintFailed(new H5ResponseBean("-1", "接口请求失败"));
						}
					});
				}

			}
		});
	}

	@Deprecated
	public void openFingerPrint(final String publicKey, final String randomNum, final String pwd, final String deviceId) {
		if (!AppUtil.isNetAvailable(mActivity, true)) {
			return;
		}

		com.mobile.mbank.base.utils.Tools.getTaskService().parallelExecute(new Runnable() {
			@Override
			public void run() {
				try {
					Userinfo_serviceClient demoAppClient = com.mobile.mbank.base.utils.Tools.getRpcService().getRpcProxy(Userinfo_serviceClient.class);
					Ml01008DoPostReq requestParam = new Ml01008DoPostReq();
					FingerPrintGestureOpenRequest cardTestServiceParamRequest = new FingerPrintGestureOpenRequest();
					cardTestServiceParamRequest.header = com.mobile.mbank.base.utils.Tools.getCommonHeader();
					FingerPrintGestureOpenRequestBody body = new FingerPrintGestureOpenRequestBody();
					body.publicKey = publicKey;
					body.signedData = pwd;
					body.randomNum = randomNum;
					body.equipmentID = deviceId;
					body.userId = UserUtil.getInstance().getBusCode();
					body.loginType = "F";
					body.operationType = "1";
					cardTestServiceParamRequest.body = body;
					requestParam._requestBody = cardTestServiceParamRequest;
					LoggerFactory.getTraceLogger().debug("openFingerPrint-toJson ====", new Gson().toJson(requestParam));
					String responseStr = demoAppClient.ml01008DoPost(requestParam);
					final FingerPrintGestureOpenResponse result = new Gson().fromJson(responseStr, FingerPrintGestureOpenResponse.class);

					if (result != null && result.body != null && result.header != null) {
						LoggerFactory.getTraceLogger().debug("openFingerPrint", "cstNo == " + result.toString());
					} else {
						UIHandler.post(new Runnable() {
							@Override
							public void run() {
								onOpenFingerPrintFailed(new H5ResponseBean("-1", "网络繁忙，请稍后再试！"));
							}
						});
					}

					if ("0".equals(result.body.errorCode)) {
						LoggerFactory.getTraceLogger().info("openFingerPrint", " success");
						LoginUtil.setLocalCacheFingerStatus(true, mActivity);
						UIHandler.post(new Runnable() {
							@Override
							public void run() {
								onOpenFingerPrintSuccess(new H5ResponseBean(result.body.errorCode, result.body.errorMsg));
							}
						});
					} else {
						LoggerFactory.getTraceLogger().info("openFingerPrint", " fail");
						UIHandler.post(new Runnable() {
							@Override
							public void run() {
								onOpenFingerPrintFailed(new H5ResponseBean(result.body.errorCode, result.body.errorMsg));
							}
						});
					}
				} catch (Throwable throwable) {
					LoggerFactory.getTraceLogger().error("openFingerPrint", throwable);
					UIHandler.post(new Runnable() {
						@Override
						public void run() {
							onOpenFingerPrintFailed(new H5ResponseBean("-1", "接口请求失败"));
						}
					});
				}

			}
		});
	}

	/**
	 * Puts the fixed fingerprint signing parameters into paramInfo and publicKey, then acts on
	 * `what`. EVENT_PARAM_INFO re-registers for results and starts the open flow.
	 * EVENT_CLOSE_FINGER shows the close confirmation. Any other code only fills the parameters.
	 */
	private void showCommonDataSuccess(H5Event event, H5BridgeContext bridgeContext, int what, final String fingerEquipment) {
		//指纹签名使用的固定参数
			paramInfo.publicKey = "6FD451401F12A8ABB3E80A92AF3C0FA1FE99AA71C08D2A80D90A542BD0335A721BE0F680127AACC8A6C7B6789014511478656D02A7F5DE781F7598D28EA40E55";
			publicKey = "6FD451401F12A8ABB3E80A92AF3C0FA1FE99AA71C08D2A80D90A542BD0335A721BE0F680127AACC8A6C7B6789014511478656D02A7F5DE781F7598D28EA40E55";
			paramInfo.randomNum = "l59k6o3oqm7xa9wwbyy8x67ttbirtltr";

		if (what == EVENT_PARAM_INFO) {
			if (mFingerprintIdentify != null) {
				// Updates an identifier left from an earlier flow. openFingerPrint then builds a
				// new one, and doFingerVerification sets the same key on it.
				mFingerprintIdentify.setRandomKey(paramInfo.randomNum);
			}
			H5ActivityResultManager.getInstance().remove(this);
			H5ActivityResultManager.getInstance().put(this);
			openFingerPrint(event.getActivity(), fingerEquipment);
		} else if (what == EVENT_CLOSE_FINGER) {
			closeFingerPrint(event, bridgeContext);
		}

	}

	/**
	 * Clears the local fingerprint flag on every failure. Code "WEB030026004" also shows a
	 * frozen-fingerprint dialog that can lead to password login, and "WEB030026003" shows a
	 * wrong-fingerprint tip in the open dialog. The page is answered with result "false" 500 ms
	 * later, whatever the code.
	 */
	private void onOpenFingerPrintFailed(final H5ResponseBean header) {
		LoginUtil.setLocalCacheFingerStatus(false, mActivity);
		if ("WEB030026004".equals(header.errorCode)) {
			dialog = new ConfirmDialog.Builder(activity).setMessage("您的指纹密码已经冻结，请使用密码登录")
					.setTitle("验证失败")
					.setNegativeButton("取消", new DialogInterface.OnClickListener() {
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
		} else if ("WEB030026003".equals(header.errorCode)) {
			mFingerprintAuthenticationDialog.setTip("您的指纹错误,请录入正确的指纹!");
		}
		// The answer is delayed 500 ms on a UIHandler and sent through the shared bridgeContext
		// field current at that moment.
		UIHandler handler = new UIHandler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				JSONObject object = new JSONObject();
				object.put("result", "false");
				object.put("errorCode", header.errorCode);
				object.put("errorMessage", header.errorMsg);
				bridgeContext.sendBridgeResult(object);
			}
		}, 500);

	}

	/**
	 * Opens the password login screen. The intent is built with activity and started from
	 * mActivity; handleEvent sets both from the same event.
	 */
	private void jump2LoginPage(boolean isFromMyPage) {
		Intent intent = new Intent(activity, LoginActivityZW_.class);
		intent.putExtra("isFromMyPage", isFromMyPage);
		mActivity.startActivity(intent);
	}

	/**
	 * Always answers result "true", with the server's errorCode and errorMsg passed along.
	 */
	private void onOpenFingerPrintSuccess(H5ResponseBean header) {
		JSONObject object = new JSONObject();
		object.put("result", "true");
		object.put("errorCode", header.errorCode);
		object.put("errorMessage", header.errorMsg);
		bridgeContext.sendBridgeResult(object);

	}

	/**
	 * Both bank-name callbacks go to ocrInfo, where an empty name falls back to the engine's
	 * recognised bank name.
	 */
	private void onGetOCRBankNameSuccess(CCREngine.ResultData obj,String cardBankName) {
		ocrInfo(obj,cardBankName);
	}

	private void onGetOCRBankNameFail(CCREngine.ResultData obj, String cardBankName ){
		ocrInfo(obj, cardBankName);
	}

	/**
	 * Two-method callback that takes an untyped payload for success and for failure.
	 */
	public interface CallBackLisgtener {
		void onSuccess(Object obj);

		void onFailed(Object obj);
	}
}
