/*
 * Drives the app's login flow from one shared instance that holds a Context, the current Activity,
 * the pending destination code (`what`) and an error code. `loginEvent` either finishes a login
 * already flagged on `ApplicationBase` (closing activities and posting a `LoginEvent`), refreshes
 * the main page for a logged-in user, or opens the third-party login screen.
 * `getGestureFingerStatus` asks the server which quick-login methods are enabled and then opens
 * the face, fingerprint, gesture or password screen. The face path checks camera permission, runs
 * a liveness capture, compresses and Base64-encodes the best frame, and sends it to a face-login
 * RPC. On success it caches the user, notifies H5 pages and the main screen, and finishes login
 * after two 500 ms delays. `init` must run before any screen jump, because those jumps and the
 * face flow use `mActivity`.
 */
package com.mobile.mbank.launcher.utils;

import android.Manifest;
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
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Base64;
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
import com.mobile.mbank.base.data.AppCache;
import com.mobile.mbank.base.data.AppPreference;
import com.mobile.mbank.base.model.UserBean;
import com.mobile.mbank.base.utils.AppManager;
import com.mobile.mbank.base.utils.AppUtil;
import com.mobile.mbank.base.utils.BehavorUtil;
import com.mobile.mbank.base.utils.BehavorUtil_;
import com.mobile.mbank.base.utils.SharedPreferenceUtil;
import com.mobile.mbank.base.utils.UIHandler;
import com.mobile.mbank.launcher.ApplicationBase;
import com.mobile.mbank.launcher.activity.FaceLoginActivity_;
import com.mobile.mbank.launcher.activity.MainActivity;
import com.mobile.mbank.launcher.activity.MainActivity_;
import com.mobile.mbank.launcher.activity.login.FingerValidationActivity_;
import com.mobile.mbank.launcher.activity.login.ForceModifyLoginPwdActivity;
import com.mobile.mbank.launcher.activity.login.LoginActivityZW_;
import com.mobile.mbank.launcher.activity.login.MyGestureRecognitionActivity_;
import com.mobile.mbank.launcher.activity.login.ThirdLoginActivityZW_;
import com.mobile.mbank.launcher.bean.H5ResponseBean;
import com.mobile.mbank.launcher.bean.MenuJumpBean;
import com.mobile.mbank.launcher.event.LoginEvent;
import com.mobile.mbank.launcher.event.MainEvent;
import com.mobile.mbank.launcher.event.MainEventEnum;
import com.mobile.mbank.launcher.rpc.Userinfo_serviceClient;
import com.mobile.mbank.launcher.rpc.model.GC01017Request;
import com.mobile.mbank.launcher.rpc.model.GC01017RequestBody;
import com.mobile.mbank.launcher.rpc.model.GC01028Request;
import com.mobile.mbank.launcher.rpc.model.GC01028RequestBody;
import com.mobile.mbank.launcher.rpc.model.GestureFingerStatusRequest;
import com.mobile.mbank.launcher.rpc.model.GestureFingerStatusRequestBody;
import com.mobile.mbank.launcher.rpc.model.GestureFingerStatusResponse;
import com.mobile.mbank.launcher.rpc.model.GestureFingerStatusResponseBody;
import com.mobile.mbank.launcher.rpc.model.LoginResponsePro;
import com.mobile.mbank.launcher.rpc.request.GC01017DoPostReq;
import com.mobile.mbank.launcher.rpc.request.GC01028DoPostReq;
import com.mobile.mbank.launcher.rpc.request.Mlp01019DoPostReq;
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
import java.util.concurrent.Executor;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the permission-result callback so the camera request made in `checkCameraPermission`
 * reports back to `onRequestPermissionsResult` on this object.
 */
public class LoginUtil implements RequestPermissionsResultCallback{
	/**
	 * Created by the first `getInstance` call; the Context passed on later calls is ignored, so
	 * `mContext` stays the one given first.
	 */
	private  static  LoginUtil instance;
	private Context mContext;
	/**
	 * These codes are stored as `what`, used as the request code of `startActivityForResult`,
	 * carried in the posted `LoginEvent` and, through the three-argument overload, in a
	 * `MenuJumpBean`.
	 */
	public   final  static  int EVENT_JUMP_2_LOGIN=0; //登录
	public final static int EVENT_COMMON_H5_PAGE = 2;
    public final static int EVENT_JUMP_2_SETTING_PAGE = 3;  //设置
	public final static int EVENT_JUMP_2_T_FOUND_PAGE = 4;  //投顾
	public final static int EVENT_JUMP_2_MONTH_FOUND_PAGE = 5;  //月度账单
	public final static int EVENT_JUMP_2_SMART_PAGE = 6;  //智能
	public final static int EVENT_JUMP_2_MY_FOUND_PAGE = 7;  //基金
	public final static int EVENT_JUMP_2_MY_FINANCIAL_PAGE = 8;  //理财
	public final static int EVENT_JUMP_2_MY_ACCOUT_PAGE = 9;  //账户管理
	public final static int EVENT_JUMP_2_XIAO_FEI_PAGE = 10;
	public final static int EVENT_JUMP_2_ASSET_INFO_PAGE = 11;
	public final static int EVENT_JUMP_2_TRANSFER_SEND_MONEY = 12;
	public final static int EVENT_JUMP_2_BILL = 13;
	public final static int EVENT_JUMP_2_ACCOUNT_MANAGEMENT = 14;// 账户管理
	public final static int EVENT_JUMP_2_PROPERTYPAYMENT = 15;// 物业缴费
	public final static int EVENT_JUMP_2_AUDIT = 16; // 授权
	public final static int EVENT_JUMP_2_DEAL_QUERY = 17;

	public final static int EVENT_JUMP_2_2_AUDIT = 18; // 授权快捷

