package com.mobile.mbank.launcher.rpc;

import android.content.Context;
import android.util.Base64;

import com.mobile.mbank.base.data.AppPreference;
import com.mobile.mbank.base.model.request.BaseRequest;
import com.mobile.mbank.base.utils.DeviceUtil;
import com.mobile.mbank.base.utils.WindowUtils;
import com.mobile.mbank.launcher.rpc.model.LoginReqBody;
import com.mobile.mbank.launcher.rpc.model.Mp5001Param;
import com.mobile.mbank.launcher.rpc.model.Mp5247Param;
import com.mobile.mbank.launcher.rpc.model.Mp5247RequestBody;
import com.mobile.mbank.launcher.rpc.request.Mp5001DoPostReq;
import com.mobile.mbank.launcher.rpc.request.Mp5247DoPostReq;

/**
 * 登录接口 model
 */
public final class LoginRpcRequestModel {

    /**
     * Builds the MP5001 login request. The casts assume Mp5001DoPostReq holds an Mp5001Param with
     * a LoginReqBody body; any other type throws ClassCastException. isWeekPass true sends
     * PwdValid "false". Both UTDID fields use Base64.DEFAULT, which appends a trailing newline.
     */
    public static BaseRequest getMp5001Request(Context context, String account, String apinPassword, String epinPassword, boolean isIdcard, boolean isWeekPass, String loginType) {

        // 4.1 创建请求对象
        Mp5001DoPostReq req = new Mp5001DoPostReq();
        // 4.2 填充请求内容
        // 交易特定数据放到body里面
        req.setOperationType("com.tellelio.MP5001");// Required
        ((Mp5001Param) req._requestBody).header.type = "J";
        ((Mp5001Param) req._requestBody).header.transCode = "MP5001";
        ((Mp5001Param) req._requestBody).header.UTDID = Base64.encodeToString(DeviceUtil.getUtdid(context).getBytes(), Base64.DEFAULT);

        ((LoginReqBody) ((Mp5001Param) req._requestBody).body).tranCode = "MB0001";// Required
        ((LoginReqBody) ((Mp5001Param) req._requestBody).body).srcChannel = "CS";
        ((LoginReqBody) ((Mp5001Param) req._requestBody).body).apinPassword = apinPassword;// Required
        ((LoginReqBody) ((Mp5001Param) req._requestBody).body).epinPassword = epinPassword;// Required
        ((LoginReqBody) ((Mp5001Param) req._requestBody).body).newFlag = "2";
        ((LoginReqBody) ((Mp5001Param) req._requestBody).body).isQueryTTAcct = "1";
        ((LoginReqBody) ((Mp5001Param) req._requestBody).body).terminalMachinInfo = DeviceUtil.getDeviceBrand() + " " + DeviceUtil.getSystemModel();
        ((LoginReqBody) ((Mp5001Param) req._requestBody).body).resolution = WindowUtils.getScreenHeight(context) + "";// Required
        ((LoginReqBody) ((Mp5001Param) req._requestBody).body).mobileType = "android";// Required
        ((LoginReqBody) ((Mp5001Param) req._requestBody).body).uuidVal = DeviceUtil.getUUID(context);
        ((LoginReqBody) ((Mp5001Param) req._requestBody).body).withdrawPwd = DeviceUtil.getUtdid(context);
        ((LoginReqBody) ((Mp5001Param) req._requestBody).body).logonType = loginType;
        ((LoginReqBody) ((Mp5001Param) req._requestBody).body).UTDID = Base64.encodeToString(DeviceUtil.getUtdid(context).getBytes(), Base64.DEFAULT);

        ((LoginReqBody) ((Mp5001Param) req._requestBody).body).mci_sendId = AppPreference.getInstance().getSharePreferences("push_token", "");
        ((LoginReqBody) ((Mp5001Param) req._requestBody).body).mpush_server = "1";
        ((LoginReqBody) ((Mp5001Param) req._requestBody).body).mpush_deliveryType = "1";
        ((LoginReqBody) ((Mp5001Param) req._requestBody).body).devicetoken = AppPreference.getInstance().getSharePreferences("push_token", "");
        ((LoginReqBody) ((Mp5001Param) req._requestBody).body).clientType = "AD";
        ((LoginReqBody) ((Mp5001Param) req._requestBody).body).version = DeviceUtil.getDeviceSystemVersion();
        ((LoginReqBody) ((Mp5001Param) req._requestBody).body).mediaType = DeviceUtil.getSystemModel();
        ((LoginReqBody) ((Mp5001Param) req._requestBody).body).brandName = DeviceUtil.getDeviceBrand();
        ((LoginReqBody) ((Mp5001Param) req._requestBody).body).PwdValid = isWeekPass?"false":"true";//传真假 复用弱密码标记
        ((LoginReqBody) ((Mp5001Param) req._requestBody).body).deviceCode = DeviceUtil.getIMEI(context);//设备号
        ((LoginReqBody) ((Mp5001Param) req._requestBody).body).deviceOS = "Android";
        ((LoginReqBody) ((Mp5001Param) req._requestBody).body).jyLogonFlag = "Y";
        // The account fills exactly one of mobileNo or pcertNo. Only the certificate path also
        // sets queryFlag to "1".
        if (!isIdcard) {
            ((LoginReqBody) ((Mp5001Param) req._requestBody).body).mobileNo = account;// 手机 must
        } else {
            ((LoginReqBody) ((Mp5001Param) req._requestBody).body).pcertNo = account;
            ((LoginReqBody) ((Mp5001Param) req._requestBody).body).queryFlag = "1";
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
        Mp5247DoPostReq req = new Mp5247DoPostReq();
        // 交易特定数据放到body里面
        req.setOperationType("com.tellelio."+transCode);// Required
        ((Mp5247Param) req._requestBody).header.mp_sId=mp_sId;// Required
        ((Mp5247Param) req._requestBody).header.type = "J";
        ((Mp5247Param) req._requestBody).header.transCode =transCode;

        ((Mp5247RequestBody) ((Mp5247Param) req._requestBody).body).srcChannel = "CS";
        ((Mp5247RequestBody) ((Mp5247Param) req._requestBody).body).channelId = "6";
        ((Mp5247RequestBody) ((Mp5247Param) req._requestBody).body).tranCode = transCode;
        ((Mp5247RequestBody) ((Mp5247Param) req._requestBody).body).currentMenuId = currentMenuId;

        return req;
    }
}
