/*
 * View contract that the presenter calls with a loaded bank list response.
 */
package com.mobile.mbank.launcher.banklist;

import com.mobile.mbank.base.view.IBaseView;

public interface ISearchBankView extends IBaseView {

    void LoadSuccess(BankListBean bankListBean);
}
