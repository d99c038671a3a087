/*
 * Loads two server lists for an ILifeView through the mobile framework's RpcService on a
 * background task, showing and dismissing a progress dialog through UIHandler on the main thread.
 * web080101 first checks a JSON string cached by CacheManager and calls the server only when that
 * cache is empty or invalid; a successful reply is written back to the cache. INN000001 always
 * calls the server, caches its reply under a separate key and reports the photo list or an error
 * message to the view. Both methods cast the view to NewBasePresenterFragment to get an Activity,
 * so the view must be that fragment type and attached when either is called.
 */
package com.mobile.mbank.launcher.presenter;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.google.gson.Gson;
import com.mobile.mbank.base.presenter.BasePresenter;
import com.mobile.mbank.base.utils.AppUtil;
import com.mobile.mbank.base.utils.UIHandler;
import com.mobile.mbank.launcher.fragment.NewBasePresenterFragment;
import com.mobile.mbank.launcher.rpc.Userinfo_serviceClient;
import com.mobile.mbank.launcher.rpc.model.INN000003Response;
import com.mobile.mbank.launcher.rpc.model.WEB080101Bean;
import com.mobile.mbank.launcher.rpc.model.WEB080101Request;
import com.mobile.mbank.launcher.rpc.model.WEB080101RequestBody;
import com.mobile.mbank.launcher.rpc.model.WEB080101ResponsePro;
import com.mobile.mbank.launcher.rpc.request.WEB080101DoPostReq;
import com.mobile.mbank.launcher.utils.CacheManager;
import com.mobile.mbank.launcher.utils.Tools;
import com.mobile.mbank.launcher.view.ILifeView;

public class LifePresenter extends BasePresenter<ILifeView> {
	/**
	 * Shared with web080101, which copies the parameter into it and then resets it to false before
	 * recursing, so it holds true only for the moment of a manual refresh.
	 */
	boolean isHandledRefresh = false;
	
	// Uses the cached list when it is valid; otherwise clears the cache and loads it again over RPC.
	public void web080101(final WEB080101RequestBody mloginRequest, final String tip, boolean isHandledRefresh) {
		this.isHandledRefresh = isHandledRefresh;
		
		// A manual refresh blanks the cache and recurses with false; that call finds the cache
		// empty and takes the network path. For example, a call with true goes clear, then call
		// with false, then empty cache, then RPC.
		if (this.isHandledRefresh) {
			CacheManager.setWEB080101SP("", ((NewBasePresenterFragment) getView()).getActivity());
			this.isHandledRefresh = false;
			this.web080101(mloginRequest, tip, this.isHandledRefresh);
		} else {
			
			if (!Tools.isEmpty(CacheManager.getWEB080101SP(((NewBasePresenterFragment) getView()).getActivity()))) {
				
				WEB080101Bean response = new Gson().fromJson(CacheManager.getWEB080101SP(((NewBasePresenterFragment) getView()).getActivity()), WEB080101Bean.class);
				// The cache counts as valid only with errorCode "0" and a product list of at least
				// one entry; in that case this branch only writes a debug log and nothing is
				// passed to the view.
				if (null != response && "0".equals(response.errorCode)
						&& null != (response.getSalingProList())
						&& response.getSalingProList().size() >= 1) {
					
					LoggerFactory.getTraceLogger().debug("", "");
					
				} else {
					// An invalid cache is blanked before recursing, so the next call sees an empty
					// cache and goes to the network, which bounds the recursion at one extra
					// level.
					CacheManager.setWEB080101SP("", ((NewBasePresenterFragment) getView()).getActivity());
					this.web080101(mloginRequest, tip, isHandledRefresh);
				}
			} else {			
				// With no network the method returns before any dialog is shown, so there is
				// nothing to dismiss.
				if (!AppUtil.isNetAvailable(((NewBasePresenterFragment) getView()).getActivity(), true)) {
					return;
				}
				// The dialog appears only for a non-empty tip and is posted because this method
				// may run off the main thread.
				if (!Tools.isEmpty(tip)) {
					UIHandler.post(new Runnable() {
						@Override
						public void run() {
							if(getView()!=null){
								getView().showProgressDialog(tip);
							}
						}
					});
				}
				LauncherApplicationAgent appAgent = LauncherApplicationAgent.getInstance();
				MicroApplicationContext microAppContext = appAgent.getMicroApplicationContext();
				TaskScheduleService taskService = microAppContext.findServiceByInterface(TaskScheduleService.class.getName());
				// The blocking RPC runs on the scheduler's parallel executor; the runnable
				// captures the caller's request body and tip.
				taskService.parallelExecute(new Runnable() {
					public void run() {
						try {
							LauncherApplicationAgent appAgent = LauncherApplicationAgent.getInstance();
							MicroApplicationContext microAppContext = appAgent.getMicroApplicationContext();
							RpcService rpcService = microAppContext.findServiceByInterface(RpcService.class.getName());
							Userinfo_serviceClient demoAppClient = (Userinfo_serviceClient)rpcService.getRpcProxy(Userinfo_serviceClient.class);
							
							WEB080101DoPostReq requestParam =  new WEB080101DoPostReq();
							WEB080101Request request = new WEB080101Request();
							// Each request gets a fresh common header, whose transId is logged,
							// while the body is the caller's object as passed.
							request.header = Tools.getCommonHeader();
							LoggerFactory.getTraceLogger().debug("transId == ", request.header.transId);
							request.body = mloginRequest;
							requestParam._requestBody = request;
							
							LoggerFactory.getTraceLogger().debug("WEB080101请求----参数为", requestParam.toString());
							
							String responseStr = demoAppClient.investAndFinancialList(requestParam);
							final WEB080101ResponsePro response = new Gson().fromJson(responseStr, WEB080101ResponsePro.class);
							// The dialog is dismissed before the reply is checked, so it closes on
							// success and on every failure reply alike.
							UIHandler.post(new Runnable() {
								@Override
								public void run() {
									if(getView()!=null){
										getView().dismissProgressDialog();
									}
								}
							});
							// A reply missing its header, body or errorCode, or arriving after the
							// view has detached, is dropped without any further callback.
							if(response != null && response.header != null && response.body != null && !Tools.isEmpty(response.body.errorCode) && getView()!=null){
								LoggerFactory.getTraceLogger().debug("WEB080101请求", "cstNo == " + response.toString());
								
								if ("0".equals(response.body.errorCode)) {
									// The body is stored as JSON, so a later web080101 call
									// without a refresh reads it from the cache instead of calling
									// the server.
									CacheManager.setWEB080101SP(new Gson().toJson(response.body), ((NewBasePresenterFragment) getView()).getActivity());
									UIHandler.post(new Runnable() {
										@Override
										public void run() {
											
										}
									}); 
								} else {
									LoggerFactory.getTraceLogger().info("login", " fail");
									UIHandler.post(new Runnable() {
										@Override
										public void run() {
											
										}
									});
								}
							
							}
						} catch (Throwable throwable) {
							// Any Throwable, including a JSON parse failure, lands here; the
							// dismissal is posted to the main thread only while a view is still
							// attached.
							LoggerFactory.getTraceLogger().error("login", throwable);
							if(getView()!=null){
								UIHandler.post(new Runnable() {
									@Override
									public void run() {
										UIHandler.post(new Runnable() {
											@Override
											public void run() {
												if(getView()!=null){
													getView().dismissProgressDialog();
												}
											}
										});
									}
								});
							}
						}
					}
				});
			}
		}
	}

