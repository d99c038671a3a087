/*
 * Defines the lookup contract for the device and app details that go into a report, and holds the
 * current implementation in a static field.
 */
package com.alipay.pushsdk.rpc.deviceinfo;

import android.content.Context;

/**
 * 管理SDK相关的数据
 */
public final class DeviceInfoHolder {

    public interface DeviceInfoSource {
        String getWorkspaceId(Context context);
        String getModel();

        String getImsi(Context context);

        String getImei(Context context);

        String getAppVersion(Context context);

        String getConnectType(Context context);

        String getAppId(Context context);

        String getChannelId2();
    }

    /**
     * Public and mutable. ReportClient reads it on every lookup, so assigning a replacement
     * changes where all later reports get their values.
     */
    public static DeviceInfoSource provider = new DeviceInfoProvider();
}
