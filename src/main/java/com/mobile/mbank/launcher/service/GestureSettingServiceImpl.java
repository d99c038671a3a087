package com.mobile.mbank.launcher.service;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.mobile.mbank.common.api.service.GestureSettingService;
import com.mobile.mbank.launcher.activity.login.MyGestureCreateActivity_;

/**
 * Opens the gesture set-up for the page's "set gesture" (LoginPlugin reads request 135); coming
 * from the setting, the screen answers "result" and closes.
 */
public class GestureSettingServiceImpl extends GestureSettingService {

    private static final int REQUEST_SET_GESTURE = 135;

    @Override
    protected void onCreate(Bundle params) {
    }

    @Override
    protected void onDestroy(Bundle params) {
    }

    @Override
    public void setGestureForResult(Activity activity) {
        Intent intent = new Intent(activity, MyGestureCreateActivity_.class);
        intent.putExtra("where_from", "gesture_setting_isopen");
        activity.startActivityForResult(intent, REQUEST_SET_GESTURE);
    }
}
