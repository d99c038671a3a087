/*
 * Holds a GestureLoginRequest request body, null until a caller assigns it.
 */
package com.mobile.mbank.launcher.rpc.request;

import com.mobile.mbank.launcher.rpc.model.GestureLoginRequest;

/**
 * 手势登录
 */
public class Uif10005DoPostReq {
    public GestureLoginRequest _requestBody;
}
