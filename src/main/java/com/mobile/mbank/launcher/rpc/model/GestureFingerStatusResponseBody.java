/*
 * Status response whose flags are strings, so faceStatus or postureStatus is compared with
 * STATUS_PERSON_OPEN using equals.
 */
package com.mobile.mbank.launcher.rpc.model;

public class GestureFingerStatusResponseBody {
    /**
     * 1人脸打开;姿态同理
     */
    public static final String STATUS_PERSON_OPEN = "1";

    public String errorCode;

    public String errorMsg;

    public String faceStatus;

    public String postureStatus;

    public String touchStatus;
}
