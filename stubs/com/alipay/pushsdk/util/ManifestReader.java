// Stand-in for the mPaaS push SDK's ManifestReader: reads the application's manifest meta-data.
package com.alipay.pushsdk.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class ManifestReader {

    /**
     * The string value of the meta-data, or null when the manifest does not set it.
     */
    public static String getMetaData(Context context, String key) throws PackageManager.NameNotFoundException {
        Bundle metaData = context.getPackageManager()
                .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        return metaData == null ? null : metaData.getString(key);
    }
}
