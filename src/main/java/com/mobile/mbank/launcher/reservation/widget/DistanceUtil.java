/*
 * Computes the great-circle distance in meters between two map coordinates on a sphere of radius
 * 6378137 m. It turns each point into 3D Cartesian coordinates, measures the straight chord
 * between them, and converts that chord to an arc through the law of cosines.
 */
package com.mobile.mbank.launcher.reservation.widget;

import com.veltebex.smartmapx.geometry.LatLng;

public final class DistanceUtil {
    private static final double EARTH_RADIUS = 6378137.0;
    private static double originShift = 2 * Math.PI * 6378137 / 2.0;

    private static double rad(double d) {
        return d * Math.PI / 180.0;
    }

    /** 
     * 算法如下: 
     * 1.第一步,将“经度,纬度”表示的点,转换成地理空间直角坐标系里的三维坐标(x,y,z)。 
     * 2.第二步,用欧几里德公式计算三维空间另两点的距离,从而得到该两点间的直线距离(l)。 
     * 3.第三步是转换轴心,将该直线的一端连线移到地心上来.经过这2步以后,得到一个等腰三角形 
     * 4.于是,剩下的就是解这个三角形了。由余弦定理求出圆心角，再根据弧长计算公式便可以轻松求出大圆弧长。 
     *   L = EARTH_RADIUS * cos^-1((2 * EARTH_RADIUS * EARTH_RADIUS - l * l) / (2 * EARTH_RADIUS * EARTH_RADIUS)) 
     */
    public static double getDistance(LatLng point1, LatLng point2) {

        double lat1 = rad(point1.getLatitude());
        double lat2 = rad(point2.getLatitude());
        double lng1 = rad(point1.getLongitude());
        double lng2 = rad(point2.getLongitude());

        // Maps latitude to the polar angle from the north pole, which is π/2 minus the latitude;
        // all three branches give that result, e.g. 30° N becomes 60° and 30° S becomes 120°.
        lat1 = (lat1 < 0) ? Math.PI / 2 + Math.abs(lat1) : ((lat1 > 0) ? (Math.PI / 2 - Math.abs(lat1)) : Math.PI / 2);
        // Negative longitudes are shifted by 2π, which leaves their sine and cosine unchanged.
        lng1 = (lng1 < 0) ? Math.PI * 2 - Math.abs(lng1) : lng1;
        lat2 = (lat2 < 0) ? Math.PI / 2 + Math.abs(lat2) : ((lat2 > 0) ? (Math.PI / 2 - Math.abs(lat2)) : Math.PI / 2);
        lng2 = (lng2 < 0) ? Math.PI * 2 - Math.abs(lng2) : lng2;

        double x1 = EARTH_RADIUS * Math.cos(lng1) * Math.sin(lat1);
        double y1 = EARTH_RADIUS * Math.sin(lng1) * Math.sin(lat1);
        double z1 = EARTH_RADIUS * Math.cos(lat1);

        double x2 = EARTH_RADIUS * Math.cos(lng2) * Math.sin(lat2);
        double y2 = EARTH_RADIUS * Math.sin(lng2) * Math.sin(lat2);
        double z2 = EARTH_RADIUS * Math.cos(lat2);
        //两点间直角距离  
        double d = Math.sqrt((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2) + (z1 - z2)
                * (z1 - z2));
        //余弦定理求夹角  
        double theta = Math.acos((EARTH_RADIUS * EARTH_RADIUS + EARTH_RADIUS * EARTH_RADIUS - d
                * d) / (2 * EARTH_RADIUS * EARTH_RADIUS));
        // Arc length is angle times radius; e.g. two equator points 90° apart give a chord of R√2,
        // so cos θ = 0, θ = π/2 and the result is about 10018754 m.
        double distance = theta * EARTH_RADIUS;
        return distance;
    }

}
