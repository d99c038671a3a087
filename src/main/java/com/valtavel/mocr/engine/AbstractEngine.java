/*
 * Gives every OCR engine a shared load sequence. loadEngine stores the Android context and checks
 * a license read from the bundled assets. Only after that check passes does it call the subclass
 * hook onLoadEngine, and it records a loaded flag from the result. The license verdict is cached
 * in a static field, so later calls and every engine instance reuse it. Subclasses override
 * onLoadEngine and unloadEngine, and use getAssets, which needs the context that loadEngine sets.
 */
package com.valtavel.mocr.engine;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;
import android.util.Log;

import com.valtavel.mocr.FormType;
import com.valtavel.mocr.HexOcrEngine;
import com.valtavel.mocr.util.B64;
import com.valtavel.mocr.util.IOUtils;
import com.valtavel.mocr.util.MD5Utils;

import java.io.File;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import org.json.JSONObject;

abstract class AbstractEngine implements HexOcrEngine {
    protected static ClassLoader classLoader = AbstractEngine.class.getClassLoader(); // 用于加载类

    /**
     * Null means not yet checked; once true or false, every later check by any engine returns it
     * without rereading the asset.
     */
    private static Boolean licenseExpired = null;
    protected Context context;

    /**
     * Set only by loadEngine when onLoadEngine returns 0; cleared by unloadEngine.
     */
    private boolean loaded = false;

    @Override
    public int readFromFile(String imageFileName, FormType formType, Map ocrResult) {
        return 0;
    }

    /**
     * 返回本地asset资源
     */
    protected AssetManager getAssets() {
        // context stays null until loadEngine assigns it, so calling this earlier throws
        // NullPointerException.
        return context.getAssets();
    }

    /**
     * 获取当前识别引擎的版本信息
     */
    protected String getVersion() throws Exception {
        return IOUtils.readTextFromAsset(getAssets(), "engine/version.txt");
    }

    /**
     * The asset holds Base64 text of a JSON object. It is valid only if its md5 field matches the
     * MD5 of "company/sno/T<expired>", compared ignoring case. expired is a millisecond timestamp,
     * and a value of 0 or below means no expiry. Any exception, such as a missing asset or key or
     * bad encoding, counts as expired.
     */
    private boolean isEngineExpired() {
        try {
            if (licenseExpired != null) return licenseExpired;

            final String licStr = IOUtils.readTextFromAsset(getAssets(), "mocr.lic");
            byte[] licBin = B64.decode(licStr);
            final String licence = new String(licBin, Charset.forName("UTF-8"));
            final JSONObject licObj = new JSONObject(licence);
            final String company = licObj.getString("company");
            final String sno = licObj.getString("sno");
            final long expired = licObj.getLong("expired");
            final String md5 = licObj.getString("md5");
            // Example: company "A", sno "1", expired 0 gives the text "A/1/T0".
            final String plain = String.format("%s/%s/%s", company, sno, "T" + expired);
            final String md5Back = MD5Utils.md5(plain);

            if (!md5Back.equalsIgnoreCase(md5)) {
                Log.w("hexmocr", "invalid license!");
                return licenseExpired = true;
            }

            String strExpired = "untimed";
            String strType = "formal";

            // Example: expired 0 skips the date check and logs the type "formal" with expiry
            // "untimed"; a future timestamp logs "trial" with its yyyy-MM-dd date.
            if (expired > 0) {
                final long now = new Date().getTime();
                if (expired < now) {
                    Log.w("hexmocr", "the license is expired!");
                    return licenseExpired = true;
                } else {
                    final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    strExpired = sdf.format(new Date(expired));
                    strType = "trial";
                }
            }

            String msg = String.format("License to [%s], LicenseType:[%s], SNO:[%s], Expired date:%s", company, strType, sno, strExpired);
            Log.i("hexmocr", msg);
            return licenseExpired = false;
        } catch (Exception e) {
            e.printStackTrace();
            licenseExpired = true;
        }

        return licenseExpired;
    }

    /**
     * Returns -99 for an invalid or expired license, -1 if anything throws, and otherwise
     * onLoadEngine's code; only 0 marks the engine as loaded.
     */
    @Override
    public final int loadEngine(Context context) {
        try {
            this.context = context;
            if (isEngineExpired()) {
                Log.e("HexMOCR", "识别引擎许可无效或过期!");
                return -99;
            }
            int ret = onLoadEngine();
            loaded = ret == 0; // 加载成功标志
            return ret;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 真正实现加载识别库
     */
    protected int onLoadEngine() throws Exception {
        // The base version has nothing to load and reports success.
        return 0;
    }

    @Override
    public void unloadEngine() {
        // Only clears the flag; subclasses release their own resources before calling this.
        loaded = false;
    }

    @Override
    public boolean isLoaded() {
        return loaded;
    }

    //返回SD卡路径
    protected String getSDPath() {
        File sdDir = null;
        // Gives the external storage root only while it is mounted, otherwise an empty string.
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (sdCardExist) {
            sdDir = Environment.getExternalStorageDirectory();
        }
        return sdDir == null ? "" : sdDir.toString();
    }
}
