/*
 * Presenter for the reservation screen, running three independent requests through
 * performTaskForProgress. getNewWorkList fetches branches by city and optional position,
 * getCityList fetches the cities that have branches, and getLineNumber fetches queue data for one
 * branch and totals it. Each callback delivers to IReservationView only when the response has a
 * body and the view is still attached; otherwise the result is dropped silently.
 */
package com.mobile.mbank.launcher.reservation.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.mobile.mbank.base.presenter.BasePresenter;
import com.mobile.mbank.base.utils.DeviceUtil;
import com.mobile.mbank.launcher.reservation.model.BankNetWork;
import com.mobile.mbank.launcher.reservation.model.BankNetWorkResult;
import com.mobile.mbank.launcher.reservation.model.CityResult;
import com.mobile.mbank.launcher.reservation.model.LineNumber;
import com.mobile.mbank.launcher.reservation.view.IReservationView;
import com.mobile.mbank.launcher.rpc.RpcRequestModel;
import com.mobile.mbank.launcher.rpc.request.Mp5621DoPostReq;
import com.mobile.mbank.launcher.rpc.request.Mp5725DoPostReq;
import com.mobile.mbank.launcher.rpc.request.Mp5726DoPostReq;

/**
 * 类 名 称: </br>
 * 功 能 描 述: 预约开户presenter</br>
 */

public class ReservationPresenter extends BasePresenter<IReservationView> {

    /**
     * cityName is sent only when non-empty. A latitude of 0 means no position was given, and then
     * no coordinates or area are sent.
     */
    public void getNewWorkList(final double latitude, final double longitude, String cityName) {
        Mp5725DoPostReq request = RpcRequestModel.getMp5725Request();

        if (!TextUtils.isEmpty(cityName)) {
            request._requestBody.body.city = cityName;
        }
        // Only latitude is tested, so a position exactly on the equator counts as no position.
        // Longitude is sent only together with latitude.
        if (latitude != 0) {
            request._requestBody.body.area = "0";
            request._requestBody.body.latitude = String.valueOf(latitude);
            request._requestBody.body.longitude = String.valueOf(longitude);
        }

        performTaskForProgress(request, BankNetWorkResult.class, new OnTaskCallback<BankNetWorkResult>() {
            @Override
            public void onResponse(BankNetWorkResult result) {
                if (result.body != null && result.body.cgbMarkList != null && getView() != null) {
                    // The first returned branch is flagged isNear only when a position was sent.
                    // For a city-only search, or an empty list, no entry is flagged.
                    if (result.body.cgbMarkList.size() > 0 && latitude != 0) {
                        result.body.cgbMarkList.get(0).isNear = true;
                    }
                    // The list is still delivered when it is empty. A null list skips the
                    // callback.
                    getView().onNetWorkResult(result.body.cgbMarkList);
                }
            }

            @Override
            public boolean onFailure(int code, String message) {
                return false;
            }
        });
    }

    public void getCityList() {
        Mp5726DoPostReq request = RpcRequestModel.getMp5726Request();
        request._requestBody.body.markType = "1";
        performTaskForProgress(request, CityResult.class, new OnTaskCallback<CityResult>() {
            @Override
            public void onResponse(CityResult result) {
                if (result.body != null && getView() != null) {
                    // Only cgbMarkCityList reaches the view. The other lists and the count in
                    // CityResult are ignored here.
                    getView().onCityListResult(result.body.cgbMarkCityList);
                }
            }

            @Override
            public boolean onFailure(int code, String message) {
                return false;
            }
        });
    }

    /**
     * Mutates the caller's bankNetWork by padding bankId and setting waitNumber, then passes that
     * same object to the view. bankId must be non-null.
     */
    public void getLineNumber(Context context, final BankNetWork bankNetWork) {

        Mp5621DoPostReq doPostReq = RpcRequestModel.getMp5621Request();
        doPostReq._requestBody.body.branchNum = bankNetWork.presidialBankId;

        // A three-character bankId is padded to six, so "123" becomes "123000". The padding is
        // written back into the object, so a repeat call sees six characters and leaves it alone.
        if (3 == bankNetWork.bankId.length()){
            bankNetWork.bankId = bankNetWork.bankId + "000";
        }

        doPostReq._requestBody.body.branchNo = bankNetWork.bankId;
        // The terminal id comes from DeviceUtil.getUUID for the supplied context.
        doPostReq._requestBody.body.termid = DeviceUtil.getUUID(context);
        performTaskForProgress(doPostReq, LineNumber.class, new OnTaskCallback<LineNumber>() {
            @Override
            public void onResponse(LineNumber result) {
                if (result.body != null && getView() != null){

                    // Sums proWaitNo over all entries. A value that fails to parse, including
                    // null, is logged and adds nothing, so "3", "x" and "5" give 8. A missing list
                    // gives 0.
                    int number = 0;
                    if (result.body.branchBusinessList != null){

                        for (LineNumber.BranchBusinessListBean b : result.body.branchBusinessList) {
                           try {
                               number += Integer.parseInt(b.proWaitNo);
                           }catch (Exception e){
                               LoggerFactory.getTraceLogger().debug("lineNumber_parse", "error");
                           }
                        }

                    }
                    // Overwritten even when the total is 0, so an older count never survives a
                    // response that has a body.
                    bankNetWork.waitNumber = number;
                    getView().onLineNumberResult(bankNetWork);
                }

            }

            @Override
            public boolean onFailure(int code, String message) {
                return false;
            }
        });

    }

}
