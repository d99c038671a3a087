/*
 * Handles JavaScript bridge calls from H5 pages in the Nebula container. It closes H5 pages and
 * native activities in several patterns, returns to the main activity with a tab index, opens a
 * native web view with extra query parameters, and returns a cached token. handleEvent stores the
 * bridge context in a field before dispatching, and closeVC and getShengTongToken read that field
 * instead of taking a parameter. Pages are found by walking every H5Service session's page stack.
 * Native activities come from the H5ActivityManager stack. An action name must appear in the
 * constructor list, in getConfig and in the switch for it to reach its handler.
 */
package com.mobile.mbank.launcher.h5nebula.plugins;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5CoreNode;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5Session;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebula.config.H5PluginConfig;
import com.alipay.mobile.nebula.util.H5Utils;
import com.mobile.mbank.base.data.AppCache;
import com.mobile.mbank.launcher.activity.MainActivity_;
import com.mobile.mbank.launcher.activity.TestActivity_;
import com.mobile.mbank.launcher.activity.WebViewAct_;
import com.mobile.mbank.launcher.h5nebula.manager.H5ActivityManager;
import com.mobile.mbank.launcher.utils.Tools;
import com.mobile.mbank.launcher.utils.UrlUtil;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;

public class H5PageApiPlugin extends H5SimplePlugin {
	
	private static final String TAG = "H5PageApiPlugin";
	/**
	 * Handed to the event filter in onPrepare; it must list the same actions as getConfig.
	 */
	private List<String> eventList = new ArrayList<String>();
	/**
	 * Overwritten on every handleEvent call, so it always belongs to the event currently being
	 * dispatched.
	 */
	private H5BridgeContext bridgeContext;
	/**
	 * The page this plugin was attached to in onInitialize; popToHomePage exits this page rather
	 * than the event's target.
	 */
	private H5Page h5Page;
	private H5ActivityManager mActivityManager = H5ActivityManager.getInstance();
	private H5Service mH5Service;

	public H5PageApiPlugin(){
		// Looked up once here; tryH5SessionClose and closeH5Pages read sessions through it, while
		// other methods use getH5Service instead.
		mH5Service = (H5Service) H5Utils.findServiceByInterface(H5Service.class.getName());
		eventList.add("closeVC");
		eventList.add("popToHomePage");
		eventList.add("homePage");
		eventList.add("scan_test");
		eventList.add("closeToPage");
		eventList.add("monThirdOnline");
		eventList.add("getShengTongYiToken");
	}
	
	@Override
	public void onInitialize(H5CoreNode coreNode) {
		super.onInitialize(coreNode);
		h5Page = (H5Page) coreNode;
	}
	
	
	/**
	 * Builds the static registration with page scope; the events set here are the ones routed to
	 * this plugin.
	 */
	public static H5PluginConfig getConfig() {
		H5PluginConfig config = new H5PluginConfig();
      	config.bundleName = "com-mobile-mbank-launcher-mobilebank";
      	config.className = H5PageApiPlugin.class.getName();
      	config.scope = "page";
      	config.setEvents("closeVC");
      	config.setEvents("popToHomePage");
      	config.setEvents("homePage");
      	config.setEvents("scan_test");
        config.setEvents("closeToPage");
        config.setEvents("monThirdOnline");
        config.setEvents("getShengTongYiToken");
      	return config;
    } 
	@Override
	public boolean handleEvent(H5Event event, H5BridgeContext bridgeContext) {
		// Must be stored before dispatch, because closeVC and getShengTongToken read the field
		// rather than receiving it.
		this.bridgeContext = bridgeContext;
		switch(event.getAction()){
		case "closeVC":
			closeVC(event);
			break;
		case "popToHomePage":
			popToHomePage(event, bridgeContext);
			break;
		case "closeToPage":
			closeToPage(event, bridgeContext);
			break;
		case "scan_test":
			// scan_test only launches the test activity and sends no bridge result.
			Intent it = new Intent(event.getActivity(),TestActivity_.class);
			event.getActivity().startActivity(it);
			break;
		case "homePage":
			homePage(event, bridgeContext);
			break;
        case "monThirdOnline":
            monOnline(event,bridgeContext);
            break;
		case "getShengTongYiToken":
			Log.e("postMessageToApp","获取省统一");
			getShengTongToken(event);
			break;
		}
		// The event is reported as handled for every action, even one that matched no case.
		return true;
	}

