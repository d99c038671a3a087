/*
 * Static factories that assemble request objects by filling their nested _requestBody.header and
 * _requestBody.body fields and setting an operation type under com.tellelio. getMp5001Request
 * gathers credentials, device, screen and push-token data for login. getMp5247Request builds a
 * minimal header and body pair for a transaction code chosen by the caller. Neither keeps state,
 * so each call returns a fresh request.
 */
package com.mobile.mbank.launcher.rpc;

import android.content.Context;
import android.util.Base64;

import com.mobile.mbank.base.data.AppPreference;
import com.mobile.mbank.base.model.request.BaseRequest;
import com.mobile.mbank.base.utils.DeviceUtil;
import com.mobile.mbank.base.utils.WindowUtils;
import com.mobile.mbank.launcher.rpc.request.Mp5001DoPostReq;
import com.mobile.mbank.launcher.rpc.request.Mp5247DoPostReq;

/**
 * 登录接口 model
 */
public final class LoginRpcRequestModel {

    /**
     * Builds the MP5001 login request. isWeekPass true sends PwdValid "false". Both UTDID fields
     * use Base64.DEFAULT, which appends a trailing newline.
     */
    public static BaseRequest getMp5001Request(Context context, String account, String apinPassword, String epinPassword, boolean isIdcard, boolean isWeekPass, String loginType) {

        // 4.1 创建请求对象
        Mp5001DoPostReq req = new Mp5001DoPostReq();
        // 4.2 填充请求内容
        // 交易特定数据放到body里面
        req.setOperationType("com.tellelio.MP5001");// Required
        req._requestBody.header.type = "J";
        req._requestBody.header.transCode = "MP5001";
        // The UTDID is read from DeviceUtil three times: Base64-encoded for the header and the
        // body, and raw for withdrawPwd; getBytes uses the platform default charset, which is
        // UTF-8 on Android.
        req._requestBody.header.UTDID = Base64.encodeToString(DeviceUtil.getUtdid(context).getBytes(), Base64.DEFAULT);

        req._requestBody.body.tranCode = "MB0001";// Required
        req._requestBody.body.srcChannel = "CS";
        req._requestBody.body.apinPassword = apinPassword;// Required
        req._requestBody.body.epinPassword = epinPassword;// Required
        req._requestBody.body.newFlag = "2";
        req._requestBody.body.isQueryTTAcct = "1";
        req._requestBody.body.terminalMachinInfo = DeviceUtil.getDeviceBrand() + " " + DeviceUtil.getSystemModel();
        // resolution holds only the screen height in pixels, as a decimal string, e.g. a height of
        // 1920 gives "1920".
        req._requestBody.body.resolution = WindowUtils.getScreenHeight(context) + "";// Required
        req._requestBody.body.mobileType = "android";// Required
        req._requestBody.body.uuidVal = DeviceUtil.getUUID(context);
        req._requestBody.body.withdrawPwd = DeviceUtil.getUtdid(context);
        req._requestBody.body.logonType = loginType;
        req._requestBody.body.UTDID = Base64.encodeToString(DeviceUtil.getUtdid(context).getBytes(), Base64.DEFAULT);

        // mci_sendId and devicetoken both take the saved push_token preference and fall back to an
        // empty string when none is stored.
        req._requestBody.body.mci_sendId = AppPreference.getInstance().getSharePreferences("push_token", "");
        req._requestBody.body.mpush_server = "1";
        req._requestBody.body.mpush_deliveryType = "1";
        req._requestBody.body.devicetoken = AppPreference.getInstance().getSharePreferences("push_token", "");
        req._requestBody.body.clientType = "AD";
        req._requestBody.body.version = DeviceUtil.getDeviceSystemVersion();
        req._requestBody.body.mediaType = DeviceUtil.getSystemModel();
        req._requestBody.body.brandName = DeviceUtil.getDeviceBrand();
        req._requestBody.body.PwdValid = isWeekPass?"false":"true";//传真假 复用弱密码标记
        req._requestBody.body.deviceCode = DeviceUtil.getIMEI(context);//设备号
        req._requestBody.body.deviceOS = "Android";
        req._requestBody.body.jyLogonFlag = "Y";
        // isIdcard picks the account field: false sends account as mobileNo; true sends it as
        // pcertNo and adds queryFlag 1, leaving mobileNo unset.
        if (!isIdcard) {
            req._requestBody.body.mobileNo = account;// 手机 must
        } else {
            req._requestBody.body.pcertNo = account;
            req._requestBody.body.queryFlag = "1";
        }
        return req;
    }


    /**
     * Builds a request for any transaction code. The operation type becomes com.tellelio plus
     * transCode, so MP5247 gives com.tellelio.MP5247, which also routes the call through the
     * interceptor's com.tellelio handling. transCode is copied into header.transCode and body.tranCode
     * too.
     */
    public static Mp5247DoPostReq getMp5247Request(String mp_sId,String transCode,String currentMenuId) {
        // mp_sId goes only into the header; the body carries the fixed srcChannel CS and channelId
        // 6 plus the menu id, and a null transCode yields the operation type com.tellelio.null.
        Mp5247DoPostReq req = new Mp5247DoPostReq();
        // 交易特定数据放到body里面
        req.setOperationType("com.tellelio."+transCode);// Required
        req._requestBody.header.mp_sId=mp_sId;// Required
        req._requestBody.header.type = "J";
        req._requestBody.header.transCode =transCode;

        req._requestBody.body.srcChannel = "CS";
        req._requestBody.body.channelId = "6";
        req._requestBody.body.tranCode = transCode;
        req._requestBody.body.currentMenuId = currentMenuId;

        return req;
    }
}
