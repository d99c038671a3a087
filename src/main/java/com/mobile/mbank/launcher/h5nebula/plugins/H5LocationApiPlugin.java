/*
 * Serves location requests from H5 pages. getLocationInfo and mapLocate both go through
 * checkLocationPermission, which asks for the location permission if needed. It then either offers
 * the system location settings or asks the app's LocationService for a position and replies with a
 * JSON payload. locationServicesEnabled replies with whether the GPS or network provider is on,
 * and openLocationSettings replies with an actionType from a LocationUtil dialog. handleEvent
 * stores the latest event, activity and bridge context in fields that the later permission, dialog
 * and activity-result callbacks read, so a newer call changes where an earlier call's reply goes.
 */
package com.mobile.mbank.launcher.h5nebula.plugins;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobile.common.lbs.LBSLocationListener;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5CoreNode;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.activity.H5ActivityResultManager;
import com.alipay.mobile.nebula.activity.OnH5ActivityResult;
import com.alipay.mobile.nebula.config.H5PluginConfig;
import com.mobile.mbank.base.permission.Action;
import com.mobile.mbank.base.permission.AndPermission;
import com.mobile.mbank.base.permission.Permission;
import com.mobile.mbank.common.api.dialog.ConfirmDialog;
import com.mobile.mbank.common.api.lbs.LocationBean;
import com.mobile.mbank.common.api.lbs.LocationListener;
import com.mobile.mbank.common.api.lbs.LocationUtil;
import com.mobile.mbank.common.api.service.LocationService;

import java.util.ArrayList;
import java.util.List;

public class H5LocationApiPlugin extends H5SimplePlugin implements OnH5ActivityResult {

    /**
     * Bridge context of the most recent handleEvent call; null until the first call, which
     * onGetResult checks before doing anything.
     */
    private H5BridgeContext h5BridgeContext;
    private Activity activity;
    ConfirmDialog dialog;
    H5Event event;
    /**
     * Request code for the location settings screen, matched against the result in onGetResult; it
     * holds 0.
     */
    int REQUEST_CODE_FOR_LOCATION = 0;
    /**
     * Actions handed to the event filter in onPrepare; keep it in step with the actions declared
     * in getConfig.
     */
    private List<String> eventList = new ArrayList<>();

    public H5LocationApiPlugin() {
        eventList.add("getLocationInfo");
        eventList.add("locationServicesEnabled");
        eventList.add("openLocationSettings");
        eventList.add("mapLocate");
    }

    /**
     * Declares the bundle, class name and page scope, plus the same four actions the constructor
     * lists.
     */
    public static H5PluginConfig getConfig() {
        H5PluginConfig h5PluginConfig = new H5PluginConfig();
        h5PluginConfig.bundleName = "com-mobile-mbank-launcher-mobilebank";
        h5PluginConfig.className = H5LocationApiPlugin.class.getName();
        h5PluginConfig.scope = "page";
        h5PluginConfig.setEvents("getLocationInfo");
        h5PluginConfig.setEvents("locationServicesEnabled");
        h5PluginConfig.setEvents("openLocationSettings");
        h5PluginConfig.setEvents("mapLocate");
        return h5PluginConfig;
    }

    @Override
    public void onInitialize(H5CoreNode node) {
        super.onInitialize(node);
        // Registration lets activity results, such as the return from the location settings
        // screen, reach onGetResult; onRelease removes it again.
        H5ActivityResultManager.getInstance().put(this);
    }

    @Override
    public void onPrepare(H5EventFilter filter) {
        super.onPrepare(filter);
        filter.setEventsList(eventList);
    }

    @Override
    public void onRelease() {
        super.onRelease();
        H5ActivityResultManager.getInstance().remove(this);
    }

    @Override
    public void onGetResult(int requestCode, int resultCode, Intent data) {
        if (h5BridgeContext == null) {
            return;
        }
        // Even a cancelled result re-checks the providers: if GPS or network location is now on,
        // locating goes ahead; only if both are still off does the page get an error.
        if (resultCode == Activity.RESULT_CANCELED) {
            if (REQUEST_CODE_FOR_LOCATION == requestCode) {
                if (isOPenGPS(activity)) {
                    getLocation(event, h5BridgeContext);
                    return;
                }
                // The page receives a "cancel" error and then a JSON payload with error "-1".
                h5BridgeContext.sendError(-1, "cancel");
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("error", "-1");
                jsonObject.put("errorMessage", "未开启定位服务");
                jsonObject.put("errorMsg", "未开启定位服务");
                h5BridgeContext.sendBridgeResult(jsonObject);
            }
        } else if (resultCode == Activity.RESULT_OK) {
            // An OK result that carries no Intent is dropped and no reply is sent.
            if (data == null) {
                return;
            }
            if (REQUEST_CODE_FOR_LOCATION == requestCode) {
                getLocation(event, h5BridgeContext);
            }
        }
    }

