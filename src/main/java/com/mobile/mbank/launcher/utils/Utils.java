/*
 * Answers whether a package is installed, launches an installed app's start screen, and opens a
 * URL in whatever app handles it.
 */
package com.mobile.mbank.launcher.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * The base helpers plus asking for, and opening, other apps and the browser.
 */
public class Utils extends com.mobile.mbank.base.utils.Utils {

    public static boolean isInstallApp(Context context, String packageName) {
        if (packageName == null || packageName.length() == 0) {
            return false;
        }
        try {
            // getPackageInfo throws NameNotFoundException for an unknown package, so reaching the
            // next line means the package is installed. Null or empty names never reach the
            // package manager.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isInstallAPK(Context context, String packageName) {
        return isInstallApp(context, packageName);
    }

    /**
     * Starts the app's launcher screen; false when it is not installed or cannot be started.
     */
    public static boolean openApp(Context context, String packageName) {
        // getLaunchIntentForPackage is null for an installed app with no launcher activity, which
        // also yields false.
        Intent intent = isInstallApp(context, packageName)
                ? context.getPackageManager().getLaunchIntentForPackage(packageName) : null;
        if (intent == null) {
            return false;
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static void toBrowser(Context context, String url) {
        try {
            // The URL is trimmed so that surrounding spaces do not end up in the parsed Uri. When
            // no app can view it, the failure is only logged.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url.trim())));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
