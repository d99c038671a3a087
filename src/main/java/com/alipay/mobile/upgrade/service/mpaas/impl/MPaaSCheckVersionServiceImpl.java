/*
 * Checks for a newer app version on a background executor, reports each outcome through a
 * registered callback and, when an upgrade is available, decides on the main thread whether to
 * offer it. checkNewVersion fetches the server response, keeps it in mClientUpgradeRes, filters it
 * through hasNewVersion and the network and data checks, refreshes the silent-upgrade cache and
 * then hands off to dealHasNewVersion. For status 202 the dialog is throttled: the last-shown time
 * kept in shared preferences is compared with an interval taken from setIntervalTime, remote
 * config or a three-day default. setMPaaSCheckCallBack should be called before checking, since
 * without a callback no dialog is shown and most outcomes are only logged. update and installApk
 * pass a response to the update service to download or install the package.
 */
package com.alipay.mobile.upgrade.service.mpaas.impl;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.android.phone.mobilesdk.storage.sp.APSharedPreferences;
import com.alipay.android.phone.mobilesdk.storage.sp.SharedPreferencesManager;
import com.alipay.mobile.android.security.upgrade.download.normal.UpgradeDownloadCallback;
import com.alipay.mobile.android.security.upgrade.service.UpdatePackageManager;
import com.alipay.mobile.android.security.upgrade.service.UpdateServices;
import com.alipay.mobile.android.security.upgrade.util.SharePreferenceUtil;
import com.alipay.mobile.android.security.upgrade.util.UpdateUtils;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.common.TaskScheduleService.ScheduleType;
import com.alipay.mobile.upgrade.service.CheckNewVersionBiz;
import com.alipay.mobile.upgrade.service.mpaas.MPaaSCheckVersionService;
import com.alipay.mobileappcommon.biz.rpc.client.upgrade.model.ClientUpgradeRes;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MPaaSCheckVersionServiceImpl extends MPaaSCheckVersionService {

    private static final String TAG = "MPaaSCheckVersionServiceImpl";
    /**
     * Assigned only while null and never cleared here, so every later check reuses the first
     * response instead of issuing a new request.
     */
    private ClientUpgradeRes mClientUpgradeRes;
    private MPaaSCheckCallBack mPaaSCheckCallBack;
    
	private final String SPNAME_MPAAS_UPGRADE = "mpaas_upgrade";
    /**
     * Holds the epoch millis at which the dialog was last shown; reads default to -1 when nothing
     * is stored yet.
     */
    private final String KEY_MPAAS_UPGRADE = "last_showdialog_time";
    private final String KEY_CONFIG_INTERVAL_202 = "AppUpdate_Interval";
    /**
     * 86,400,000 ms; it is the unit for both the configured day count and the three-day default.
     */
    private long ONE_DAY_TIME = 1 * 24 * 60 * 60 * 1000;
    /**
     * -1 means no override; any other value is returned as-is for status 202 before remote config
     * is consulted.
     */
    private long mInterval202 = -1;
    
	@Override
	public void checkNewVersion( final Activity activity) {
		TaskScheduleService taskScheduleService = (TaskScheduleService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().
                findServiceByInterface(TaskScheduleService.class.getName());
			// The version check is a blocking network request, so the work runs on a pooled
			// executor rather than the caller's thread.
			taskScheduleService.acquireExecutor(ScheduleType.NORMAL).execute(new Runnable() {
			
			@Override
			public void run() {
				try {
			        UpdateServices updateServices = (UpdateServices) LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(UpdateServices.class.getName());
			        // When the update service is missing nothing is reported to the callback, so
			        // the caller receives no outcome at all.
			        if (updateServices == null) {
			        	LoggerFactory.getTraceLogger().debug(TAG, "updateServices is null");
			        }else if(updateServices.isUpdating()){
			        	if(mPaaSCheckCallBack != null){
			        		mPaaSCheckCallBack.isUpdating();
			        	}
			        }else{
			        	if(mPaaSCheckCallBack != null){
			        		mPaaSCheckCallBack.startCheck();
			        	}
			        	LoggerFactory.getTraceLogger().debug(TAG, "升级Rpc请求");
			        	// Only the first call issues the request; later calls go straight to the
			        	// checks with the cached response.
			        	if(mClientUpgradeRes == null){
		        			CheckNewVersionBiz checkNewVersionBiz = new CheckNewVersionBiz();
		        			mClientUpgradeRes = checkNewVersionBiz.checkNewVersion();
			        	}		        	
			        	// Both conditions must hold: a status of 202, 203, 204 or 206, and the
			        	// network type the response requires.
			        	if(hasNewVersion(mClientUpgradeRes) && UpdateUtils.checkNetWorkCondition(mClientUpgradeRes.netType)){
			        		if(UpdateUtils.checkRPCDataIsValid(mClientUpgradeRes)){			        			
			        			// The silent-upgrade cache is refreshed before the dialog flow, so
			        			// it is updated even if the dialog is later suppressed.
			        			updateSilentUpgradeInfo();
			        			dealHasNewVersion(activity);
			        		}else{		        			
			        			if(mPaaSCheckCallBack != null){
			        				mPaaSCheckCallBack.dealDataInValid(activity,mClientUpgradeRes);
			        			}
			        		}
			        	}else{
			        		if(mPaaSCheckCallBack != null){
			        			mPaaSCheckCallBack.dealHasNoNewVersion(activity,mClientUpgradeRes);
			        		}
			        	}
			        }			        
				 }catch (Throwable e) {
			        // Any failure, including one thrown inside the request or the checks, reaches
			        // the callback here instead of escaping the executor.
			        if(mPaaSCheckCallBack != null){
			        	mPaaSCheckCallBack.onException(e);
			        }
				    LoggerFactory.getTraceLogger().error(TAG, "checkNewVersion() 异常" , e);
				}
			}
		});
	}
	
	 final void dealHasNewVersion(final Activity activity){
        // Evaluated on the background thread before posting, so the main-thread runnable only
        // reads the final local value.
        final int upgradePackageState = UpdateUtils.checkUpgradePackageState(mClientUpgradeRes);       
        // Dialogs and the activity must be touched on the main thread, hence the post to the main
        // looper.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {               
            @Override
            public void run() {
            	if(mClientUpgradeRes != null){	            
	                SharePreferenceUtil.setUpgradeVersion(mClientUpgradeRes.upgradeVersion);
	                if(activity != null && !activity.isFinishing()){
                        // Package state 1 shows nothing, 2 reports an already-downloaded package,
                        // and any other value goes through the dialog throttle.
                        if(1 == upgradePackageState){
                            LoggerFactory.getTraceLogger().info(TAG, "不弹任何框 ");
                        }else if(2 == upgradePackageState){
                        	if(mPaaSCheckCallBack != null){
                        		// The flag is true for 203 or 206, the same pair that update
                        		// treats as forcing the app to exit.
                        		mPaaSCheckCallBack.alreadyDownloaded( activity, mClientUpgradeRes,(mClientUpgradeRes.resultStatus.intValue() == 203 || mClientUpgradeRes.resultStatus.intValue() == 206));
                        	}
                        }else{
                        	if(mPaaSCheckCallBack != null){            	                            
                                final APSharedPreferences sp = SharedPreferencesManager.getInstance(
        			        				LauncherApplicationAgent.getInstance().getApplicationContext(), SPNAME_MPAAS_UPGRADE);
        			        	// A missing value of -1 makes the elapsed time roughly the current
        			        	// epoch millis, so the first check always passes the limit.
        			        	long lastShowTime = sp.getLong(KEY_MPAAS_UPGRADE, -1);
        			        	long realIntervalTime = System.currentTimeMillis() - lastShowTime;
        			        	long intervalTime = getIntervalTime(mClientUpgradeRes);
        			        	// Status 202 only shows the dialog again once the interval has passed
        			        	if(mClientUpgradeRes.resultStatus.intValue() == 202 
        			        			&& (mClientUpgradeRes.resultStatus.intValue() == 202 && realIntervalTime <= intervalTime)){
        			        		// Reached only when throttled: a dialog shown one day ago
        			        		// under the default gives 86,400,000 <= 259,200,000, so
        			        		// onLimit receives this message.
        			        		String msg = "last show dialog time is :"
        			                            + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(lastShowTime))
        			                            + ". realIntervalTime is "+realIntervalTime+", interval time is : "+intervalTime+" , realIntervalTime < intervalTime";
        			        		mPaaSCheckCallBack.onLimit(activity, mClientUpgradeRes, msg);        			        	}else{
        			        		mPaaSCheckCallBack.showUpgradeDialog(activity,mClientUpgradeRes,(mClientUpgradeRes.resultStatus.intValue() == 203 || mClientUpgradeRes.resultStatus.intValue() == 206));
        			        		// The timestamp is written only when the dialog is shown, and
        			        		// also for non-202 statuses, so the 202 limit counts from the
        			        		// latest display of any kind.
        			        		sp.putLong(KEY_MPAAS_UPGRADE, System.currentTimeMillis());
        			        		sp.commit();
        			        	}
                        	}
                        }
	                }else{
	                    LoggerFactory.getTraceLogger().info(TAG, "activity is null or activity is finishing");
	                }
	            }
            }
        });
        // Runs right after posting, without waiting for the posted runnable, and on the background
        // thread that called this method.
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().dismissProgressDialog();
    }

	 final long getIntervalTime(ClientUpgradeRes result){
		// Only status 202 has a configurable interval; every other status gets three days
		// (259,200,000 ms).
		if (result.resultStatus.intValue() == 202) {
			if(mInterval202 != -1){
				return mInterval202;
			}
			try {
				ConfigService configService = (ConfigService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
		                .findServiceByInterface(ConfigService.class.getName());
				// Read on every call without caching; the value is a day count, so "0.5" gives 0.5
				// × 86,400,000 = 43,200,000 ms.
				String config_interval_202 = configService.getConfig(KEY_CONFIG_INTERVAL_202);
				if (!TextUtils.isEmpty(config_interval_202)) {
					return (long) (Float.parseFloat(config_interval_202) * ONE_DAY_TIME);
				}
			} catch (Throwable e) {
				// An unparsable value or a missing config service falls through to the three-day
				// default.
				LoggerFactory.getTraceLogger().error(TAG, e);
			}
			
		}
		return 3 * ONE_DAY_TIME;
	}
	
	@Override
	public void setIntervalTime(long interval) {
		// Takes milliseconds and affects only status 202; passing -1 restores the config lookup.
		mInterval202 = interval;		
	}
	
	@Override
	protected void onCreate(Bundle bundle) {
	}

	@Override
	protected void onDestroy(Bundle bundle) {
	}

	@Override
	public void setMPaaSCheckCallBack(MPaaSCheckCallBack mPaaSCheckCallBack) {
		this.mPaaSCheckCallBack = mPaaSCheckCallBack;
	}

	@Override
	public void installApk(String filepath) {
		UpdateUtils.installApk(filepath);		
	}

	@Override
	public void installApk(ClientUpgradeRes result) {
		// The path is derived from the response's upgradeVersion, so it must match the version
		// that was downloaded.
		UpdateUtils.installApk(UpdatePackageManager.getInstance()
				.getUpgradeApkFilePath(result.upgradeVersion));		
	}

	@Override
	public void update(ClientUpgradeRes result) {
		// Delegates with a null download callback.
		update(result, null);		
	}

	@Override
	public void update(ClientUpgradeRes result, UpgradeDownloadCallback callback) {
        UpdateServices updateServices = (UpdateServices) LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(UpdateServices.class.getName());
        Bundle bundle = new Bundle();
        bundle.putString("upgrade_dialog_from_where", "upgrade_from_about_check");  
        boolean forceExitApp = false;
		// Statuses 206 and 203 are the ones passed to the update service with forceExitApp set.
		if (result.resultStatus.intValue() == 206 
				|| result.resultStatus.intValue() == 203) {
			forceExitApp = true;
		}
		bundle.putString("update_version", result.upgradeVersion);
		updateServices.update(result.downloadURL, result.fullMd5, forceExitApp, bundle,callback);
        // Called after the download is started, giving the service the response to retry with and
        // a reset dialog state.
        updateServices.updateCacheJustForRetry(result);
        updateServices.reInitUpdateDialog();        
	}

	@Override
	public String apkFilePath(ClientUpgradeRes result) {
		return UpdatePackageManager.getInstance()
				.getUpgradeApkFilePath(result.upgradeVersion);
	}

	final boolean hasNewVersion(ClientUpgradeRes clientUpgradeRes) {
		boolean result = false;
		// A null response or any status outside 202, 203, 204 and 206 yields false.
		if (clientUpgradeRes != null) {
			if(clientUpgradeRes.resultStatus.intValue() == 202 
        			|| clientUpgradeRes.resultStatus.intValue() == 203
        			|| clientUpgradeRes.resultStatus.intValue() == 204
        			|| clientUpgradeRes.resultStatus.intValue() == 206){
				result = true;
			}
		}
		LoggerFactory.getTraceLogger().debug(TAG, "hasNewVersion() " + result);
		return result;
	}

	final void updateSilentUpgradeInfo() {
        UpdateServices updateServices = (UpdateServices) LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(UpdateServices.class.getName());
        // Skipped when the service is unavailable or no response has been fetched yet.
        if(updateServices != null && mClientUpgradeRes != null){
            updateServices.updateUpgradeInfoCacheForSilent(mClientUpgradeRes);
        }
    }

}
