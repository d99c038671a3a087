/*
 * Answers five H5 page calls for device actions and device state from one switch in handleEvent.
 * Each branch fills one JSONObject, which is sent once after the switch. Each action name appears
 * in three places: the constants, the eventList given to onPrepare and the getConfig events; a new
 * action needs all three plus a case. Copy and dial report errorCode and errorMsg, while the three
 * status queries report only their values.
 */
package com.mobile.mbank.launcher.h5nebula.plugins;

import android.bluetooth.BluetoothAdapter;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.BatteryManager;
import android.support.v4.app.NotificationManagerCompat;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.config.H5PluginConfig;
import com.alipay.mobile.nebula.util.H5Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 公共功能: the phone functions every page may use.
 * copyToClipboard {text} and callPhoneNumber {tel} answer {errorCode:"0"|"-1", errorMsg};
 * getBatteryStatus answers {level (percent), isCharging}; notificationStatus answers
 * {isNotificationEnabled}; bluetoothServicesEnable answers {isBluetoothServicesEnabled}.
 */
public class H5CommonApiPlugin extends H5SimplePlugin {

    public static final String COPY_TO_CLIPBOARD = "copyToClipboard";
    public static final String CALL_PHONE_NUMBER = "callPhoneNumber";
    public static final String GET_BATTERY_STATUS = "getBatteryStatus";
    public static final String NOTIFICATION_STATUS = "notificationStatus";
    public static final String BLUETOOTH_SERVICES_ENABLE = "bluetoothServicesEnable";

    /**
     * Filled in the constructor and handed to the filter in onPrepare.
     */
    private List<String> eventList = new ArrayList<String>();

    public H5CommonApiPlugin() {
        eventList.add(COPY_TO_CLIPBOARD);
        eventList.add(CALL_PHONE_NUMBER);
        eventList.add(GET_BATTERY_STATUS);
        eventList.add(NOTIFICATION_STATUS);
        eventList.add(BLUETOOTH_SERVICES_ENABLE);
    }

    /**
     * setEvents is called once for each of the five actions.
     */
    public static H5PluginConfig getConfig() {
        H5PluginConfig config = new H5PluginConfig();
        config.bundleName = "com-mobile-mbank-launcher-mobilebank";
        config.className = H5CommonApiPlugin.class.getName();
        config.scope = "page";
        config.setEvents(COPY_TO_CLIPBOARD);
        config.setEvents(CALL_PHONE_NUMBER);
        config.setEvents(GET_BATTERY_STATUS);
        config.setEvents(NOTIFICATION_STATUS);
        config.setEvents(BLUETOOTH_SERVICES_ENABLE);
        return config;
    }

    @Override
    public void onPrepare(H5EventFilter filter) {
        super.onPrepare(filter);
        filter.setEventsList(eventList);
    }

    @Override
    public boolean handleEvent(H5Event event, H5BridgeContext bridgeContext) {
        // The page's activity supplies the system services, the battery broadcast and the dialer
        // launch.
        Context context = event.getActivity();
        JSONObject result = new JSONObject();
        switch (event.getAction()) {
            case COPY_TO_CLIPBOARD:
                String text = H5Utils.getString(event.getParam(), "text");
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
                result.put("errorCode", "0");
                result.put("errorMsg", "");
                break;
            case CALL_PHONE_NUMBER:
                String tel = H5Utils.getString(event.getParam(), "tel");
                // A null or empty tel is refused before any intent is built.
                if (TextUtils.isEmpty(tel)) {
                    result.put("errorCode", "-1");
                    result.put("errorMsg", "电话号码为空");
                } else {
                    // ACTION_DIAL only opens the dialer with the number filled in and places no
                    // call, so no call permission is needed.
                    context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel)));
                    result.put("errorCode", "0");
                    result.put("errorMsg", "");
                }
                break;
            case GET_BATTERY_STATUS:
                // Registering a null receiver for the sticky battery broadcast returns the last
                // battery Intent without leaving a receiver registered.
                Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
                int level = battery == null ? -1 : battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                int scale = battery == null ? -1 : battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                int status = battery == null ? -1 : battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
                // Scaled to a percentage: level 45 with scale 50 gives 90; a missing level, or a
                // scale of 0 or less, gives -1.
                result.put("level", level >= 0 && scale > 0 ? level * 100 / scale : -1);
                // FULL counts as charging along with CHARGING; any other status, or no battery
                // Intent, gives false.
                result.put("isCharging", status == BatteryManager.BATTERY_STATUS_CHARGING
                        || status == BatteryManager.BATTERY_STATUS_FULL);
                break;
            case NOTIFICATION_STATUS:
                // Reflects whether notifications are enabled for this app.
                result.put("isNotificationEnabled", NotificationManagerCompat.from(context).areNotificationsEnabled());
                break;
            case BLUETOOTH_SERVICES_ENABLE:
                BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                // A device without a Bluetooth adapter reports false.
                result.put("isBluetoothServicesEnabled", adapter != null && adapter.isEnabled());
                break;
            default:
                // Unknown actions return false before anything is sent.
                return false;
        }
        // A single send serves all five branches, so each action gets exactly one answer.
        bridgeContext.sendBridgeResult(result);
        return true;
    }
}
