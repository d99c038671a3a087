// Stand-in for the mPaaS push SDK's AliPushRcvService: the app's push service; turns the intents of the push channels into its handleAction* calls.
package com.alipay.pushsdk.content;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.alipay.pushsdk.push.PushAppInfo;
import com.alipay.pushsdk.rpc.report.ReportClient;

/**
 * Intents are addressed to the app's own package with the action
 * {@code <package>.push.action.REGISTRATION_ID} (the delivery token in "push_token", or a
 * third-party channel's token in "push_thirdpartytoken" with the channel in "push_thirdchannel")
 * or {@code <package>.push.action.MESSAGE_RCVD} (a message).
 */
public abstract class AliPushRcvService extends Service {

    public static final String ACTION_REGISTRATION_ID = ".push.action.REGISTRATION_ID";
    public static final String ACTION_MESSAGE = ".push.action.MESSAGE_RCVD";
    public static final String EXTRA_TOKEN = "push_token";
    private static final String EXTRA_THIRD_TOKEN = "push_thirdpartytoken";
    private static final String EXTRA_THIRD_CHANNEL = "push_thirdchannel";
    private static final String EXTRA_KEY = "push_msg_key";
    private static final String EXTRA_VALUE = "push_msg_value";
    private static final String EXTRA_CLICKED = "push_clicked";

    /**
     * The intent that hands a message to the app's push service; clicked says the user already
     * tapped it on a third-party channel's notification.
     */
    public static Intent messageIntent(Context context, String key, String value, boolean clicked) {
        return intent(context, ACTION_MESSAGE).putExtra(EXTRA_KEY, key).putExtra(EXTRA_VALUE, value)
                .putExtra(EXTRA_CLICKED, clicked);
    }

    public static Intent intent(Context context, String action) {
        String pkg = context.getPackageName();
        return new Intent(pkg + action).setPackage(pkg).addCategory(pkg);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent == null ? null : intent.getAction();
        if ((getPackageName() + ACTION_MESSAGE).equals(action)) {
            handleActionReceived(intent.getStringExtra(EXTRA_KEY), intent.getStringExtra(EXTRA_VALUE),
                    intent.getBooleanExtra(EXTRA_CLICKED, false));
        } else if ((getPackageName() + ACTION_REGISTRATION_ID).equals(action)) {
            String thirdToken = intent.getStringExtra(EXTRA_THIRD_TOKEN);
            if (thirdToken == null) {
                handleActionId(intent.getStringExtra(EXTRA_TOKEN));
            } else {
                int channel = intent.getIntExtra(EXTRA_THIRD_CHANNEL, -1);
                handleActionThirdId(thirdToken, channel);
                // The push server ties the channel's token to this device's delivery token.
                ReportClient.getInstance().report(this, new PushAppInfo(this).getAppToken(), channel, thirdToken);
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    protected abstract void handleActionReceived(String key, String value, boolean clicked);

    protected abstract void handleActionId(String registrationId);

    protected abstract void handleActionThirdId(String thirdToken, int thirdType);
}
