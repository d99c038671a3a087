// Stand-in for the mPaaS MA scan engine service (a framework service): reads QR codes and barcodes with ZXing, in a picture or (through its engine class) in camera frames.
package com.alipay.mobile.mascanengine;

import android.graphics.Bitmap;

import com.alipay.mobile.bqcscanservice.BQCScanEngine;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.util.Collections;

public class MaScanEngineService {

    /**
     * The engine to register with BQCScanService for camera frames.
     */
    public Class<? extends BQCScanEngine> getEngineClazz() {
        return MaScanEngine.class;
    }

    /**
     * The code in the picture, or null when there is none.
     */
    public MaScanResult process(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        return decode(new RGBLuminanceSource(width, height, pixels));
    }

    static MaScanResult decode(LuminanceSource source) {
        try {
            String text = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)),
                    Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE)).getText();
            return new MaScanResult(text);
        } catch (ReaderException e) {
            return null;
        }
    }
}
