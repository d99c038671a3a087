package com.mobile.mbank.launcher.widget.es.voghdev.pdfviewpager.library.util;

import android.content.Context;

import com.mobile.mbank.launcher.utils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The base file helpers plus copying an asset out.
 */
public class FileUtil extends com.mobile.mbank.base.utils.FileUtil {

    /**
     * Copies the asset fileName to the file at destinationPath, replacing it.
     */
    public static void copyAsset(Context context, String fileName, String destinationPath) throws IOException {
        FileUtils.copy(context.getAssets().open(fileName), new FileOutputStream(new File(destinationPath)));
    }
}
