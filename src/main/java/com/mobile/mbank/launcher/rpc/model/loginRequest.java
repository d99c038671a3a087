/*
 * Login request envelope: the common header plus a login body, both public and null until set.
 */
package com.mobile.mbank.launcher.rpc.model;

import com.mobile.mbank.base.model.request.CommonHeader;

public class loginRequest {

    public CommonHeader header;
    public LoginRequestBody body;
}
