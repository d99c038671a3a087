package com.mobile.mbank.base.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import com.mobile.mbank.base.permission.runtime.Runtime;
import com.mobile.mbank.base.permission.source.Source;

/**
 * Entry point: AndPermission.with(activity).runtime().permission(...).onGranted(..).onDenied(..)
 * .start() asks for the permissions not yet granted and reports the outcome.
 */
public class AndPermission {

    private final Source mSource;

    private AndPermission(Source source) {
        mSource = source;
    }

    public static AndPermission with(Activity activity) {
        return new AndPermission(new Source(activity));
    }

    public Runtime runtime() {
        return new Runtime(mSource);
    }

    /**
     * True only when every permission is granted already.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