	/**
	 * Sends errorCode "0" with the cached token in data, or errorCode "-1" with empty data when
	 * the token is null or empty.
	 */
	private void getShengTongToken(H5Event event) {
		String token = AppCache.getInstance().getShengTongYiTong();
		if(!TextUtils.isEmpty(token)){
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("errorCode","0");
			jsonObject.put("errorMsg","成功");
			jsonObject.put("data",token);
			bridgeContext.sendBridgeResult(jsonObject);
		}else{
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("errorCode","-1");
			jsonObject.put("errorMsg","失败");
			jsonObject.put("data","");
			bridgeContext.sendBridgeResult(jsonObject);
		}
	}

	@Override
	public void onPrepare(H5EventFilter filter) {
		super.onPrepare(filter);
		filter.setEventsList(eventList);
	}
	
	@Override
	public void onRelease() {
		super.onRelease();
	}

	private void closeVC(H5Event event){
		JSONObject data = event.getParam();
		if(data!=null){
			// fastjson's getIntValue yields 0 for a missing key, so a call without closeType
			// closes everything; types other than 0 to 3 send no result, and null params send
			// nothing.
			int closeType = data.getIntValue("closeType");
			if(closeType == 0){//关闭所有
				closeAll(event, bridgeContext);
			}else if(closeType == 1){ //关闭当前
				closeCurrentPage(event, bridgeContext);
			}else if(closeType == 2){//关闭除了当前
				closeOther(event, bridgeContext);
			}else if(closeType == 3){//关闭返回count个h5页面
				popPage(event, bridgeContext);
			}
		}
	}

	private void popPage(H5Event event, H5BridgeContext bridgeContext) {
		try {
			// A missing count reads as 0; the page is exited before the result is sent, and any
			// exception reports result false instead.
			int count = event.getParam().getIntValue("count");
			boolean isClose = mActivityManager.popH5page(count);
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("result", isClose);
			((H5Page) event.getTarget()).exitPage();
			bridgeContext.sendBridgeResult(jsonObject);
		} catch (Exception e) {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("result", false);
			bridgeContext.sendBridgeResult(jsonObject);
			e.printStackTrace();
		}
	}

	private void closeAll(H5Event event, H5BridgeContext bridge) {
		try {
			// The result mirrors what the activity manager reports; exiting the target page
			// happens regardless of that value.
			boolean isClose = mActivityManager.closeAllH5Activity();
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("result", isClose);
			((H5Page) event.getTarget()).exitPage();
			bridge.sendBridgeResult(jsonObject);
		} catch (Exception e) {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("result", false);
			bridge.sendBridgeResult(jsonObject);
			e.printStackTrace();
		}
	}

	private void closeOther(H5Event event, H5BridgeContext bridge) {
		try {
			// Runs three passes: exit H5Activity pages whose URL differs from the target's, exit
			// the remaining H5Activity pages other than the target itself, then let the manager
			// close other activities. Only the last pass decides the result.
			this.tryH5SessionClose(event,bridge);
			this.closeH5Pages((H5Page)event.getTarget());
			boolean isClose = mActivityManager.closeOtherH5Activity(event.getActivity());
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("result", isClose);
			bridge.sendBridgeResult(jsonObject);
		} catch (Exception e) {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("result", false);
			bridge.sendBridgeResult(jsonObject);
			e.printStackTrace();
		}
	}

	private void closeCurrentPage(H5Event event, H5BridgeContext bridge) {
		// A null target sends result false and exits nothing.
		H5Page cH5Page = (H5Page) event.getTarget();
		if (cH5Page != null) {
			cH5Page.exitPage();
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("result", true);
			bridge.sendBridgeResult(jsonObject);
		} else {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("result", false);
			bridge.sendBridgeResult(jsonObject);
		}
	}

	/**
	 * Pages are matched by URL, so any page sharing the current URL is kept along with the target.
	 * Matches are gathered into a set first and exited afterwards, so the session stacks are not
	 * changed while being iterated. Each exit is guarded so one failure does not stop the rest.
	 * The method returns true whenever the target is an H5Page, however many pages were exited.
	 */
	private boolean tryH5SessionClose(H5Event h5Event, H5BridgeContext bridgeContext) {
		boolean isClose = false;
		if (h5Event.getTarget() instanceof H5Page) {
			H5Page cH5Page = (H5Page) h5Event.getTarget();
			String currentUrl = cH5Page.getUrl();
			final Stack<H5Session> sessionStack = mH5Service.getSessions();
			final Set<H5Page> exitPages = new HashSet<H5Page>();
			for (H5Session h5Session : sessionStack) {
				final Stack<H5Page> pageStack = h5Session.getPages();
				for (H5Page page : pageStack) {
					if (!TextUtils.equals(page.getUrl(), currentUrl)) {
						// Pages without a context cannot be tied to a hosting activity and are
						// left open.
						if (page.getContext() == null) {
							continue;
						}
						Context context = page.getContext().getContext();
						if (context instanceof Activity) {
							String className = ((Activity) context).getComponentName().getClassName();
							if ("com.alipay.mobile.nebulacore.ui.H5Activity".equals(className)) {
								exitPages.add(page);
								continue;
							}
						}
					}
				}
			}
			for (H5Page h5Page : exitPages) {
				try {
					h5Page.exitPage();
				} catch (Throwable e) {
					LoggerFactory.getTraceLogger().error(TAG, e);
				}
			}
			isClose = true;
		}
		return isClose;
	}
	//------------------------------------tools----------------------------------------//
	private void closeH5Pages() {
		closeH5Pages(null);
	}

