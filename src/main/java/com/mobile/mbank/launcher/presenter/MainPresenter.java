/*
 * Runs user-account RPC calls on a background scheduler and turns their JSON replies into cached
 * login state, local login-method flags and UI notifications. Each public request method checks
 * the network first and returns at once without it. It then builds a body, a header and a wrapper
 * request, and posts them through the Userinfo_serviceClient proxy inside
 * TaskScheduleService.parallelExecute. Replies are parsed with Gson, and dialogs, toasts and
 * events are handed to UIHandler after a null check on the view. Both token login (sendToken) and
 * login by another method (postGC02013) end in onLoginSuccess, which fills AppCache, broadcasts to
 * H5 pages, records the phone number and posts LOGIN_UPDATE. The context and the accounts list are
 * shared by all of them.
 */
package com.mobile.mbank.launcher.presenter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.google.gson.Gson;
import com.mobile.mbank.base.data.AppCache;
import com.mobile.mbank.base.data.AppPreference;
import com.mobile.mbank.base.model.UserBean;
import com.mobile.mbank.base.presenter.BasePresenter;
import com.mobile.mbank.base.utils.AppUtil;
import com.mobile.mbank.base.utils.BehavorUtil;
import com.mobile.mbank.base.utils.BehavorUtil_;
import com.mobile.mbank.base.utils.SharedPreferenceUtil;
import com.mobile.mbank.base.utils.UIHandler;
import com.mobile.mbank.launcher.ApplicationBase;
import com.mobile.mbank.launcher.activity.MainActivity;
import com.mobile.mbank.launcher.bean.H5ResponseBean;
import com.mobile.mbank.launcher.event.MainEvent;
import com.mobile.mbank.launcher.event.MainEventEnum;
import com.mobile.mbank.launcher.rpc.Userinfo_serviceClient;
import com.mobile.mbank.launcher.rpc.model.GC02007ResultBean;
import com.mobile.mbank.launcher.rpc.model.GC02011Bean;
import com.mobile.mbank.launcher.rpc.model.GC02012Bean;
import com.mobile.mbank.launcher.rpc.model.GC12002ResultBean;
import com.mobile.mbank.launcher.rpc.model.LoginResponsePro;
import com.mobile.mbank.launcher.rpc.request.GC02006DoPostReq;
import com.mobile.mbank.launcher.rpc.request.GC02006RequestBody;
import com.mobile.mbank.launcher.rpc.request.GC02006RequestParam;
import com.mobile.mbank.launcher.rpc.request.GC02007DoPostReq;
import com.mobile.mbank.launcher.rpc.request.GC02007RequestBody;
import com.mobile.mbank.launcher.rpc.request.GC02007RequestParam;
import com.mobile.mbank.launcher.rpc.request.GC02011DoPostReq;
import com.mobile.mbank.launcher.rpc.request.GC02011RequestBody;
import com.mobile.mbank.launcher.rpc.request.GC02011RequestParam;
import com.mobile.mbank.launcher.rpc.request.GC02012DoPostReq;
import com.mobile.mbank.launcher.rpc.request.GC02012RequestBody;
import com.mobile.mbank.launcher.rpc.request.GC02012RequestParam;
import com.mobile.mbank.launcher.rpc.request.GC02013DoPostReq;
import com.mobile.mbank.launcher.rpc.request.GC02013RequestBody;
import com.mobile.mbank.launcher.rpc.request.GC02013RequestParam;
import com.mobile.mbank.launcher.rpc.request.GC12002DoPostReq;
import com.mobile.mbank.launcher.rpc.request.GC12002RequestBody;
import com.mobile.mbank.launcher.rpc.request.GC12002RequestParam;
import com.mobile.mbank.launcher.utils.LoginUtil;
import com.mobile.mbank.launcher.utils.ToastUtil;
import com.mobile.mbank.launcher.utils.Tools;
import com.mobile.mbank.launcher.utils.UserUtil;
import com.mobile.mbank.launcher.view.IMainView;

import java.io.IOException;
import java.util.LinkedList;

