/*
 * Sets up the launcher bundle at app start as a singleton bean. init does main-process setup: the
 * RPC interceptor, the image placeholder, auto click and page tracking, and activity lifecycle
 * callbacks. It then queues postInit on an urgent background thread. postInit, again only in the
 * main process, builds the shared RPC common header, then runs app-version, config, hot-patch,
 * logging, push, H5 and crash-report setup in that order. getCommonData is a separate entry point:
 * it keeps a parameter-info response in a cache and fetches it over RPC when the cache is empty or
 * incomplete.
 */
package com.mobile.mbank.launcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alipay.android.phone.mobilecommon.dynamicrelease.HotPatchUtils;
import com.alipay.android.phone.mobilecommon.dynamicrelease.strategy.StartTiming;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.common.TaskScheduleService.ScheduleType;
import com.alipay.mobile.monitor.track.TrackIntegrator;
import com.alipay.pushsdk.AliPushInterface;
import com.google.gson.Gson;
import com.mobile.mbank.base.data.AppCache;
import com.mobile.mbank.base.model.LocationInfo;
import com.mobile.mbank.base.model.request.CommonHeader;
import com.mobile.mbank.base.utils.AppUtil;
import com.mobile.mbank.base.utils.DeviceUtil;
import com.mobile.mbank.base.utils.ImageUtil;
import com.mobile.mbank.base.utils.ThreadUtils;
import com.mobile.mbank.base.utils.Utils;
import com.mobile.mbank.base.utils.YnetAppUtils;
import com.mobile.mbank.common.api.service.H5BusinessService;
import com.mobile.mbank.launcher.h5nebula.H5NebulaHelper;
import com.mobile.mbank.launcher.h5nebula.manager.H5ActivityManager;
import com.mobile.mbank.launcher.presenter.InitAppDataPresenter;
import com.mobile.mbank.launcher.rpc.H5RpcInterceptor;
import com.mobile.mbank.launcher.rpc.Userinfo_serviceClient;
import com.mobile.mbank.launcher.rpc.model.ParamInfoBean;
import com.mobile.mbank.launcher.rpc.model.ParamInfoBeanPro;
import com.mobile.mbank.launcher.rpc.model.ParamInfoRequest;
import com.mobile.mbank.launcher.rpc.model.ParamInfoRequestPro;
import com.mobile.mbank.launcher.rpc.request.Uif10001DoPostReq;
import com.mobile.mbank.launcher.utils.CacheManager;
import com.mobile.mbank.launcher.utils.Tools;
import com.mpaas.mpaasadapter.api.MPLogger;
import com.tencent.bugly.crashreport.CrashReport;

import java.sql.SQLException;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.annotations.Trace;

@EBean(scope = EBean.Scope.Singleton)
public class ApplicationBase
{
    private static final String TAG = "ApplicationBase";

    /**
     * Local broadcast action that initConfig subscribes to; ConfigChangeBroadcastReceiver checks
     * incoming intents against the same string.
     */
    public static final String CONFIG_CHANGE_ACTION = "com.alipay.mobile.client.CONFIG_CHANGE";
    /**
     * Filled in by the annotation framework; ApplicationBase_ sets it to the application context
     * in init_, so it is never an Activity.
     */
    @RootContext
    Context context;

    /**
     * Process-wide flag that init resets to false in the main process on every start.
     */
    public static boolean   checkLoginStatus = false;
    /**
     * Created on the first initConfig call and reused after that.
     */
    private ConfigChangeBroadcastReceiver configChangeBroadcastReceiver;

    public static final String BAIDU_FACE_LICENSE_ID= "BAIDU_FACE_LICENSE_ID";
    public static final String BAIDU_FACE_LICENSE_FILE_NAME= "BAIDU_FACE_LICENSE_FILE_NAME";

    /**
     * Set by initRpcCommonHeader; the same object is also stored in AppCache.
     */
    private CommonHeader header;

