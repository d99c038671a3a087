/*
 * Push SDK receiver service. It turns each incoming payload into a PushInfo, then either shows a
 * local notification or, for a click already handled by a third-party channel, opens the message
 * at once. It also forwards the message's params to the topmost H5 page. It stores the
 * registration id and any third-party token in static fields and in preferences. PushUtil then
 * uses those for binding and reporting. Notification ids come from a shared static counter, so
 * each shown notification gets its own id and PendingIntent.
 */
package com.mobile.mbank.common.api.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.pushsdk.content.AliPushRcvService;
import com.alipay.pushsdk.data.BDataBean;
import com.alipay.pushsdk.push.PushAppInfo;
import com.mobile.mbank.base.data.AppPreference;

/**
 * 消息推送服务
 */
public class PushService extends AliPushRcvService {

    /**
     * Log tag for the trace logger.
     */
    private static final String TAG = PushService.class.getSimpleName();
    /**
     * Incremented before each notification, so the first one uses id 911. The same value is the
     * PendingIntent request code, which stops later notifications from overwriting the extras of
     * earlier ones.
     */
    private static int noticeID = 910;
    // 安卓推送过来三方token
    public static String adToken = "";
    /**
     * Token from a third-party channel, set by handleActionThirdId; platform holds its channel
     * type.
     */
    public static String thirdToken = "";
    // 三方平台标识(小米，华为,fcm三种)
    public static int platform = 0;

