/*
 * Shows a drop-down strip with the straight-line distance from the user's location to either a
 * branch outlet or an ATM. Tapping its route text opens an H5 route-detail page, with start,
 * destination, distance and type in the query string. Each showPopupWindow overload records the
 * destination type in hasNetWork, computes and displays the distance, and rebinds the click
 * listener with values captured for that call.
 */
package com.mobile.mbank.launcher.reservation.widget;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.veltebex.smartmapx.geometry.LatLng;
import com.mobile.mbank.base.utils.AmountUtil;
import com.mobile.mbank.common.api.lbs.LocationBean;
import com.mobile.mbank.common.api.service.H5NebulaHeplerService;
import com.mobile.mbank.launcher.R;
import com.mobile.mbank.launcher.reservation.model.AtmBean;
import com.mobile.mbank.launcher.reservation.model.BankNetWork;

/**
 * @function: 路径规划PopupWindow
 */
public class NavigationTopWindow extends PopupWindow {
    private TextView tvRouter, tvDriver;
    private String network = "network";
    private String atm = "atm";
    /**
     * Shared between calls: the overload invoked most recently decides whether the type parameter
     * is network or atm.
     */
    private boolean hasNetWork = false;
    private Activity activity;

    /**
     * Five placeholders; the destination name and address fill the two around the space, so
     * endAddress carries both.
     */
    public static final String PARAMS = "?startAddress=%s&endAddress=%s %s&distance=%s&type=%s"; /* 设置传递参数*/
    public final static String H5_PAGE = "/ynet_assistant/network_reservation/router_detail.html";

    public NavigationTopWindow(Activity activity) {
        this.activity = activity;
        init(activity);
    }

    private void init(Activity activity) {
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(activity).inflate(R.layout.popupwindow_navigation_top, null);
        tvDriver = (TextView) view.findViewById(R.id.tv_driver);
        tvRouter = (TextView) view.findViewById(R.id.tv_router);
        setContentView(view);
    }

    public void showPopupWindow(View view, final LocationBean resultLocation, final BankNetWork bankNetWork) {
        hasNetWork = true;
        LatLng startLatLng = new LatLng(resultLocation.latitude, resultLocation.longitude);
        LatLng endLatLng = new LatLng(bankNetWork.latitude, bankNetWork.longitude);
        final double distance = initData(startLatLng, endLatLng);
        // The listener is replaced on every show, so a click always uses the latest location and
        // destination.
        tvRouter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startH5Page(distance, resultLocation.address, bankNetWork.markName, bankNetWork.markAddr);
            }
        });
        // Anchors the strip directly below the given view, with no offset.
        showAsDropDown(view, 0, 0);
    }

    public void showPopupWindow(View view, final LocationBean resultLocation, final AtmBean atmBean) {
        hasNetWork = false;
        LatLng startLatLng = new LatLng(resultLocation.latitude, resultLocation.longitude);
        LatLng endLatLng = new LatLng(atmBean.latitude, atmBean.longitude);
        final double distance = initData(startLatLng, endLatLng);
        tvRouter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startH5Page(distance, resultLocation.address, atmBean.equipName, atmBean.equipAddr);
            }
        });
        showAsDropDown(view, 0, 0);
    }

    private double initData(LatLng startLat, LatLng endLat) {
        double distance = DistanceUtil.getDistance(startLat, endLat);
        // Truncates to whole meters and returns that value, so the label and the H5 page agree;
        // e.g. 1234.7 becomes 1234.0, and 1.234 goes to AmountUtil for one decimal place, while
        // 856.2 shows as 驾车行驶约856米.
        double dist = Double.valueOf(distance).intValue();
        if (dist >= 1000) {
            String dis = AmountUtil.roundDecimalAmount(Double.valueOf(dist / 1000), 1);
            tvDriver.setText(String.format("驾车行驶约%s千米", dis));
        } else {
            tvDriver.setText(String.format("驾车行驶约%s米", String.valueOf((int) dist)));
        }
        return dist;
    }

    private void startH5Page(double distance, String startAddress, String markName, String endAddress) {
        H5NebulaHeplerService h5NebulaHeplerService = (H5NebulaHeplerService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(H5NebulaHeplerService.class.getName());
        if (null != h5NebulaHeplerService) {
            // Each address part is URI-encoded so spaces and Chinese text survive in the query;
            // the distance goes in as String.valueOf of a double, e.g. "1234.0".
            String params = String.format(PARAMS, Uri.encode(startAddress), Uri.encode(markName), Uri.encode(endAddress), String.valueOf(distance), hasNetWork? network : atm);
            h5NebulaHeplerService.startH5Page(activity, H5_PAGE + params, false);
        }
    }

}