	/**
	 * A null argument exits every page hosted in the Nebula H5Activity class; otherwise the given
	 * page is skipped by identity, not by URL.
	 */
	private void closeH5Pages(H5Page pageWithOut) {
		final Stack<H5Session> sessions = mH5Service.getSessions();
		if (sessions != null) {
			for (H5Session h5Session : sessions) {
				Stack<H5Page> pageStack = h5Session.getPages();
				if (pageStack != null) {
					for (H5Page page : pageStack) {
						if (pageWithOut != null && pageWithOut == page) {
							continue;
						}
						if (page.getContext() == null) {
							continue;
						}
						Context context = page.getContext().getContext();
						if (context instanceof Activity) {
							if ("com.alipay.mobile.nebulacore.ui.H5Activity".equals(((Activity) context).getComponentName().getClassName())) {
								page.exitPage();
							}
						}
					}
				}
			}
		}
	}

	private void saveShareData(JSONObject bridgeParams) {
		final JSONObject pushParams = H5Utils.getJSONObject(bridgeParams, "data", null);
		// Stores the bridge's data object as a JSON string under a fixed shared-data key, only
		// when it has entries.
		if (!pushParams.isEmpty()) {
			getH5Service().setSharedData("app_session_pop_param", pushParams.toJSONString());
		}
	}

	private H5Service getH5Service() {
		// Resolves the service on every call through the external-service lookup rather than
		// reusing the field.
		return (H5Service) H5Utils.getExtServiceByInterface(H5Service.class.getName());
	}
	
	/**
	 * Runs the same two page passes as closeOther but closes no native activities and always
	 * reports true; on an exception no bridge result is sent.
	 */
	private void closeOtherPage(H5Event event, H5BridgeContext bridgeContext) {
		try {
			this.tryH5SessionClose(event,bridgeContext);
			this.closeH5Pages((H5Page)event.getTarget());
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("result", true);
			Map<String, String> outMap = new HashMap<String, String>();
			outMap.put("data", "result");
			outMap.put("callBack", jsonObject.toJSONString());
			bridgeContext.sendBridgeResult(jsonObject);
		} catch (Exception e) {
			Map<String, String> returnMap = new HashMap<String, String>();
			returnMap.put("data", "result");
			returnMap.put("errMsg", e.toString());
			e.printStackTrace();
		}
	}
	private void popToHomePage(H5Event h5Event, H5BridgeContext bridge) {
		if (h5Event != null) {
			// The index string defaults to "0"; a value such as "2" becomes pageIndex 2. A
			// non-numeric value makes Integer.valueOf throw, and the catch block then skips both
			// the launch and the exit.
			String index = H5Utils.getString(h5Event.getParam(),"index");

			if(Tools.isEmpty(index)){
				index = "0";
			}

			try {
				Intent intent = new Intent(h5Event.getActivity().getApplicationContext(), MainActivity_.class);
				intent.putExtra("pageIndex",Integer.valueOf(index));
				h5Event.getActivity().startActivity(intent);
				// Exits the page this plugin was initialised with, after the main activity has
				// been started; no bridge result is sent.
				h5Page.exitPage();
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("H5PageApi", "h5Page为空");
			}

			
		}
	}

	private void homePage(H5Event event, H5BridgeContext bridge){
		if(event != null && event.getParam()!=null){
			// Forces index "0" over any index the page passed; null params do nothing.
			event.getParam().put("index","0");
			popToHomePage(event, bridge);
		}
	}

	private void monOnline(H5Event event, H5BridgeContext bridge){
        // onlineUrl must already carry a query, because the extra parameters are appended with
        // "&".
        String onlineUrl = event.getParam().getString("onlineUrl");
        String params = event.getParam().getString("params");

        // For example, onlineUrl "a?bookNo=7" stores bookNo "7" and opens
        // "a?bookNo=7&tokenCode=<iCIFID>&appType=0&messageType=1".
        String bookNo = UrlUtil.URLRequest(onlineUrl).get("bookNo");

        try {
			AppCache.getInstance().putStorageData("bookNo", bookNo);
		} catch (SQLException e1) {
			// A storage failure is only logged, and the web view still opens.
			e1.printStackTrace();
		}

        //进行url 拼接 tokenCode=xx&appType=xx&messageType=xx
        String url = onlineUrl + "&tokenCode="+ AppCache.getInstance().getUserBean().iCIFID
                +"&appType=0&messageType=1";
        Intent intent = new Intent(event.getActivity(), WebViewAct_.class);
        intent.putExtra("url",url);
        intent.putExtra("params",params);
        event.getActivity().startActivity(intent);
    }

