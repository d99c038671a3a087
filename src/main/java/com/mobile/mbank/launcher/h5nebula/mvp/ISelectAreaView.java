/*
 * View callbacks for area code lookups: one receives province entries and the other receives city
 * entries, both taken from the response's area list.
 */
package com.mobile.mbank.launcher.h5nebula.mvp;

import com.mobile.mbank.base.view.IBaseView;

import java.util.List;

public interface ISelectAreaView extends IBaseView {

    void onProvinceCodeResult(List<Mp5464ResultBean.AreaCodeBean> areaCodeBeans);

    /**
     * 城市区码返回
     * @param areaCodeBeans
     */
    void onCityCodeResult(List<Mp5464ResultBean.AreaCodeBean> areaCodeBeans);

}