import org.greenrobot.eventbus.EventBus;

public class MainPresenter extends BasePresenter<IMainView> {
	
	
	private static final String TAG = "MainPresenter";
	/**
	 * Phone numbers of past logins, most recent first, never more than five. saveHistoryAccount
	 * reads the saved list back into it first.
	 */
	private LinkedList<String> accounts = new LinkedList<String>();
	/**
	 * Used for network checks, preferences, device ID, toasts and local broadcasts, and captured
	 * by the background runnables, so it must outlive any request in flight.
	 */
	Context context;
	
	

	public MainPresenter(Context context) {
		super();
		this.context = context;
	}
	
	
	/**
	 * Sends the ID card number and, only when errorCode is "0", stores the returned URL in
	 * UserUtil; the caller gets no result or callback either way.
	 */
	public void getSocialCardUrl(final String userIdCard) {
        // Without a network nothing is scheduled, so the social card URL stays as it was.
        if(!AppUtil.isNetAvailable(context, true)){
			return;
		}
		LauncherApplicationAgent agent = LauncherApplicationAgent.getInstance();
		MicroApplicationContext msgContext = agent.getMicroApplicationContext();
		TaskScheduleService taskScheduleService = (TaskScheduleService) msgContext
				.findServiceByInterface(TaskScheduleService.class.getName());
		// The RPC runs on a scheduler thread rather than the caller's thread, so the blocking
		// postGC12002 call never stalls the caller.
		taskScheduleService.parallelExecute(new Runnable() {
			
			@Override
			public void run() {
				RpcService rpcService=(RpcService)LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(RpcService.class.getName());
				Userinfo_serviceClient demoAppClient = rpcService.getRpcProxy(Userinfo_serviceClient.class);
				GC12002DoPostReq gc12002DoPostReq=new GC12002DoPostReq();
				GC12002RequestParam gc12002RequestParam=new GC12002RequestParam();
				gc12002RequestParam.header=Tools.getCommonHeader();
				GC12002RequestBody gc12002RequestBody=new GC12002RequestBody();
                gc12002RequestBody.userIdCard=userIdCard;
				gc12002RequestParam.body=gc12002RequestBody;
				gc12002DoPostReq._requestBody=gc12002RequestParam;

				try {
					    String responseStr = demoAppClient.postGC12002(gc12002DoPostReq);
						GC12002ResultBean gc12002ResultBean=new Gson().fromJson(responseStr, GC12002ResultBean.class);
						if (gc12002ResultBean != null) {
							// A reply with a null body or errorCode throws here; the empty catch
							// swallows it, so failures leave no log and no toast.
							if (gc12002ResultBean.body.errorCode.equals("0")){
								UserUtil.getInstance().setSocialCardUrl(gc12002ResultBean.body.url);
							}
						}

				} catch (Exception e) {
				}
			}
		});
				
	}


	public void getWeather(final Context mContext) {
	}
	
