/*
 * Decides whether the app should register with Xiaomi push and supplies its Xiaomi settings. The
 * device check requires both a Xiaomi manufacturer and MIUI properties in the system build.prop.
 * Its answer is cached in a static field for the life of the process, as are the app id and key
 * read from manifest meta-data. initLogger installs the Xiaomi SDK logger once.
 */
package com.alipay.pushsdk.thirdparty.xiaomi;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.alipay.pushsdk.util.ManifestReader;
import com.alipay.pushsdk.util.log.LogUtil;
import com.xiaomi.channel.commonutils.logger.LoggerInterface;
import com.xiaomi.mipush.sdk.Logger;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

@TargetApi(Build.VERSION_CODES.DONUT)
public class XiaoMiHelper {

    public static LoggerInterface logger;

    private static String cachedAppId = null;
    private static String cachedAppKey = null;

    public static void initLogger(Context ctx) {
        // Double-checked, so concurrent first calls install the logger only once. Any context
        // passed on later calls is ignored.
        if (logger == null) {
            synchronized (XiaoMiHelper.class) {
                if (logger == null) {
                    logger = new XiaoMiLogger();
                    Logger.setLogger(ctx, logger);
                }
            }
        }
    }

    public static String getAppId(Context context) throws PackageManager.NameNotFoundException {
        // Cached after the first successful read. If the meta-data lookup throws, the cache stays
        // null and the next call tries again.
        if (cachedAppId == null) {
            cachedAppId = ManifestReader.getMetaData(context, "xiaomi_appid").trim();
        }
        return cachedAppId;
    }

    public static String getAppKey(Context context) throws PackageManager.NameNotFoundException {
        if (cachedAppKey == null) {
            cachedAppKey = ManifestReader.getMetaData(context, "xiaomi_appkey").trim();
        }
        return cachedAppKey;
    }

    public static Boolean shouldRegXiaoMi = null;

    public static boolean shouldRegisterXiaoMi(Context ctx) {
        // A null context returns false without caching, so a later call that has a context still
        // runs the check.
        if (ctx == null) {
            return false;
        }
        if (shouldRegXiaoMi != null) {
            LogUtil.d("isShouldRegXiaoM get from mem shouldRegXiaoMi:" + shouldRegXiaoMi);
            return shouldRegXiaoMi;
        }
        try {

            if (!XiaoMiHelper.isXiaomiDevice()) {
                LogUtil.d("isShouldRegXiaoM isMiPhoneAndMIUI is false");
                shouldRegXiaoMi = false;
            } else {
                LogUtil.d("isShouldRegXiaoM isHavePerm true");
                shouldRegXiaoMi = true;
            }
        } catch (Exception e) {
            shouldRegXiaoMi = false;
            LogUtil.printErr(e);
        }
        return shouldRegXiaoMi;
    }

    public static boolean isXiaomiDevice() {
        // Both checks always run, so build.prop is read even when the manufacturer is not Xiaomi.
        boolean isMiPhone = isMiPhone();
        boolean isMIUI = isMIUI();
        boolean ret = isMiPhone && isMIUI;
        return ret;
    }

    private static boolean isMiPhone() {
        String manu = android.os.Build.MANUFACTURER;
        return "Xiaomi".equalsIgnoreCase(manu);
    }

    private static boolean isMIUI() {
        boolean rtn = false;
        final Properties prop = new Properties();
        FileInputStream fis = null;

        try {
            fis = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"));
            prop.load(fis);
            String miui_version_code = prop.getProperty("ro.miui.ui.version.code");
            String miui_version_name = prop.getProperty("ro.miui.ui.version.name");
            // Both the version code and the version name must be non-empty. For example, a
            // build.prop with only the code property gives false.
            if (!TextUtils.isEmpty(miui_version_code) && !TextUtils.isEmpty(miui_version_name)) {
                rtn = true;
            } else {
                rtn = false;
            }
            return rtn;
        } catch (final Exception e) {
            LogUtil.printErr(e);
        } finally {
            // fis is still null if opening the file failed, and closeQuietly skips a null stream.
            closeQuietly(fis);
        }

        return rtn;
    }

    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                LogUtil.printErr(e);
            }
        }
    }
}
