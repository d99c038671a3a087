/*
 * Orders Camera.Size objects by pixel area, largest first, returning 0 for equal areas.
 * Collections.sort is stable, so equal-area sizes keep their input order.
 */
package com.taobao.ma.camera.config;

import android.hardware.Camera;
import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.Comparator;

final class PictureSizeComparator implements Comparator {
    PictureSizeComparator() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    public final int compare(Object o1, Object o2) {
        // Casts without a check, so any argument that is not a Camera.Size throws
        // ClassCastException.
        final Camera.Size s1 = (Camera.Size) o1;
        final Camera.Size s2 = (Camera.Size) o2;
        final int v1 = s1.height * s1.width;
        final int v2 = s2.height * s2.width;
        if (v2 < v1) {
            return -1;
        } else if (v2 > v1) {
            return 1;
        } else {
            return 0;
        }
    }
}
