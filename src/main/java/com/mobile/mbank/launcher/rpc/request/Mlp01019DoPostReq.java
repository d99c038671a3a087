/*
 * Gesture and fingerprint status wrapper holding a GestureFingerStatusRequest that is null until
 * assigned.
 */
package com.mobile.mbank.launcher.rpc.request;

import com.mobile.mbank.launcher.rpc.model.GestureFingerStatusRequest;

/**
 * 获取手势密码和指纹状态
 */
public class Mlp01019DoPostReq {
    public GestureFingerStatusRequest _requestBody;
}
