package com.mobile.mbank.common.api.lbs;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;

import com.mobile.mbank.common.api.dialog.ConfirmDialog;

/**
 * Location permission check and the dialog that sends the user to the location settings.
 */
public class LocationUtil {

    /**
     * True when the app may read the location, precise or approximate.
     */
    public static boolean hasLocation(Activity activity) {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks to turn on location. "去设置" opens the system location settings and then tells
     * settingListener, "取消" tells cancelListener; both close the dialog.
     */
    public static void showAlertDialog(final Activity activity, final DialogInterface.OnClickListener settingListener,
                                       final DialogInterface.OnClickListener cancelListener) {
        ConfirmDialog dialog = new ConfirmDialog.Builder(activity)
                .setTitle("开启定位服务？")
                .setMessage("开启定位服务，便于我们根据您的具体位置提供精准数据")
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                        settingListener.onClick(dialog, which);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        cancelListener.onClick(dialog, which);
                    }
                }).build();
        dialog.show();
    }
}
