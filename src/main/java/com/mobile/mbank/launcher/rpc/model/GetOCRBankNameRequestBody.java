/*
 * Body carrying one cardNo string, which is null unless set.
 */
package com.mobile.mbank.launcher.rpc.model;

public class GetOCRBankNameRequestBody {

    public String cardNo;
}
