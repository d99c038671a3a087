/*
 * Nests a GetOCRBankNameRequest under the _requestBody field.
 */
package com.mobile.mbank.launcher.rpc.model;

public class WEB060105DoPostReq {
    public GetOCRBankNameRequest _requestBody;
}
