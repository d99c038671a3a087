/*
 * Response whose body is a non-static inner class holding error code, message and resultName, so
 * creating one needs an enclosing GetOCRBankNameResponse instance.
 */
package com.mobile.mbank.launcher.rpc.model;

public class GetOCRBankNameResponse {

    public CommoResponseHeader header;

    public GetOCRBankNameResponseBody body;

    public class GetOCRBankNameResponseBody {

        public String errorCode;

        public String errorMsg;

        public String resultName;
    }

}
