/*
 * Pairs the common header with a UserInfoBody; callers must set both fields.
 */
package com.mobile.mbank.launcher.rpc.request;

import com.mobile.mbank.base.model.request.CommonHeader;

public class UserInfoReqParam {
    public CommonHeader header;
    public UserInfoBody body;
}
