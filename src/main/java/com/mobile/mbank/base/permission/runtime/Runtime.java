package com.mobile.mbank.base.permission.runtime;

import android.os.Build;

import com.mobile.mbank.base.permission.source.Source;

/**
 * Runtime permissions of a Source. From Android 6 they are asked for (MRequest); before, they
 * were granted at install and are only checked (LRequest).
 */
public class Runtime {

    private static final PermissionRequestFactory FACTORY = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
            ? new MRequestFactory() : new LRequestFactory();

    private final Source mSource;

    public Runtime(Source source) {
        mSource = source;
    }

    public PermissionRequest permission(String... permissions) {
        return FACTORY.create(mSource).permission(permissions);
    }

    public interface PermissionRequestFactory {
        PermissionRequest create(Source source);
    }
}
