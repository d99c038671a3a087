/*
 * Supplies device and app details by handing each lookup to manifest, device, network or logging
 * utilities. The two lookups that depend on the log context catch any Throwable and fall back, so
 * a failure there does not escape those methods.
 */
package com.alipay.pushsdk.rpc.deviceinfo;

import alipay.yunpushcore.rpc.RPC;

import android.content.Context;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.pushsdk.util.AppUtil2;
import com.alipay.pushsdk.util.DeviceInfoUtil;

/**
 * 实际数据的提供者 <br>
 * 手机相关的信息
 */
public final class DeviceInfoProvider implements DeviceInfoHolder.DeviceInfoSource {
    @Override
    public final String getWorkspaceId(Context context) {
        return RPC.getKeyFromManifest(context, "workspaceId");
    }

    @Override
    public final String getModel() {
        return DeviceInfoUtil.getModel();
    }

    @Override
    public final String getImsi(Context context) {

        return DeviceInfoUtil.getInstance(context).getImsi();
    }

    @Override
    public final String getImei(Context context) {
        return DeviceInfoUtil.getInstance(context).getImei();
    }

    @Override
    public final String getAppVersion(Context context) {
        String productVersion;
        // Any Throwable from the log context leads to the version read through DeviceInfoUtil
        // instead. This includes a NullPointerException when getLogContext returns null.
        try {
            productVersion = LoggerFactory.getLogContext().getProductVersion();
        } catch (Throwable th) {
            th.printStackTrace();
            productVersion = DeviceInfoUtil.getInstance(context).getAppVersion();
        }
        return productVersion;
    }

    @Override
    public final String getConnectType(Context context) {
        // The result is turned into text with String.valueOf, because the interface returns every
        // value as a String.
        return String.valueOf(AppUtil2.getConnectType(context));
    }

    @Override
    public final String getAppId(Context context) {
        return RPC.appId(context);
    }

    @Override
    public final String getChannelId2() {
        String channelId;
        try {
            // If the log context cannot supply a channel, the literal "default" is reported as the
            // channel.
            channelId = LoggerFactory.getLogContext().getChannelId();
        } catch (Throwable th) {
            th.printStackTrace();
            channelId = "default";
        }
        return channelId;
    }
}
