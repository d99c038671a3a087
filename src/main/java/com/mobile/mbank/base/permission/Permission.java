/*
 * Holds constant arrays of permission names that are requested together, such as fine with coarse
 * location and read with write storage, so one request covers both. The private constructors keep
 * both classes from being instantiated.
 */
package com.mobile.mbank.base.permission;

import android.Manifest;

/**
 * Runtime permissions that are asked for together.
 */
public final class Permission {

    private Permission() {
    }

    public static final class Group {
        public static final String[] LOCATION = new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION};

        public static final String[] STORAGE = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};

        private Group() {
        }
    }
}