    /**
     * Makes sure the cached parameter info holds both randomNum and publicKey. With an empty cache
     * it fetches in the background; with a cached value missing either field it clears the cache
     * and calls itself again to reach the fetch path. It returns before the fetch finishes, so
     * callers cannot read the result straight after the call.
     */
    public void getCommonData(Context activity){
        if(Tools.isEmpty(CacheManager.getParamInfoSP(activity))){
            // With no network nothing is fetched and the cache stays empty, so a later call tries
            // again.
            if(AppUtil.isNetAvailable(activity,true)) {
                // The RPC blocks, so it runs on the task service's parallel pool; the captured
                // activity is used afterwards only to write the cache.
                Tools.getTaskService().parallelExecute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Userinfo_serviceClient demoAppClient = Tools.getRpcService().getRpcProxy(Userinfo_serviceClient.class);
                            Uif10001DoPostReq requestParam = new Uif10001DoPostReq();
                            ParamInfoRequestPro _requestBody = new ParamInfoRequestPro();

                            // Only the header is filled; the body is an empty ParamInfoRequest.
                            _requestBody.header = Tools.getCommonHeader();

                            ParamInfoRequest body = new ParamInfoRequest();
                            _requestBody.body = body;

                            requestParam._requestBody = _requestBody;
                            String responseStr = demoAppClient.paramInfoPost(requestParam);
                            // The proxy returns raw JSON, which Gson maps to the wrapper holding
                            // header and body.
                            ParamInfoBeanPro response = new Gson().fromJson(responseStr, ParamInfoBeanPro.class);
                            // A reply missing any part is logged and not cached, so the next call
                            // retries.
                            if (response == null || response.body == null || response.header == null) {
                                LoggerFactory.getTraceLogger().info("paramInfo请求", " fail");
                                return;
                            }else
                            LoggerFactory.getTraceLogger().debug("paramInfo请求", "cstNo == " + response.toString());
                            // 成功
                            if ("0".equals(response.body.errorCode)) {
                                LoggerFactory.getTraceLogger().info("paramInfo请求", " success");
                                // Only the body is cached, as JSON. The else branch below later
                                // reads it back as ParamInfoBean, so the body's fields must match
                                // that class.
                                CacheManager.setParamInfoSP(new Gson().toJson(response.body), activity);
                            } else {
                                LoggerFactory.getTraceLogger().info("paramInfo请求", " fail");
                            }
                        } catch (Throwable t) {
                            // Catching Throwable keeps any RPC or parse failure from killing the
                            // worker thread; the cache is left as it was.
                            LoggerFactory.getTraceLogger().error("paramInfo请求", t);
                        }

                    }
                });
            }
        }else {
            ParamInfoBean response = new Gson().fromJson(CacheManager.getParamInfoSP(activity), ParamInfoBean.class);
            // A cached entry counts as valid only when both randomNum and publicKey are non-empty.
            if (!Tools.isEmpty(response.randomNum)&&!Tools.isEmpty(response.publicKey)) {
                LoggerFactory.getTraceLogger().debug("", "");
            }else {
                // Clears the bad entry before recursing, so the recursive call sees an empty cache
                // instead of looping on the same value.
                CacheManager.setParamInfoSP("",activity);
                getCommonData(activity);
            }
        }
    }

    /**
     * Runs in every process that creates the bean, but the setup inside the if runs only when the
     * current process name equals the package name, which is the main process.
     */
    public void init()
    {
        String process = Utils.getProcessName(context);
        LoggerFactory.getTraceLogger().debug(TAG, "initApplication: process= " + process);
        if (context.getPackageName().equals(process)) {
            checkLoginStatus = false;

            // The interceptor is registered before postInit is queued below, so RPCs issued during
            // postInit already pass through it.
            addRpcInterceptor();
            initImageUtil();

            TrackIntegrator.getInstance().autoTrackClick(true);
            TrackIntegrator.getInstance().autoTrackPage(true);

            // Registers H5ActivityManager on the application so it receives lifecycle events for
            // every Activity.
            LauncherApplicationAgent.getInstance().getApplicationContext().registerActivityLifecycleCallbacks(H5ActivityManager.getInstance());
        }
        LoggerFactory.getTraceLogger().debug(TAG, "initApplication: init end");
        // Queued from every process; postInit checks the process name again and does nothing
        // outside the main process.
        ThreadUtils.getInstance().execute(ScheduleType.URGENT, new Runnable() {
            @Override
            public void run() {
                postInit();
            }
        });
    }

    /**
     * Only RPC methods carrying the OperationType annotation go through H5RpcInterceptor; the
     * looked-up RpcService is used without a null check.
     */
    private void addRpcInterceptor(){
        MicroApplicationContext microAppContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        RpcService rpcService = (RpcService)microAppContext.findServiceByInterface(RpcService.class.getName());
        rpcService.addRpcInterceptor(OperationType.class, new H5RpcInterceptor(context));
    }

    /**
     * Order matters: the common header is built and cached first, so initAppsVersion and the steps
     * after it run once it is in AppCache.
     */
    public void postInit()
    {
        String process = Utils.getProcessName(context);
        LoggerFactory.getTraceLogger().info(TAG, "postInit: process= " + process);
        LoggerFactory.getTraceLogger().info(TAG, "postInit: thread= " + Thread.currentThread().getName());
        LoggerFactory.getTraceLogger().info("initConfig", "=====" + context.getPackageName().equals(process));
        if (context.getPackageName().equals(process))
        {
            initRpcCommonHeader();
            initAppsVersion();
            initConfig();

            initHotPach();
            initLog();
            initPush();
            initH5Nebula();
            initBugly();
        }
    }

    private void initBugly()
    {
        try {
            // The crash-report app id comes from the manifest meta-data entry "bugly"; if the
            // package lookup fails, the stack trace is printed and crash reporting stays off.
            CrashReport.initCrashReport(context, Tools.getMetaData(context, "bugly"), true);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing if ConfigService cannot be found, and in that case the app list is not loaded
     * either.
     */
    @Trace(level = 4, tag = TAG)
    public void initConfig()
    {
        MicroApplicationContext microAppContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        ConfigService configService = (ConfigService) microAppContext.findServiceByInterface(ConfigService.class.getName());
        if (configService != null)
        {
            if (configChangeBroadcastReceiver == null)
            {
                configChangeBroadcastReceiver = new ConfigChangeBroadcastReceiver();
            }
            IntentFilter intentFilter = new IntentFilter(CONFIG_CHANGE_ACTION);
            // Registered on the local broadcast bus, so only broadcasts sent inside this process
            // reach the receiver.
            LocalBroadcastManager.getInstance(context).registerReceiver(configChangeBroadcastReceiver, intentFilter);
            LoggerFactory.getTraceLogger().debug(TAG, "registerReceiver " + CONFIG_CHANGE_ACTION);
            try
            {
                // A failed immediate config load is only logged, so loadAppList below still runs.
                configService.loadConfigImmediately(0);
                LoggerFactory.getTraceLogger().debug(TAG, "loadConfigImmediately");
            }
            catch (Throwable e)
            {
                LoggerFactory.getTraceLogger().error(TAG, e);
            }
            loadAppList();
        }
    }

    @Trace(level = 4, tag = TAG)
    public void loadAppList()
    {
        // Loads the app list with the context first, then the third-party URLs.
        AppListManager.loadAppList(context);
        AppListManager.loadAppThirdUrls();
    }

    private void initAppsVersion()
    {
        new InitAppDataPresenter().getAppsVersion(context);
    }

    private void initRpcCommonHeader()
    {
        // Builds a fresh header on each call from the IP, app version, network type, device model,
        // device id, OS version and screen size, plus fixed platform and channel codes.
        header = new CommonHeader();
        header.ipAddress = YnetAppUtils.getIP(context);
        header.appVersion = YnetAppUtils.getVersionName(context);
        header.netWorkType = YnetAppUtils.getNetworkType(context);
        header.mobileType = YnetAppUtils.getSystemModel();
        header.deviceId = DeviceUtil.getUtdid(context);
        header.sysVersion = DeviceUtil.getDeviceSystemVersion();
        header.resolution = YnetAppUtils.getWeithAndHeight(context);
        header.platform = "03";
        header.channel = "01";
        LocationInfo locationInfo = null;
        // A storage read error is only printed and does not stop the header from being cached
        // below.
        try {
            locationInfo = JSON.parseObject(AppCache.getInstance().getStorageData(LocationInfo.class.getName()), LocationInfo.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        // Stored under the CommonHeader class key, replacing any header cached before.
        AppCache.getInstance().putObject(CommonHeader.class, header);
    }

    private void initNetTak()
    {
    }

    private void setFaceConfig()
    {
    }

    private void initPush()
    {
        // Any failure while starting push is logged at debug level, so startup goes on.
        try
        {
            AliPushInterface.initPush(context, "YOUR_PUSH_APP_ID");
        }
        catch (Throwable e)
        {
            LoggerFactory.getTraceLogger().debug("push", e.toString());
        }
    }

    public void initLog()
    {
        MPLogger logger = MPLogger.getInstance();
        // 设置日志渠道ID，用于区分日志来源
        logger.setChannelId("ynet_mb");
        // 设置上传alive事件的间隔（毫秒）
        logger.setReportAliveInterval(60*1000);
        // 设置是否上报点击事件
        MPLogger.trackClickEvents(true);
        // 设置是否上报页面事件
        MPLogger.trackPageEvents(true);
        // 唤醒客户端日志监控
        try
        {
            Intent clientMonitorWakeup = new Intent();
            // Explicit intent naming both class and package, so only this app's log-monitor
            // receiver gets the wake-up.
            clientMonitorWakeup.setClassName(context, "com.alipay.mobile.logmonitor.ClientMonitorWakeupReceiver");
            clientMonitorWakeup.setPackage(context.getPackageName());
            clientMonitorWakeup.setAction(context.getPackageName() + ".push.action.CHECK");
            context.sendBroadcast(clientMonitorWakeup);
        }
        catch (Throwable e)
        {
            LoggerFactory.getTraceLogger().warn(TAG, e);
        }
        LoggerFactory.getTraceLogger().info(TAG, "preInit()");

        // Turns on native crash tracing; both leading arguments are passed as null.
        LoggerFactory.getLogContext().traceNativeCrash(null, null, true);

        // Same auto-tracking flags that init sets; both are set to true again here.
        TrackIntegrator.getInstance().autoTrackPage(true);
        TrackIntegrator.getInstance().autoTrackClick(true);
        String lastLoginMobile = "";
        try
        {
            // The stored "cellphone" value becomes the log user id only when it is non-empty; a
            // storage SQLException is printed through the trace logger.
            lastLoginMobile = AppCache.getInstance().getStorageData("cellphone");
            LoggerFactory.getTraceLogger().error("lcf", "lastLoginMobile = " + lastLoginMobile);
            if (!TextUtils.isEmpty(lastLoginMobile)) {
                LoggerFactory.getLogContext().setUserId(lastLoginMobile);
            }
        }
        catch (SQLException e) {
            LoggerFactory.getTraceLogger().print("ApplicationBase", e);
        }
    }

    public void initHotPach() {
        // Starts the dynamic-release check at startup timing; both flags are passed as true.
        HotPatchUtils.trigDynamicRelease(context, true, true, StartTiming.WHEN_START);
    }

    // 初始化H5引擎的内容
    @Trace(level = 4, tag = TAG)
    private void initH5Nebula() {
        MicroApplicationContext microAppContext = LauncherApplicationAgent.getInstance()
                .getMicroApplicationContext();
        H5BusinessService h5BusinessService = (H5BusinessService) microAppContext
                .findServiceByInterface(H5BusinessService.class.getName());

        // The H5 service is initialised before the plugins are added; the service lookup result is
        // not null-checked.
        h5BusinessService.initH5Service();

        H5NebulaHelper.addH5Plugins();
    }

    /**
     * Inner receiver for CONFIG_CHANGE_ACTION; any other action is ignored.
     */
    private class ConfigChangeBroadcastReceiver extends BroadcastReceiver
    {
        public void onReceive(Context context, Intent intent)
        {
            final String action = intent.getAction();
            if (CONFIG_CHANGE_ACTION.equals(action)) {
                // The handling is moved to an urgent worker thread, and it only writes a debug log
                // line.
                ThreadUtils.getInstance().execute(ScheduleType.URGENT, new Runnable() {
                    public void run() {
                        LoggerFactory.getTraceLogger().debug(TAG, "notifyConfigChange Receive applist" + action);
                    }
                });
            }
        }
    }

    private void initImageUtil()
    {
        // Sets the shared default placeholder image that ImageUtil uses.
        ImageUtil.setDefaultPlaceholderId(R.mipmap.iv_artboard);
    }
}
