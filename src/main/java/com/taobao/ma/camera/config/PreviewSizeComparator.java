/*
 * Orders Camera.Size objects by pixel area in descending order, so 1920x1080 sorts before
 * 1280x720, and equal areas compare as 0. Arguments are cast unchecked, so anything other than a
 * Camera.Size throws ClassCastException.
 */
package com.taobao.ma.camera.config;

import android.hardware.Camera;
import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.Comparator;

final class PreviewSizeComparator implements Comparator {
    PreviewSizeComparator() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    public final int compare(Object o1, Object o2) {
        final Camera.Size a = (Camera.Size) o1;
        final Camera.Size b = (Camera.Size) o2;
        final int aPixels = a.height * a.width;
        final int bPixels = b.height * b.width;
        if (bPixels < aPixels) {
            return -1;
        }
        if (bPixels > aPixels) {
            return 1;
        }
        return 0;
    }
}