    /**
     * 获取签名
     * */
    public void getSignature() {
    	// Fetches a signature, saves it under the preference key "signature" and passes it to the
    	// view.
    	if(!AppUtil.isNetAvailable(context, true)){
    		return;
    	}
		LauncherApplicationAgent agent = LauncherApplicationAgent.getInstance();
		MicroApplicationContext msgContext = agent.getMicroApplicationContext();
		TaskScheduleService taskScheduleService = (TaskScheduleService) msgContext
				.findServiceByInterface(TaskScheduleService.class.getName());
		taskScheduleService.parallelExecute(new Runnable() {
			
			@Override
			public void run() {
				RpcService rpcService=(RpcService)LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(RpcService.class.getName());
				Userinfo_serviceClient demoAppClient = rpcService.getRpcProxy(Userinfo_serviceClient.class);
				GC02007DoPostReq gc02007DoPostReq=new GC02007DoPostReq();
				GC02007RequestParam gc02007RequestParam=new GC02007RequestParam();
				GC02007RequestBody gc02007RequestBody=new GC02007RequestBody();
				gc02007RequestParam.body=gc02007RequestBody;
				gc02007RequestParam.header=Tools.getCommonHeader();
				gc02007DoPostReq._requestBody=gc02007RequestParam;

				try {
					final  String strResponse=demoAppClient.postGC02007(gc02007DoPostReq);

                    Log.e("signature","GC02007 response received");
					Gson gson = new Gson();
					GC02007ResultBean gc02007ResultBean = gson.fromJson(strResponse, GC02007ResultBean.class);
					if (gc02007ResultBean != null) {
						final String signature = gc02007ResultBean.body.getSignature();
						// The value is saved before the view is checked, so it persists even when
						// no view is attached.
						SharedPreferenceUtil.getInstance(context).putValue("signature", signature);
						if (getView() != null) {
							// This callback runs directly on the scheduler thread, unlike the
							// UIHandler posts used by the other methods.
							getView().successSignature(signature);
						}
					}else {
                      Log.e("signature","数据为空");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
    }
    
    
	/**
	 * 发送Token到服务器进行登录
	 * */
	public void sendToken(final String token, final String tip) {
         // The network check comes before the progress dialog, so no dialog is shown when offline.
         if(!AppUtil.isNetAvailable(context, true)){
        	return;
         }
		
		// The dialog is shown only when a tip is given, and it is posted to the UI thread because
		// the caller may not be on it.
		if (!Tools.isEmpty(tip)) {
			UIHandler.post(new Runnable() {
				@Override
				public void run() {
					if (null == getView()) return;
					getView().showProgressDialog(tip);
				}
			});
		}

		LauncherApplicationAgent agent = LauncherApplicationAgent.getInstance();
		MicroApplicationContext msgContext = agent.getMicroApplicationContext();
		TaskScheduleService taskScheduleService = (TaskScheduleService) msgContext
				.findServiceByInterface(TaskScheduleService.class.getName());
		taskScheduleService.parallelExecute(new Runnable() {
			
			@Override
			public void run() {
				RpcService rpcService=(RpcService)LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(RpcService.class.getName());
				Userinfo_serviceClient demoAppClient = rpcService.getRpcProxy(Userinfo_serviceClient.class);
				GC02006DoPostReq gc02006DoPostReq=new GC02006DoPostReq();
				GC02006RequestParam gc02006RequestParam=new GC02006RequestParam();
				GC02006RequestBody gc02006RequestBody=new GC02006RequestBody();
				gc02006RequestBody.gdToken=token;
				gc02006RequestParam.body=gc02006RequestBody;
				// Uses getNoiCIFIDCommonHeader, like the other login-time calls GC02011 and
				// GC02013, while the remaining calls use getCommonHeader.
				gc02006RequestParam.header=Tools.getNoiCIFIDCommonHeader();
				gc02006DoPostReq._requestBody=gc02006RequestParam;

				final LoginResponsePro userParamBean;
				// An RPC or parse failure dismisses the dialog, toasts the exception message and
				// returns, so the result checks below run only on a parsed reply.
				try {
					String response=demoAppClient.postGC02006(gc02006DoPostReq);
	                Log.e("gdtoken","GC02006 response received");
					userParamBean=new Gson().fromJson(response,LoginResponsePro.class);
				} catch (final Exception e1) {
					Log.e(TAG , String.format("GC02006: %s", e1.getMessage()));
					UIHandler.post(new Runnable() {
						@Override
						public void run() {
							if (getView() != null) {
								getView().dismissProgressDialog();
							}
							ToastUtil.getInstance(context).showToast(e1.getMessage());
						}
					});
					return;
				}
				// The dialog is dismissed before the reply is inspected, so it closes on every
				// parsed reply, including error codes and missing bodies.
				UIHandler.post(new Runnable() {
					@Override
					public void run() {
						if (getView() != null) {
							getView().dismissProgressDialog();
						}
					}
				});
				// A reply without a header, a body or an errorCode is dropped with no toast; the
				// dialog has already been dismissed.
				if (userParamBean != null && userParamBean.header!=null
						&& userParamBean.body!=null&& !Tools.isEmpty(userParamBean.body.errorCode)) {
					if ("0".equals(userParamBean.body.errorCode)) {
						UserBean bean = userParamBean.body;
						// The iCIFID arrives in the header, so it is copied into the body bean
						// before caching; onLoginSuccess then caches the same bean again and reads
						// iCIFID from it.
						bean.setiCIFID(userParamBean.header.iCIFID);
						AppCache.getInstance().setUserBean(context, bean);
						onLoginSuccess( bean);
					}else {
						UIHandler.post(new Runnable() {
							@Override
							public void run() {
								// A non-zero errorCode shows the server's errorMsg; no login state
								// is changed.
								ToastUtil.getInstance(context).showToast(userParamBean.body.errorMsg);
							}
						});
					}
				}
				
			
			}
		});
	}

	/**
	 * Sends a login-method change for this device, then mirrors it in the local flags. A flag
	 * changes only when errorCode is "0" and that method's status is "1": oprFlag "1" sets it
	 * true, "0" sets it false, and any other oprFlag leaves it alone. Example: faceStatus "1",
	 * touchStatus "0", oprFlag "0" sets only the face flag to false.
	 */
	public void postGC02012(final String  loginType,final String oprFlag) {
		if(!AppUtil.isNetAvailable(context, true)){
			return;
		}
		// The device ID is read on the calling thread and captured for the runnable.
		final String deviceNumber=Tools.getDeviceID(context);
		LauncherApplicationAgent agent = LauncherApplicationAgent.getInstance();
		MicroApplicationContext msgContext = agent.getMicroApplicationContext();
		TaskScheduleService taskScheduleService = (TaskScheduleService) msgContext
				.findServiceByInterface(TaskScheduleService.class.getName());
		taskScheduleService.parallelExecute(new Runnable() {
			
			@Override
			public void run() {
				RpcService rpcService=(RpcService)LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(RpcService.class.getName());
				Userinfo_serviceClient demoAppClient = rpcService.getRpcProxy(Userinfo_serviceClient.class);
				GC02012DoPostReq postReq=new GC02012DoPostReq();
				GC02012RequestParam requestParam=new GC02012RequestParam();
				GC02012RequestBody requestBody=new GC02012RequestBody();
				requestBody.deviceNumber=deviceNumber;
				// String concatenation turns a null argument into the text "null" rather than a
				// null field.
				requestBody.loginType=loginType + "";
				requestBody.oprFlag=oprFlag + "";
                requestParam.body=requestBody;
				requestParam.header=Tools.getCommonHeader();
				postReq._requestBody=requestParam;
				try {
				String response=demoAppClient.postGC02012(postReq);

				final GC02012Bean gc02012Bean=new Gson().fromJson(response, GC02012Bean.class);
				// A reply with a null body throws here and ends in the catch below, which toasts
				// the exception message.
				if (gc02012Bean != null && "0".equals(gc02012Bean.getBody().getErrorCode())) {
					if ("1".equals(gc02012Bean.getBody().getFaceStatus())) {
						if ("1".equals(oprFlag)) {
							LoginUtil.setLocalCacheFaceStatus(true, context);
						} else if ("0".equals(oprFlag)) {
							LoginUtil.setLocalCacheFaceStatus(false, context);
						}
					}
					if ("1".equals(gc02012Bean.getBody().getTouchStatus())) {
						if ("1".equals(oprFlag)) {
							LoginUtil.setLocalCacheFingerStatus(true, context);
						} else if ("0".equals(oprFlag)) {
							LoginUtil.setLocalCacheFingerStatus(false, context);
						}
					}
					if ("1".equals(gc02012Bean.getBody().getPostureStatus())) {
						if ("1".equals(oprFlag)) {
							LoginUtil.setLocalCacheGestureStatus(true, context);
						} else if ("0".equals(oprFlag)) {
							LoginUtil.setLocalCacheGestureStatus(false, context);
						}
					}
				}
				} catch (final Exception e1) {
					Log.e(TAG , String.format("GC02012: %s", e1.getMessage()));
					UIHandler.post(new Runnable() {
						@Override
						public void run() {
							ToastUtil.getInstance(context).showToast(e1.getMessage());
						}
					});
					e1.printStackTrace();
				}
			}
		});


	}

	
	/**
	 * 是否开通指纹登陆
	 */
	public void postGC02011(final String cstNo) {
		if(!AppUtil.isNetAvailable(context, true)){
			return;
		}
		// Asks which login methods are open for this customer on this device, caches the face,
		// finger and gesture flags, and tells MainActivity which verification to offer.
		final String deviceNumber=Tools.getDeviceID(context);
		LauncherApplicationAgent agent = LauncherApplicationAgent.getInstance();
		MicroApplicationContext msgContext = agent.getMicroApplicationContext();
		TaskScheduleService taskScheduleService = (TaskScheduleService) msgContext
				.findServiceByInterface(TaskScheduleService.class.getName());
		taskScheduleService.parallelExecute(new Runnable() {
			
			@Override
			public void run() {
				try {
				// All three flags start false and are set true only by a status of "1", so missing
				// statuses count as not open.
				boolean finger_type = false;
				boolean gesture_type = false;
				boolean face_type = false;
				RpcService rpcService=(RpcService)LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(RpcService.class.getName());
				Userinfo_serviceClient demoAppClient = rpcService.getRpcProxy(Userinfo_serviceClient.class);
				GC02011DoPostReq postReq=new GC02011DoPostReq();
				GC02011RequestParam requestParam=new GC02011RequestParam();
				GC02011RequestBody requestBody=new GC02011RequestBody();
				requestBody.deviceNumber=deviceNumber;
				requestBody.cstNo=cstNo;
                requestParam.body=requestBody;
				requestParam.header=Tools.getNoiCIFIDCommonHeader();
				postReq._requestBody=requestParam;
				String response=demoAppClient.postGC02011(postReq);

				final GC02011Bean gc02011Bean=new Gson().fromJson(response, GC02011Bean.class);
				// A null parse result leads to no MainActivity notification at all; only the log
				// line below runs.
				if (gc02011Bean != null) {
					if ("0".equals(gc02011Bean.getBody().getErrorCode())) {
						// The three flags are written only when isOpenLoginType is "1"; otherwise
						// the cached flags keep their old values.
						if ("1".equals(gc02011Bean.getBody().getIsOpenLoginType())) {
							if ("1".equals(gc02011Bean.getBody().getTouchStatus())) {// 指纹开通
								finger_type = true;
							}
							if ("1".equals(gc02011Bean.getBody().getPostureStatus())) {// 手势开通
								gesture_type = true;
							}
							if ("1".equals(gc02011Bean.getBody().getFaceStatus())) {// 人脸开通
								face_type = true;
							}
							LoginUtil.setLocalCacheFaceStatus(face_type, context);
							LoginUtil.setLocalCacheFingerStatus(finger_type, context);
							LoginUtil.setLocalCacheGestureStatus(gesture_type, context);
							// Checked in order: all three flags lead to the finger-and-gesture
							// prompt; finger, with or without the others, leads to the fingerprint
							// prompt; gesture without finger leads to the gesture prompt; face
							// alone or nothing leads to the other-login path. Example: finger
							// false, gesture true, face true gives notifyGestureVerifica.
							if (finger_type && gesture_type && face_type) {
								MainActivity.notifyFingerGestureVerifica();
							} else if (finger_type && gesture_type) {
								MainActivity.notifyFingerPrintVerifica();
							} else if (finger_type) {
								MainActivity.notifyFingerPrintVerifica();
							} else if (gesture_type) {
								MainActivity.notifyGestureVerifica();
							} else {
								MainActivity.notifyThridLogin();
							}
						} else {
							MainActivity.notifyThridLogin();
						}
					} else {
						MainActivity.notifyThridLogin();
					}
				}
				// The whole reply is logged at error level on each successful call.
				Log.e(TAG , String.format("GC02011: %s" , response));
				} catch (final Exception e1) {
					Log.e(TAG , String.format("GC02011: %s", e1.getMessage()));
					UIHandler.post(new Runnable() {
						@Override
						public void run() {
							ToastUtil.getInstance(context).showToast(e1.getMessage());
						}
					});
					e1.printStackTrace();
				} 
			}
		});
	}

	/**
	 * 手势、指纹、人脸登陆
	 */
	public void postGC02013(final String cstNo,final String loginType, final String result) {
		if(!AppUtil.isNetAvailable(context, true)){
			return;
		}
		
		
		// Logs the customer in with a login type and a result produced on the device, using the
		// same device ID as GC02011 and GC02012.
		final String deviceNumber=Tools.getDeviceID(context);
		LauncherApplicationAgent agent = LauncherApplicationAgent.getInstance();
		MicroApplicationContext msgContext = agent.getMicroApplicationContext();
		TaskScheduleService taskScheduleService = (TaskScheduleService) msgContext
				.findServiceByInterface(TaskScheduleService.class.getName());
		taskScheduleService.parallelExecute(new Runnable() {
			
			@Override
			public void run() {
				try {
				RpcService rpcService=(RpcService)LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(RpcService.class.getName());
				Userinfo_serviceClient demoAppClient = rpcService.getRpcProxy(Userinfo_serviceClient.class);
				GC02013DoPostReq postReq=new GC02013DoPostReq();
				GC02013RequestParam requestParam=new GC02013RequestParam();
				GC02013RequestBody requestBody=new GC02013RequestBody();
				requestBody.deviceNumber=deviceNumber;
				requestBody.cstNo=cstNo;
				requestBody.loginType=loginType;
				// Here result is still the method parameter; the later local variable of the same
				// name in the block below hides it.
				requestBody.result=result;
				
				requestParam.body=requestBody;
				requestParam.header=Tools.getNoiCIFIDCommonHeader();
				postReq._requestBody=requestParam;
				String response=demoAppClient.postGC02013(postReq);
				Log.e(TAG,"GC02013: response received");
				final LoginResponsePro userBean=new Gson().fromJson(response, LoginResponsePro.class);
				// A reply missing its body or header is dropped with no event, so the waiting
				// screen gets no answer.
				if (userBean != null && userBean.body!=null && userBean.header!=null) {
					// Only errorCode "0" runs onLoginSuccess; its LOGIN_UPDATE post is queued
					// before the outcome event below.
					if ("0".equals(userBean.body.errorCode)) {
						userBean.body.setiCIFID(userBean.header.iCIFID);
						onLoginSuccess(userBean.body);
					}
					// The gesture or fingerprint screen that asked is told the outcome.
					final H5ResponseBean result = new H5ResponseBean(userBean.body.errorCode, userBean.body.errorMsg);
					UIHandler.post(new Runnable() {
						@Override
						public void run() {
							// "0" posts AFTER_SET_PASS_LOGIN_EVENT; any other code posts
							// NOTIFY_LOGIN_FAILED carrying the code and message in an
							// H5ResponseBean.
							EventBus.getDefault().post("0".equals(result.errorCode)
									? new MainEvent(MainEventEnum.AFTER_SET_PASS_LOGIN_EVENT)
									: new MainEvent(MainEventEnum.NOTIFY_LOGIN_FAILED, 0, result));
						}
					});
				}
				} catch (final Exception e1) {
					Log.e(TAG , String.format("GC02013: %s", e1.getMessage()));
					UIHandler.post(new Runnable() {
						@Override
						public void run() {
							ToastUtil.getInstance(context).showToast(e1.getMessage());
						}
					});
					e1.printStackTrace();
				} 
			}
		});
	}
	
	/**
	 * Runs on the scheduler thread after a login reply with errorCode "0". It stores the user's
	 * fields before it broadcasts or posts events, so listeners that read AppCache see the new
	 * values.
	 */
	private void onLoginSuccess(UserBean bean) {
		// Tags later log records with the user's cellphone and reports a userLogin client event.
		LoggerFactory.getLogContext().setUserId(bean.cellphone);
		LoggerFactory.getLogContext().notifyClientEvent("userLogin", bean.cellphone);
		BehavorUtil_.getInstance_(context).addEvent(BehavorUtil.LOGIN_SUCCESS);
		LoggerFactory.getTraceLogger().info("login", " success ceshi");
		// Each field is cached under its own key with the flag true; a null field is passed
		// through as is.
		AppCache.getInstance().putCache("userInfoToken", bean.userInfoToken, true);
		AppCache.getInstance().putCache("buscode", bean.buscode, true);
		AppCache.getInstance().putCache("cellphone", bean.cellphone, true);
		AppCache.getInstance().putCache("userIdCard", bean.userIdCard, true);
		AppCache.getInstance().putCache("realname", bean.realname, true);
		AppCache.getInstance().putCache("head_portrait_base64", bean.headImg, true);
		AppCache.getInstance().putCache("userName", bean.username, true);
		AppCache.getInstance().putCache("cstNo", bean.cstNo, true);
		// The customer number also becomes the UserUtil user ID, and the ID card number is stored
		// alongside it.
		UserUtil.getInstance().setUserId(bean.cstNo, context);
		AppCache.getInstance().putCache("iCIFID", bean.iCIFID, true);
        UserUtil.getInstance().setUserIdCard(bean.userIdCard);

		AppCache.getInstance().setUserBean(context, bean);
		
		// A static flag set here and never cleared in this class.
		ApplicationBase.checkLoginStatus = true;
		// Called before the broadcast and the history update, still on the scheduler thread.
		MainActivity.notifyBootFingerGestureSetting();
		
		sendBroadcastToH5();
		saveHistoryAccount(bean.cellphone);
		UIHandler.post(new Runnable() {
			@Override
			public void run() {
				// The event is posted on the UI thread so that EventBus subscribers receive it
				// there.
				EventBus.getDefault().post(new MainEvent(MainEventEnum.LOGIN_UPDATE));
			}
		});
		
	}
	/**
	 * 发送登录成功广播给H5
	 */
	private void sendBroadcastToH5() {
		// Notifies H5 pages of a successful login through an in-process local broadcast, so only
		// receivers in this app can get it.
		LoggerFactory.getTraceLogger().debug("", "sendBroadcastToH5");
		Intent intent = new Intent();
		// The action and the "name" extra carry the same string, so receivers may match on either.
		intent.setAction("NEBULANOTIFY_loginSuccess");
		intent.putExtra("name", "NEBULANOTIFY_loginSuccess");
		LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(context);
		broadcastManager.sendBroadcast(intent);
	}
	
	/**
	 * 保存手机号，最多保留5个
	 */
	private void saveHistoryAccount(String account){
		// A null or empty phone number leaves the history unchanged.
		if(TextUtils.isEmpty(account)){
			return;
		}
		// Earlier logins are read back first, so that the saved history keeps them.
		try {
			// Replaces the in-memory list with the saved one; on an IOException or a null result,
			// the list from earlier calls in this presenter is kept.
			LinkedList<String> savedAccounts = AppPreference.getInstance().getHistoryAccounts("HISTORY_ACCOUNT");
			if (savedAccounts != null) {
				accounts = savedAccounts;
			}
		} catch (IOException e) {
		}
		// Removes an earlier copy of the number so it appears once and moves to the front.
		// Example: [B, C, D, E, F] with C gives [B, D, E, F], then [C, B, D, E, F].
		for(int i = 0 ; i < accounts.size(); i++) {
			if(account.equals(accounts.get(i))){
				accounts.remove(i);
				break;
			}
		}
		accounts.addFirst(account);
		// Only one entry is dropped, which is enough when the list held at most five before the
		// add. Example: [B, C, D, E, F] with G gives six entries, and F is removed.
		if(accounts.size()>5){
			accounts.removeLast();
		}
		try {
			// A failed save is ignored; the updated list still stays in memory for the next login.
			AppPreference.getInstance().saveHistoryAccounts("HISTORY_ACCOUNT", accounts);
		} catch (IOException e) {
		}
	}
	
}
