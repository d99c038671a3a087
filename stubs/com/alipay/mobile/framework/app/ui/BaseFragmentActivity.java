// Stand-in for the mPaaS framework's BaseFragmentActivity (the host program): a FragmentActivity that routes the answer to a permission request to the callback given with it.
package com.alipay.mobile.framework.app.ui;

import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.util.SparseArray;

import com.alipay.mobile.framework.permission.RequestPermissionsResultCallback;

public class BaseFragmentActivity extends FragmentActivity {
    private final SparseArray<RequestPermissionsResultCallback> permissionCallbacks = new SparseArray<>();

    public void requestPermissions(String[] permissions, int requestCode, RequestPermissionsResultCallback callback) {
        permissionCallbacks.put(requestCode, callback);
        ActivityCompat.requestPermissions(this, permissions, requestCode);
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
