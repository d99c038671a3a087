/*
 * Checks and requests Android runtime permissions for Activities and Fragments. Below Android 6.0,
 * it works out grant results itself and posts them to the main thread through
 * onRequestPermissionsResult. That lets callers handle both API ranges in one callback. Camera,
 * phone-number and device-ID checks try the guarded call directly and treat an exception as a
 * denial. checkPermissionlowVersion supplies the pre-6.0 results, opening the camera for CAMERA
 * and asking PackageManager for everything else.
 */
package com.mobile.mbank.launcher.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class PermissionsUtil {

    /**
     * Distinct request codes, so that onRequestPermissionsResult can tell which request a result
     * belongs to.
     */
    public static final int REQUEST_CODE_ASK_PERMISSIONS = 110;
    public static final int REQUEST_CODE_ASK_PERMISSIONS_BACK = 111;
    public static final int REQUEST_CODE_ASK_PERMISSIONS_FRONT = 112;
    public static final int REQUEST_CODE_ASK_PERMISSIONS_SMS = 113;

    public static boolean checkPermission(Activity act, String permission) {
        if (ContextCompat.checkSelfPermission(act, permission) != PackageManager.PERMISSION_GRANTED) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Adds the permission to the list when it is not granted. Returns false only when it is
     * missing and shouldShowRequestPermissionRationale is false; it returns true when the
     * permission is granted or a rationale should be shown.
     */
    public static boolean addPermission(Activity act, List<String> permissionsList, String permission) {
        if (ContextCompat.checkSelfPermission(act, permission) != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(permission);
            if (!ActivityCompat.shouldShowRequestPermissionRationale(act, permission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Requests the permissions rather than checking them; null or empty arrays make no request.
     */
    public static void hasPermissions(Activity act, String[] requestPermission, int action) {
        if (requestPermission != null && requestPermission.length > 0) {
            ActivityCompat.requestPermissions(act, requestPermission, action);
        }
    }

    /**
     * 通过打开Camera的方式判断是否已经授权权限
     */
    public static boolean hasCameraPermissions() {
        // Opening camera 0 succeeds only when access is allowed and the device has that camera.
        // The camera is released at once, including when setDisplayOrientation throws.
        boolean canUse = false;
        Camera mCamera = null;
        try {
            mCamera = Camera.open(0);
            if (mCamera != null) {
                mCamera.setDisplayOrientation(90);
                mCamera.release();
                canUse = true;
            }
        } catch (Exception e) {
            if (mCamera != null) {
                mCamera.release();
            }
            canUse = false;
        }
        return canUse;
    }

    /**
     * 通过获取手机号的方式判断是否已经授权权限
     */
    public static boolean hasReadPhoneStatePermissions(Context ct) {
        // True unless getLine1Number throws. The returned number is ignored, so a null number
        // still counts as allowed.
        boolean canUse = true;
        TelephonyManager phoneMgr = (TelephonyManager) ct.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            //允许的话可以获取到手机号
            phoneMgr.getLine1Number();
        } catch (Exception e) {
            canUse = false;
        }
        return canUse;
    }

    /**
     * 通过获取手机imei号的方式判断是否已经授权权限
     */
    public static boolean hasReadDeviceIdPermissions(Context ct) {
        // A null or empty device ID counts as denied, as does any exception.
        boolean canUse = true;
        TelephonyManager phoneMgr = (TelephonyManager) ct.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            String deviceId = phoneMgr.getDeviceId();
            if (TextUtils.isEmpty(deviceId)) {
                canUse = false;
            }
        } catch (Exception e) {
            canUse = false;
        }
        return canUse;
    }

    /**
     * 适用于Activity
     * 兼容6.0/6.0之前的权限检查申请
     */
    public static void checkAndRequestPermissions(@NonNull final Activity activity, @NonNull final String[] permissions, final int requestCode) {
        // On 6.0 and above, the system shows the request and delivers the result. Below 6.0, the
        // results are computed in a posted Runnable so they arrive asynchronously, after this
        // method returns, as with a real request. Nothing is delivered if the activity does not
        // implement the callback interface.
        final int[] grantResults = new int[permissions.length];
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        } else {
            if (activity instanceof ActivityCompat.OnRequestPermissionsResultCallback) {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        for (int i = 0, len = permissions.length; i < len; i++) {
                            grantResults[i] = checkPermissionlowVersion(activity, permissions[i]);
                        }
                        ((ActivityCompat.OnRequestPermissionsResultCallback) activity).onRequestPermissionsResult(requestCode, permissions, grantResults);
                    }
                });
            }
        }
    }

    /**
     * 兼容6.0/6.0之前的权限检查申请
     * 适用于Fragment，要调用申请
     * fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
     * 方法，调用的activity需要继承 ActivityCompat.OnRequestPermissionsResultCallback
     */
    public static void checkAndRequestPermissions(@NonNull final Fragment fragment, @NonNull final String[] permissions, final int requestCode) {
        // On 6.0 and above, only the missing permissions are requested, so the result arrays the
        // system later delivers cover just that subset. When everything is already granted, the
        // fragment's callback runs synchronously with the full arrays. Below 6.0, the hosting
        // activity must implement the callback interface, but the results go to the fragment.
        final int[] grantResults = new int[permissions.length];
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissionsList = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                if (!checkPermission(fragment.getActivity(), permissions[i])) {
                    permissionsList.add(new String(permissions[i]));
                    grantResults[i] = PackageManager.PERMISSION_DENIED;
                } else {
                    grantResults[i] = PackageManager.PERMISSION_GRANTED;
                }
            }
            if (permissionsList.size() > 0) {
                fragment.requestPermissions(permissionsList.toArray(new String[permissionsList.size()]), requestCode);
            } else {
                fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        } else {
            if (fragment.getActivity() instanceof ActivityCompat.OnRequestPermissionsResultCallback) {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        for (int i = 0, len = permissions.length; i < len; i++) {
                            grantResults[i] = checkPermissionlowVersion(fragment.getActivity(), permissions[i]);
                        }
                        fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
                    }
                });
            }
        }
    }

    /**
     * A null activity yields denied. CAMERA is tested by opening the device, and other permissions
     * use PackageManager.checkPermission for this package.
     */
    public static int checkPermissionlowVersion(Activity act, String permission) {
        int re = PackageManager.PERMISSION_DENIED;
        if (act == null) {
            return re;
        }
        PackageManager pkm = act.getPackageManager();
        String packageName = act.getPackageName();
        if (permission.equals(Manifest.permission.CAMERA)) {
            re = hasCameraPermissions() ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        } else {
            re = pkm.checkPermission(permission, packageName);
        }
        return re;
    }
}
