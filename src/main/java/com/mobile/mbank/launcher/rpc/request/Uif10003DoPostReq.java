/*
 * Holds a loginRequest request body, null until a caller assigns it.
 */
package com.mobile.mbank.launcher.rpc.request;

import com.mobile.mbank.launcher.rpc.model.loginRequest;

public class Uif10003DoPostReq {

    public loginRequest _requestBody;
}
