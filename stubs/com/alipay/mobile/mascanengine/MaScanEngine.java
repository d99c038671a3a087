// Stand-in for the mPaaS MA scan engine's frame recogniser: reads QR codes and barcodes in camera frames with ZXing and gives each one read to its MaScanCallback.
package com.alipay.mobile.mascanengine;

import android.graphics.Rect;

import com.alipay.mobile.bqcscanservice.BQCScanEngine;
import com.google.zxing.PlanarYUVLuminanceSource;

public class MaScanEngine extends BQCScanEngine {
    private MaScanCallback callback;

    @Override
    public void setResultCallback(EngineCallback callback) {
        this.callback = (MaScanCallback) callback;
    }

    @Override
    public boolean process(byte[] data, int width, int height, Rect region) {
        Rect area = new Rect(0, 0, width, height);
        // A region outside the frame leaves the whole frame.
        if (region != null) {
            area.intersect(region);
        }
        MaScanResult result = MaScanEngineService.decode(new PlanarYUVLuminanceSource(data, width, height,
                area.left, area.top, area.width(), area.height(), false));
        if (result == null) {
            return false;
        }
        callback.onResultMa(result);
        return true;
    }
}