    @Override
    public boolean interceptEvent(H5Event event, H5BridgeContext bridgeContext) {
        return super.interceptEvent(event, bridgeContext);
    }

    @Override
    public boolean handleEvent(final H5Event event, final H5BridgeContext h5BridgeContext) {
        // Kept in fields because the permission, dialog and onGetResult callbacks run later and
        // have no other way to reach this call's activity and context.
        this.event = event;
        this.activity = event.getActivity();
        this.h5BridgeContext = h5BridgeContext;
        String action = event.getAction();
        // An action not listed here falls through without a reply, yet handleEvent still returns
        // true.
        switch (action) {
            //定位
            case "getLocationInfo":
                checkLocationPermission(event, h5BridgeContext);
                break;
            // mapLocate takes exactly the same path and produces the same payload as
            // getLocationInfo.
            case "mapLocate":
                checkLocationPermission(event, h5BridgeContext);
                break;
            case "locationServicesEnabled":
                JSONObject jsonObject = new JSONObject();
                // True when either the GPS or the network provider is enabled, as decided by
                // isOPenGPS.
                jsonObject.put("isLocationServicesEnabled", isOPenGPS(activity));
                h5BridgeContext.sendBridgeResult(jsonObject);
                break;
            //打开设置
            case "openLocationSettings":
                // The first listener passed replies actionType 1 and the second replies actionType
                // 0; each goes through the stored field context.
                LocationUtil.showAlertDialog(event.getActivity(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("actionType", 1);
                        H5LocationApiPlugin.this.h5BridgeContext.sendBridgeResult(jsonObject);
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("actionType", 0);
                        H5LocationApiPlugin.this.h5BridgeContext.sendBridgeResult(jsonObject);
                    }
                });
                break;
        }
        return true;
    }

    /**
     * Checks permission and then providers. If the permission is already held, it shows the
     * settings dialog when no provider is on, or locates directly. Otherwise it requests the
     * location permission group through AndPermission and applies the same check in the granted
     * callback. A denial replies with error "-1". Whenever the providers are off, the reply comes
     * later from showLocationDialog's buttons or from onGetResult.
     */
    public void checkLocationPermission(final H5Event event, final H5BridgeContext h5BridgeContext) {
        if (LocationUtil.hasLocation(activity)) {
            if (!isOPenGPS(activity)) {
                showLocationDialog();
            } else {
                getLocation(event, h5BridgeContext);
            }
        } else {
            // The request is asynchronous; this method returns before either callback runs.
            AndPermission.with(activity).runtime().permission(Permission.Group.LOCATION).onGranted(new Action<List<String>>() {
                @Override
                public void onAction(List<String> data) {
                    if (!isOPenGPS(activity)) {
                        showLocationDialog();
                    } else {
                        getLocation(event, h5BridgeContext);
                    }

                }
            }).onDenied(new Action<List<String>>() {
                @Override
                public void onAction(List<String> data) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("error", "-1");
                    jsonObject.put("errorMessage", "无定位权限");
                    jsonObject.put("errorMsg", "无定位权限");
                    // Replies through the field, which a later handleEvent call may have replaced
                    // by the time the user answers.
                    H5LocationApiPlugin.this.h5BridgeContext.sendBridgeResult(jsonObject);
                }
            }).start();
        }

    }

    /**
     * Either provider is enough: GPS off with network on gives true, and only both off gives
     * false.
     */
    public static final boolean isOPenGPS(final Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (gps || network) {
            return true;
        }
        return false;
    }

    private void showLocationDialog() {
        // Builds a confirm dialog. The negative button replies error "-1". The positive button
        // opens the system location settings for a result, and that result comes back to
        // onGetResult.
        dialog = new ConfirmDialog.Builder(activity)
                .setMessage("开启定位服务，便于我们根据您的具体位置提供精准数据")
                .setTitle("开启定位服务？")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("error", "-1");
                        jsonObject.put("errorMessage", "未开启定位服务");
                        jsonObject.put("errorMsg", "未开启定位服务");
                        h5BridgeContext.sendBridgeResult(jsonObject);
                    }
                }) // 确认按钮点击事件
                .setPositiveButton("开启定位", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, final int which) {
                        dialog.dismiss();
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        // The result code is REQUEST_CODE_FOR_LOCATION, so onGetResult can tell
                        // this return from others it receives through H5ActivityResultManager.
                        activity.startActivityForResult(intent, REQUEST_CODE_FOR_LOCATION);
                        dialog.dismiss();
                    }
                }).build();
        // Back presses and outside touches are blocked, so the user must pick a button, and each
        // button leads to a reply or to the settings round trip.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Looks up LocationService through the micro-application context and asks it for one location.
     * If the event has no activity or the service is not found, nothing is sent to the page. A
     * success replies with coordinates, address parts and errorCode "0"; a failure replies with
     * errorCode "-1", and the failure code i is not passed on.
     */
    public void getLocation(H5Event event, final H5BridgeContext context) {
        if (event.getActivity() != null) {
            LocationService locationService = (LocationService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(LocationService.class.getName());
            if (locationService != null) {
                locationService.requestLocation(event.getActivity(), new LBSLocationListener() {
                    @Override
                    public void onLocationUpdate(LBSLocation lbsLocation) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("latitude", lbsLocation.getLatitude());
                        jsonObject.put("longitude", lbsLocation.getLongitude());
                        // TextUtils.isEmpty maps both null and "" to "", so every address key is
                        // present as a string; for example, a null district becomes subLocality
                        // "".
                        jsonObject.put("country", TextUtils.isEmpty(lbsLocation.getCountry()) ? "" : lbsLocation.getCountry());
                        jsonObject.put("administrativeArea", TextUtils.isEmpty(lbsLocation.getProvince()) ? "" : lbsLocation.getProvince());
                        jsonObject.put("locality", TextUtils.isEmpty(lbsLocation.getCity()) ? "" : lbsLocation.getCity());
                        jsonObject.put("subLocality", TextUtils.isEmpty(lbsLocation.getDistrict()) ? "" : lbsLocation.getDistrict());
                        jsonObject.put("thoroughfare", TextUtils.isEmpty(lbsLocation.getStreet()) ? "" : lbsLocation.getStreet());
                        jsonObject.put("fullAddress", TextUtils.isEmpty(lbsLocation.getAddress()) ? "" : lbsLocation.getAddress());
                        jsonObject.put("errorCode", "0");
                        jsonObject.put("errorMsg", "success");
                        context.sendBridgeResult(jsonObject);
                    }

                    @Override
                    public void onLocationFailed(int i) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("errorCode", "-1");
                        jsonObject.put("errorMsg", "定位失败");
                        context.sendBridgeResult(jsonObject);
                    }
                });
            }
        }
    }

    /**
     * Maps a LocationBean to the same keys that getLocation sends, plus city and province. An
     * errCode of 1 gives a payload with only errorMsg "" and the numeric code 1.
     */
    private LocationListener listener = new LocationListener() {
        @Override
        public void onLocationResult(LocationBean resultLocation) {
            if (resultLocation.errCode == 1) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("errorMsg", "");
                jsonObject.put("errorCode", resultLocation.errCode);
                h5BridgeContext.sendBridgeResult(jsonObject);
            } else {
                // Coordinates are sent only if a bridge context has been stored by handleEvent.
                if (h5BridgeContext != null) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("errorMsg", "");
                    jsonObject.put("errorCode", "0");
                    jsonObject.put("latitude", resultLocation.latitude);
                    jsonObject.put("longitude", resultLocation.longitude);
                    jsonObject.put("country", resultLocation.country);
                    jsonObject.put("administrativeArea", resultLocation.administrative_area_level_1);
                    jsonObject.put("locality", resultLocation.locality);
                    jsonObject.put("subLocality", resultLocation.political);
                    jsonObject.put("thoroughfare", resultLocation.neighborhood);
                    jsonObject.put("fullAddress", resultLocation.address);
                    // city repeats locality and province repeats administrativeArea, so both key
                    // sets carry the same values.
                    jsonObject.put("city", resultLocation.locality);
                    jsonObject.put("province", resultLocation.administrative_area_level_1);
                    h5BridgeContext.sendBridgeResult(jsonObject);
                }

            }
        }
    };

}
