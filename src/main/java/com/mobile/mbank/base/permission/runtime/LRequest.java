package com.mobile.mbank.base.permission.runtime;

import com.mobile.mbank.base.permission.Action;
import com.mobile.mbank.base.permission.Rationale;
import com.mobile.mbank.base.permission.source.Source;

import java.util.Arrays;
import java.util.List;

/**
 * Before Android 6 a permission is granted at install when the manifest asks for it, so start
 * only checks and reports: onGranted with all permissions, or onDenied with the missing ones.
 */
class LRequest implements PermissionRequest {

    private final Source mSource;
    private String[] mPermissions;
    private Action<List<String>> mGranted;
    private Action<List<String>> mDenied;

    LRequest(Source source) {
        mSource = source;
    }

    @Override
    public PermissionRequest permission(String... permissions) {
        mPermissions = permissions;
        return this;
    }

    /**
     * There is nothing to explain: the user is never asked.
     */
    @Override
    public PermissionRequest rationale(Rationale<List<String>> listener) {
        return this;
    }

    @Override
    public PermissionRequest onGranted(Action<List<String>> action) {
        mGranted = action;
        return this;
    }

    @Override
    public PermissionRequest onDenied(Action<List<String>> action) {
        mDenied = action;
        return this;
    }

    @Override
    public void start() {
        List<String> denied = mSource.getDeniedPermissions(mPermissions);
        if (denied.isEmpty()) {
            if (mGranted != null) {
                mGranted.onAction(Arrays.asList(mPermissions));
            }
        } else if (mDenied != null) {
            mDenied.onAction(denied);
        }
    }
}
