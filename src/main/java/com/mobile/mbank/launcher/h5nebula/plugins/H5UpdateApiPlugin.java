/*
 * Handles two H5 bridge actions about app upgrades. checkAppUpdate starts the mPaaS version check
 * and UpdateService's own check. The mPaaS callback turns each outcome into a bridge reply:
 * updateCode -2 for an error or invalid data, -1 for already latest (plus a toast), or 0 for an
 * available upgrade with its texts, URL and versions. updateVersionAlert replies {ok:false} at
 * once and then hands the activity to UpdateService.checkVersion. Replies are sent from callbacks
 * after handleEvent has returned, so the bridge context is captured as a final parameter.
 */
package com.mobile.mbank.launcher.h5nebula.plugins;

import android.app.Activity;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5CoreNode;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.config.H5PluginConfig;
import com.alipay.mobile.upgrade.service.mpaas.MPaaSCheckVersionService;
import com.alipay.mobile.upgrade.service.mpaas.impl.MPaaSCheckVersionServiceImpl;
import com.alipay.mobileappcommon.biz.rpc.client.upgrade.model.ClientUpgradeRes;
import com.mobile.mbank.base.utils.UIHandler;
import com.mobile.mbank.launcher.service.UpdateService;

import java.util.ArrayList;
import java.util.List;

public class H5UpdateApiPlugin extends H5SimplePlugin {

    public static final String TAG = "H5UpdateApiPlugin";

    /**
     * Filled by the constructor and handed to the filter in onPrepare; getConfig registers the
     * same two names separately, so both lists must change together.
     */
    private List<String> eventList = new ArrayList<String>();


    public H5UpdateApiPlugin() {
        eventList.add("checkAppUpdate");
        eventList.add("updateVersionAlert");
    }
    /**
     * Page-scoped registration that names both actions.
     */
    public static H5PluginConfig getConfig() {
        H5PluginConfig config = new H5PluginConfig();
        config.bundleName = "com-mobile-mbank-launcher-mobilebank";
        config.className = H5UpdateApiPlugin.class.getName();
        config.scope = "page";
        config.setEvents("checkAppUpdate");
        config.setEvents("updateVersionAlert");

        return config;
    }

    @Override
    public void onInitialize(H5CoreNode node) {
        super.onInitialize(node);
    }
    /**
     * event: 需要侦听的事件范围
     */
    @Override
    public void onPrepare(H5EventFilter filter) {
        super.onPrepare(filter);
        filter.setEventsList(eventList);
    }


    /**
     * 插件释放，页面销毁触发回收
     */
    @Override
    public void onRelease() {
        super.onRelease();
    }

    /**
     * 拦截指定事件的执行
     */
    @Override
    public boolean interceptEvent(H5Event event, H5BridgeContext context) {
        // Adds nothing to the base class's interception logic.
        return super.interceptEvent(event, context);
    }

    /**
     * 该Plugin拦截的事件处理
     */
    @Override
    public boolean handleEvent(H5Event event, H5BridgeContext context) {
        // Returns true whatever the action, so an action outside the two cases is still reported
        // as handled.
        boolean isHandleEvent = true;
        String eventStr = event.getAction();

        switch (eventStr) {
            case "checkAppUpdate":
                checkNewVersion(event, context);
                break;
            case "updateVersionAlert":
                // The page gets {ok:false} before the check runs, so this reply says nothing about
                // whether an update exists.
                if(context != null){
                    JSONObject params = new JSONObject();
                    params.put("ok", false);
                    context.sendBridgeResult(params);
                }
                UpdateService updateService = new UpdateService();
                updateService.checkVersion(event.getActivity());
            // updateVersionAlert falls through to here, which only breaks.
            default:
                break;
        }

        return isHandleEvent;
    }

