/*
 * Holds two process-wide mutable ints, both 0 until assigned.
 */
package com.taobao.ma.camera.state;

public final class CameraState {

    public static int defaultWidth;

    public static int defaultHeight;
}
