/*
 * Requests city lists over RPC for the reservation view and passes the selected list to it. The
 * no-argument form sends one request and delivers the central-city list. The typed form sends a
 * different request and chooses the inner or outer network list based on the type string.
 */
package com.mobile.mbank.launcher.h5nebula.mvp;

import com.mobile.mbank.base.presenter.BasePresenter;
import com.mobile.mbank.launcher.reservation.model.CityResult;
import com.mobile.mbank.launcher.rpc.RpcRequestModel;
import com.mobile.mbank.launcher.rpc.request.Mp5752DoPostReq;
import com.mobile.mbank.launcher.rpc.request.Mp6021DoPostReq;

public class ReservationPresenter extends BasePresenter<IReservationView> {

    public void getCityList(){
        Mp5752DoPostReq request = RpcRequestModel.getMp5752Request();
        performTaskForProgress(request, CityResult.class, new OnTaskCallback<CityResult>() {
            @Override
            public void onResponse(CityResult response) {
                // Nothing is delivered when the body is missing or the view has already detached.
                if (response.body != null && getView() != null){
                    getView().onATMCityList(response.body.EqCityList);
                }
            }
            @Override
            public boolean onFailure(int code, String msg) {
                return false;
            }
        });
    }

    public void getCityList(final String type){
        // A null type sends no request at all.
        if (type != null) {
            Mp6021DoPostReq request = RpcRequestModel.getMp6021Request(type, "");
            performTaskForProgress(request, CityResult.class, new OnTaskCallback<CityResult>() {
                @Override
                public void onResponse(CityResult response) {
                    if (response.body != null && getView() != null) {
                        // Only "1" and "0" are mapped; any other type still gets a response but no
                        // callback.
                        if (type.equals("1")) {
                            getView().onATMCityList(response.body.areaInInfoList);
                        } else if (type.equals("0")) {
                            getView().onATMCityList(response.body.areaOutInfoList);
                        }
                    }
                }

                @Override
                public boolean onFailure(int code, String msg) {
                    return false;
                }
            });
        }
    }
}