	public final static int EVENT_JUMP_2_FINANCE_1 = 19;
	public final static int EVENT_JUMP_2_FINANCE_2 = 20;
	public final static int EVENT_JUMP_2_FINANCE_3 = 21;
	public final static int EVENT_JUMP_2_FINANCE_4 = 22;
	public final static int EVENT_JUMP_2_FINANCE_5 = 23;
	public final static int EVENT_JUMP_2_FINANCE_6 = 24;
	public final static int EVENT_JUMP_2_FINANCE_7 = 25;
	public final static int EVENT_JUMP_2_FINANCE_8 = 26;
	public final static int EVENT_JUMP_2_My_SIGNING = 27; //我的签约
	public final static int EVENT_JUMP_2_My_SETTING = 28; //更多设置
	public final static int EVENT_JUMP_2_ANNOUNCEMENT = 29; //公告
	public final static int EVENT_JUMP_2_PRODUCT_ON_SALE_DETAIL = 30; //在售产品详情
	public final static int EVENT_JUMP_2_MY_BOOKING = 31; //我的预约
	public final static int EVENT_JUMP_2_MY_AFFAIR = 32; //我的事务
	public final static int EVENT_JUMP_2_HEALTH_FILE = 33; //健康档案
	public final static int EVENT_JUMP_2_TREATINFO = 34; //就诊信息
	public final static int EVENT_JUMP_2_VACCINATION = 35; //疫苗接种
	public final static int EVENT_JUMP_2_AFFAIR_BOOKING = 36; //非业务预约
	public final static int EVENT_JUMP_2_AFFAIR_NO_HOUSE_ENSURE = 37; //非业务担保服务
	public final static int EVENT_JUMP_2_FEED_BACK = 38; //意见反馈
	public final static int EVENT_JUMP_2_ELECTRONICDOC = 39; //电子档案
	public final static int EVENT_JUMP_2_LIVING_BILL = 40; //生活缴费
	public final static int EVENT_JUMP_2_REAL_ESTATE = 41; //房产档案
	public final static int EVENT_JUMP_2_NON_HOUSE = 42; //非业务预约
	public final static int EVENT_JUMP_2_VOCATIONAL_SKILL = 43; //职业技能培训
	public final static int EVENT_JUMP_2_PERSONALAFFIARS = 44; //个人事物办理
	public final static int EVENT_JUMP_2_STARTPROCESS = 45; //医疗流程
	public final static int EVENT_JUMP_2_STARTHIS = 46; //发生过程
	public final static int EVENT_JUMP_2_POLICE = 47; //信用卡挂失解挂
	public final static int EVENT_JUMP_2_SOCIALSECUR = 48; //社保/公积金管理
	public final static int EVENT_JUMP_2_PAYMENT = 49; //费用缴费
	public final static int EVENT_JUMP_2_SIXEXEMPTION = 50; //携号转网
	public final static int EVENT_JUMP_2_MY_ITEMS = 51;
	public final static int EVENT_JUMP_2_LOGINAGREE = 52; //登录协议



	/**
	 * Set only by `init`; every screen jump, dialog, toast and the face capture use it, so it is
	 * null until `init` has run.
	 */
	private Activity mActivity;
	/**
	 * Passed to the login screens as the "errorCode" extra; when it is non-empty at the end of a
	 * face login, `MainActivity_` is reopened at index 0 before `finishLogin`.
	 */
	private  String errorCode;
	boolean isConfiguredFingerprint;
	/**
	 * Destination code kept between `loginEvent` and `finishLogin`; it becomes both the activity
	 * request code and the payload of `LoginEvent`.
	 */
	private  int  what;
	private String targetErrorMsg = "";
	public void setWhat(int what) {
		this.what = what;
	}
	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public int getWhat() {
		return what;
	}



    // 未登录状态下弹出登录窗口

    /**
     * @param actictity
     * @param what
     * @return true: 已登录状态，不唤起登录框
     * false: 未登录,唤起登录框
     */
    public static boolean checkLogin(Activity actictity, int what) {
        // Returns true without side effects when logged in; otherwise it starts the login flow and
        // returns false, so the caller should stop its own action.
        boolean isLogin = true;
        if (!checkLogin2()) {
        	
            // `init` comes first because `loginEvent` can open a login screen through `mActivity`.
            LoginUtil.getInstance(actictity).init(actictity);
            LoginUtil.getInstance(actictity).loginEvent(true,what);

            isLogin = false;
        }
        
        return isLogin;
    }

