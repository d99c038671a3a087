/*
 * Bridges H5 page calls to native city and area pickers and returns the user's choice to the page.
 * handleEvent saves the activity and bridge context, then for the city event stores the area
 * parameters on AreaActivity and either opens CityActivity from the cached list or asks the
 * presenter for cities. The presenter answers through onATMCityList, which fills the cache and
 * opens the area or city screen. Between onInitialize and onRelease the plugin is registered with
 * H5ActivityResultManager, so onGetResult receives picker results and sends them back through the
 * saved bridge context. isArea, reset on each event, decides which result shape is read.
 */
package com.mobile.mbank.launcher.h5nebula.plugins;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5CoreNode;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.nebula.activity.H5ActivityResultManager;
import com.alipay.mobile.nebula.activity.OnH5ActivityResult;
import com.alipay.mobile.nebula.config.H5PluginConfig;
import com.mobile.mbank.base.plugin.BasePresenterPlugin;
import com.mobile.mbank.launcher.h5nebula.mvp.IReservationView;
import com.mobile.mbank.launcher.h5nebula.mvp.ReservationPresenter;
import com.mobile.mbank.launcher.reservation.activity.AreaActivity;
import com.mobile.mbank.launcher.reservation.activity.CityActivity;
import com.mobile.mbank.launcher.reservation.model.City;

import java.util.ArrayList;
import java.util.List;

public class H5ReservationApiPlugin extends BasePresenterPlugin<IReservationView, ReservationPresenter> implements OnH5ActivityResult, IReservationView {

    /**
     * Action names handed to the event filter in onPrepare; they match the three events declared
     * in getConfig.
     */
    private List<String> eventList = new ArrayList<>();
    private Activity mActivity;
    /**
     * Bridge context of the most recent event; onGetResult replies through it, so the picker
     * result goes to the latest caller.
     */
    private H5BridgeContext mContext;
    // 城市列表数据源
    private List<City> mList = new ArrayList<City>();
    /**
     * True only when the current city event carried a non-empty areaType; it picks AreaActivity
     * over CityActivity in onATMCityList and the area reply shape in onGetResult.
     */
    private boolean isArea = false;

    public H5ReservationApiPlugin() {
        eventList.add("pushNetworkCityWindow");
        eventList.add("pushNetworkNavigationWindow");
        eventList.add("pushNetworkReservationWindow");
    }

    /**
     * Registration descriptor for the container: bundle, this class name, page scope and the same
     * three events the filter receives.
     */
    public static H5PluginConfig getConfig() {
        H5PluginConfig config = new H5PluginConfig();
        config.bundleName = "com-mobile-mbank-launcher-mobilebank";
        config.className = H5ReservationApiPlugin.class.getName();
        config.scope = "page";

        config.setEvents("pushNetworkCityWindow");
        config.setEvents("pushNetworkNavigationWindow");
        config.setEvents("pushNetworkReservationWindow");
        return config;
    }

    @Override
    protected ReservationPresenter CreatePresenter() {
        return new ReservationPresenter();
    }

    @Override
    public void onInitialize(H5CoreNode node) {
        super.onInitialize(node);
        // Registration is what routes activity results to onGetResult; onRelease removes it again.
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
    public boolean interceptEvent(H5Event event, H5BridgeContext context) {
        return super.interceptEvent(event, context);
    }

    @Override
    public boolean handleEvent(H5Event h5Event, H5BridgeContext h5BridgeContext) {
        mActivity = h5Event.getActivity();
        mContext = h5BridgeContext;
        // Reset so an earlier area request does not make a plain city request read area results.
        isArea = false;
        switch (h5Event.getAction()) {
            case "pushNetworkNavigationWindow":
                openNavigationActivity(h5Event);
                break;
            case "pushNetworkReservationWindow":
                break;
            case "pushNetworkCityWindow":
                // 地图选取区域
                String areaType = h5Event.getParam().getString("areaType");
                String areaMax = h5Event.getParam().getString("areaMax");
                JSONArray selectedAreaList = h5Event.getParam().getJSONArray("selectedAreaList");
                // The area parameters are stored on AreaActivity before any screen opens, even for
                // plain city requests where they may be null.
                AreaActivity.setAreaPramas(areaType, areaMax, selectedAreaList);
                // Example: areaType "1" sets isArea and requests cities for "1"; null or "" takes
                // the plain city path.
                if (areaType != null && !areaType.equals("")) {
                    isArea = true;
                    mPresenter.getCityList(areaType);
                } else {
                    // The cached list, filled by onATMCityList, spares a second presenter request.
                    if (!mList.isEmpty()) {
                        // 跳转城市列表页
                        CityActivity.newInstance(mActivity, (ArrayList<City>) mList);
                    } else {
                        // The list arrives later through onATMCityList, which opens the screen.
                        mPresenter.getCityList();
                    }
                }
                break;
        }
        return true;
    }

    private void openNavigationActivity(H5Event h5Event) {

    }

    @Override
    public void onGetResult(int requestCode, int resultCode, Intent data) {
        // 1001 is the result code read as a picker selection; the request code is not checked.
        if (resultCode == 1001 && data != null) {
            if (isArea) {
                List<?> areaList = (List<?>) data.getSerializableExtra("selectedAreaList");
                // A missing or empty area list sends no reply to the page.
                if (areaList != null && areaList.size() > 0) {
                    JSONObject json = new JSONObject();
                    // Area replies carry resultCode "0", while city replies carry result "1", so
                    // the page reads different keys for the two cases.
                    json.put("resultCode", "0");
                    json.put("selectedAreaList", areaList);
                    if (mContext != null) {
                        mContext.sendBridgeResult(json);
                    }
                }
            } else {
                String cityName = data.getStringExtra("cityName");
                String cityId = data.getStringExtra("cityId");
                // A city reply needs a name; cityId is optional and left out when empty.
                if (!TextUtils.isEmpty(cityName)) {
                    JSONObject json = new JSONObject();
                    json.put("result", "1");
                    if (!TextUtils.isEmpty(cityId)) {
                        json.put("cityId", cityId);
                    }
                    json.put("cityName", cityName);
                    if (mContext != null) {
                        mContext.sendBridgeResult(json);
                    }
                }

            }
        }
    }

    @Override
    public void onATMCityList(List<City> cityList) {
        // With no activity saved by handleEvent, nothing is opened.
        if (mActivity != null) {
            if (null != cityList && !cityList.isEmpty()) {
                // Only the first list received is cached; later lists do not replace it.
                if (mList.isEmpty())
                    mList.addAll(cityList);
                if (isArea) {
                    // 跳转划区页
                    AreaActivity.newInstance(mActivity, new ArrayList<>(cityList));
                    // Clearing empties the cache after an area request, so neither the
                    // area-specific list nor an earlier city list is reused and the next plain
                    // city request fetches again.
                    mList.clear();
                } else {
                    // 跳转城市列表页
                    CityActivity.newInstance(mActivity, (ArrayList<City>) mList);
                }

            }
        }
    }
}
