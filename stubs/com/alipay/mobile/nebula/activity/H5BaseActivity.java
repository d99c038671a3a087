// Stand-in for the Nebula H5 container's H5BaseActivity (part of the mPaaS host): the base of the activities that host H5 pages; routes permission answers to a callback.
package com.alipay.mobile.nebula.activity;

import android.app.Activity;
import android.util.SparseArray;

import com.alipay.mobile.framework.permission.RequestPermissionsResultCallback;

public class H5BaseActivity extends Activity {

    private final SparseArray<RequestPermissionsResultCallback> permissionCallbacks = new SparseArray<>();

    /**
     * The answer to this request goes to callback.
     */
    public void requestPermissions(String[] permissions, int requestCode, RequestPermissionsResultCallback callback) {
        permissionCallbacks.put(requestCode, callback);
        requestPermissions(permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        RequestPermissionsResultCallback callback = permissionCallbacks.get(requestCode);
        permissionCallbacks.remove(requestCode);
        if (callback != null) {
            callback.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
