// Stand-in for the mPaaS push SDK's ThirdPartyHelper: hands a message tapped on a third-party channel's notification to the app's push service.
package com.alipay.pushsdk.thirdparty;

import android.content.Context;

import com.alipay.pushsdk.content.AliPushRcvService;
import com.xiaomi.mipush.sdk.MiPushMessage;

public class ThirdPartyHelper {

    /**
     * Nothing to set up: the app's push service is found through its intent filter.
     */
    public static void init() {
    }

    public static void handleNotificationClick(Context context, MiPushMessage message) {
        context.startService(AliPushRcvService.messageIntent(context, message.getMessageId(), message.getContent(), true));
    }
}
