/*
 * Route response from the navigation request, holding a summary string, a polyline of points and
 * step-by-step way details. pointList coordinates are doubles, while each WaysDetailBean keeps its
 * coordinates and distances as strings, so callers must parse those.
 */
package com.mobile.mbank.launcher.reservation.model;

import com.mobile.mbank.base.model.BaseResponseBean;

import java.util.List;

public class NavigationBean extends BaseResponseBean<NavigationBean> {

    public String emapSimpleWay;
    public List<PointListBean> pointList;
    public List<WaysPointBean> waysPoint;

    public static class PointListBean {
        public double latitude;
        public double longitude;
    }

    public static class WaysPointBean {

        public String simpleWay;
        public List<WaysDetailBean> waysDetail;


        public static class WaysDetailBean {
            public String changeName;
            public String comment;
            public String distanceName;
            /**
             * Strings here, unlike the double fields of PointListBean.
             */
            public String latitude;
            public String longitude;
            public String nextDistance;
            public String reachType;
            public String roadLevel;
            public String turnType;
        }
    }

}
