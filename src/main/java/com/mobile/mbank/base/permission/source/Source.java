package com.mobile.mbank.base.permission.source;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;

import com.mobile.mbank.base.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity a permission request is made from. The system dialog is asked for through a
 * window-less fragment added to the activity, which receives the answer.
 */
public class Source {

    private static final String FRAGMENT_TAG = "com.mobile.mbank.base.permission.request";
    private static final int REQUEST_CODE = 0x7e1;

    private final Activity mActivity;

    public Source(Activity activity) {
        mActivity = activity;
    }

    public Context getContext() {
        return mActivity;
    }

    /**
     * The permissions of the list that are not granted, in their order.
     */
    public List<String> getDeniedPermissions(String... permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (!AndPermission.hasPermissions(mActivity, permission)) {
                denied.add(permission);
            }
        }
        return denied;
    }

    /**
     * True when the user refused the permission before without choosing "don't ask again".
     */
    public boolean isShowRationalePermission(String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(mActivity, permission);
    }

    /**
     * Shows the system dialog for the permissions; callback runs on the main thread once the user
     * has answered.
     */
    public void requestPermissions(String[] permissions, Callback callback) {
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = permissions;
        fragment.callback = callback;
        mActivity.getFragmentManager().beginTransaction().add(fragment, FRAGMENT_TAG)
                .commitAllowingStateLoss();
    }

    public interface Callback {
        void onRequestResult();
    }

    /**
     * Kept across configuration changes so the answer still reaches the callback.
     */
    public static class RequestFragment extends Fragment {
        private String[] permissions;
        private Callback callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setRetainInstance(true);
            if (callback == null) {
                // Restored after the process was killed: no one waits for this answer any more.
                remove();
                return;
            }
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            remove();
            callback.onRequestResult();
        }

        private void remove() {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
