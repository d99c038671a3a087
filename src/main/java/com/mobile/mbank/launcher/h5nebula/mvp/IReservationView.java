/*
 * View callback that receives a list of cities once a city request succeeds.
 */
package com.mobile.mbank.launcher.h5nebula.mvp;

import com.mobile.mbank.base.view.IBaseView;
import com.mobile.mbank.launcher.reservation.model.City;

import java.util.List;

public interface IReservationView extends IBaseView {

    void onATMCityList(List<City> list);

}
