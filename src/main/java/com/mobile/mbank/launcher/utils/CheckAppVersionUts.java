package com.mobile.mbank.launcher.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;

/**
 * 跳转到应用商店的评分页.
 */
public final class CheckAppVersionUts {
    private static final String TAG = "CheckAppVersionUts";

    private CheckAppVersionUts() {
    }

    private static class Singleton {
        /**
         * The holder class is initialized on the first get() call, which creates the single
         * instance once under the JVM's class-initialization locking.
         */
        private static final CheckAppVersionUts utls = new CheckAppVersionUts();
    }

    public static CheckAppVersionUts get() {
        return Singleton.utls;
    }

    //marketPgs 按顺序匹配手机是否安装有相应应用商店， 默认跳转顺序：华为 -> OPPO -> 应用宝。
    private static final String marketPgs[] = {"com.huawei.appmarket", "com.oppo.market", "com.tencent.android.qqdownloader"};

    /**
     * 跳转到应用商店指定App 的评分页面.
     *
     * @param context
     * @param app_pkg 目标App 包名.
     */
    public final boolean go_to_app_store(Context context, String app_pkg, AppStorePackage marketPkg) {
        boolean isSuccess = false;
        if (context != null) {
            try {

                Uri uri = Uri.parse(String.format("market://details?id=%s", app_pkg));
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                // A null market or empty package leaves the intent open to any app that handles
                // market URIs.
                if (marketPkg != null && !TextUtils.isEmpty(marketPkg.pkg)) {
                    it.setPackage(marketPkg.pkg);
                }
                // NEW_TASK lets a non-Activity context, such as the application, start the market.
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(it);
                // This is set only after startActivity returns. An ActivityNotFoundException,
                // thrown when no app handles the intent, or any other exception leaves it false.
                isSuccess = true;
            } catch (Exception e) {

            }
        }
        return isSuccess;
    }


    /**
     * 跳转到应用商店指定App 的评分页面.
     *
     * @param context
     * @param app_pkg 目标App 包名.
     */
    public final boolean auto_go_to_app_store(Context context, @NonNull String app_pkg) {
        boolean isSuccess = false;
        if (context != null) {
            try {

                // This is null when none of marketPgs is installed, in which case no package is
                // set below.
                String str_market_pkg = getMarketPkg(context);
                Uri uri = Uri.parse(String.format("market://details?id=%s", app_pkg));
                Intent it = new Intent(Intent.ACTION_VIEW, uri);

                if (!TextUtils.isEmpty(str_market_pkg)) {
                    it.setPackage(str_market_pkg);
                }
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(it);
                isSuccess = true;
            } catch (Exception e) {

            }
        }
        return isSuccess;
    }

    private String getMarketPkg(Context context) {
        String result_pkg = null;
        // Order matters because the first installed entry wins, so a device with both the second
        // and third markets gets the second.
        for (String pkg : marketPgs) {
            if (check_apk_exist(context, pkg)) {
                result_pkg = pkg;
                break;
            }
        }
        return result_pkg;
    }

    /**
     * 手机是否保存market app.
     *
     * @param context
     * @return
     */
    public final boolean checkMarketPkg(Context context) {
        boolean result_bl = false;
        // Same scan as getMarketPkg, but it only reports whether any entry is installed.
        for (String pkg : marketPgs) {
            if (check_apk_exist(context, pkg)) {
                result_bl = true;
                break;
            }
        }
        return result_bl;
    }

    /**
     * 根据包名检查该app 是否存在.
     *
     * @param mContext
     * @param mkPkg    app 包名.
     * @return
     */
    public final boolean check_apk_exist(Context mContext, final String mkPkg) {
        boolean installed = false;
        // An empty package name reports false without querying.
        if (!TextUtils.isEmpty(mkPkg)) {
            try {
                // GET_UNINSTALLED_PACKAGES also returns apps removed with their data kept, so the
                // FLAG_INSTALLED test excludes them. An unknown package throws
                // NameNotFoundException and leaves the result false.
                ApplicationInfo info = mContext.getPackageManager().getApplicationInfo(mkPkg, PackageManager.GET_UNINSTALLED_PACKAGES);
                if (info != null && (info.flags & ApplicationInfo.FLAG_INSTALLED) != 0) installed = true;
            } catch (PackageManager.NameNotFoundException e) {

            }
        }
        return installed;
    }

    /**
     * 各手机品牌应用商店的包名.
     */
    enum AppStorePackage {
        xiaomi("com.xiaomi.market"),
        huawei("com.huawei.appmarket"),
        oppo("com.oppo.market"),
        vivo("com.bbk.appstore"),
        meizu("com.meizu.mstore"),
        zte("com.lenovo.leos.appstore"),
        gionee("com.gionee.aora.market"),
        samsung("com.sec.android.app.samsungapps"),
        lenovo("com.lenovo.leos.appstore"),
        googleplay("com.android.vending"),
        yinyongbao("com.tencent.android.qqdownloader");

        /**
         * The package that go_to_app_store sets on the intent.
         */
        private final String pkg;

        AppStorePackage(String pkg) {
            this.pkg = pkg;
        }
    }
}