    private void checkNewVersion(H5Event event,final H5BridgeContext bridgeContext){

        //原来的升级检测
        UpdateService updateService = new UpdateService();
        //mPaaS升级检测
        MPaaSCheckVersionService checkVersionService = new MPaaSCheckVersionServiceImpl();
        checkVersionService.setMPaaSCheckCallBack(new MPaaSCheckVersionService.MPaaSCheckCallBack() {
            @Override
            public void startCheck() {
                LoggerFactory.getTraceLogger().debug(TAG,"startCheck");

            }

            @Override
            public void isUpdating() {
                LoggerFactory.getTraceLogger().debug(TAG,"isUpdating");
            }

            // Error reply with updateCode -2 and errorCode "-2"; dealDataInValid also ends here,
            // so invalid data and failures look the same to the page.
            @Override
            public void onException(Throwable e) {
                LoggerFactory.getTraceLogger().error(TAG, e.getMessage());
                JSONObject params = new JSONObject();
                params.put("updateCode",-2);
                params.put("updateMsg","检查更新异常");
                params.put("errorCode","-2");
                params.put("errorMsg","检查更新异常");
                if(bridgeContext != null){
                    bridgeContext.sendBridgeResult(params);
                }
            }

            @Override
            public void dealDataInValid(Activity context, final ClientUpgradeRes clientUpgradeRes) {
                LoggerFactory.getTraceLogger().debug(TAG,"dealDataInValid:" + JSON.toJSONString(clientUpgradeRes));
                onException(new Exception("dealDataInValid"));

            }

            @Override
            public void dealHasNoNewVersion(final Activity context, final ClientUpgradeRes clientUpgradeRes) {
                // updateCode -1 is paired with errorCode "0", so "no new version" is not treated
                // as an error.
                LoggerFactory.getTraceLogger().debug(TAG,"dealHasNoNewVersion:" + JSON.toJSONString(clientUpgradeRes));
                JSONObject params = new JSONObject();
                params.put("updateCode",-1);
                params.put("updateMsg","no new version for update" );
                params.put("errorCode","0");
                params.put("errorMsg","已经是最新版本");

                // The toast is posted through UIHandler rather than shown inline, and the bridge
                // reply below is sent without waiting for it.
                UIHandler uiHandler = new UIHandler();
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context,"已经是最新版本",Toast.LENGTH_SHORT).show();
                    }
                });

                if(bridgeContext != null){
                    bridgeContext.sendBridgeResult(params);
                }
            }

            @Override
            public void alreadyDownloaded(final Activity context, final ClientUpgradeRes clientUpgradeRes, boolean mandatory) {
                LoggerFactory.getTraceLogger().debug(TAG,"alreadyDownloaded:" + JSON.toJSONString(clientUpgradeRes));
                // An already-downloaded package is reported exactly like a fresh upgrade offer.
                showUpgradeDialog(context, clientUpgradeRes, mandatory);

            }

            @Override
            public void showUpgradeDialog(final Activity context, final ClientUpgradeRes clientUpgradeRes, boolean mandatory) {
                // Shows no dialog itself: it sends updateCode 0 with the server's memo, guide
                // text, download URL and version fields for the page to present.
                LoggerFactory.getTraceLogger().debug(TAG,"showUpgradeDialog:" + JSON.toJSONString(clientUpgradeRes));
                JSONObject params = new JSONObject();
                params.put("updateCode",0);
                params.put("updateMsg","succeed" );
                params.put("title",clientUpgradeRes.memo);//更新log
                params.put("desc",clientUpgradeRes.guideMemo);//更新导入
                params.put("downloadUrl",clientUpgradeRes.downloadURL);//更新下载路径
                params.put("upgradeVersion",clientUpgradeRes.upgradeVersion);//升级版本
                params.put("newestVersion",clientUpgradeRes.newestVersion);//最新版本
                params.put("errorCode","0");
                params.put("errorMsg","");
                if(bridgeContext != null){
                    bridgeContext.sendBridgeResult(params);
                }
            }

            @Override
            public void onLimit(final Activity context, final ClientUpgradeRes clientUpgradeRes, String title) {
                // Only logs; the page gets no bridge reply in this case.
                LoggerFactory.getTraceLogger().debug(TAG,"reason:"+ JSON.toJSONString(clientUpgradeRes));
            }
        });
        // The mPaaS check starts first, then UpdateService checks on the same activity; neither is
        // awaited, and only the mPaaS callback above uses bridgeContext.
        checkVersionService.checkNewVersion(event.getActivity());
        updateService.checkNewVersion(event.getActivity());
    }

}
