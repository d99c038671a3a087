// Stand-in for the mPaaS push SDK's AliPushInterface: starts push; the push server (which can't be had) issues the device's delivery token.
package com.alipay.pushsdk;

import android.content.Context;

import com.alipay.pushsdk.content.AliPushRcvService;
import com.alipay.pushsdk.push.PushAppInfo;

import java.util.UUID;

public class AliPushInterface {

    /**
     * The token is made once per install and handed to the app's push service on every start,
     * as the push server does after the connection is up. The app id only names the app on the
     * mPaaS console.
     */
    public static void initPush(Context context, String appId) {
        String token = new PushAppInfo(context).getAppToken();
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
        }
        context.startService(AliPushRcvService.intent(context, AliPushRcvService.ACTION_REGISTRATION_ID)
                .putExtra(AliPushRcvService.EXTRA_TOKEN, token));
    }
}
