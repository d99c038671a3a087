// Stand-in for the mPaaS push SDK's REPORTER: reports a third-party channel token with the device's info to the push server.
package com.alipay.pushsdk.rpc;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.alipay.pushsdk.rpc.deviceinfo.DeviceInfoHolder;

import alipay.yunpushcore.rpc.RPC;
import alipay.yunpushcore.rpc.ResultPbPB;

public class REPORTER {

    public ResultPbPB report(Context context, String deliveryToken, Integer thirdChannel, String thirdChannelDeviceToken) {
        DeviceInfoHolder.DeviceInfoSource device = DeviceInfoHolder.provider;
        JSONObject request = new JSONObject();
        request.put("appId", device.getAppId(context));
        request.put("workspaceId", device.getWorkspaceId(context));
        request.put("deliveryToken", deliveryToken);
        request.put("imei", device.getImei(context));
        request.put("imsi", device.getImsi(context));
        request.put("appVersion", device.getAppVersion(context));
        request.put("connectType", device.getConnectType(context));
        request.put("model", device.getModel());
        request.put("channel", device.getChannelId2());
        request.put("thirdChannel", thirdChannel);
        request.put("thirdChannelDeviceToken", thirdChannelDeviceToken);
        return RPC.send("report", request);
    }
}
