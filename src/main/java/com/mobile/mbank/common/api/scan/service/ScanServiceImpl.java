/*
 * Launches ToolsCaptureActivity from the caller's activity in one of three ways: as a plain start,
 * after handing a result listener to the capture activity, or for a result under the caller's
 * request code. The create and destroy hooks do nothing.
 */
package com.mobile.mbank.common.api.scan.service;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.mobile.mbank.common.api.scan.activity.ToolsCaptureActivity;
import com.mobile.mbank.common.api.service.ScanService;

public class ScanServiceImpl extends ScanService{

    @Override
    protected void onCreate(Bundle paramBundle) {

    }

    @Override
    protected void onDestroy(Bundle paramBundle) {

    }

    @Override
    public void scanStart(Activity activity) {
        activity.startActivity(new Intent(activity, ToolsCaptureActivity.class));
    }

    @Override
    public void scanStart(Activity activity,
                          ScanResultBackListener scanResultBackListener) {
        // The listener goes through a static setter on the capture activity rather than through
        // the Intent, so it must be set before the activity starts.
        ToolsCaptureActivity.setScanResultBackListener(scanResultBackListener);
        activity.startActivity(new Intent(activity, ToolsCaptureActivity.class));
    }

    @Override
    public void scanStartForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ToolsCaptureActivity.class), requestCode);
    }

}
