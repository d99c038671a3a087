/*
 * The presenter calls LoadSuccess with the outlet response after a successful request.
 */
package com.mobile.mbank.launcher.outlets;

import com.mobile.mbank.base.view.IBaseView;

public interface ISearchBankOutletsView extends IBaseView {
    void LoadSuccess(BankingOutletsBean beans);
}
