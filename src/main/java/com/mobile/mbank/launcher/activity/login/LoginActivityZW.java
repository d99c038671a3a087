/*
 * Runs a login screen where the user enters an account and an SMS code, and can also reach face,
 * fingerprint and gesture login through icons or a bottom dialog. Text watchers call
 * validateBtnEnabled to gate the login button. login() validates the input and hands it to
 * LoginPresenter, which reports back through ILoginView callbacks such as onSMSSuccess,
 * onLoginSuccess and onLoginFailed. Face login runs the Bulider liveness flow, compresses and
 * base64-encodes the best frame, and posts it in a background faceLogin RPC; a successful response
 * is written to AppCache before afterSetPassLoginEvent decides where to go next. The fields cstNo,
 * publicFilePath, strFaceInfo, isAlive and compressedImage carry state between these face-login
 * steps, so showFaceRecognition must run before the liveness callbacks use them.
 */
package com.mobile.mbank.launcher.activity.login;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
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
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.cloudwalk.libproject.Bulider;
import cn.cloudwalk.libproject.callback.FrontLiveCallback;
import cn.cloudwalk.libproject.callback.ResultCallBack;
import cn.cloudwalk.libproject.util.Base64Util;
import cn.cloudwalk.libproject.util.FileUtil;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.framework.permission.RequestPermissionsResultCallback;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.nebula.activity.H5BaseActivity;
import com.google.gson.Gson;
import com.mobile.mbank.base.activity.BaseActivity;
import com.mobile.mbank.base.activity.BasePresenterActivity;
import com.mobile.mbank.base.data.AppCache;
import com.mobile.mbank.base.data.AppPreference;
import com.mobile.mbank.base.model.UserBean;
import com.mobile.mbank.base.utils.AppManager;
import com.mobile.mbank.base.utils.AppUtil;
import com.mobile.mbank.base.utils.BehavorUtil;
import com.mobile.mbank.base.utils.BehavorUtil_;
import com.mobile.mbank.base.utils.StatusBarUtil;
import com.mobile.mbank.base.utils.Tools;
import com.mobile.mbank.base.utils.UIHandler;
import com.mobile.mbank.base.utils.WindowUtils;
import com.mobile.mbank.common.api.dialog.ConfirmDialog;
import com.mobile.mbank.launcher.R;
import com.mobile.mbank.launcher.activity.FaceLoginActivity_;
import com.mobile.mbank.launcher.activity.FingerPrintSettingActivity_;
import com.mobile.mbank.launcher.activity.GestureGuideSettingActivity_;
import com.mobile.mbank.launcher.activity.WebViewAct_;
import com.mobile.mbank.launcher.bean.H5ResponseBean;
import com.mobile.mbank.launcher.event.MainEvent;
import com.mobile.mbank.launcher.event.MainEventEnum;
import com.mobile.mbank.launcher.fragment.login.FingerValidationBottomDialogFragment;
import com.mobile.mbank.launcher.presenter.login.LoginPresenter;
import com.mobile.mbank.launcher.rpc.Userinfo_serviceClient;
import com.mobile.mbank.launcher.rpc.model.GC01017Request;
import com.mobile.mbank.launcher.rpc.model.GC01017RequestBody;
import com.mobile.mbank.launcher.rpc.model.LoginResponsePro;
import com.mobile.mbank.launcher.rpc.model.ParamInfoBean;
import com.mobile.mbank.launcher.rpc.request.GC01017DoPostReq;
import com.mobile.mbank.launcher.rpc.request.ShortMsgResponseBody;
import com.mobile.mbank.launcher.utils.FastClick;
import com.mobile.mbank.launcher.utils.ImageUtils;
import com.mobile.mbank.launcher.utils.LoginUtil;
import com.mobile.mbank.launcher.utils.PropertiesUtils;
import com.mobile.mbank.launcher.utils.ShengLoginUrlUtil;
import com.mobile.mbank.launcher.utils.UserUtil;
import com.mobile.mbank.launcher.utils.Util;
import com.mobile.mbank.launcher.utils.ValidateUtil;
import com.mobile.mbank.launcher.view.login.ILoginView;
import com.mobile.mbank.launcher.view.login.VerifyCodeButton;
import com.mobile.mbank.launcher.widget.CircleImageView;
import com.mobile.mbank.launcher.widget.compressor.Compressor;
import com.ynet.fingerlib.FingerprintIdentify;
import com.ynet.fingerlib.base.BaseFingerprint;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;

