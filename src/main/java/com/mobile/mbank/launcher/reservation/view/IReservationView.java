/*
 * Callback contract a reservation screen implements to receive results: the city list, the branch
 * outlets inside a city, and one outlet's offline booking information.
 */
package com.mobile.mbank.launcher.reservation.view;

import com.mobile.mbank.base.view.IBaseView;
import com.mobile.mbank.launcher.reservation.model.BankNetWork;
import com.mobile.mbank.launcher.reservation.model.City;

import java.util.List;

public interface IReservationView extends IBaseView {
    /*获取城市列表*/
    void onCityListResult(List<City> cityList);
    /*获取城市内网点信息*/
    void onNetWorkResult(List<BankNetWork> netWorkList);
    /*获取线下预约信息*/
    void onLineNumberResult(BankNetWork markInfo);
}
