/*
 * A single shared loader that finds the container's H5Service, takes its image provider from the
 * provider manager, and hands the bitmap for a URL to the caller's ImgCall.
 */
package com.mobile.mbank.h5service.manager;

import android.graphics.Bitmap;

import com.alipay.mobile.h5container.api.H5ImageListener;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebula.provider.H5ImageProvider;
import com.alipay.mobile.nebula.util.H5Utils;

/**
 * Loads menu icons from a URL through the container's image provider.
 */
public class UrlImage {

    /**
     * Built once when the class loads; every getInstance call returns this same object, which
     * keeps no state between calls.
     */
    private static final UrlImage INSTANCE = new UrlImage();

    public static UrlImage getInstance() {
        return INSTANCE;
    }

    /**
     * success runs on the main thread, and only when the image loaded.
     */
    public void getImage(String url, final ImgCall imgCall) {
        H5Service h5Service = H5Utils.findServiceByInterface(H5Service.class.getName());
        H5ImageProvider imageProvider = (H5ImageProvider) h5Service.getProviderManager()
                .getProvider(H5ImageProvider.class.getName());
        imageProvider.loadImageKeepSize(url, new H5ImageListener() {
            @Override
            public void onImage(Bitmap bitmap) {
                // A failed load comes back as a null bitmap and ends here, so the caller's ImgCall
                // gets no call at all and has no failure path.
                if (bitmap != null) {
                    imgCall.success(bitmap);
                }
            }
        });
    }

    public abstract static class ImgCall {
        public abstract void success(Bitmap bitmap);
    }
}
