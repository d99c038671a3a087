/*
 * Opens a driving route in one of three map apps. Each open method builds a URI in that app's own
 * scheme and hands it to open, which starts an ACTION_VIEW intent pinned to that app's package.
 * The isXxxInstalled checks share isInstalled, which asks Utils.isInstallApp with the application
 * context, so they need no activity. Check the matching one before opening: startActivity throws
 * ActivityNotFoundException when nothing in that package handles the URI.
 */
package com.mobile.mbank.launcher.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.alipay.mobile.framework.LauncherApplicationAgent;

/**
 * Route planning in the phone's map apps (AMap, Baidu, Tencent) to a GCJ-02 point. The start is
 * the user's position unless a start name is given.
 */
public class MapUtil {

    private static final String PN_GAODE_MAP = "com.autonavi.minimap";
    private static final String PN_BAIDU_MAP = "com.baidu.BaiduMap";
    private static final String PN_TENCENT_MAP = "com.tencent.map";

    public static boolean isGdMapInstalled() {
        return isInstalled(PN_GAODE_MAP);
    }

    public static boolean isBaiduMapInstalled() {
        return isInstalled(PN_BAIDU_MAP);
    }

    public static boolean isTencentMapInstalled() {
        return isInstalled(PN_TENCENT_MAP);
    }

    private static boolean isInstalled(String packageName) {
        return Utils.isInstallApp(LauncherApplicationAgent.getInstance().getApplicationContext(), packageName);
    }

    public static void openGaoDeNavi(Activity activity, Double slat, Double slon, String sname,
                                     Double dlat, Double dlon, String dname) {
        StringBuilder uri = new StringBuilder("amapuri://route/plan/?sourceApplication=")
                .append(activity.getPackageName());
        // The start coordinates are sent only together with sname; when sname is null, slat and
        // slon are ignored.
        if (sname != null) {
            uri.append("&slat=").append(slat).append("&slon=").append(slon).append("&sname=").append(Uri.encode(sname));
        }
        // Only the names pass through Uri.encode; the coordinates are appended as the text of each
        // Double.
        uri.append("&dlat=").append(dlat).append("&dlon=").append(dlon).append("&dname=").append(Uri.encode(dname))
                .append("&dev=0&t=0");
        open(activity, PN_GAODE_MAP, uri.toString());
    }

    public static void openBaiDuNavi(Activity activity, Double slat, Double slon, String sname,
                                     Double dlat, Double dlon, String dname) {
        StringBuilder uri = new StringBuilder("baidumap://map/direction?coord_type=gcj02&mode=driving");
        if (sname != null) {
            // Coordinates and name form one value, so Uri.encode also escapes its colons, comma
            // and bar: 39.9,116.4 named Home becomes latlng%3A39.9%2C116.4%7Cname%3AHome.
            uri.append("&origin=").append(Uri.encode("latlng:" + slat + "," + slon + "|name:" + sname));
        }
        uri.append("&destination=").append(Uri.encode("latlng:" + dlat + "," + dlon + "|name:" + dname))
                .append("&src=").append(activity.getPackageName());
        open(activity, PN_BAIDU_MAP, uri.toString());
    }

    public static void openTencentMap(Activity activity, Double slat, Double slon, String sname,
                                      Double dlat, Double dlon, String dname) {
        StringBuilder uri = new StringBuilder("qqmap://map/routeplan?type=drive");
        if (sname != null) {
            // Unlike the Baidu form, the coordinates stay unencoded as lat,lon, e.g.
            // fromcoord=39.9,116.4.
            uri.append("&from=").append(Uri.encode(sname)).append("&fromcoord=").append(slat).append(',').append(slon);
        }
        uri.append("&to=").append(Uri.encode(dname)).append("&tocoord=").append(dlat).append(',').append(dlon)
                .append("&referer=").append(activity.getPackageName());
        open(activity, PN_TENCENT_MAP, uri.toString());
    }

    private static void open(Activity activity, String packageName, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // setPackage keeps the intent from resolving to any other app that handles the same
        // scheme.
        intent.setPackage(packageName);
        activity.startActivity(intent);
    }
}
