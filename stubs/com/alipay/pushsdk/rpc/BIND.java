// Stand-in for the mPaaS push SDK's BIND: ties the device's delivery token to a user on the push server, or unties it.
package com.alipay.pushsdk.rpc;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;

import alipay.yunpushcore.rpc.RPC;
import alipay.yunpushcore.rpc.ResultPbPB;

public class BIND {

    public ResultPbPB bind(Context context, String userId, String deliveryToken) {
        return RPC.send("bind", request(context, userId, deliveryToken));
    }

    public ResultPbPB unBind(Context context, String userId, String deliveryToken) {
        return RPC.send("unbind", request(context, userId, deliveryToken));
    }

    private static JSONObject request(Context context, String userId, String deliveryToken) {
        JSONObject request = new JSONObject();
        request.put("appId", RPC.appId(context));
        request.put("userId", userId);
        request.put("deliveryToken", deliveryToken);
        return request;
    }
}
