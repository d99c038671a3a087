/*
 * Builds a report for the push server. report() gathers app, device and channel details through
 * DeviceInfoHolder.provider and adds the caller's delivery token and third-party channel data. It
 * then hands the filled ReporterBean to the ReportExecutor and returns that executor's ResultBean
 * as is. Every lookup runs on the calling thread at the time of each call, so nothing is cached
 * between reports. Callers reach the client through a lazily created singleton.
 */
package com.alipay.pushsdk.rpc.report;

import android.content.Context;

import com.alipay.pushsdk.push.connection.ConnectionInfo;
import com.alipay.pushsdk.rpc.deviceinfo.DeviceInfoHolder;

/**
 * 上报的客户端 <br>
 * 作为上层代码与Reporter的中转
 */
public class ReportClient {
    /**
     * 默认使用上报的实现类
     */
    private ReportExecutor reporter = new ReporterImpl();

    /**
     * 单例对象
     */
    public static volatile ReportClient instance = null;

    /**
     * 上报的真正实现
     */
    public interface ReportExecutor {
        /**
         * 上报的数据对象 <br>
         * ResultPbPB收敛为内部vo: ResultBean
         *
         * @param context       上下文
         * @param reporterBean 上报的数据
         * @return 上报的结果
         */
        ResultBean report2(Context context, ReporterBean reporterBean);
    }

    /**
     * Double-checked locking. The volatile field lets most calls skip the lock, and the second
     * null check inside the lock stops two threads that both saw null from each creating a client.
     */
    public static ReportClient getInstance() {
        if (null == instance) {
            synchronized (ReportClient.class) {
                if (null == instance) {
                    instance = new ReportClient();
                }
            }
        }
        return instance;
    }

    /**
     * thirdChannel is autoboxed into the bean's Integer field. The delivery token and the
     * third-party device token are stored exactly as given, null included.
     */
    public final ResultBean report(Context context, String deliveryToken, final int thirdChannel, final String thirdChannelDeviceToken) {
        ReporterBean reporterBean = new ReporterBean();

        reporterBean.setChannel(getChannel())
                .setAppVersion(getAppVersion(context))
                .setAppId(getAppId(context))
                .setConnectType(getConnectType(context))
                .setDeliveryToken(deliveryToken)
                .setImei(getImei(context))
                .setImsi(getImsi(context))
                .setModel(getModel())
                .setOsType(getOsType())
                .setThirdChannel(thirdChannel)
                .setThirdChannelDeviceToken(thirdChannelDeviceToken)
                .setPushVersion(getPushVersion())
                .setWorkspaceId(getWorkspaceId(context));

        // The executor is fixed at ReporterImpl when the client is built and nothing in this class
        // replaces it, so every report goes through it.
        return reporter.report2(context, reporterBean);
    }

    private static String getPushVersion() {
        return ConnectionInfo.getPushVersion();
    }

    private static String getWorkspaceId(Context context) {
        return DeviceInfoHolder.provider.getWorkspaceId(context);
    }

    /**
     * A fixed value, so every report built here carries osType 1.
     */
    private static int getOsType() {
        return 1;
    }

    private static String  getModel() {
        return DeviceInfoHolder.provider.getModel();
    }

    private static String getImsi(Context context) {
        return DeviceInfoHolder.provider.getImsi(context);
    }

    private static String getImei(Context context) {
        return DeviceInfoHolder.provider.getImei(context);
    }

    private static String getAppVersion(Context context) {
        return DeviceInfoHolder.provider.getAppVersion(context);
    }

    private static String getConnectType(Context context) {
        return DeviceInfoHolder.provider.getConnectType(context);
    }

    private static String getAppId(Context context) {
        return DeviceInfoHolder.provider.getAppId(context);
    }

    private static String getChannel() {
        return DeviceInfoHolder.provider.getChannelId2();
    }

}