@Deprecated
@EActivity(R.layout.activity_login_zw)
public class LoginActivityZW extends BasePresenterActivity<ILoginView, LoginPresenter> implements ILoginView,
		RequestPermissionsResultCallback {
	private static final String TAG = LoginActivityZW.class.getSimpleName();
	@ViewById(R.id.ll_root)
	LinearLayout mLlRoot;
	@ViewById(R.id.iv_left_back)
	ImageView ivLeftBack;
	@ViewById(R.id.et_account)
	EditText mEtUserName;
	@ViewById(R.id.et_validate_code)
	EditText mEtValidateCode;
	@ViewById
	CircleImageView im_mine_avatar;
	@ViewById(R.id.btn_login)
	Button mBtnLogin;
	@ViewById(R.id.tv_other_way)
	TextView mTvLoginOtherWay;
	@ViewById(R.id.title_main_rl)
	RelativeLayout rlTitle;
	@ViewById(R.id.tv_obtain_validate_code)
	VerifyCodeButton mTvObtainValidateCode;

	@ViewById(R.id.ll_gesture_login)
	LinearLayout ll_gesture_login;
	@ViewById(R.id.ll_finger_print)
	LinearLayout ll_finger_print;
	@ViewById(R.id.iv_gdzw)
	ImageView iv_gdzw;
	@ViewById(R.id.iv_finger_print)
	ImageView iv_finger_print;
	@ViewById(R.id.iv_gesture_login)
	ImageView iv_gesture_login;
	@ViewById(R.id.tv_right_title)
	TextView tv_right_title;
	/**
	 * Codes passed to getCommonData/showCommonDataSuccess: EVENT_PARAM_INFO opens fingerprint
	 * setup and EVENT_LOGIN re-runs login().
	 */
	private static final int EVENT_PARAM_INFO = 0;
	private static final int EVENT_LOGIN = 1;
	private static final int EVENT_VERIFY_SMS = 2;
	private Dialog dialog;
	private String RANDOMKEY;
	private FastClick fastClick = new FastClick();
	/**
	 * Ten-digit minute-resolution stamp that names the per-session liveness folder, so two face
	 * attempts in the same minute share one folder.
	 */
	SimpleDateFormat sdf = new SimpleDateFormat("yyMMddHHmm");
	/**
	 * Read from the "isFromMyPage" intent extra in initData; afterSetPassLoginEvent only offers
	 * fingerprint or gesture setup when it is true.
	 */
	private boolean isFromMyPage; //是否从我的页面进

	//**********人脸**************
	private static final int FACE_REQUEST_CODE = 1000;
	/**
	 * Set from Util.getUserId in showFaceRecognition and used as the SharedPreferences key in
	 * saveFailedCount.
	 */
	private String cstNo = "";
	/**
	 * Incremented once per front-live callback, whether or not liveness passed.
	 */
	private int count;
	// 活体检测耗费的时间
	public static int liveTime = 8;
	// 活体的检测次数
	public static int liveCount = 999;
	/**
	 * Built as "bestBase64,bestStatus_nextBase64,nextStatus" by the front-live callback and
	 * reported in the result callback as encryptJson.
	 */
	String strFaceInfo = "";
	/**
	 * Written by the front-live callback and read later by the result callback of the same
	 * liveness run.
	 */
	boolean isAlive = false;
	/**
	 * Session folder under getFilesDir()/cloudwalk; sendFaceImageToH5 writes bestface.jpg into it.
	 */
	public String publicFilePath;

	/**
	 * Overwritten by both showCommonDataSuccess overloads.
	 */
	private String publicKey;
	/**
	 * Holds the last successful faceLogin response; it is set on the RPC worker thread.
	 */
	private LoginResponsePro loginResponse;
	/**
	 * 其他方式登录
	 */
	@Click(R.id.tv_other_way)
	public void otherLoginWay() {
		// Outside production, puts a fixed ID number into both AppCache and UserUtil, so face login
		// has an idCard to send.
		if (PropertiesUtils.isPrd()) {
			return;
		}
		AppCache.getInstance().putCache("userIdCard", "110101199001010000", true);
		Toast.makeText(LoginActivityZW.this, "触发dev环境，造数据，赋值userIdCard", Toast.LENGTH_LONG)
				.show();
		UserUtil.getInstance().setUserIdCard("110101199001010000");
	}

	/**
	 * Opens fingerprint validation directly, the same target as the bottom dialog's fingerprint
	 * button.
	 */
	@Click(R.id.iv_finger_print)
	public void fingerPrintLogin(){
		Intent intent = new Intent(getActivity(), FingerValidationActivity_.class);
		startActivity(intent);
	}

	/**
	 * Sends businessType "gestureLogin", the same extra the bottom dialog's gesture button sends.
	 */
	@Click(R.id.iv_gesture_login)
	public void gestureLogin(){
		Intent intent = new Intent(getActivity(), MyGestureRecognitionActivity_.class);
		intent.putExtra("businessType", "gestureLogin");
		startActivity(intent);
	}

	/**
	 * Unlike otherLoginWay this handler has no production check; in production initWidget sets
	 * this label to empty text.
	 */
	@Click(R.id.tv_right_title)
	public void tv_right_title(){
		AppCache.getInstance().putCache("userIdCard", "110101199001010000", true);
		Toast.makeText(LoginActivityZW.this, "触发dev环境，造数据，赋值userIdCard", Toast.LENGTH_LONG)
				.show();
		UserUtil.getInstance().setUserIdCard("110101199001010000");
	}
	/**
	 * Puts the given url in the "url" extra; a null context is ignored.
	 */
	public static void start(Context context, String url) {
		if (context == null) return;
		Intent it = new Intent(context, LoginActivityZW.class);
		it.putExtra("url", url);
		context.startActivity(it);
	}

	/**
	 * Passes sitUrl, currentMenuId and isThridMerchants as extras; a null activity is ignored.
	 */
	public static void start(Activity context,
							 String sitUrl, String currentMenuId, boolean isThridMerchants) {
		if (context == null) return;
		Intent it = new Intent(context, LoginActivityZW.class);
		it.putExtra("sitUrl", sitUrl);
		it.putExtra("isThridMerchants", isThridMerchants);
		it.putExtra("currentMenuId", currentMenuId);
		context.startActivity(it);
	}

	public static void start(Activity context) {
		if (context == null) return;
		Intent it = new Intent(context, LoginActivityZW.class);
		context.startActivity(it);
	}

	/**
	 * Entry point after views are bound. initWidget must come first because it attaches the
	 * watchers, and the button starts disabled until both fields hold text.
	 */
	@AfterViews
	public void init() {
		// FLAG_SECURE blocks screenshots and hides this window's content in the recent-apps
		// preview.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
		initWidget();
		mBtnLogin.setEnabled(false);
		initData();
		initOtherLoginStatus();  //指纹 手势初始化
		// Registered with AppManager here and removed again in onDestroy.
		AppManager.getAppManager().addActivity(LoginActivityZW.this);
	}

	/**
	 * Builds a new FingerprintIdentify on each call, replacing mFingerprintIdentify; exceptions it
	 * reports through the listener are dropped.
	 */
	private void initFingerPrintIdentifer() {
		mFingerprintIdentify = new FingerprintIdentify(LoginActivityZW.this, new BaseFingerprint.FingerprintIdentifyExceptionListener() {
			@Override
			public void onCatchException(Throwable exception) {
			}
		}, true);
	}

	/**
	 * Hides the fingerprint and gesture entries unless every condition holds. Fingerprint needs
	 * enabled hardware, an enrolled fingerprint, the local finger flag, and a server status that
	 * is null or has touchStatus "1". For example, a status with touchStatus "0" hides it even
	 * when a finger is enrolled. Gesture uses the local gesture flag and postureStatus in the same
	 * way.
	 */
	private void initOtherLoginStatus() {
		initFingerPrintIdentifer();
		boolean isConfiguredFingerprint = false;
		//判断本地硬件设备的指纹权限的验证
		if (mFingerprintIdentify.isHardwareEnable() && mFingerprintIdentify.isRegisteredFingerprint()) {
			isConfiguredFingerprint = true;
		}

		if (isConfiguredFingerprint) {
			//本地指纹存在，判断服务器是否配置了指纹登录，若未配置，不显示
			if (LoginUtil.getInstance(getActivity().getApplicationContext()).getLocalCacheFingerStatus(getActivity())) {
				if (LoginUtil.getInstance(getActivity()).getGestureFingerStatus() != null && !"1".equals(LoginUtil.getInstance(getActivity()).getGestureFingerStatus().touchStatus)) {
					ll_finger_print.setVisibility(View.GONE);
					iv_finger_print.setVisibility(View.GONE);
				}
			} else {
				ll_finger_print.setVisibility(View.GONE);
				iv_finger_print.setVisibility(View.GONE);
			}
		} else {
			//设备无指纹功能，则不显示指纹登录
			ll_finger_print.setVisibility(View.GONE);
			iv_finger_print.setVisibility(View.GONE);
		}
		//是否可以手势登录
		if (LoginUtil.getInstance(getActivity().getApplicationContext()).getLocalCacheGestureStatus(getActivity())) {
			if (LoginUtil.getInstance(getActivity()).getGestureFingerStatus() != null && !"1".equals(LoginUtil.getInstance(getActivity()).getGestureFingerStatus().postureStatus)) {
				ll_gesture_login.setVisibility(View.GONE);
				iv_gesture_login.setVisibility(View.GONE);
			}
		} else {
			ll_gesture_login.setVisibility(View.GONE);
			iv_gesture_login.setVisibility(View.GONE);
		}

		// isShowingPsdLogin starts as true, so iv_gdzw keeps its layout visibility unless that
		// field is changed.
		if (!isShowingPsdLogin) {
			iv_gdzw.setVisibility(View.GONE);
		}

		// The "other way" link is hidden only when all three icons ended up GONE.
		if ((iv_gdzw.getVisibility() == View.GONE)
				&& (iv_gesture_login.getVisibility() == View.GONE)
				&& (iv_finger_print.getVisibility() == View.GONE)) {
			mTvLoginOtherWay.setVisibility(View.GONE);
		}
	}

	/**
	 * Styles the status bar and sizes the spacer view to the real status-bar height so the custom
	 * title sits below it.
	 */
	private void initWidget() {
		StatusBarUtil.setStatusColor(LoginActivityZW.this, LoginActivityZW.this.getResources().getColor(R.color.transparent));

		StatusBarUtil.setStatusBarDarkMode(this.getWindow(), true);

		int statusHeight = WindowUtils.getStatusBarHeight(this);
		View vStatusBar = rlTitle.findViewById(R.id.v_status_bar);
		ViewGroup.LayoutParams statsusLp = vStatusBar.getLayoutParams();
		statsusLp.height = statusHeight;
		vStatusBar.setLayoutParams(statsusLp);
		vStatusBar.setVisibility(View.VISIBLE);
		ivLeftBack.setImageResource(R.drawable.close_img);
		// The test label that fills userIdCard is only given text outside production.
		if (!PropertiesUtils.isPrd()) {
			tv_right_title.setText("获取userCardId-test");
		} else {
			tv_right_title.setText("");
		}

		// Each edit of the account field re-checks the login button through
		// onEtPhoneTextChangedForPsd. before1 and after keep the lengths before and after the
		// change.
		mEtUserName.addTextChangedListener(new TextWatcher() {
			int before1 = -1;
			int after = -1;

			@Override
			public void beforeTextChanged(CharSequence charSequence, int start, int count,
										  int after) {
				before1 = charSequence.length();
			}

			@Override
			public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
				onEtPhoneTextChangedForPsd(charSequence.toString());
				after = charSequence.length();
				if (after < before1) {
					if (before != 0) {
					}

				}
			}

			@Override
			public void afterTextChanged(Editable editable) {
			}
		});


		// Each edit of the SMS code field re-checks whether the login button may be enabled.
		mEtValidateCode.addTextChangedListener(new TextWatcher() {
			int before1 = -1;
			int after = -1;

			@Override
			public void beforeTextChanged(CharSequence charSequence, int start, int count,
										  int after) {
				LoggerFactory.getTraceLogger().debug(LoginActivityZW.class.getSimpleName(), "phone--before-text-change");
				before1 = charSequence.length();
			}

			@Override
			public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
				after = charSequence.length();

				validateBtnEnabled();
			}

			@Override
			public void afterTextChanged(Editable editable) {
				LoggerFactory.getTraceLogger().debug(LoginActivityZW.class.getSimpleName(), "phone--after-text-change");
			}
		});

		// The SMS button is wired here and also registered with fastClick in initData.
		mTvObtainValidateCode.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				obtainSMSCode();
			}
		});
		// The account can only be typed outside production; in production it shows the cached
		// number masked by initData.
		if (!PropertiesUtils.isPrd()) {
			mEtUserName.setEnabled(true);
		} else {
			mEtUserName.setEnabled(false);
		}
	}

	/**
	 * Fills the account field from the cached cellphone, masked by maskShowData(..., 2). The
	 * masked text contains '*', which is why sendCode and login swap in lastUserName before use.
	 */
	private void initData() {
		isFromMyPage = getActivity().getIntent().getBooleanExtra("isFromMyPage", false);
		// Both buttons go through FastClick so repeated taps can be filtered.
		fastClick.setFilter(mBtnLogin);
		fastClick.setFilter(mTvObtainValidateCode);
		lastUserName = AppCache.getInstance().getCache("cellphone", true);
		if (!Tools.isEmpty(lastUserName)) {
			mEtUserName.setText(com.mobile.mbank.launcher.utils.Tools.maskShowData(lastUserName, 2));
		}
		String base64 = AppCache.getInstance().getCache("head_portrait_base64", true);
		if (!Tools.isEmpty(base64)) {
			// The cached avatar is stored as base64; it is decoded to bytes and then to a Bitmap.
			// decodeByteArray yields null for bytes that are not an image, which leaves the avatar
			// view empty.
			byte[] decodeStr = Base64.decode(base64, Base64.DEFAULT);
			Bitmap decodeByte = BitmapFactory.decodeByteArray(decodeStr, 0, decodeStr.length);
			im_mine_avatar.setImageBitmap(decodeByte);
		}
	}

	/**
	 * Supplies the presenter that receives the login, SMS and back-press calls from this view.
	 */
	@Override
	protected LoginPresenter CreatePresenter() {
		return new LoginPresenter(this);
	}

	/**
	 * Removes this activity from AppManager's tracking after the framework teardown.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		AppManager.getAppManager().finishActivity(LoginActivityZW.this);
	}

	/**
	 * 输入手机号后设置按钮是否可点击
	 * @param s
	 */
	private void onEtPhoneTextChangedForPsd(String s) {
		validateBtnEnabled();
	}
	/**
	 * Counts the empty fields and enables login only when the count is zero. For example, a filled
	 * account with an empty code gives flag 1, so the button stays disabled.
	 */
	private void validateBtnEnabled() {
		int flag = 0;
		if (mEtUserName.length() == 0) {
			flag++;
		}
		if (Tools.isEmpty(mEtValidateCode.getText().toString())) {
			flag++;
		}
		if (flag > 0) {
			mBtnLogin.setEnabled(false);
		} else {
			mBtnLogin.setEnabled(true);
		}
	}
	/**
	 * The back icon and the system back key both defer to the presenter.
	 */
	@Click(R.id.iv_left_back)
	public void backClick() {
		mPresenter.backPressed();
	}

	@Click(R.id.btn_login)
	public void loginClick() {
		login();
	}

	/**
	 * Opens the web login page whose URL ShengLoginUrlUtil picks for the current environment.
	 */
	private void jump2ThirdLogin() {
		Intent mIntent1 = new Intent(this, WebViewAct_.class);
		String url = ShengLoginUrlUtil.getUrl(PropertiesUtils.isPrd());
		mIntent1.putExtra("url", url);
		startActivity(mIntent1);
	}

	@Click(R.id.ll_login_sel_type)
	void showBottomDialogEvent() {
		showBottomDialog();
	}

	/**
	 * Recomputes the fingerprint and gesture rules from initOtherLoginStatus, plus face login from
	 * the local face flag and faceStatus, and shows a new bottom dialog with those flags. The
	 * listener is built only once and reused by every later dialog.
	 */
	private void showBottomDialog(){

		initFingerPrintIdentifer();
		boolean isConfiguredFingerprint = false;
		boolean isShowingFingerLogin = false;
		//判断本地硬件设备的指纹权限的验证
		if (mFingerprintIdentify.isHardwareEnable() && mFingerprintIdentify.isRegisteredFingerprint()) {
			isConfiguredFingerprint = true;
		}
		//服务端返回状态判定！本地SP中值判定！
		if (isConfiguredFingerprint) {
			//本地指纹存在，判断服务器是否配置了指纹登录
			if (LoginUtil.getInstance(getActivity().getApplicationContext()).getLocalCacheFingerStatus(getActivity())) {
				if (LoginUtil.getInstance(getActivity()).getGestureFingerStatus() != null && !"1".equals(LoginUtil.getInstance(getActivity()).getGestureFingerStatus().touchStatus)) {
					isShowingFingerLogin = false;
				}else{
					isShowingFingerLogin = true;
				}
			}else{
				isShowingFingerLogin = false;
			}
		} else {
			//设备无指纹功能，则不显示指纹登录
			isShowingFingerLogin = false;
		}
		//是否可以手势登录
		boolean isShowingGestureLogin = false;
		//本地缓存令牌是否存在
		if (LoginUtil.getInstance(getActivity().getApplicationContext()).getLocalCacheGestureStatus(getActivity())) {
			if (LoginUtil.getInstance(getActivity()).getGestureFingerStatus() != null && !"1".equals(LoginUtil.getInstance(getActivity()).getGestureFingerStatus().postureStatus)) {
				isShowingGestureLogin = false;
			}else{
				isShowingGestureLogin = true;
			}
		} else {
			isShowingGestureLogin = false;
		}


		boolean isFaceLogin = false;
		//本地缓存令牌是否存在
		if (LoginUtil.getInstance(getActivity().getApplicationContext()).getLocalCacheFaceStatus(getActivity())) {
			if (LoginUtil.getInstance(getActivity()).getGestureFingerStatus() != null && !"1".equals(LoginUtil.getInstance(getActivity()).getGestureFingerStatus().faceStatus)) {
				isFaceLogin = false;
			}else{
				isFaceLogin = true;
			}
		} else {
			isFaceLogin = false;
		}

		// Each call creates a fresh dialog instance and stores it in bottomDialog, which
		// onCancelPressed later dismisses.
		bottomDialog = FingerValidationBottomDialogFragment.showDialog((BaseActivity) getActivity()
				,isFaceLogin, true, true, isShowingFingerLogin,isShowingGestureLogin);

		// The cached listener reaches the dialog through the field, so cancel always dismisses the
		// most recently shown dialog.
		if (bottomListener == null) {
			bottomListener = new FingerValidationBottomDialogFragment.BtnListener() {
				@Override
				public void onShortMsgPressed() {
				}

				@Override
				public void onPsdPressed() {

					jump2ThirdLogin();

				}


				/**
				 * 人脸登录
				 */
				@Override
				public void onFaceLoginPressed() {
					// Runs face recognition at once when the camera is already granted; otherwise
					// the flow continues in onRequestPermissionsResult.
					if (checkCameraPermission(LoginActivityZW.this, FACE_REQUEST_CODE)) {
						showFaceRecognition();
					}
				}

				/**
				 * 指纹登录
				 */
				@Override
				public void fingerPrintPressed() {
					Intent intent = new Intent(getActivity(), FingerValidationActivity_.class);
					startActivity(intent);
				}


				/**
				 * 手势登录
				 */
				@Override
				public void gesturePressed() {
					Intent intent = new Intent(getActivity(), MyGestureRecognitionActivity_.class);
					intent.putExtra("businessType", "gestureLogin");
					startActivity(intent);
				}

				@Override
				public void onCancelPressed() {
					bottomDialog.dismiss();
				}
			};

		}

		this.bottomDialog.setBtnListener(bottomListener);

	}

	/**
	 * Prepares a face attempt. It sets cstNo, then creates the folder
	 * filesDir/cloudwalk/<yyMMddHHmm> that the liveness SDK and sendFaceImageToH5 write into, and
	 * starts liveness.
	 */
	private void showFaceRecognition() {
		cstNo = Util.getUserId(this);
		Util.getPref(this, cstNo);

		publicFilePath = new StringBuilder(getFilesDir().getAbsolutePath())
				.append(File.separator).append("cloudwalk").append(File.separator).append(sdf.format(new Date())).toString();
		FileUtil.mkDir(publicFilePath);
		startLive(LoginActivityZW.this);
	}

	/*人脸识别模块开始----------------------------------------------*/
	private void startLive(final Activity activity) {

		// The four action codes go unchanged to setLives together with liveCount.
		ArrayList<Integer> liveList = new ArrayList<>();
		liveList.add(1005);
		liveList.add(1000);
		liveList.add(1001);
		liveList.add(1004);
		final Bulider bulider = new Bulider();
		// If the "face" licence meta-data lookup throws, the liveness screen never starts and the
		// exception is only printed.
		try {
			// Configures the SDK with local liveness (isServerLive false), no SDK result page, the
			// session folder and liveTime, then launches FaceLoginActivity_.
			bulider.setLicence(getMetaData(activity, "face"))
					.setFrontLiveFace(new FrontLiveCallback() {
						@Override
						public void onFrontLivessFinished(final byte[] bestFrame, String bestLenseStatus,
														  byte[] nextFrame, String nextLenseStatus,
														  byte[] cliped_bestface, boolean isPass) {
							// isAlive is stored before the null checks so the result callback sees
							// the SDK's verdict even when frames are missing.
							isAlive = isPass;
							// Any missing or empty frame or lens status resets the SDK result with
							// (9, 9) and skips encoding.
							if (bestFrame == null || bestLenseStatus == null || TextUtils.isEmpty(bestLenseStatus) || nextFrame == null || nextLenseStatus == null || TextUtils.isEmpty(nextLenseStatus)) {
								bulider.setFaceLiveResult(activity, 9, 9);
								return;
							}
							String imgBestBase64 = Base64Util.encode(bestFrame);

							String imgNextBase64 = Base64Util.encode(nextFrame);
							strFaceInfo = imgBestBase64 + "," + bestLenseStatus + "_" + imgNextBase64 + "," + nextLenseStatus;
							// A passing frame is handed to a NORMAL executor, so the file write,
							// compression and RPC in sendFaceImageToH5 run off the SDK callback.
							if (isPass) {
								TaskScheduleService taskService =
										(TaskScheduleService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName());
								taskService.acquireExecutor(TaskScheduleService.ScheduleType.NORMAL).execute(new Runnable() {
									@Override
									public void run() {
										sendFaceImageToH5(bestFrame, activity);
									}
								});
							} else {
								// 活体不通过，重置检测结果
								bulider.setFaceLiveResult(activity, 9, 9);
							}
							count++;
						}
					})
					.isServerLive(false)
					.isDGZXHack(true)
					.isResultPage(false)
					.setPublicFilePath(publicFilePath).setLives(liveList, liveCount, true, false, Bulider.liveLevel).setLiveTime(liveTime)
					.setResultCallBack(new ResultCallBack() {
						// Maps an SDK failure result_type to a user message. Types 701, 702 and
						// 704 set no message, so errorMsg stays "" and an empty toast is shown.
						// Only errorMessage is read afterwards. On success nothing happens here,
						// because the front-live callback already started the upload.
						@Override
						public void result(boolean liveResultFlag, boolean verifyResultFlag,
										   String picsToken, double threshold, int result_type,
										   byte[] bestFrameData, byte[] head_portrait, HashMap<Integer, byte[]> livePhotos) {
							JSONObject result_map = new JSONObject();
							if (!liveResultFlag) {
								switch (result_type) {
									case 6:
										result_map.put("errorMessage", "人脸识别不通过，您当前所在环境的光线可能太暗或者角度未对齐，请重新试试!");
										result_map.put("errorCode", "-1");
										break;
									case 7:
										result_map.put("errorMessage", "网络连接失败,请检查网络后再试!");
										result_map.put("error", "-1");
										break;
									case 8:
										result_map.put("errorMessage", "人脸识别不通过，您当前所在环境的光线可能太暗或者角度未对齐，请重新试试!");
										result_map.put("error", "-1");
										break;
									case 700:
										result_map.put("errorMessage", "人脸识别不通过，您当前所在环境的光线可能太暗或者角度未对齐，请重新试试!");
										result_map.put("error", "-1");
										break;
									case 701:
									case 702:
									case 704:
										//其他：请重新使用识别功能;
										break;
									case 703:
										result_map.put("errorMessage", "人脸识别不通过，您当前所在环境的光线可能太暗或者角度未对齐，请重新试试!");
										result_map.put("error", "-1");
										break;
									case 720:
										result_map.put("errorMessage", "授权失败");
										result_map.put("error", "-1");
										break;
									default:
										result_map.put("errorMessage", "人脸识别不通过，请重新试试!");
										result_map.put("error", "-1");
										break;
								}
							}
							result_map.put("isAlive", isAlive);
							result_map.put("encryptJson", strFaceInfo);

							String errorMsg = "";
							if (result_map.containsKey("errorMessage") && !com.mobile.mbank.launcher.utils.Tools.isEmpty(result_map.getString("errorMessage"))) {
								errorMsg = result_map.get("errorMessage").toString();
							}
							// A failed liveness run shows the message and adds one to the stored
							// failure count for cstNo.
							if (!liveResultFlag) {
								onFaceLoginFailed(new H5ResponseBean("-1", errorMsg));
								saveFailedCount(activity);
							}
						}
					}).startActivity(activity, FaceLoginActivity_.class);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads the stored count, adds one and writes it back; for example, a stored 2 becomes 3. The
	 * local count hides the field of the same name.
	 */
	private void saveFailedCount(Context context) {
		SharedPreferences sp = Util.getPref(context, cstNo);
		int count = Util.getCount(sp);
		Util.putCount(sp, ++count);
	}

	/**
	 * Reads a manifest <meta-data> value for key and returns "" when the key is absent.
	 */
	public static String getMetaData(Context context, String key) throws PackageManager.NameNotFoundException {
		ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
		Object object = appInfo.metaData.get(key);
		String value = "";
		if (object != null) {
			value = object.toString();
		}
		return value;
	}

	/**
	 * Returns true only when CAMERA is already granted. Otherwise, on API 23 and above, it asks
	 * for CAMERA and WRITE_EXTERNAL_STORAGE with this activity as callback and returns false.
	 * Below API 23 nothing is requested.
	 */
	private boolean checkCameraPermission(Activity activity, int requestCode) {
		boolean hasPermission = false;

		if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
			//没有授权，Android 6.0及以上提示用户去授权
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				//去授权
				if (activity instanceof H5BaseActivity) {
					((H5BaseActivity) activity).requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode, this);
				} else {
					((BaseFragmentActivity) activity).requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode, this);
				}
			}
		} else {
			//有授权
			hasPermission = true;
		}
		return hasPermission;
	}

	/**
	 * Only the first result, CAMERA, decides the outcome. A denial or an empty result opens a
	 * dialog leading to system settings; a grant resumes showFaceRecognition.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		if (requestCode == FACE_REQUEST_CODE && (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle("提示").setMessage("需要开启相机权限，请前往设置开启").setPositiveButton("确定", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					Intent intent = new Intent();
					intent.setAction(Settings.ACTION_SETTINGS);
					startActivity(intent);
					dialog.dismiss();
				}
			});
			builder.create().show();
		} else {
			switch (requestCode) {
				case FACE_REQUEST_CODE:
					showFaceRecognition();
					break;
				default:
					break;
			}
		}
	}

	/**
	 * Encodes the bitmap as JPEG at quality 100 and then as base64 with Base64.DEFAULT, which
	 * breaks lines every 76 characters. A null bitmap yields null.
	 */
	public static String bitmapToBase64(Bitmap bitmap) {

		String result = null;
		ByteArrayOutputStream baos = null;
		try {
			if (bitmap != null) {
				baos = new ByteArrayOutputStream();
				// 设置位图的压缩格式，质量为100%，并放入字节数组输出流中
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
				// 将字节数组输出流转化为字节数组byte[]
				baos.flush();
				baos.close();
				byte[] bitmapBytes = baos.toByteArray();
				result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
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
	 * Runs on the executor thread. It writes the best frame to bestface.jpg, compresses it,
	 * encodes it, and sends it with the cached ID card and real name. Both files can be deleted
	 * right after faceRecg because the photo is already held as a string.
	 */
	private void sendFaceImageToH5(byte[] bestFrame, Activity activity) {
		String fileName = publicFilePath + File.separator + "bestface.jpg";
		FileUtil.writeByteArrayToFile(bestFrame, fileName);
		File originfile = new File(fileName);

		bitmap = compressImgge(activity, originfile);

		// 得到bestFrame，进行传递请求
		String idPhoto = bitmapToBase64(bitmap);
		String idCard = AppCache.getInstance().getCache("userIdCard", true);
		String realName = AppCache.getInstance().getCache("realname", true);
		faceRecg(realName, idCard, idPhoto, "登录中");
		deleteFile(compressedImage);
		deleteFile(originfile);
	}

	/**
	 * Both fields are set by compressImgge and read by sendFaceImageToH5 for encoding and
	 * deletion.
	 */
	Bitmap bitmap = null;
	File compressedImage = null;

	/**
	 * Deletes recursively: a directory's children are deleted but not the directory itself, and a
	 * plain file is deleted only if it exists.
	 */
	public static void deleteFile(File file) {
		if (file == null) {
			return;
		}
		if (file.isDirectory()) {
			File[] files = file.listFiles();
			for (int i = 0; i < files.length; i++) {
				File f = files[i];
				deleteFile(f);
			}
		} else if (file.exists()) {
			file.delete();
		}
	}

	/**
	 * Shrinks the frame to at most 160x120 WEBP at quality 70 in the cache dir and decodes it back
	 * to a Bitmap. bitmapToBase64 re-encodes it as JPEG, which matches the data:image/jpeg prefix
	 * in faceRecg. On IOException it returns null and compressedImage keeps its previous value.
	 */
	private Bitmap compressImgge(Activity activity, File actualImage) {
		Bitmap imgBitmap = null;
		try {
			compressedImage = new Compressor(activity)
					.setMaxWidth(160)
					.setMaxHeight(120)
					.setQuality(70)
					.setCompressFormat(Bitmap.CompressFormat.WEBP)
					.setDestinationDirectoryPath(activity.getCacheDir().getAbsolutePath())
					.compressToFile(actualImage);
			imgBitmap = BitmapFactory.decodeFile(compressedImage.getAbsolutePath());
			LoggerFactory.getTraceLogger().debug("imagesize", ImageUtils.getReadableFileSize(compressedImage.length()));

		} catch (IOException e) {
			e.printStackTrace();
		}
		return imgBitmap;

	}

	/**
	 * 人脸登录请求
	 */
	public void faceRecg(final String realName, final String idCard, final String idPhoto, String tip) {
		// With no network the request is dropped before any background work starts.
		if (!AppUtil.isNetAvailable(this, true)) {
			return;
		}
		if (!com.mobile.mbank.launcher.utils.Tools.isEmpty(tip)) {
			UIHandler.post(new Runnable() {
				@Override
				public void run() {
				}
			});
		}
		// The RPC runs on a parallel task; results come back to the UI through UIHandler.post, or
		// through onLoginSuccessCallBack, which posts its own UI steps.
		Tools.getTaskService().parallelExecute(new Runnable() {
			@Override
			public void run() {
				try {
					Userinfo_serviceClient demoAppClient = Tools.getRpcService().getRpcProxy(Userinfo_serviceClient.class);
					GC01017DoPostReq requestParam = new GC01017DoPostReq();
					GC01017Request request = new GC01017Request();
					request.header = Tools.getCommonHeader();
					// The device's ANDROID_ID is sent as deviceNumber.
					String deviceId = Settings.System.getString(getContentResolver(), "android_id");
					GC01017RequestBody bodyParam = new GC01017RequestBody();
					bodyParam.deviceNumber = deviceId;
					bodyParam.buscode = UserUtil.getInstance().getBusCode();
					bodyParam.realName = realName;
					bodyParam.idCard = idCard;
					// The photo is sent as a data URI with a JPEG base64 prefix.
					bodyParam.idPhoto = "data:image/jpeg;base64," + idPhoto;
					request.body = bodyParam;
					requestParam._requestBody = request;
					String responseStr = demoAppClient.faceLogin(requestParam);
					// A response lacking a header, a body or an errorCode falls through with no UI
					// feedback.
					final LoginResponsePro response = new Gson().fromJson(responseStr, LoginResponsePro.class);
					if (response != null && response.header != null && response.body != null
							&& !com.mobile.mbank.launcher.utils.Tools.isEmpty(response.body.errorCode)) {
						LoggerFactory.getTraceLogger().debug("GC01021", "cstNo == " + response.toString());
						// errorCode "0" is success. iCIFID is copied from the header into the body
						// before the body is cached as the user bean.
						if ("0".equals(response.body.errorCode)) {
							response.body.setiCIFID(response.header.iCIFID);
							AppCache.getInstance().setUserBean(LoginActivityZW.this, response.body);
							loginResponse = response;
							onLoginSuccessCallBack(loginResponse.body);
						} else {
							LoggerFactory.getTraceLogger().info("GC01021", " fail");
							UIHandler.post(new Runnable() {
								@Override
								public void run() {
									// CIF01003001 failures carry the returned user bean in the
									// failure bean; other codes carry only code and message.
									if ("CIF01003001".equals(response.body.errorCode)) {
										UserBean mUserBean = response.body;
										faceLoginFail(new H5ResponseBean(response.body.errorCode, response.body.errorMsg, mUserBean));
									} else {
										faceLoginFail(new H5ResponseBean(response.body.errorCode, response.body.errorMsg));
									}
								}
							});
						}
					}
				} catch (Throwable throwable) {
					// Any throwable from building, sending or parsing the request is logged and
					// reported through faceLoginFail.
					LoggerFactory.getTraceLogger().error("closeFingerPrint", throwable);
					UIHandler.post(new Runnable() {
						@Override
						public void run() {
							faceLoginFail(new H5ResponseBean("false", "-1", "接口请求错误"));
						}
					});
				}
			}
		});
	}

	/**
	 * Shows the liveness failure message as a short toast.
	 */
	private void onFaceLoginFailed(H5ResponseBean h5ResponseBean) {
		Toast.makeText(this, h5ResponseBean.errorMsg, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Called on the RPC worker thread. It records the login for logging and behaviour tracking,
	 * writes the user fields into AppCache and UserUtil, then broadcasts and saves the account
	 * history. The EventBus post and the follow-up navigation go through UIHandler.post so they
	 * run on the main thread after the cache is filled.
	 */
	private void onLoginSuccessCallBack(UserBean bean) {
		LoggerFactory.getLogContext().setUserId(bean.cellphone);
		LoggerFactory.getLogContext().notifyClientEvent("userLogin", bean.cellphone);
		BehavorUtil_.getInstance_(this).addEvent(BehavorUtil.LOGIN_SUCCESS);
		LoggerFactory.getTraceLogger().info("login", " success");
		AppCache.getInstance().putCache("userInfoToken", bean.userInfoToken, true);
		AppCache.getInstance().putCache("buscode", bean.buscode, true);
		AppCache.getInstance().putCache("cellphone", bean.cellphone, true);
		AppCache.getInstance().putCache("userIdCard", bean.userIdCard, true);
		AppCache.getInstance().putCache("realname", bean.realname, true);
		AppCache.getInstance().putCache("head_portrait_base64", bean.headImg, true);
		AppCache.getInstance().putCache("userName", bean.username, true);
		UserUtil.getInstance().setUserIdCard(bean.userIdCard);
		sendBroadcastToH5();
		saveHistoryAccount(bean.cellphone);
		UIHandler.post(new Runnable() {
			@Override
			public void run() {
				EventBus.getDefault().post(new MainEvent(MainEventEnum.LOGIN_UPDATE));
				onFaceLoginSuccess(new H5ResponseBean("0", ""));
			}
		});
	}

	/**
	 * LocalBroadcastManager delivers the NEBULANOTIFY_loginSuccess intent only to receivers
	 * registered in this process.
	 */
	private void sendBroadcastToH5() {
		LoggerFactory.getTraceLogger().debug("", "sendBroadcastToH5");
		Intent intent = new Intent();
		intent.setAction("NEBULANOTIFY_loginSuccess");
		intent.putExtra("name", "NEBULANOTIFY_loginSuccess");
		LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(this);
		broadcastManager.sendBroadcast(intent);
	}

	/**
	 * Marks face login as enabled locally, then waits 500 ms before afterSetPassLoginEvent.
	 */
	private void onFaceLoginSuccess(H5ResponseBean h5ResponseBean) {
		LoginUtil.setLocalCacheFaceStatus(true, this);
		new UIHandler().postDelayed(new Runnable() {
			@Override
			public void run() {
				afterSetPassLoginEvent();
			}
		}, 500);
	}

	/**
	 * 保存历史账号，最多保留5个，最近登录的排在最前
	 */
	private void saveHistoryAccount(String account) {
		// Empty accounts are not recorded.
		if (TextUtils.isEmpty(account)) {
			return;
		}
		// Earlier logins are read back first, so that the saved history keeps them.
		try {
			// If the saved list can't be read, the in-memory accounts list is used.
			LinkedList<String> savedAccounts = AppPreference.getInstance().getHistoryAccounts("HISTORY_ACCOUNT");
			if (savedAccounts != null) {
				accounts = savedAccounts;
			}
		} catch (IOException e) {
		}
		// Removes the first stored copy of this account so it is not listed twice.
		for (int i = 0; i < accounts.size(); i++) {
			if (account.equals(accounts.get(i))) {
				accounts.remove(i);
				break;
			}
		}
		// Most recent first, capped at five. [A,B,C,D,E] with C gives [C,A,B,D,E]; with a new F it
		// gives [F,A,B,C,D].
		accounts.addFirst(account);
		if (accounts.size() > 5) {
			accounts.removeLast();
		}
		try {
			AppPreference.getInstance().saveHistoryAccounts("HISTORY_ACCOUNT", accounts);
		} catch (IOException e) {
			// 保存失败时忽略
		}
	}

	/**
	 * Shows the server message, or a default when it is null. The message "姓名不能为空" also clears the
	 * local face-login flag that showBottomDialog checks.
	 */
	private void faceLoginFail(H5ResponseBean h5ResponseBean) {
		Toast.makeText(this, h5ResponseBean.errorMsg != null ? h5ResponseBean.errorMsg : "网络繁忙，请稍后再试！", Toast.LENGTH_SHORT).show();
		if ("姓名不能为空".equals(h5ResponseBean.errorMsg)) {
			LoginUtil.setLocalCacheFaceStatus(false, this);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Flips isFirstTime on each resume and re-checks the login button against the current field
	 * contents.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (!isFirstTime) {
		}
		isFirstTime = !isFirstTime;
		validateBtnEnabled();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	/**
	 * Routes the system back key to the presenter, the same as the back icon.
	 */
	@Override
	public void onBackPressed() {
		mPresenter.backPressed();
	}

	@Override
	public void finishSel() {
		super.finishSel();
	}

	/**
	 * Unmasked cached cellphone set in initData; sendCode and login use it when the field shows a
	 * masked value.
	 */
	String lastUserName = "";

	@Override
	public void openOtherLoginWay(String way, String url) {

	}

	@Override
	public void clearPassWord() {
	}


	@Override
	public void openGuidePage() {
	}

	/**
	 * Sets RESULT_OK with LOGIN=true for the caller without finishing this activity.
	 */
	@Override
	public void loginSuccess() {
		Intent it = new Intent();
		it.putExtra("LOGIN", true);
		setResult(Activity.RESULT_OK, it);
	}

	/**
	 * When true, onLoginSuccess skips the delayed navigation.
	 */
	boolean isUserNameRepete = false;

	/**
	 * When the current bus code differs from the last saved cellphone, the local fingerprint and
	 * gesture flags are turned off and the new value is saved. Clickability removed in login() is
	 * restored, and navigation runs 500 ms later.
	 */
	@Override
	public void onLoginSuccess(Object obj) {
		String currentPhone = UserUtil.getInstance().getBusCode();
		String lastPhone = LoginUtil.getLastCellPhone(this);
		//当用户输入手机号和上次登陆不一致时，置指纹和手势为关闭，
		if (!currentPhone.equals(lastPhone)) {
			LoginUtil.setLocalCacheFingerStatus(false, this);
			LoginUtil.setLocalCacheGestureStatus(false, this);
			LoginUtil.setLastCellPhone(currentPhone, this);
		}


		mBtnLogin.setClickable(true);
		Toast.makeText(getActivity(), "登录成功", Toast.LENGTH_SHORT).show();
		new UIHandler().postDelayed(new Runnable() {
			@Override
			public void run() {
				if (!isUserNameRepete) {
					afterSetPassLoginEvent();
				}
			}
		}, 500);
	}

	/**
	 * Offers fingerprint or gesture setup only when the screen came from the "my" page and the
	 * guide flag is not set; otherwise LoginUtil finishes the login.
	 */
	private void afterSetPassLoginEvent() {
		if (isFromMyPage) {
			if (!LoginUtil.getGuideFingerGesture(this)) {
				handleFingerCheck();
			} else {
				LoginUtil.getInstance(getActivity()).finishLogin();
			}
		} else {
			LoginUtil.getInstance(getActivity()).finishLogin();
		}
	}

	/**
	 * Rebuilt by each initFingerPrintIdentifer call and read by the visibility and support checks.
	 */
	private FingerprintIdentify mFingerprintIdentify;

	/**
	 * Reports true only with enabled hardware and an enrolled fingerprint; any exception during
	 * the check yields false.
	 */
	private boolean checkFingerSupport() {
		boolean isConfiguredFingerprint = false;

		try {
			initFingerPrintIdentifer();
			boolean isHardwareFinger = mFingerprintIdentify.isHardwareEnable();
			boolean isFingerPrint = mFingerprintIdentify.isRegisteredFingerprint();
			if (isHardwareFinger && isFingerPrint) {
				//可以登录
				isConfiguredFingerprint = true;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return isConfiguredFingerprint;
	}

	/**
	 * A supported fingerprint leads to fingerprint setup via EVENT_PARAM_INFO; otherwise gesture
	 * creation opens with the guide extras.
	 */
	private void handleFingerCheck() {
		if (checkFingerSupport()) {
			getCommonData(EVENT_PARAM_INFO);
		} else {
			// 引导页，进入手势设置
			Intent intent = new Intent(this, GestureGuideSettingActivity_.class);
			intent.putExtra("where_from", "guide_gesture_create");
			intent.putExtra("showTitleType", "guide");
			//创建手势
			intent.putExtra("businessType", "createGesture");
			startActivity(intent);
		}
	}

	/**
	 * Calls the local showCommonDataSuccess(int) directly instead of sending a request.
	 */
	private void getCommonData(int what) {
		showCommonDataSuccess(what);
	}

	private void obtainSMSCode() {
		sendCode();
	}

	/**
	 * A masked field is swapped for the cached number; an empty number sends no request. For
	 * example, a field showing asterisks sends lastUserName instead.
	 */
	private void sendCode() {
		String phone = mEtUserName.getText().toString();
		if (!Tools.isEmpty(phone) && phone.contains("*")) {
			phone = lastUserName;
		}

		if (!Tools.isEmpty(phone)) {
			mPresenter.obtainSMSCode2(phone, "加载中");
		}
	}

	/**
	 * Last SMS response body from onSMSSuccess.
	 */
	private ShortMsgResponseBody smsBody;

	/**
	 * Keeps the response, then greys and disables the SMS button and starts its countdown with
	 * keepTime.
	 */
	@Override
	public void onSMSSuccess(Object obj) {
		smsBody = (ShortMsgResponseBody) obj;
		Toast.makeText(getActivity(), getString(R.string.str_register_get_msg_code_success), Toast.LENGTH_LONG).show();
		mTvObtainValidateCode.setEnabled(false);
		mTvObtainValidateCode.setTextColor(getResources().getColor(R.color.custom_btn_gray_disable));
		mTvObtainValidateCode.keepTime();
	}

	/**
	 * obj must be a String or null; null shows the default busy message.
	 */
	@Override
	public void onSMSFailed(Object obj) {
		Toast.makeText(getActivity(), obj != null ? (String) obj : "网络繁忙，请稍后再试！", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onVerifySMSSuccess(Object obj) {
	}

	@Override
	public void onVerifySMSFailed(Object obj) {
		Toast.makeText(getActivity(), obj != null ? (String) obj : "网络繁忙，请稍后再试！", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onWEB030030Success(Object obj) {
	}

	/**
	 * Only CIF01003001 reacts: the button state is re-checked and a new-device message is shown.
	 */
	@Override
	public void onWEB030030Fail(H5ResponseBean obj) {
		H5ResponseBean mH5ResponseBean = obj;
		if ("CIF01003001".equals(mH5ResponseBean.errorCode)) {
			validateBtnEnabled();
			Toast.makeText(getActivity(), !Tools.isEmpty(mH5ResponseBean.errorMsg) ? mH5ResponseBean.errorMsg : "更换了设备登录，请输入短信验证码", Toast.LENGTH_SHORT).show();
		}
	}


	/**
	 * Set when a login fails with CIF01003001, from the bean in the failure response.
	 */
	UserBean tempUserBean;
	/**
	 * Makes the button clickable again first, then branches on errorCode, which must be non-null.
	 * MLP01003005 opens a dialog whose two buttons both just dismiss it. CIF01003001 keeps the
	 * returned user bean in tempUserBean. The remaining branches show the message or a default.
	 */
	@Override
	public void onLoginFailed(H5ResponseBean obj) {
		mBtnLogin.setClickable(true);
		LoggerFactory.getTraceLogger().debug("onLoginFailed", obj.toString());

		H5ResponseBean mH5ResponseBean = obj;
		if ("MLP01003005".equals(mH5ResponseBean.errorCode.toString())) {
			dialog = new ConfirmDialog.Builder(getActivity())
					.setMessage("手势密码错误次数已达5次，是否找回密码？")
					.setTitle("密码错误")
					.setNegativeButton("取消", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					}).setPositiveButton("忘记密码", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					}).build();
			dialog.show();
		} else if ("MLP00000006".equals(mH5ResponseBean.errorCode.toString())) {
			Toast.makeText(getActivity(), !Tools.isEmpty(mH5ResponseBean.errorMsg) ? mH5ResponseBean.errorMsg : "更换了设备登录，请输入短信验证码", Toast.LENGTH_SHORT).show();
		} else if ("CIF01003001".equals(mH5ResponseBean.errorCode.toString())) {
			tempUserBean = (UserBean) mH5ResponseBean.obj;
			Toast.makeText(getActivity(), !Tools.isEmpty(mH5ResponseBean.errorMsg) ? mH5ResponseBean.errorMsg : "更换了设备登录，请输入短信验证码", Toast.LENGTH_SHORT).show();
		} else if ("0".equals(mH5ResponseBean.errorCode.toString())) {
			validateBtnEnabled();
			Toast.makeText(getActivity(), mH5ResponseBean.errorMsg != null ? mH5ResponseBean.errorMsg : "网络繁忙，请稍后再试！", Toast.LENGTH_SHORT).show();
		} else {
			validateBtnEnabled();
			Toast.makeText(getActivity(), mH5ResponseBean.errorMsg != null ? mH5ResponseBean.errorMsg : "网络繁忙，请稍后再试！", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Stores publicKey and randomNum from the server bean, then opens fingerprint setup for
	 * EVENT_PARAM_INFO or retries login for EVENT_LOGIN.
	 */
	@Override
	public void showCommonDataSuccess(ParamInfoBean paramInfoBean, final int what) {
		this.publicKey = paramInfoBean.publicKey;
		this.RANDOMKEY = paramInfoBean.randomNum;
		if (what == EVENT_PARAM_INFO) {
			Intent mIntent = new Intent(LoginActivityZW.this, FingerPrintSettingActivity_.class);
			mIntent.putExtra("isFromMyPage", isFromMyPage);
			mIntent.putExtra("where_from", "guide_finger_create");
			startActivity(mIntent);
		} else if (what == EVENT_LOGIN) {
			login();
		}
	}

	//模拟参数
	public void showCommonDataSuccess(final int what) {
		// Fills mParamInfo and the key fields with fixed values, then branches the same way as the
		// overload that takes a server bean.
		mParamInfo.publicKey = "6FD451401F12A8ABB3E80A92AF3C0FA1FE99AA71C08D2A80D90A542BD0335A721BE0F680127AACC8A6C7B6789014511478656D02A7F5DE781F7598D28EA40E55";
		this.publicKey = "6FD451401F12A8ABB3E80A92AF3C0FA1FE99AA71C08D2A80D90A542BD0335A721BE0F680127AACC8A6C7B6789014511478656D02A7F5DE781F7598D28EA40E55";
		mParamInfo.randomNum = "RANDOM_KEY_PLACEHOLDER";
		this.RANDOMKEY = "RANDOM_KEY_PLACEHOLDER";
		if (what == EVENT_PARAM_INFO) {
			Intent mIntent = new Intent(LoginActivityZW.this, FingerPrintSettingActivity_.class);
			mIntent.putExtra("isFromMyPage", isFromMyPage);
			mIntent.putExtra("where_from", "guide_finger_create");
			startActivity(mIntent);
		} else if (what == EVENT_LOGIN) {
			login();
		}
	}

	@Override
	public void showCommonDataFailed(Object obj) {
	}

	/**
	 * Hides the keyboard and makes the button unclickable to block repeat taps. Each early exit
	 * here restores clickability; otherwise onLoginSuccess or onLoginFailed restores it.
	 */
	private void login() {
		Tools.hideSoftInput(mLlRoot);
		mBtnLogin.setClickable(false);
		String userName = mEtUserName.getText().toString();
		if (!Tools.isEmpty(userName) && userName.contains("*")) {
			userName = lastUserName;
		}
		String smsCode = mEtValidateCode.getText().toString();
		if (validateInputNew(userName, smsCode)) {

		} else {
			mBtnLogin.setClickable(true);
			return;
		}

		if (!Tools.isEmpty(userName)) {
			mPresenter.login(userName, smsCode, "登录中");
		} else {
			LoggerFactory.getTraceLogger().debug("", "");
			mBtnLogin.setClickable(true);
		}
	}

	/**
	 * Checks in order and toasts only the first failure. The account must be 4 to 20 characters,
	 * so "abc" fails, and the SMS code must be non-empty and pass ValidateUtil.
	 */
	private boolean validateInputNew(String userName, String psdNew) {
		boolean validata = true;
		if (TextUtils.isEmpty(userName)) {
			Toast.makeText(getActivity(), "用户名不能为空", Toast.LENGTH_LONG).show();
			validata = false;
		} else if (userName.length() < 4 || userName.length() > 20) {
			Toast.makeText(getActivity(), "用户名格式错误", Toast.LENGTH_LONG).show();
			validata = false;
		} else if (TextUtils.isEmpty(psdNew)) {
			Toast.makeText(getActivity(), "短信验证码不能为空", Toast.LENGTH_LONG).show();
			validata = false;
		} else if (!ValidateUtil.isValidateShortMsgPassword(psdNew)) {
			Toast.makeText(getActivity(), "短信验证码格式错误", Toast.LENGTH_LONG).show();
			validata = false;
		}
		return validata;
	}

	//用于第一次进入为true
	boolean isFirstTime = true;
	/**
	 * Read by initOtherLoginStatus to decide whether iv_gdzw stays visible.
	 */
	boolean isShowingPsdLogin = true;

	/**
	 * Most recent bottom dialog and its shared listener, both set in showBottomDialog.
	 */
	private FingerValidationBottomDialogFragment bottomDialog;
	private FingerValidationBottomDialogFragment.BtnListener bottomListener;

	/**
	 * Re-checks the login button on each change, then rewrites the text with regex matches removed
	 * and trimmed.
	 */
	public class LimitInputTextWatcher implements TextWatcher {

		private EditText et = null;
		private String regex;
		private String DEFAULT_REGEX = "[a-zA-Z0-9|\u4e00-\u9fa5]+";

		public LimitInputTextWatcher(EditText et) {
			this.et = et;
			this.regex = DEFAULT_REGEX;
		}

		public LimitInputTextWatcher(EditText et, String regex) {
			this.et = et;
			this.regex = regex;
		}

		@Override
		public void beforeTextChanged(CharSequence charSequence, int start, int count,
									  int after) {

		}

		@Override
		public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
			onEtPhoneTextChangedForPsd(charSequence.toString());
		}

		@Override
		public void afterTextChanged(Editable editable) {
			String str = editable.toString();
			String inputStr = clearLimitStr(regex, str);
			// Detaching the watcher before replace keeps the edit from triggering this watcher
			// again; it is reattached afterwards.
			et.removeTextChangedListener(this);
			editable.replace(0, editable.length(), inputStr.trim());
			et.addTextChangedListener(this);
		}

		private String clearLimitStr(String regex, String str) {
			return str.replaceAll(regex, "");
		}
	}

	/**
	 * Keeps an inserted chunk only when all of it is letters, digits, '|' or characters in
	 * U+4E00–U+9FA5, or when it is exactly "-"; returning "" drops it and null keeps it. Deletions
	 * arrive with empty source and get "", which still removes the text.
	 */
	InputFilter typeFilter = new InputFilter() {
		@Override
		public CharSequence filter(CharSequence source, int start, int end,
								   Spanned dest, int dstart, int dend) {
			Pattern p = Pattern.compile("[a-zA-Z0-9|\u4e00-\u9fa5]+");
			Matcher m = p.matcher(source.toString());
			if (!m.matches() && !source.toString().equals("-")) {
				return "";
			}
			return null;
		}
	};

	String keyWord;
	ParamInfoBean mParamInfo = new ParamInfoBean();
	/**
	 * In-memory account history; replaced by the saved list when saveHistoryAccount can read it.
	 */
	private LinkedList<String> accounts = new LinkedList<>();
}