	private void closeToPage(H5Event event, H5BridgeContext bridgeContext){
		String url = H5Utils.getString(event.getParam(), "url");
		int count = 0;
		try{
			count = event.getParam().getIntValue("count");
		}catch(Exception e){
			e.printStackTrace();
		}

		H5Service h5Service = (H5Service) H5Utils.getExtServiceByInterface(H5Service.class.getName());
		// Only activities tracked by the manager take part; untracked ones never appear in
		// actList.
		Stack<Activity> activities = mActivityManager.getActivityStack();
		boolean isClose = false;
		List<Object> actList = new ArrayList<Object>();
		Stack<H5Page> pageStack = new Stack<>();
		// A negative count is used as its magnitude, so -2 closes two entries.
		count = Math.abs(count);
		if(h5Service != null){
			final Stack<H5Session> sessionStack = getH5Service().getSessions();
			// All pages of all sessions are merged in session order; h5Service serves only as the
			// null check, and sessions are read again through getH5Service.
			for (H5Session h5Session : sessionStack) {
				Stack<H5Page> sessionPages = h5Session.getPages();
				pageStack.addAll(sessionPages);
			}
			LoggerFactory.getTraceLogger().info(TAG,pageStack.size()+"");
			//从activity栈顶开始排列：activity里有h5页面时加入这些页面，否则加入activity本身
			for(int i = activities.size() - 1;i>=0;i--){
				Activity activity = activities.get(i);
				List<H5Page> pageList = new ArrayList<H5Page>();
				for(int j = pageStack.size() - 1;j>=0;j--){
					H5Page stackPage = pageStack.get(j);
					Context pageActivity = stackPage.getContext() == null ? null : stackPage.getContext().getContext();
					if(pageActivity == activity){
						pageList.add(pageStack.get(j));
					}
				}
				if(pageList.size() > 0){
					for(int j = 0; j < pageList.size(); j++){
						actList.add(pageList.get(j));
					}
				}else{
					actList.add(activity);
				}
			}

			//关闭窗口，直到某一个关键字的页面为止
			if(!TextUtils.isEmpty(url)){
				count = 0;
				for(int i = 0; i < actList.size(); i++){
					if(actList.get(i) instanceof H5Page){
						H5Page h5Page1 = (H5Page)actList.get(i);
						String urll = h5Page1.getUrl();
						LoggerFactory.getTraceLogger().info(TAG,"h5 url: "+urll);

						if(!TextUtils.isEmpty(urll)){
							if(urll.contains(url)){
								break;
							}else{
								LoggerFactory.getTraceLogger().info(TAG,"exit h5page url: "+urll);
								count++;
							}
						}
					}else if(actList.get(i) instanceof Activity){
						Activity activity = (Activity) actList.get(i);
						if(activity != null){
							if(activity instanceof MainActivity_){
								break;
							}else{
								LoggerFactory.getTraceLogger().info(TAG,"exit activity "+ activity);
								count++;
							}
						}
					}
				}

			}

			// count must be between 1 and size minus one, so at least one entry always survives.
			// With size 3 and count 3, nothing closes and the result stays false.
			if(count > 0 && count <= actList.size()-1){
				for(int i = 0; i < count;i++){
					if(actList.get(i) instanceof H5Page){
						H5Page h5Page2 = (H5Page)actList.get(i);
						if(h5Page2 != null ){
							LoggerFactory.getTraceLogger().info(TAG,"finish h5page"+h5Page2);
							h5Page2.exitPage();
						}
					}else if(actList.get(i) instanceof Activity){
						Activity activity = (Activity)actList.get(i);
						if(activity != null){
							// Reaching MainActivity_ stops closing even before count is used up,
							// though the result is still true.
							if(activity instanceof MainActivity_){
								break;
							}else{
								LoggerFactory.getTraceLogger().info(TAG,"finish activity "+ activity);
								activity.finish();
							}
						}
					}
				}
				isClose = true;
			}
		}
		// Without a bridge context the pages are still closed, but no result is sent.
		if(bridgeContext == null)
			return;
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("result", isClose);
		bridgeContext.sendBridgeResult(jsonObject);
	}
}
