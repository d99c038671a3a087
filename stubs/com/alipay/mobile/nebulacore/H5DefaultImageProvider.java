// Stand-in for the Nebula H5 container's default image provider (part of the mPaaS host): fetches an image by its URL.
package com.alipay.mobile.nebulacore;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.alipay.mobile.h5container.api.H5ImageListener;
import com.alipay.mobile.nebula.provider.H5ImageProvider;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class H5DefaultImageProvider implements H5ImageProvider {

    private static final String TAG = "H5ImageProvider";
    private static final int TIMEOUT_MS = 10000;

    /**
     * Fetches on a thread of its own; the listener hears on the main thread.
     */
    @Override
    public void loadImageKeepSize(final String url, final H5ImageListener listener) {
        new Thread(() -> {
            Bitmap bitmap = null;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(TIMEOUT_MS);
                connection.setReadTimeout(TIMEOUT_MS);
                try (InputStream in = connection.getInputStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                } finally {
                    connection.disconnect();
                }
            } catch (IOException | RuntimeException e) {
                H5Log.e(TAG, "cannot load " + url, e);
            }
            final Bitmap result = bitmap;
            H5Utils.runOnMain(() -> listener.onImage(result));
        }, TAG).start();
    }
}
