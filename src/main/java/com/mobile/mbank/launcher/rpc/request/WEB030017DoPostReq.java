/*
 * Holds a UserInfoReqParam as its body, so it sends a user id and channel.
 */
package com.mobile.mbank.launcher.rpc.request;

public class WEB030017DoPostReq {
    public UserInfoReqParam _requestBody;
}
