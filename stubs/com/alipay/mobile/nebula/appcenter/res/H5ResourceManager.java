// Stand-in for the Nebula H5 container's H5ResourceManager (part of the mPaaS host): reads a raw resource as text.
package com.alipay.mobile.nebula.appcenter.res;

import android.content.res.Resources;

import com.alipay.mobile.nebula.util.H5Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class H5ResourceManager {

    private static final String TAG = "H5ResourceManager";

    /**
     * The resource's UTF-8 text, or null when it cannot be read.
     */
    public static String readRawFromResource(int rawResId, Resources resources) {
        try (InputStream in = resources.openRawResource(rawResId)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException | Resources.NotFoundException e) {
            H5Log.e(TAG, "cannot read raw resource " + rawResId, e);
            return null;
        }
    }
}
