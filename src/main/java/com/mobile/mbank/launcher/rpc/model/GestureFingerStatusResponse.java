/*
 * Envelope pairing CommoResponseHeader with a body of face, posture and touch status flags.
 */
package com.mobile.mbank.launcher.rpc.model;

public class GestureFingerStatusResponse {

    public CommoResponseHeader header;

    public GestureFingerStatusResponseBody body;

}
