package com.mobile.mbank.launcher.utils;

import android.content.Context;

import com.mobile.mbank.base.utils.Utils;

import java.io.File;
import java.io.IOException;

/**
 * The photo compressor with a size limit: the JPEG quality is lowered until the file fits.
 */
public class Compressor extends com.mobile.mbank.launcher.widget.compressor.Compressor {

    public Compressor(Context context) {
        super(context);
    }

    /**
     * The photo as a JPEG of at most maxSizeKb (quality not below 10).
     */
    public File compressToFileWithKB(File imageFile, int maxSizeKb) throws IOException {
        return write(imageFile, Utils.compressToJpeg(decode(imageFile), maxSizeKb));
    }
}
