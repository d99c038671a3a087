/*
 * Holds a ParamInfoRequestPro request body, null until a caller assigns it.
 */
package com.mobile.mbank.launcher.rpc.request;

import com.mobile.mbank.launcher.rpc.model.ParamInfoRequestPro;

public class Uif10001DoPostReq {

    public ParamInfoRequestPro _requestBody;
}