	/**
	 * Sends the same request wrapper as web080101 but to the INN000003 endpoint, parses the reply
	 * as INN000003Response and skips any cache lookup.
	 */
	public void INN000001(final WEB080101RequestBody mloginRequest, final String tip) {
		if (!AppUtil.isNetAvailable(((NewBasePresenterFragment) getView()).getActivity(), true)) {
			return;
		}
		if (!Tools.isEmpty(tip)) {
			UIHandler.post(new Runnable() {
				@Override
				public void run() {
					if(getView()!=null){
						getView().showProgressDialog(tip);
					}
				}
			});
		}
		LauncherApplicationAgent appAgent = LauncherApplicationAgent.getInstance();
		MicroApplicationContext microAppContext = appAgent.getMicroApplicationContext();
		TaskScheduleService taskService = microAppContext.findServiceByInterface(TaskScheduleService.class.getName());
		taskService.parallelExecute(new Runnable() {
			public void run() {
				try {
					LauncherApplicationAgent appAgent = LauncherApplicationAgent.getInstance();
					MicroApplicationContext microAppContext = appAgent.getMicroApplicationContext();
					RpcService rpcService = microAppContext.findServiceByInterface(RpcService.class.getName());
					Userinfo_serviceClient demoAppClient = (Userinfo_serviceClient)rpcService.getRpcProxy(Userinfo_serviceClient.class);
					
					WEB080101DoPostReq requestParam =  new WEB080101DoPostReq();
					WEB080101Request request = new WEB080101Request();
					request.header = Tools.getCommonHeader();
					LoggerFactory.getTraceLogger().debug("transId == ", request.header.transId);
					request.body = mloginRequest;
					requestParam._requestBody = request;
					LoggerFactory.getTraceLogger().debug("INN000003----参数为", requestParam.toString());
					String responseStr = demoAppClient.INN000003(requestParam);
					final INN000003Response response = new Gson().fromJson(responseStr, INN000003Response.class);
					UIHandler.post(new Runnable() {
						@Override
						public void run() {
							if(getView()!=null){
								getView().dismissProgressDialog();
							}
							
						}
					});
					if(response != null && response.header != null && response.body != null && !Tools.isEmpty(response.body.errorCode) && getView()!=null){
						LoggerFactory.getTraceLogger().debug("INN000003", "cstNo == " + response.toString());
						if ("0".equals(response.body.errorCode)) {
							// Stored under its own cache key, apart from the product list that
							// web080101 reads.
							CacheManager.setINN000003SP(new Gson().toJson(response.body), ((NewBasePresenterFragment) getView()).getActivity());
							UIHandler.post(new Runnable() {
								@Override
								public void run() {
									if(getView()!=null){
										// The photo list is delivered on the main thread, after a
										// second check that the view is still attached.
										getView().onINN000001Success(response.body.photoList);
									}
								}
							}); 
						} else {
							LoggerFactory.getTraceLogger().info("INN000003", " fail");
							UIHandler.post(new Runnable() {
								@Override
								public void run() {
									if(getView()!=null){
										// The server's own error message is passed on unchanged.
										getView().onINN000001Fail(response.body.errorMsg);
									}
								}
							});
						}
					
					}
				} catch (Throwable throwable) {
					LoggerFactory.getTraceLogger().error("INN000003", throwable);
					if(getView()!=null){
						UIHandler.post(new Runnable() {
							@Override
							public void run() {
								UIHandler.post(new Runnable() {
									@Override
									public void run() {
										if(getView()!=null){
											// After an exception the view gets a fixed
											// busy-network message, and then the dialog is closed.
											getView().onINN000001Fail("网络繁忙，请稍后再试！");
											getView().dismissProgressDialog();
										}
									}
								});
							}
						});
					}
				}
			}
		});
	}
}
