/*
 * Sends the request built by RpcRequestModel.getMp5046Request and passes a non-null
 * BankingOutletsBean response to LoadSuccess on the view given as the argument.
 */
package com.mobile.mbank.launcher.outlets;

import com.mobile.mbank.base.presenter.BasePresenter;
import com.mobile.mbank.launcher.rpc.RpcRequestModel;
import com.mobile.mbank.launcher.rpc.request.Mp5046DoPostReq;

/**
 * 描述：查网点Presenter类
 */

public class SearchBankOutletsPresenter extends BasePresenter<ISearchBankOutletsView> {

    public void getData(final ISearchBankOutletsView iSearchBankOutletsView) {

        Mp5046DoPostReq mp5046DoPostReq = RpcRequestModel.getMp5046Request();

        performTaskForProgress(mp5046DoPostReq, BankingOutletsBean.class, new OnTaskCallback<BankingOutletsBean>() {
            @Override
            public void onResponse(BankingOutletsBean response) {
                if (response != null) {
                    iSearchBankOutletsView. LoadSuccess(response);
                }
            }

            // Returns false with no other handling, so neither a failure nor a null response
            // reaches the view.
            @Override
            public boolean onFailure(int code, String msg) {
                return false;
            }
        });
    }
}
