/*
 * Loads the bank list for ISearchBankView through one RPC and passes a non-null response to
 * LoadSuccess.
 */
package com.mobile.mbank.launcher.banklist;

import com.mobile.mbank.base.presenter.BasePresenter;
import com.mobile.mbank.launcher.rpc.RpcRequestModel;
import com.mobile.mbank.launcher.rpc.request.Mp5042DoPostReq;

public class SearchBankListPresenter extends BasePresenter<ISearchBankView> {

    /**
     * Builds the request with RpcRequestModel.getMp5042Request and calls back the view passed in;
     * on failure it only returns false.
     */
    public void SearchBackListRpc(final ISearchBankView iSearchBankView) {
        Mp5042DoPostReq mp5042DoPostReq = RpcRequestModel.getMp5042Request();
        performTaskForProgress(mp5042DoPostReq, BankListBean.class, new OnTaskCallback<BankListBean>() {
            @Override
            public void onResponse(BankListBean bankListBean) {
                if (bankListBean != null) {
                    iSearchBankView.LoadSuccess(bankListBean);
                }
            }

            @Override
            public boolean onFailure(int i, String s) {
                return false;
            }
        });
    }
}
