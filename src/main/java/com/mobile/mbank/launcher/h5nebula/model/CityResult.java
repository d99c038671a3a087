/*
 * Response bean holding the result count as text and four city lists, each covering a different
 * set of locations.
 */
package com.mobile.mbank.launcher.h5nebula.model;

import com.mobile.mbank.base.model.BaseResponseBean;

import java.util.List;

/**
 *
 * 功能描述：城市列表返回数据类
 */
public class CityResult extends BaseResponseBean<CityResult> {
    public String count;//查询结果数
    //中心城市
    public List<City> EqCityList;


    //部分网点的标识(内网)
    public List<City> areaInInfoList;
    //部分网点的标识(外网)
    public List<City> areaOutInfoList;

    //所有网点的标识
    public List<City> cgbMarkCityList;
}
