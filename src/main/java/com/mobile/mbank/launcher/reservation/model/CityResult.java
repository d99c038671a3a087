package com.mobile.mbank.launcher.reservation.model;

import com.mobile.mbank.base.model.BaseResponseBean;

import java.util.List;

/**
 * 类 名 称: </br>
 * 功 能 描 述: 城市结果Model</br>
 */

public class CityResult extends BaseResponseBean<CityResult> {

    public List<City> EqCityList;

    /**
     * Of these lists, getCityList passes only cgbMarkCityList to the view.
     */
    public List<City> cgbMarkCityList;

    public String count;

    public List<City> areaOutInfoList;

    public List<City> areaInInfoList;

}
