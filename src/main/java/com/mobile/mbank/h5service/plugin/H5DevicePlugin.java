/*
 * Gives H5 pages device details and control over window brightness. getConfig and onPrepare
 * register four action names, and handleEvent routes them: clientInfo and getClientInfo are
 * aliases for the same handler, while the other two change brightness. clientInfo gathers network,
 * device, app and screen data into one JSON object and returns it with sendBridgeResult.
 * setBrightness overrides the brightness of the current window only. recoverBrightness reads the
 * system brightness settings to undo that override. getLocalVersionName is a public static helper
 * that clientInfo also uses.
 */
package com.mobile.mbank.h5service.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.config.H5PluginConfig;
import com.alipay.mobile.nebula.util.H5Utils;
import com.mobile.mbank.base.utils.DeviceUtil;
import com.mobile.mbank.base.utils.LogUtil;
import com.mobile.mbank.base.utils.Tools;
import com.ut.device.UTDevice;

/**
 * @DESC: h5的设备方法设置类 设置屏幕亮度等方法
 */
public class H5DevicePlugin extends H5SimplePlugin {


    public static final String CLIENT_INFO = "clientInfo";//获取设备信息
    public static final String GET_CLIENT_INFO = "getClientInfo";//获取设备信息
    public static final String SET_BRIGHTNESS = "setBrightness";//设置屏幕亮度
    public static final String RECOVER_BRIGHTNESS = "recoverBrightness";//恢复屏幕亮度

    public H5DevicePlugin(){

    }

    /**
     * Lists the same action names that onPrepare adds to the filter; an action registered in only
     * one of the two places would never be dispatched.
     */
    public static H5PluginConfig getConfig(){
        H5PluginConfig h5PluginConfig = new H5PluginConfig();
        h5PluginConfig.bundleName = "com-mobile-mbank-h5service-h5service";
        h5PluginConfig.className = H5DevicePlugin.class.getName();
        h5PluginConfig.scope = "page";
        //执行的方法名，相当于action
        h5PluginConfig.setEvents(CLIENT_INFO);
        h5PluginConfig.setEvents(GET_CLIENT_INFO);
        h5PluginConfig.setEvents(SET_BRIGHTNESS);
        h5PluginConfig.setEvents(RECOVER_BRIGHTNESS);
        return h5PluginConfig;
    }

    /**
     * 相当于h5传递事件的监听器的设置
     * @param filter
     */
    @Override
    public void onPrepare(H5EventFilter filter) {
        //需要过滤的方法名，相当于action
        filter.addAction(CLIENT_INFO);
        filter.addAction(GET_CLIENT_INFO);
        filter.addAction(SET_BRIGHTNESS);
        filter.addAction(RECOVER_BRIGHTNESS);
    }

    /**
     * h5 调用java类对应的事件处理方法
     */
    @Override
    public boolean handleEvent(H5Event event, H5BridgeContext context) {
        String action = event.getAction();
        // Both names produce the identical reply.
        if (CLIENT_INFO.equals(action) || GET_CLIENT_INFO.equals(action)) {
            clientInfo(event, context);
        } else if (SET_BRIGHTNESS.equals(action)) {
            setBrightness(event, context);
        } else if (RECOVER_BRIGHTNESS.equals(action)) {
            recoverBrightness(event, context);
        } else {
            return false;
        }
        return true;
    }

    private void clientInfo(H5Event event, H5BridgeContext context) {
        Activity activity = event.getActivity();
        DisplayMetrics dm = new DisplayMetrics();
        // Width and height come from the default display in pixels and are measured before any
        // other field is gathered.
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("ip", DeviceUtil.getLocalHostIp());//本地IP地址
        jsonObject.put("mac", DeviceUtil.getMacAddress(activity));//本地mac地址
        jsonObject.put("osVer", DeviceUtil.getDeviceSystemVersion());
        // Newline characters are stripped from the identifier before it is stored.
        jsonObject.put("utdid", UTDevice.getUtdid(activity).replace("\n", ""));//设备标识
        jsonObject.put("uuid", DeviceUtil.getUUID(activity));//uuid唯一标识
        jsonObject.put("model", DeviceUtil.getDeviceModel());
        // The "appVer" key holds the getDeviceToken result; the app's version name is sent
        // separately under "versionName".
        jsonObject.put("appVer", DeviceUtil.getDeviceToken(activity));//设备token
        jsonObject.put("os", "android");
        jsonObject.put("versionName", getLocalVersionName(event.getActivity().getApplicationContext()));//版本名
        jsonObject.put("equipID", Settings.System.getString(event.getActivity().getContentResolver(), Settings.Secure.ANDROID_ID));//设备编号
        // Sent as the result of Tools.isRoot().
        jsonObject.put("isRoot",Tools.isRoot());//是否已root
        // Screen size is nested, e.g. "phoneScreen":{"screenWidth":1080,"screenHeight":2340}.
        JSONObject phoneScreen = new JSONObject();
        phoneScreen.put("screenWidth", screenWidth);//手机屏幕宽度像素
        phoneScreen.put("screenHeight", screenHeight);//手机屏幕高度像素
        jsonObject.put("phoneScreen", phoneScreen);
        // The whole object goes back as the bridge result rather than through sendSuccess.
        context.sendBridgeResult(jsonObject);
    }

    /**
     * Returns "" when the package lookup throws NameNotFoundException; otherwise it returns
     * versionName as read from PackageInfo.
     */
    public static String getLocalVersionName(Context ctx) {
        String localVersion = "";
        try {
            PackageInfo packageInfo  = ctx.getApplicationContext()
                    .getPackageManager()
                    .getPackageInfo(ctx.getPackageName(), 0);
            localVersion  = packageInfo.versionName;
            LogUtil.d("TAG", "app的版本名。。" +localVersion);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return localVersion;
    }


    private void setBrightness(H5Event event, H5BridgeContext context) {
        //设置当前窗口亮度
        float brightness = H5Utils.getFloat(event.getParam(), "brightParams", 1.0f);
        Window window = event.getActivity().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.screenBrightness = brightness;
        // Changing layoutParams alone has no effect; setAttributes applies them. Only this window
        // is affected, and the system setting is left unchanged.
        window.setAttributes(layoutParams);
        context.sendSuccess();
    }

    private void recoverBrightness(H5Event event, H5BridgeContext context) {
        //恢复为系统亮度，系统值范围0-255，窗口亮度范围0-1
        try {
            // Throws SettingNotFoundException when the setting is absent; that happens before
            // setAttributes, so the window keeps its current brightness.
            float brightness = Settings.System.getInt(event.getActivity().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
            Window window = event.getActivity().getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // Falls back to manual mode when the mode setting is absent, so this call does not
            // throw.
            int mode = Settings.System.getInt(event.getActivity().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
            // In automatic mode, BRIGHTNESS_OVERRIDE_NONE drops the window override so the system
            // controls brightness. In manual mode the 0–255 system value is scaled, e.g. 128 / 255
            // ≈ 0.502.
            layoutParams.screenBrightness = mode == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC
                    ? WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE : brightness / 255f;
            window.setAttributes(layoutParams);
            context.sendSuccess();
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
            // The page receives error code -1 instead of success.
            context.sendError(-1, "recover fail");
        }
    }
}
