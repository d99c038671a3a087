/*
 * Shows images in Android ImageViews from three kinds of source: Base64 strings, URLs fetched
 * through the top H5 page's web content provider (with the H5 image provider as a fallback), and
 * URLs loaded with Glide. It also pulls a Base64 image out of a JSON payload, can watermark it,
 * and encodes it back to a string. Each Glide overload ends in the five-argument loadImage, which
 * uses the static placeholder set by setDefaultPlaceholderId, so set that before the first load.
 * releaseImageViewResouce recycles the bitmap the view is showing, so the view needs a new image
 * before it draws again.
 */
package com.mobile.mbank.base.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.WebResourceResponse;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.h5container.api.H5ImageListener;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5Session;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebula.appcenter.api.H5ContentProvider;
import com.alipay.mobile.nebula.provider.H5ImageProvider;
import com.alipay.mobile.nebula.provider.H5ProviderManager;
import com.alipay.mobile.nebula.util.H5ImageUtil;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.RequestListener;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLDecoder;

public class ImageUtil {

    private final static String TAG = "ImageUtil";

    /**
     * Read only by the five-argument loadImage. It holds 0 until setDefaultPlaceholderId is
     * called.
     */
    private static int defaultPlaceholderId;
    /**
     * 设置H5的图片
     * @param url
     */
    public static void setH5ImageUrl(final ImageView iv, String url) {
        // A null or empty url leaves the view unchanged.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Both http and https URLs start with "http" and take the else branch. Anything else is
        // treated as Base64 image data, and a failed decode leaves the view as it was.
        if (!url.startsWith("http")) {
            Bitmap bitmap = H5ImageUtil.base64ToBitmap(url);
            if (bitmap != null) {
                iv.setImageBitmap(bitmap);
            }
        } else {
            try {
                // Undoes percent-encoding once, so "%2F" becomes "/". If an escape is malformed,
                // the error is logged and the still-encoded url is used.
                url = URLDecoder.decode(url, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                H5Log.e(TAG, "catch exception ", e);
            } catch (IllegalArgumentException e) {
                H5Log.e(TAG, "catch exception ", e);
            }
            // The provider manager is captured here so the asynchronous fallback below can still
            // reach the image provider.
            H5Service h5Service = (H5Service)H5Utils.findServiceByInterface(H5Service.class.getName());
            H5Page h5Page = h5Service.getTopH5Page();
            final H5ProviderManager h5Provider = h5Service.getProviderManager();
            // If there is no top page, no session or no web content provider, nothing is loaded
            // and the view keeps its old image.
            if (h5Page != null) {
                H5Session h5Session = h5Page.getSession();
                if (h5Session != null) {
                    H5ContentProvider h5ContentProvider = h5Session.getWebProvider();
                    if (h5ContentProvider != null) {
                        // url was reassigned above, so the anonymous listener needs this
                        // effectively final copy.
                        final String finalUrl = url;
                        h5ContentProvider.getContent(url, new H5ContentProvider.ResponseListen() {
                            @Override
                            public void onGetResponse(final WebResourceResponse webResourceResponse) {
                                // The response is decoded and applied on the main thread, because
                                // an ImageView may only be changed there.
                                H5Utils.runOnMain(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (webResourceResponse != null) {
                                            InputStream inputStream = webResourceResponse.getData();
                                            // If the data can't be decoded, bitmap is null and
                                            // setImageBitmap(null) clears the view.
                                            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                                            if (inputStream != null) {
                                                try {
                                                    inputStream.close();
                                                } catch (IOException e) {
                                                    H5Log.e(TAG, "catch exception ", e);
                                                }
                                            }
                                            iv.setImageBitmap(bitmap);
                                        } else {
                                            // With no response from the web content provider, the
                                            // decoded url goes to the H5 image provider, and only
                                            // a non-null bitmap is applied.
                                            H5ImageProvider imageProvider = (H5ImageProvider) h5Provider
                                                    .getProvider(H5ImageProvider.class.getName());
                                            imageProvider.loadImageKeepSize(finalUrl, new H5ImageListener() {
                                                @Override
                                                public void onImage(Bitmap bitmap) {
                                                    if (bitmap != null) {
                                                        H5Log.d(TAG, "setTitle image type network");
                                                        iv.setImageBitmap(bitmap);
                                                    }
                                                }
                                            });
                                        }
                                    }
                                });

                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * @Description 抽离代码---对图片添加水印
     * @param context
     * @param jsonObject
     * @param iswaterCc
     * @param data
     * @return
     */
    public static String getWaterImg(Context context, JSONObject jsonObject, boolean iswaterCc,String data){
        // Returns "" when data is empty. Otherwise data is parsed as JSON and the Base64 string
        // under key "0" of its "images" entry is decoded. The bitmap is watermarked when iswaterCc
        // is true and re-encoded with Utils.bitmap2String.
        String waterImgStr = "";
        if(!TextUtils.isEmpty(data)){
            JSONObject jsonObject2 = JSONObject.parseObject(data);
            String img = H5Utils.getString(H5Utils.getJSONObject(jsonObject2, "images", null), "0");
            waterImgStr = Utils.bitmap2String(
                    ImageUtil.addWater(context, jsonObject, ImageUtil.base64ToBitmap(img), iswaterCc));
        }
        return waterImgStr;
    }
    /**
     * @Description 添加水印
     * @param context
     * @param jsonObject
     * @param bitmap
     * @param addWater
     * @return
     */
    public static Bitmap addWater(Context context, JSONObject jsonObject,
                                  Bitmap bitmap, boolean addWater) {
        // When addWater is false, the same bitmap comes back unchanged. Otherwise it draws with a
        // white anti-aliased paint, and the empty text, the numbers, the flag and jsonObject all
        // pass straight to Utils.createWaterMaskTextToBitmap, which decides what is drawn.
        if (addWater) {
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setColor(Color.WHITE);
            bitmap = Utils.createWaterMaskTextToBitmap(context, bitmap, "",15, paint, 5,
                    0, 0,true,jsonObject);
        }
        return bitmap;
    }
    /**
     * @Description 将base64字符转换为bitmap
     * @param string
     * @return
     */
    public static Bitmap base64ToBitmap(String string) {
        // Returns null in two cases: any exception while decoding (printed, not thrown), or bytes
        // that are valid Base64 but not an image, since decodeByteArray then returns null.
        Bitmap bitmap = null;
        try {
            byte[] bitmapArray;
            bitmapArray = Base64.decode(string, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Affects all later five-argument loads app-wide, because the field is static.
     */
    public static void setDefaultPlaceholderId(int id) {
        defaultPlaceholderId = id;
    }
    /**
     * Unlike the five-argument overload, this one needs both prefixUrl and suffixUrl non-empty and
     * uses the placeholderId passed in rather than defaultPlaceholderId.
     */
    public static void loadImage(ImageView imageView, int placeholderId, String prefixUrl, String suffixUrl) {
        if (imageView == null) {
            return;
        }

        WeakReference<ImageView> imageWeakRef = new WeakReference<ImageView>(imageView);
        ImageView imageTmp = imageWeakRef.get();
        if (imageTmp == null) {
            return;
        }
        // The old picture is cleared first, so a reused view doesn't show it while loading, and it
        // stays blank when the URL parts are empty.
        imageTmp.setImageDrawable(null);
        if (TextUtils.isEmpty(suffixUrl) || TextUtils.isEmpty(prefixUrl)) {
            return;
        }

        // The URL is the plain concatenation of the two parts, with no separator added: prefix
        // "p/" and suffix "a.png" give "p/a.png".
        String tempUrl = prefixUrl + suffixUrl;
        // DiskCacheStrategy.RESULT makes Glide cache the final transformed image on disk, and
        // dontAnimate skips the fade-in.
        Glide.with(imageView.getContext())
                .load(tempUrl)
                .placeholder(placeholderId)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .dontAnimate()
                .into(imageTmp);

        LoggerFactory.getTraceLogger().debug(TAG, "loadImage url:" + tempUrl);
    }


    public static void loadImage(ImageView imageView, String prefixUrl, String suffixUrl) {
        loadImage(imageView, prefixUrl, suffixUrl, null, null);
    }

    /**
     * The prefix is empty, so suffixUrl must be the full URL.
     */
    public static void loadImage(ImageView imageView,  String suffixUrl) {
        loadImage(imageView, "", suffixUrl, null, null);
    }

    public static void loadImage(ImageView imageView, String prefixUrl, String suffixUrl, RequestListener requestListener) {
        loadImage(imageView, prefixUrl, suffixUrl, requestListener, null);
    }

    /**
     * With a literal null as the last argument, this overload and the RequestListener one are
     * ambiguous to the compiler, so the caller must cast.
     */
    public static void loadImage(ImageView imageView, String prefixUrl, String suffixUrl, BitmapTransformation bitmapTransformation) {
        loadImage(imageView, prefixUrl, suffixUrl, null, bitmapTransformation);
    }

    /**
     * Only suffixUrl is checked for emptiness here, and the placeholder is always
     * defaultPlaceholderId.
     */
    public static void loadImage(ImageView imageView, String prefixUrl, String suffixUrl, RequestListener requestListener, BitmapTransformation bitmapTransformation) {
        if (imageView == null) {
            return;
        }

        WeakReference<ImageView> imageWeakRef = new WeakReference<ImageView>(imageView);
        ImageView imageTmp = imageWeakRef.get();
        if (imageTmp == null) {
            return;
        }

        imageTmp.setImageDrawable(null);
        if (TextUtils.isEmpty(suffixUrl)) {
            return;
        }

        String tempUrl = prefixUrl + suffixUrl;
        DrawableRequestBuilder<String> drawableRequestBuilder = Glide.with(imageView.getContext())
                .load(tempUrl)
                .placeholder(defaultPlaceholderId)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .dontAnimate();

        if (drawableRequestBuilder != null) {
            // The listener and the transformation are both optional and are added only when given.
            // into() starts the request.
            if (requestListener != null) {
                drawableRequestBuilder.listener(requestListener);
            }

            if (bitmapTransformation != null) {
                drawableRequestBuilder.transform(bitmapTransformation);
            }

            drawableRequestBuilder.into(imageTmp);
        }

        LoggerFactory.getTraceLogger().debug(TAG, "loadImage url:" + tempUrl);
    }


    /**
     * Only a BitmapDrawable's bitmap is recycled, and only if it isn't already recycled. Other
     * drawables are left alone, and the drawable stays set on the view.
     */
    public static void releaseImageViewResouce(ImageView imageView) {
        if (imageView == null) {
            return;
        }

        Drawable drawable = imageView.getDrawable();
        if (drawable == null) {
            return;
        }

        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            Bitmap bitmap = bitmapDrawable.getBitmap();
            if ((bitmap != null) && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }

}