    @Override
    protected void handleActionReceived(String key, String value, boolean clicked) {
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            LoggerFactory.getTraceLogger().debug(TAG, "handleActionReceived key:" + key + " value:" + value);
            handlePushMessage(value, clicked);
        }
    }


    /**
     * A value that BDataBean.create rejects (returns null) is ignored. Fields are read from the
     * "params" object of the JSON, passing the top-level object as the fallback. The message is
     * then shown or opened, and in every case sent to the H5 page. JSON parse errors are not
     * caught here.
     */
    public void handlePushMessage(String value, boolean isThirdCLick) throws JSONException {
        BDataBean bDataBean = BDataBean.create(value);
        if (null != bDataBean) {
            JSONObject data = JSONObject.parseObject(value);
            String id = H5Utils.getString(data, "id");
            JSONObject param = H5Utils.getJSONObject(data, "params", data);
            String pageId = H5Utils.getString(param, "pageid");
            String seqno = H5Utils.getString(param, "seqno");
            String msgType = H5Utils.getString(param, "msgtype");
            String state = H5Utils.getString(param, "state");
            String pushType = H5Utils.getString(param, "pushType");
            // Always empty in this method, so the MOBILE_PAY test below never matches and showing
            // depends only on the silent flag.
            String openType = ""; //不传从0直接改1
            String isTestMsg = H5Utils.getString(param, "testMessage");
            String mtt_linktype = H5Utils.getString(param, "mtt_linktype");
            String mtt_link = H5Utils.getString(param, "mtt_link");
            String msi_title = H5Utils.getString(param, "msi_title");
            String mth_trans_type = H5Utils.getString(param, "mth_trans_type");
            String testMessage = H5Utils.getString(param, "testMessage");
            String extra = H5Utils.getString(param, "extra");
            String mth_bigtype = H5Utils.getString(param, "mth_bigtype");
            String transferPlanNo = H5Utils.getString(param, "transferPlanNo");
            String msgId = "";
            // The message id prefers seqno, then pageid, else stays empty. For example, seqno
            // empty and pageid "P1" gives "P1".
            if (!TextUtils.isEmpty(seqno)) {
                msgId = seqno;
            } else if (!TextUtils.isEmpty(pageId)) {
                msgId = pageId;
            }

            PushInfo info = new PushInfo();

            info.title = bDataBean.getTitle();
            info.content = bDataBean.getContent();
            info.msgId = msgId;
            info.silent = bDataBean.isSilent();
            info.action = bDataBean.getAction();
            info.msgtype = msgType;
            info.url = bDataBean.getUrl();

            info.pageId = pageId;
            info.seqno = seqno;
            info.pushType = pushType;//返回 1=公告，2=升级，3=交易计划
            info.openType = openType; // 手机支付传人MobilePay。 不传0 =云支付 1=一网
            info.link = mtt_link;
            info.linktype = mtt_linktype;
            info.isTestMsg = isTestMsg;
            info.state = state; //已阅 1，未阅 0
            // Stored as a JSON string; handlePushWeb parses it back before sending.
            info.params = param.toJSONString();
            //云支付公告 id
            info.id = id;

            //测试
            info.msiTitle = msi_title;

            info.mthTransType = mth_trans_type;
            info.extra = extra;
            info.mthBigtype = mth_bigtype;
            info.testMessage = testMessage;

            info.transferPlanNo = transferPlanNo;


            // Silent messages are neither shown nor opened. A third-party click skips the
            // notification and goes straight to clickNotice, using the base context.
            if (!bDataBean.isSilent() || openType.equals(PushConfig.PushType.MOBILE_PAY)) { // 判断不是静默推送,要不就是云支付的不能静默推送
                if (isThirdCLick) {
                    PushUtil_.getInstance_(getBaseContext()).clickNotice(info);
                } else {
                    //前台显示通知
                    showNotification(info);
                }
            }
            //通知h5页面有推送信息
            handlePushWeb(info);

        }
    }

    /**
     * h5显示推送
     *
     * @param info
     */
    private void handlePushWeb(PushInfo info) {
        //发送
        H5Service h5Service = (H5Service) H5Utils.findServiceByInterface(H5Service.class.getName());
        // Only the top page receives the data; if no H5 page is open, nothing is sent.
        H5Page h5Page = h5Service.getTopH5Page();
        if (h5Page != null) {
            // Delivered to the web side under the event name "tuisong", with the parsed params as
            // payload.
            h5Page.getBridge().sendDataWarpToWeb("tuisong", JSONObject.parseObject(info.params), null);
        }
    }


    @Override
    protected void handleActionId(String registrationId) {
        //设置token
        PushAppInfo pushAppInfo = new PushAppInfo(getApplicationContext());
        pushAppInfo.setAppToken(registrationId);
        LoggerFactory.getTraceLogger().debug(TAG, "registrationId = " + registrationId);
        AppPreference.getInstance().setSharedPreferences(PushConfig.PUSH_TOKEN, registrationId);
        adToken = registrationId;

    }


    @Override
    protected void handleActionThirdId(String thirdToken, int thirdType) { // 0小米 1华为
        // Kept only in static fields, so the values are lost when the process restarts until the
        // SDK reports them again.
        PushService.thirdToken = thirdToken;
        PushService.platform = thirdType;
        LoggerFactory.getTraceLogger().debug(TAG, "handleActionThirdId thirdToken:" + thirdToken + " thirdType:" + thirdType);
    }

    /**
     * 自定义显示通知
     */
    public void showNotification(PushInfo pushInfo) {
        // A null message is ignored. Any exception while building or posting is logged, and no
        // notification is shown.
        if (pushInfo != null) {
            noticeID++;
            try {
                // On API levels below 16 nothing is shown, but noticeID has already been
                // incremented.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    Intent notiIntent = new Intent(getBaseContext(), PushNotificationReceiver.class);
                    notiIntent.setAction("YNET");
                    notiIntent.putExtra("bean", pushInfo);
                    // FLAG_UPDATE_CURRENT with the unique noticeID replaces the extras only for an
                    // intent with the same request code.
                    PendingIntent broadcast = PendingIntent.getBroadcast(getBaseContext(), noticeID, notiIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                    Notification.Builder builder = new Notification.Builder(getBaseContext());
                    ApplicationInfo appInfo = getApplicationInfo();
                    // Icons are found by resource name; a missing drawable gives id 0 and no large
                    // bitmap.
                    int resID = getResources().getIdentifier("ic_icon", "drawable", appInfo.packageName);
                    int resIDLarge = getResources().getIdentifier("ic_icon_large", "drawable", appInfo.packageName);
                    Bitmap btm = BitmapFactory.decodeResource(getResources(), resIDLarge);

                    if (pushInfo.customSmallPushType == null) {
                        pushInfo.customSmallPushType = "";
                    }
                    // A switch on a null openType throws NullPointerException, which the catch
                    // below logs. Both branches do nothing.
                    switch (pushInfo.openType) {
                        case PushConfig.PushType.MOBILE_PAY: //手机支付
                            break;
                        default:
                            break;
                    }

                    String content = pushInfo.content;
                    if (TextUtils.isEmpty(pushInfo.title)) {
                        // An empty title is replaced with a fixed bank name on the PushInfo object
                        // itself.
                        pushInfo.title = "示例银行";
                    }
                    String title = pushInfo.title;
                    // DEFAULT_ALL applies the default sound, vibration and lights. Auto-cancel
                    // removes the notification once it is tapped.
                    builder.setDefaults(Notification.DEFAULT_ALL)
                            .setSmallIcon(resID)
                            .setContentTitle(title)
                            .setContentText(content)
                            .setContentIntent(broadcast)
                            .setLargeIcon(btm)
                            .setAutoCancel(true);
                    NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    Notification build = builder.build();
                    // Posted under noticeID, so a later message gets a new entry instead of
                    // replacing this one.
                    if (notificationManager != null) {
                        notificationManager.notify(noticeID, build);
                    }
                }
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error(TAG, e);
            }
        }
    }
}
