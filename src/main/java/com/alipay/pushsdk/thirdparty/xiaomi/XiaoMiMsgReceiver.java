/*
 * Receives Xiaomi push callbacks. Pass-through messages and notification clicks are handed on to
 * other handlers, and message arrivals are only logged. A successful register command result saves
 * the registration id and sends it to the app's own service, tagged with the Xiaomi channel value.
 */
package com.alipay.pushsdk.thirdparty.xiaomi;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

import com.alipay.pushsdk.data.PushOsType;
import com.alipay.pushsdk.thirdparty.ThirdPartyHelper;
import com.alipay.pushsdk.thirdparty.xiaomi.store.XiaoMiRegIdStore;
import com.alipay.pushsdk.util.log.LogUtil;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class XiaoMiMsgReceiver extends PushMessageReceiver {

    /**
     * Set from the first command argument when either onCommandResult or onReceiveRegisterResult
     * sees a successful register result. It lives only as long as this receiver instance.
     */
    private String mRegId;

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        log("onReceivePassThroughMessage is called. " + message.toString());
        // Pass-through payloads are logged and handed to PassThroughMessageHandler.
        PassThroughMessageHandler.handle(context, message);
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        log("onNotificationMessageClicked is called. " + message.toString());
        ThirdPartyHelper.init();
        ThirdPartyHelper.handleNotificationClick(context, message);
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        log("onNotificationMessageArrived is called. " + message.toString());
    }

    public static void log(String data) {
        LogUtil.d("XiaoMiMsgReceiver->" + data);
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        String mName = "onCommandResult:";
        if (context == null) {
            log(mName + "context is null");
            return;
        }
        if (message == null) {
            log(mName + "message is null");
            return;
        }
        log("onCommandResult is called. " + message.toString());
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // The registration id is the first argument. An absent or empty argument list leaves it
        // null.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String result;
        if ("register".equals(command)) {
            // Result code 0 is treated as success. Any other code only logs register_fail.
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;

                String curRegId = XiaoMiRegIdStore.getRegId(context);
                log("received regID:" + mRegId + " curRegid:" + curRegId);
                // The store is written only when the id differs from the saved one. The service is
                // started in either case.
                if (!mRegId.equals(curRegId)) {
                    XiaoMiRegIdStore.saveRegId(context, mRegId);
                }


                // The action is built from the package name: a package com.example.app gives
                // com.example.app.push.action.REGISTRATION_ID. setPackage and the package category
                // limit delivery to this app's own service.
                String action = context.getPackageName() + ".push.action.REGISTRATION_ID";
                Intent intent = new Intent(action);
                intent.setPackage(context.getPackageName());
                intent.putExtra("push_thirdpartytoken", mRegId);
                // The Xiaomi channel value travels with the token so the receiver of the intent
                // knows which vendor issued it.
                intent.putExtra("push_thirdchannel", PushOsType.XIAOMI.value());
                intent.addCategory(context.getPackageName());
                context.startService(intent);

                log("XiaoMiMsgReceiver startService with regId = " + mRegId + " action : " + intent.getAction());
                result = "register_success";
            } else {
                result = "register_fail";
            }
        } else {
            result = " other command:" + command;
        }
        log(result);
    }

    /**
     * Unlike onCommandResult, this method only records the id and logs; it neither saves the id
     * nor starts the service. For commands other than register, the message's reason is logged.
     */
    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        log("onReceiveRegisterResult is called. " + message.toString());
        StringBuilder infoBuilder = new StringBuilder();
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        if ("register".equals(command)) {
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;
                infoBuilder.append("register_success");
            } else {
                infoBuilder.append("register_fail");
            }
        } else {
            infoBuilder.append(message.getReason());
        }
        log(infoBuilder.toString());
    }

    @SuppressLint("SimpleDateFormat")
    public static String getSimpleDate() {
        // A new formatter is made on each call, so no SimpleDateFormat instance is shared between
        // threads. hh is the 12-hour clock, and the pattern has no AM/PM marker.
        SimpleDateFormat format = new SimpleDateFormat("MM-dd hh:mm:ss");
        return format.format(new Date());
    }
}