    /**
     * 判断手否还有登录，true：已经登录 false：没有登录
     */
    public static boolean checkLogin2() {
        // Delegates to `UserUtil`, the same check `loginEvent` makes.
        return UserUtil.getInstance().checkLogin();
    }
	public LoginUtil(Context mContext) {
		this.mContext=mContext;
	}
	/**
	 * Lazy and unsynchronised, so it relies on being called from one thread at a time.
	 */
	public static  LoginUtil getInstance(Context mContext){
		if(instance==null){
			instance=new LoginUtil(mContext);
		}
		return  instance;
	}
	/**
	 * Request code of the camera permission request; `onRequestPermissionsResult` matches on it to
	 * continue the face capture.
	 */
	private static final int FACE_REQUEST_CODE = 1000;
	/**
	 * Login history, most recent first and capped at five entries; `saveHistoryAccount` replaces
	 * it with the stored list before each update.
	 */
	private LinkedList<String> accounts = new LinkedList<>();
	/**
	 * Filled only when the status RPC returns errorCode "0"; the three `check*LoginStatus` helpers
	 * read it, so they are called only after that assignment.
	 */
	private   GestureFingerStatusResponseBody gestureFingerStatus;
	private   LoginResponsePro loginResponse;
	/**
	 * Formats the current minute as a directory name for face captures, so two captures in the
	 * same minute share one directory.
	 */
	SimpleDateFormat sdf = new SimpleDateFormat("yyMMddHHmm");
	/**
	 * User id set in `showFaceRecognition`; it selects the preferences in which failed face
	 * attempts are counted.
	 */
	private String cstNo = "";
	/**
	 * Incremented once for each liveness callback that carries both frames and both info strings.
	 */
	private int count;
	/**
	 * Directory for this capture: the liveness library is given it, and `sendFaceImageToH5` writes
	 * `bestface.jpg` into it.
	 */
	public String publicFilePath;
	/**
	 * 获取手势指纹状态
	 */
	public GestureFingerStatusResponseBody getGestureFingerStatus() {
		return gestureFingerStatus;
	}
	/**
	 * Returns at once when there is no network. Otherwise it runs the status RPC on the task
	 * service's parallel executor and posts every UI step back through `UIHandler`. Any failure,
	 * whether an incomplete response, a non-"0" code or a thrown error, opens the password login
	 * page.
	 */
	public  void getGestureFingerStatus(final String userName, final boolean isFromMyPage, final boolean isConfiguredFingerprint,final boolean showLoading) {
		// 检查网络
		if (!AppUtil.isNetAvailable(mContext, true)) {
			return;
		}
		// 显示等待框
		UIHandler.post(new Runnable() {
			@Override
			public void run() {
				// The loading dialog is shown and dismissed only when the shared Context is a
				// `MainActivity`.
				if(mContext instanceof MainActivity ){
					((MainActivity) mContext).showProgressDialog("加载中");
				}
			}
		});
		// 调用接口
		Tools.getTaskService().parallelExecute(new Runnable() {

			@Override
			public void run() {
				try {
					// 实例化 RPC 服务代理
					Userinfo_serviceClient demoAppClient = Tools.getRpcService().getRpcProxy(Userinfo_serviceClient.class);
					Mlp01019DoPostReq requestParam = new Mlp01019DoPostReq();
					GestureFingerStatusRequest _requestBody = new GestureFingerStatusRequest();
					_requestBody.header = Tools.getCommonHeader();
					GestureFingerStatusRequestBody body = new GestureFingerStatusRequestBody();
					// The server identifies the user by the cellphone and ID card cached at the
					// last login, plus this device's id.
					String phone = AppCache.getInstance().getCache("cellphone", true);
					body.cellphone = phone;
					body.deviceNumber = Tools.getDeviceID(mContext);
					String userIdCard = AppCache.getInstance().getCache("userIdCard", true);
					body.userIdCard = userIdCard;
					_requestBody.body = body;
					requestParam._requestBody = _requestBody;

					String responseStr = demoAppClient.gestureFingerStatus(requestParam);
					// A null result from Gson is caught by the completeness check below.
					GestureFingerStatusResponse response = new Gson().fromJson(responseStr, GestureFingerStatusResponse.class);

					// The dialog is dismissed before the outcome is examined, so both the success
					// and failure branches that follow start with it hidden.
					UIHandler.post(new Runnable() {
						@Override
						public void run() {
							if(mContext instanceof MainActivity ){
								((MainActivity) mContext).dismissProgressDialog();
							}
						}
					});

					// A response missing its header or body counts as failure, the same as a
					// server error code.
					if (response == null || response.body == null || response.header==null) {
						LoggerFactory.getTraceLogger().info("gestureFingerStatus请求", " fail");
						// 请求失败
						UIHandler.post(new Runnable() {
							@Override
							public void run() {
								onGestureFingerStatusFailed(isFromMyPage);
							}
						});
						return;
					}else{
						LoggerFactory.getTraceLogger().debug("gestureFingerStatus请求", "cstNo == " + response.toString());
					}

					// "0" is success; the body is stored before the UI post so the check methods
					// find it when the Runnable runs.
					if ("0".equals(response.body.errorCode)) {
						// 请求成功
						LoggerFactory.getTraceLogger().info("gestureFingerStatus请求", " success");
						gestureFingerStatus = response.body;
						UIHandler.post(new Runnable() {
							@Override
							public void run() {
								// 跳转到登录页
								String deviceId = Tools.getDeviceID(mContext);
								// Priority order: a rooted device gets only the password page,
								// then face, fingerprint and gesture; the password page is the
								// fallback. Each quick method needs the server flag "1" and the
								// matching local preference.
								if (Tools.isRoot()) {
									jump2PassLoginPage(isFromMyPage);
								} else if (checkFaceLogin(mContext)) {
									jump2FaceLogin();
								} else {
                                    if (checkFingerPrintLoginStatus(isConfiguredFingerprint, deviceId,mContext)) {
                                        jump2FingerPrintLoginPage(isFromMyPage);
                                    } else if (checkGestureLoginStatus(deviceId,mContext)) {
                                        jump2GestureLoginPage(isFromMyPage);
                                    } else {
                                        jump2PassLoginPage(isFromMyPage);
                                    }
                                }
                            }
                        });
                    } else {
                        // 请求失败
                        LoggerFactory.getTraceLogger().info("gestureFingerStatus请求", " fail");
                        UIHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                onGestureFingerStatusFailed(isFromMyPage);
                            }
                        });
                    }
                } catch (Throwable throwable) {
                    // Catches any Throwable, including parse errors, and also dismisses the
                    // dialog, because the earlier dismissal may not have been reached.
                    LoggerFactory.getTraceLogger().error("gestureFingerStatus请求", throwable);
                    // 请求失败
                    UIHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            onGestureFingerStatusFailed(isFromMyPage);
                            if(mContext instanceof MainActivity ){
								((MainActivity) mContext).dismissProgressDialog();
							}
                        }
                    });
                }
            }
        });

    }

    /**
     * Every failure of the status check ends on the password page.
     */
    public void onGestureFingerStatusFailed(boolean isFromMyPage) {
        jump2PassLoginPage(isFromMyPage);
    }

    private void jump2FaceLogin() {
        // Capture starts here only when the camera is already granted; otherwise it resumes in
        // `onRequestPermissionsResult` after the user answers.
        if (checkCameraPermission(mActivity, FACE_REQUEST_CODE)) {
            showFaceRecognition();
        }
    }

    /**
     * Returns true only when the camera is already granted. When it is not granted, it requests
     * camera and storage on Android M and later and returns false; below M it requests nothing.
     * The activity must be an `H5BaseActivity` or a `BaseFragmentActivity`, as the casts require.
     */
    private boolean checkCameraPermission(Activity activity, int requestCode) {
        boolean result = false;
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!(activity instanceof H5BaseActivity)) {
                    ((BaseFragmentActivity) activity).requestPermissions(
                            new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            requestCode, this);
                } else {
                    ((H5BaseActivity) activity).requestPermissions(
                            new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            requestCode, this);
                }
            }
        } else {
            result = true;
        }

        return result;
    }

    /**
     * 第三方登录页面
     */
    private void  jump2ThirdLogin(boolean isFromMyPage) {
		// Started with `startActivity`, so no result comes back under the `what` request code.
		Intent intent = new Intent(mContext, ThirdLoginActivityZW_.class);
		mActivity.startActivity(intent);
    }
    /**
     * 普通登录页面
     */
    private void  jump2PassLoginPage(boolean isFromMyPage) {
		// `what` is the request code, so the caller's `onActivityResult` sees it; for example,
		// `what`=9 arrives as requestCode 9.
		Intent intent = new Intent(mContext, LoginActivityZW_.class);
		intent.putExtra("errorCode",getErrorCode());
		intent.putExtra("isFromMyPage",isFromMyPage);
		mActivity.startActivityForResult(intent,what);
    }

    /**
     * 指纹登录界面
     */
    private void  jump2FingerPrintLoginPage(boolean isFromMyPage) {
        Intent intent = new Intent(mContext, FingerValidationActivity_.class);

        intent.putExtra("errorCode",getErrorCode());
        intent.putExtra("isFromMyPage",isFromMyPage);
        mActivity.startActivityForResult(intent,what);
    }

    /**
     * 手势登录界面
     */
    private void  jump2GestureLoginPage(boolean isFromMyPage) {
        Intent intent = new Intent(mContext, MyGestureRecognitionActivity_.class);
        // The "businessType" extra tells the shared gesture screen that it is used for logging in.
        intent.putExtra("businessType","gestureLogin");
        intent.putExtra("errorCode",getErrorCode());
        intent.putExtra("isFromMyPage",isFromMyPage);
        mActivity.startActivityForResult(intent,what);
    }
    
    /**
     * 初始化 指纹插件
     * 
     * @param mAct
     */
    public void init(Activity mAct) {
       // Must be called before any jump; each call also builds a new fingerprint identifier.
       mActivity=mAct;
        // 初始化指纹库
        initFingerPrintIdentifer();
    }

    // 初始化指纹识别库
    private FingerprintIdentify mFingerprintIdentify;

    private void initFingerPrintIdentifer() {
        mFingerprintIdentify = new FingerprintIdentify(mContext, new BaseFingerprint.FingerprintIdentifyExceptionListener() {
            @Override
            public void onCatchException(Throwable exception) {
            }
        }, true);
    }
	/**
	 * 登录事件
	 */
	public void loginEvent() {
		// Defaults to the common H5 destination with no error code and no loading flag.
		loginEvent(false,EVENT_COMMON_H5_PAGE,"",false);
	}
    /**
     * 登录事件
     */
    public void loginEvent(String errorCode) {
        loginEvent(false,EVENT_COMMON_H5_PAGE,errorCode,false);
    }

    /**
     * After starting login, records the menu target (`what` and position) on `MainActivity` so the
     * jump can be resumed there.
     */
    public void loginEvent(boolean isFromMyPage, int what,int position) {
		loginEvent(isFromMyPage,what,"",false);
		MenuJumpBean mMenuJumpBean=new MenuJumpBean(what,position);
		MainActivity.setmMenuJumpBean(mMenuJumpBean);
    }
	public void loginEvent(boolean isFromMyPage, int what,boolean showLoading) {
		loginEvent(isFromMyPage,what,"",showLoading);
	}
	public void loginEvent(boolean isFromMyPage, int what) {
		loginEvent(isFromMyPage,what,"",false);
	}
	/**
	 * 登录事件
	 */
	public void loginEvent(boolean isFromMyPage, int what, String errorCode,boolean showLoading) {

		// 1.判断是否已经登录
		setWhat(what);
		// `what` and `errorCode` are stored first because `finishLogin` and the login screens read
		// them from the fields.
		setErrorCode(errorCode);
		// A login already flagged at application level takes precedence: it closes other screens
		// and announces the login.
		if (ApplicationBase.checkLoginStatus) {
			finishLogin();
			return;
		}
        // For a user who is already logged in, only the "my" page is refreshed and no screen
        // opens.
        if (UserUtil.getInstance().checkLogin()) {
            MainActivity.notifyPostGC02011(); //刷新我的页面
            return;
        }
        // All remaining cases go to the third-party login screen.
        jump2ThirdLogin(true);

    }
	/**
	 * Keeps only `MainActivity` and `ForceModifyLoginPwdActivity` open, then posts `LoginEvent`
	 * with the stored `what` so subscribers can continue to that destination.
	 */
	public void finishLogin() {
		// 4.跳转登录成功刷新interaction
		AppManager.getAppManager().finishAllActivityWithout(MainActivity.class, ForceModifyLoginPwdActivity.class);
		EventBus.getDefault().post(new LoginEvent(what));
	}

	private void doNonFirstTimeLogin( boolean isConfiguredFingerprint, boolean isFromMyPage, boolean showLoading) {
		getGestureFingerStatus(AppCache.getInstance().getCache("buscode",true),isFromMyPage,isConfiguredFingerprint,showLoading);
	}

	private boolean checkFingerPrintLoginStatus(boolean isConfiguredFingerprint,String deviceId, Context mContext) {
		// Requires a prior successful status call, because `gestureFingerStatus` must not be null;
		// fingerprint also needs the caller's `isConfiguredFingerprint`.
		return isConfiguredFingerprint && "1".equals(gestureFingerStatus.touchStatus) && getLocalCacheFingerStatus(mContext);
	}
	private boolean checkGestureLoginStatus(String deviceId, Context mContext) {
		return "1".equals(gestureFingerStatus.postureStatus) && getLocalCacheGestureStatus(mContext);
	}
	private boolean checkFaceLogin(Context mContext) {
		// Face login is offered only if the server reports "1" and the local face flag was set by
		// an earlier successful face login.
		return "1".equals(gestureFingerStatus.faceStatus) && getLocalCacheFaceStatus(mContext);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Only the first grant result is checked, which is the camera, since it comes first in the
		// requested array; an empty array, as on a cancelled request, counts as denied.
		if (requestCode == FACE_REQUEST_CODE && (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
			AlertDialog.Builder builder = new AlertDialog.Builder(mActivity)
					.setTitle("提示")
					.setMessage("需要开启相机权限，请前往设置开启")
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							Intent intent = new Intent();
							// Opens the system settings screen so the user can grant the camera.
							intent.setAction(Settings.ACTION_SETTINGS);
							mActivity.startActivity(intent);
							dialog.dismiss();
						}
					});
			builder.create().show();

		} else {
			// A granted face request starts the capture; other request codes are ignored.
			switch (requestCode) {
				case FACE_REQUEST_CODE:
					showFaceRecognition();
					break;
			}
		}
	}
	/**
	 * 设置本地首页导航说明
	 *
	 */
	public static void setGuideFingerGesture(boolean guideFingerGesture,Context mContext) {

		// These static helpers each keep one value in `SharedPreferences` under a fixed key;
		// renaming a key loses values already stored under it.
		SharedPreferenceUtil.getInstance(mContext).putValue("guideSetting", guideFingerGesture);

	}
	/**
	 * 获取本地首页导航说明
	 */
	public static boolean getGuideFingerGesture(Context mContext) {
		return SharedPreferenceUtil.getInstance(mContext).getBooleanValue("guideSetting", false);
	}
	/**
	 * 设置未设置密码登录情况
	 *
	 */
	public static void setLoginPass(boolean setLoginPass,Context mContext) {

		// The key is used exactly as written by both the setter and the getter; both must keep it
		// unchanged to read earlier values.
		SharedPreferenceUtil.getInstance(mContext).putValue("setoginPass", setLoginPass);

	}
	/**
	 * 获取本未设置密码登录情况
	 */
	public static boolean getLoginPass(Context mContext) {
		return SharedPreferenceUtil.getInstance(mContext).getBooleanValue("setoginPass", false);
	}


	/**
	 * 设置本地是否是手势指纹登录
	 *
	 */
	public static void setLocalCacheFingerStatus(boolean guideFingerGesture,Context mContext) {

		SharedPreferenceUtil.getInstance(mContext).putValue("fingerPrintSetting", guideFingerGesture);

	}
	/**
	 * 获取本地是否是手势指纹登录
	 */
	public static boolean getLocalCacheFingerStatus(Context mContext) {
		// The preference is read twice, once for the log line and once for the result; both
		// default to false.
		LoggerFactory.getTraceLogger().debug("LocalCacheFingerStatus", "getLocalCacheFingerStatus == " + SharedPreferenceUtil.getInstance(mContext).getBooleanValue("fingerPrintSetting", false));
		return SharedPreferenceUtil.getInstance(mContext).getBooleanValue("fingerPrintSetting", false);
	}

	/**
	 * 设置本地是否是手势登录
	 *
	 */
	public static void setLocalCacheGestureStatus(boolean guideFingerGesture,Context mContext) {

		SharedPreferenceUtil.getInstance(mContext).putValue("gestureSetting", guideFingerGesture);

	}
	/**
	 * 获取本地是否是手势登录
	 */
	public static boolean getLocalCacheGestureStatus(Context mContext) {
		LoggerFactory.getTraceLogger().debug("LocalCacheGestureStatus", "getLocalCacheGestureStatus == " + SharedPreferenceUtil.getInstance(mContext).getBooleanValue("gestureSetting", false));
		return SharedPreferenceUtil.getInstance(mContext).getBooleanValue("gestureSetting", false);
	}

	/**
	 * 设置本地是否是人脸登录
	 *
	 */
	public static void setLocalCacheFaceStatus(boolean guideFace,Context mContext) {

		// Set true after a face login succeeds and false when the server replies "姓名不能为空";
		// `checkFaceLogin` reads it.
		SharedPreferenceUtil.getInstance(mContext).putValue("faceSetting", guideFace);

	}
	/**
	 * 获取本地是否是人脸登录
	 */
	public static boolean getLocalCacheFaceStatus(Context mContext) {
		LoggerFactory.getTraceLogger().debug("LocalCacheGestureStatus", "getLocalCacheGestureStatus == " + SharedPreferenceUtil.getInstance(mContext).getBooleanValue("faceSetting", false));
		return SharedPreferenceUtil.getInstance(mContext).getBooleanValue("faceSetting", false);
	}
	/**
	 * 最后一次登录手机号
	 *
	 */
	public static void setLastCellPhone(String cellPhone, Context mContext) {
		// Stores the last login phone number as a plain string in preferences.
		SharedPreferenceUtil.getInstance(mContext).putValue("lastCellPhone", cellPhone);
	}
	/**
	 * 获取最后一次登录手机号
	 */
	public static String getLastCellPhone(Context mContext) {
		LoggerFactory.getTraceLogger().debug("LastLoginCstNo", "getLastLoginCstNo == " + SharedPreferenceUtil.getInstance(mContext).getStringValue("lastCellPhone"));
		return SharedPreferenceUtil.getInstance(mContext).getStringValue("lastCellPhone");
	}

	/**
	 * `onSuccess` receives the cached user; `onfailed` receives the server message, an exception
	 * message, or null.
	 */
	public interface onUpdateUserInfoCallBack{
	    void onSuccess(UserBean userdata);
	    void onfailed(String message);
    }
    @Deprecated
	public void updateUserInfo(final onUpdateUserInfoCallBack callBack){
        Tools.getThreadPoolExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    GC01028Request param = new GC01028Request();
                    param.header = Tools.getCommonHeader();
                    GC01028RequestBody body = new GC01028RequestBody();
                    body.buscode = UserUtil.getInstance().getBusCode();
                    param.body = body;
                    GC01028DoPostReq req = new GC01028DoPostReq();
                    req._requestBody = param;
                    String response = Tools.getClient().getUserInfo(req);
                    final LoginResponsePro result = new Gson().fromJson(response, LoginResponsePro.class);
                    // A null result throws inside the try and is reported through `onfailed` with
                    // the exception message.
                    if (result.body != null && "0".equals(result.body.errorCode)) {
                        UserBean user = result.body;
                        // The buscode is copied from `UserUtil` into the bean before caching, so
                        // the cached user keeps it.
                        user.buscode = UserUtil.getInstance().getBusCode();
                        AppCache.getInstance().setUserBean(mContext, user);
                        callBack.onSuccess(user);
                    } else {
                        // 请求失败
                        LoggerFactory.getTraceLogger().info("GC01021", " fail");
                        UIHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callBack.onfailed(result.body != null ? result.body.errorMsg : null);
                            }
                        });
                    }
                } catch (Exception exception) {
                    callBack.onfailed(exception.getMessage());
                }
            }
        });
    }

	/**
	 * Called on the RPC worker thread from `faceRecg`. It sets the log user, records the login
	 * event, caches the user fields, notifies H5 pages, saves history, then posts the UI steps.
	 */
	private void onLoginSuccessCallBack(UserBean bean) {
		LoggerFactory.getLogContext().setUserId(bean.cellphone);
		LoggerFactory.getLogContext().notifyClientEvent("userLogin", bean.cellphone);
		BehavorUtil_.getInstance_(mActivity).addEvent(BehavorUtil.LOGIN_SUCCESS);

		LoggerFactory.getTraceLogger().info("login", " success loginutil");
		// 1.保存三个必备变量
		AppCache.getInstance().putCache("userInfoToken", bean.userInfoToken, true);
		AppCache.getInstance().putCache("buscode", bean.buscode, true);

		// `getGestureFingerStatus` and `sendFaceImageToH5` later read "cellphone", "userIdCard"
		// and "realname" from this cache.
		AppCache.getInstance().putCache("cellphone", bean.cellphone, true);
		AppCache.getInstance().putCache("userIdCard", bean.userIdCard, true);
		AppCache.getInstance().putCache("realname", bean.realname,true);
		// 存缓存
		AppCache.getInstance().putCache(
				"head_portrait_base64",
				bean.headImg, true);
		AppCache.getInstance().putCache(
				"userName", bean.username, true);
		UserUtil.getInstance().setUserIdCard(bean.userIdCard);
		sendBroadcastToH5();

		// 保存历史帐户信息
		saveHistoryAccount(bean.cellphone);
		// Posted to the UI thread because `onFaceLoginSuccess` leads to toasts and activity
		// changes.
		UIHandler.post(new Runnable() {
			@Override
			public void run() {
				EventBus.getDefault().post(new MainEvent(MainEventEnum.LOGIN_UPDATE));
				onFaceLoginSuccess(new H5ResponseBean("0",""));
			}
		});
	}

	/**
	 * Marks face login as enabled, then after 500 ms runs the shared post-login steps.
	 */
	private void onFaceLoginSuccess(H5ResponseBean h5ResponseBean) {
		setLocalCacheFaceStatus(true, mActivity);
		new UIHandler();
		UIHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				afterSetPassLoginEvent();
			}
		}, 500L);
	}

	private void onFaceLoginFailed(H5ResponseBean h5ResponseBean) {
		Toast.makeText(mActivity,h5ResponseBean.errorMsg,Toast.LENGTH_SHORT).show();
	}

	/**
	 * Shows the toast, then waits another 500 ms, so `finishLogin` runs about one second after the
	 * success callback. With a non-empty `errorCode`, `MainActivity_` is started first and
	 * `finishLogin` then closes the other screens.
	 */
	public void afterSetPassLoginEvent() {
		Toast.makeText(mActivity, "登录成功", Toast.LENGTH_SHORT).show();
		new UIHandler();
		UIHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (!com.mobile.mbank.base.utils.Tools.isEmpty(errorCode))  {
					Intent intent = new Intent(mActivity.getApplicationContext(), MainActivity_.class);
					intent.putExtra("index", 0);
					mActivity.startActivity(intent);
				}

				getInstance(mActivity).finishLogin();
			}
		}, 500L);
	}
	/**
	 * Moves the account to the front without duplicates. For example, stored [B, C, A] plus login
	 * A gives [A, B, C]; five entries [A..E] plus F gives [F, A, B, C, D]. A failed read keeps the
	 * in-memory list, and a failed save is ignored.
	 */
	private void saveHistoryAccount(String account) {
		if (!TextUtils.isEmpty(account)) {
			// Earlier logins are read back first, so that the saved history keeps them.
			try {
				LinkedList<String> savedAccounts = AppPreference.getInstance().getHistoryAccounts("HISTORY_ACCOUNT");
				if (savedAccounts != null) {
					accounts = savedAccounts;
				}
			} catch (IOException e) {
			}
			for (int i = 0; i < accounts.size(); i++) {
				if (account.equals(accounts.get(i))) {
					accounts.remove(i);
					break;
				}
			}
			accounts.addFirst(account);
			if (accounts.size() > 5) {
				accounts.removeLast();
			}

			try {
				AppPreference.getInstance().saveHistoryAccounts("HISTORY_ACCOUNT", accounts);
			} catch (IOException e) {

			}
		}
	}
	/**
	 * A local broadcast, delivered only inside this app, that tells open H5 pages a login
	 * happened.
	 */
	private void sendBroadcastToH5() {
		LoggerFactory.getTraceLogger().debug("", "sendBroadcastToH5");
		Intent intent = new Intent();
		intent.setAction("NEBULANOTIFY_loginSuccess");
		intent.putExtra("name", "NEBULANOTIFY_loginSuccess");
		LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(mActivity);
		broadcastManager.sendBroadcast(intent);
	}


	private void showFaceRecognition() {
		// `cstNo` is set here so a failed attempt is counted under this user.
		cstNo =  Util.getUserId(mActivity);
		Util.getPref(mActivity, cstNo);
	 	// The path is `filesDir/cloudwalk/<yyMMddHHmm>`; it is created before `startLive` because
	 	// the capture writes files there.
	 	publicFilePath = new StringBuilder(mActivity
				.getFilesDir().getAbsolutePath()).append(File.separator).append("cloudwalk").append(File.separator).append(sdf.format(new Date())).toString();
		FileUtil.mkDir(publicFilePath);
		startLive(mActivity);
	}
	/**
	 * Written by the liveness callback and read by the result callback, which reports whatever the
	 * last liveness callback left (false and "" if it never ran).
	 */
	boolean isAlive = false;
	String strFaceInfo = "";
	/**
	 * Public and mutable; their current values are read each time a capture is built.
	 */
	public static int liveCount = 3;
	public static int liveTime = 8;
	private void startLive(final Activity activity) {
		// Action ids handed to the liveness library as the action group.
		final ArrayList<Integer> liveList = new ArrayList<>();
		liveList.add(1005);
		liveList.add(1000);
		liveList.add(1001);
		liveList.add(1004);
		final Bulider bulider = new Bulider();
		try {
			// The licence comes from the manifest meta-data named "face"; if the package lookup
			// fails, the exception is caught below and no capture starts.
			bulider.setLicence(getMetaData(activity, "face"))//设置授权文件
					.setFrontLiveFace(new FrontLiveCallback() {
						@Override
						public void onFrontLivessFinished(byte[] bestface,
														  String bestInfo, byte[] nextface,
														  String nextInfo, byte[] clipedBestface,
														  boolean isLive) {
							isAlive = isLive;
							// Both frames and both non-empty info strings are required; otherwise,
							// as with a non-live result, the library is told
							// `setFaceLiveResult(activity, 9, 9)`.
							if (bestface != null && bestInfo != null && !TextUtils.isEmpty(bestInfo) && nextface != null && nextInfo != null && !TextUtils.isEmpty(nextInfo)) {
								String imgBestBase64 = Base64Util.encode(bestface);
								String imgNextBase64 = Base64Util.encode(nextface);
								// Format is `bestBase64,bestInfo_nextBase64,nextInfo`; for
								// example, frames X and Y with infos i1 and i2 give "X,i1_Y,i2".
								strFaceInfo =imgBestBase64+","+bestInfo+"_"+imgNextBase64+","+nextInfo;
								if (isLive) {

									//调用后台接口
									TaskScheduleService taskService = (TaskScheduleService) LauncherApplicationAgent
											.getInstance()
											.getMicroApplicationContext()
											.findServiceByInterface(
													TaskScheduleService.class
															.getName());
									// The upload runs on a task-service executor, not the callback
									// thread, because it writes files, compresses and makes a
									// network call.
									Executor executor = taskService.acquireExecutor(TaskScheduleService.ScheduleType.NORMAL);
									executor.execute(new Runnable() {
										@Override
										public void run() {
											sendFaceImageToH5(bestface,activity);
										}
									});
								} else {
									bulider.setFaceLiveResult(activity, 9, 9);
								}
								count++;
							} else {
								bulider.setFaceLiveResult(activity, 9, 9);
							}
						}
					})
					.isServerLive(false)//是否服务器活体
					.isDGZXHack(true)//打开金信res资源
					.isResultPage(false)//设置结果页开关
					.setPublicFilePath(publicFilePath)
					.setLives(liveList, liveCount, true, false, Bulider.liveLevel)//设置活体类型; 设置动作组，设置动作随机，想要随机几个动作,是否是音乐提示，音乐是否是英文,设置活体分数
					.setLiveTime(liveTime)//设置检测活体的总时长
					.setResultCallBack(new ResultCallBack() {
						@Override
						public void result(boolean isLivePass, boolean isVerfyPass, String faceSessionId, double face_score, int resultType, byte[] bestFaceImgData, byte[] clipedBestFaceImgData, HashMap<Integer, byte[]> liveImgDatas) {
							// Builds a JSON object whose only part used below is "errorMessage".
							// Codes 701, 702 and 704 add no message, so their failure toast shows
							// empty text.
							JSONObject result = new JSONObject();
							if (!isLivePass) {
								switch (resultType) {
									case 6:
										result.put("errorMessage", "人脸识别不通过，您当前所在环境的光线可能太暗或者角度未对齐，请重新试试!");
										result.put("errorCode", "-1");
										break;
									case 7:
										result.put("errorMessage", "网络连接失败,请检查网络后再试!");
										result.put("error", "-1");
										break;
									case 8:
										result.put("errorMessage", "人脸识别不通过，您当前所在环境的光线可能太暗或者角度未对齐，请重新试试!");
										result.put("error", "-1");

										break;
									case 700:
										result.put("errorMessage", "人脸识别不通过，您当前所在环境的光线可能太暗或者角度未对齐，请重新试试!");
										result.put("error", "-1");
										break;
									case 701:
									case 702:
									case 704:
										break;
									case 703:
										result.put("errorMessage", "人脸识别不通过，您当前所在环境的光线可能太暗或者角度未对齐，请重新试试!");
										result.put("error", "-1");
										break;
									case 720:
										result.put("errorMessage", "授权失败");
										result.put("error", "-1");
										break;
									default:
										result.put("errorMessage", "人脸识别不通过，请重新试试!");
										result.put("error", "-1");
										break;
								}
							}
						result.put("isAlive", Boolean.valueOf(isAlive));
						result.put("encryptJson", strFaceInfo);
						String errorMsg = "";
						if(result.containsKey("errorMessage") && !Tools.isEmpty(result.getString("errorMessage"))){
							errorMsg = result.get("errorMessage").toString();
						}
						// Only failures are handled here: a toast and one more stored failure. A
						// live capture continues through the upload started in the liveness
						// callback.
						if (!isLivePass) {
							onFaceLoginFailed(new H5ResponseBean("-1",errorMsg));
							saveFailedCount(activity);
						}
						}
					})
					.startActivity(activity, FaceLoginActivity_.class);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns "" when the key is absent from the manifest meta-data; `getApplicationInfo` throws
	 * `NameNotFoundException`, which callers must handle.
	 */
	public static String getMetaData(Context context, String name) throws PackageManager.NameNotFoundException {
		ApplicationInfo appInfo = context
				.getPackageManager().getApplicationInfo(context.getPackageName(),
						PackageManager.GET_META_DATA);
		Object object = appInfo.metaData.get(name);
		String result = "";
		if (object != null) {
			result = object.toString();
		}
		return result;
	}
	/**
	 * Shared with `compressImgge`, which sets `compressedImage` so that `sendFaceImageToH5` can
	 * delete it afterwards.
	 */
	Bitmap bitmap = null;
	File compressedImage = null;
	/**
	 * Writes the best frame to `bestface.jpg` and compresses it. If compression fails, the
	 * original is deleted and no login request is made. Otherwise the Base64 text is built before
	 * both files are deleted, so the asynchronous RPC does not need them.
	 */
	private void sendFaceImageToH5(byte[] bestface,Activity activity) {
		String fileName = publicFilePath + File.separator +  "bestface.jpg";
		FileUtil.writeByteArrayToFile(bestface,fileName);
		File originfile = new File(fileName);
		bitmap = compressImgge(activity,originfile);
		if (bitmap == null) {
			deleteFile(originfile);
			return;
		}
		String idPhoto = bitmapToBase64(bitmap);
		// ID card and real name come from the cache written at the previous login.
		String idCard = AppCache.getInstance().getCache("userIdCard", true);
		String realName = AppCache.getInstance().getCache("realname", true);
		faceRecg(realName,idCard,idPhoto,"登录中");
		deleteFile(compressedImage);
		deleteFile(originfile);
	}
	/**
	 * Adds one to the stored failure count for `cstNo`, for example 2 becomes 3.
	 */
	private void saveFailedCount(Context mActivity) {
		SharedPreferences sp = Util.getPref(mActivity, cstNo);
		int sum = Util.getCount(sp);
		Util.putCount(sp, (sum + 1));
	}


	/**
	 * Scales to at most 160×120 as WEBP at quality 70 in the cache directory, then decodes that
	 * file back to a Bitmap; an `IOException` yields null.
	 */
	private Bitmap compressImgge(Activity activity,File actualImage) {
		//5.压缩文件, 等比压缩
		Bitmap bitmap = null;
		try {
			compressedImage = new Compressor(activity)
					.setMaxWidth(160)
					.setMaxHeight(120)
					.setQuality(70)
					.setCompressFormat(Bitmap.CompressFormat.WEBP)
					.setDestinationDirectoryPath(
							activity.getCacheDir().getAbsolutePath())
					.compressToFile(actualImage);
			//进行base64编码并传给h5
			bitmap = BitmapFactory.decodeFile(compressedImage.getAbsolutePath());
			LoggerFactory.getTraceLogger().debug("imagesize", ImageUtils.getReadableFileSize(compressedImage.length()));
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bitmap;
	}
	/**
	 * Re-encodes as JPEG at quality 100 and Base64 with `Base64.DEFAULT`, which inserts line
	 * breaks; a null bitmap gives null. Closing a `ByteArrayOutputStream` has no effect, so the
	 * repeated close is harmless.
	 */
	public static String bitmapToBase64(Bitmap bitmap) {

		String result = null;
		ByteArrayOutputStream baos = null;
		try {
			if (bitmap != null) {
				baos = new ByteArrayOutputStream();
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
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
	 * Returns when offline; otherwise it calls the face-login RPC on the parallel executor.
	 * Success caches the user and runs `onLoginSuccessCallBack` on that worker thread, while
	 * server errors and exceptions are shown as toasts on the UI thread.
	 */
	public void faceRecg(final String realName, final String idCard, final String idPhoto, String tip) {
		// 检查网络
		if (!AppUtil.isNetAvailable(mActivity, true)) {
			return;
		}
		if (!Tools.isEmpty(tip)) {
			// 显示等待框
			UIHandler.post(new Runnable() {
				@Override
				public void run() {
				}
			});
		}
		// 调用接口
		com.mobile.mbank.base.utils.Tools.getTaskService().parallelExecute(new Runnable() {

			@Override
			public void run() {
				try {
					// 实例化 RPC 服务代理
					Userinfo_serviceClient demoAppClient = com.mobile.mbank.base.utils.Tools.getRpcService().getRpcProxy(Userinfo_serviceClient.class);
					GC01017DoPostReq requestParam = new GC01017DoPostReq();
					GC01017Request request = new GC01017Request();
					request.header = com.mobile.mbank.base.utils.Tools.getCommonHeader();
					String deviceId = Settings.System.getString(mActivity.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
					GC01017RequestBody bodyParam = new GC01017RequestBody();
					bodyParam.deviceNumber = deviceId;
					bodyParam.buscode = UserUtil.getInstance().getBusCode();
					bodyParam.realName = realName;
					bodyParam.idCard = idCard;
					// The data-URI prefix matches the JPEG encoding done in `bitmapToBase64`.
					bodyParam.idPhoto = "data:image/jpeg;base64,"+idPhoto;
					request.body = bodyParam;
					requestParam._requestBody = request;
					// 请求中含身份证号与人脸照片，不记录请求内容
					LoggerFactory.getTraceLogger().debug("closeFingerPrint-toJson ====", "faceLogin request");
					String responseStr = demoAppClient.faceLogin(requestParam);
					final LoginResponsePro response = new Gson().fromJson(responseStr, LoginResponsePro.class);

					// An incomplete response or an empty error code ends the attempt silently,
					// with no toast.
					if (response == null || response.header == null ||  response.body == null  || Tools.isEmpty(response.body.errorCode)) {
						return;
					}
					LoggerFactory.getTraceLogger().debug("GC01021", "cstNo == " + response.toString());

					if ("0".equals(response.body.errorCode)) {
						// 请求成功
                        AppCache.getInstance().setUserBean(mContext,response.body);
                        loginResponse = response;
						onLoginSuccessCallBack(loginResponse.body);
					} else {
                        // 请求失败
                        LoggerFactory.getTraceLogger().info("GC01021", " fail");
                        UIHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Only this error code passes the returned user bean along with
                                // the message.
                                if ("CIF01003001".equals(response.body.errorCode)) {
                                    UserBean mUserBean = response.body;
                                    faceLoginFail(new H5ResponseBean(response.body.errorCode,response.body.errorMsg,mUserBean));
                                } else {
                                    faceLoginFail(new H5ResponseBean(response.body.errorCode,response.body.errorMsg));
                                }
                            }
                        });
                    }
                } catch (Throwable throwable) {
                    LoggerFactory.getTraceLogger().error("closeFingerPrint", throwable);
                    UIHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            faceLoginFail(new H5ResponseBean("false","-1","接口请求错误"));
                        }
                    });
                }
            }
        });
    }

	private void faceLoginSuccess(H5ResponseBean mH5ResponseBean) {
    }

    /**
     * Shows the server message, or a default text when it is null. The reply "姓名不能为空" also clears
     * the local face flag, so face login is not offered until a later success sets it again.
     */
    private void faceLoginFail(H5ResponseBean h5ResponseBean) {
        Toast.makeText(mActivity, h5ResponseBean.errorMsg != null ? h5ResponseBean.errorMsg : "网络繁忙，请稍后再试！",Toast.LENGTH_SHORT).show();
        //需要重新采集
        if ("姓名不能为空".equals(h5ResponseBean.errorMsg)){
            setLocalCacheFaceStatus(false,mActivity);
        }
    }

    /**
     * Deletes files recursively, but directories themselves are left in place, emptied; a path
     * that does not exist is a no-op.
     */
    public static void deleteFile(File file) {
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
}
