package com.mobile.mbank.base.permission.runtime;

import com.mobile.mbank.base.permission.Action;
import com.mobile.mbank.base.permission.Rationale;
import com.mobile.mbank.base.permission.RequestExecutor;
import com.mobile.mbank.base.permission.source.Source;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Android 6 and later: start asks the user for the permissions not granted yet. When the user
 * refused some of them before and a Rationale is set, it is shown first and decides whether to
 * ask. Afterwards onGranted gets all permissions if every one is granted, else onDenied gets those
 * still missing. With nothing missing, onGranted is called at once.
 */
class MRequest implements PermissionRequest, RequestExecutor, Source.Callback {

    private final Source mSource;
    private String[] mPermissions;
    private Rationale<List<String>> mRationale;
    private Action<List<String>> mGranted;
    private Action<List<String>> mDenied;

    MRequest(Source source) {
        mSource = source;
    }

    @Override
    public PermissionRequest permission(String... permissions) {
        mPermissions = permissions;
        return this;
    }

    @Override
    public PermissionRequest rationale(Rationale<List<String>> listener) {
        mRationale = listener;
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
            onRequestResult();
            return;
        }
        if (mRationale != null) {
            List<String> refused = new ArrayList<>();
            for (String permission : denied) {
                if (mSource.isShowRationalePermission(permission)) {
                    refused.add(permission);
                }
            }
            if (!refused.isEmpty()) {
                mRationale.showRationale(mSource.getContext(), refused, this);
                return;
            }
        }
        execute();
    }

    @Override
    public void execute() {
        List<String> denied = mSource.getDeniedPermissions(mPermissions);
        mSource.requestPermissions(denied.toArray(new String[0]), this);
    }

    @Override
    public void cancel() {
        onRequestResult();
    }

    @Override
    public void onRequestResult() {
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
