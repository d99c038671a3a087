/*
 * Handles the tap on a notification built by PushService.showNotification. It takes the message
 * from the "bean" extra and passes it to PushUtil.clickNotice; it does nothing when the extra is
 * missing.
 */
package com.mobile.mbank.common.api.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 点击消息栏后
 */
public class PushNotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The key "bean" must match the key used in PushService.showNotification.
        PushInfo bean = intent.getParcelableExtra("bean");
        if (bean != null) {
            PushUtil_.getInstance_(context).clickNotice(bean);
        }

    }
}
