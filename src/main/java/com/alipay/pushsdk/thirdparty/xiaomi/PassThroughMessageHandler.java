package com.alipay.pushsdk.thirdparty.xiaomi;

import android.content.Context;

import com.alipay.pushsdk.content.AliPushRcvService;
import com.xiaomi.mipush.sdk.MiPushMessage;

/**
 * Hands a MiPush pass-through message to the app's push service, which shows it as its own
 * notification.
 */
public class PassThroughMessageHandler {

    public static void handle(Context context, MiPushMessage message) {
        context.startService(AliPushRcvService.messageIntent(context, message.getMessageId(), message.getContent(), false));
    }
}
