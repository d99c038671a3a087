/*
 * Opens the payment-code flow for a caller and reports back through a PayCodeCallBackListener.
 * openPayCode first sends a logged-out user to login. Otherwise it runs the Mp5443 request when
 * its card list holds entries, and with no entries it offers a dialog to add a card. A successful
 * response goes to openCradPay, which stores page data in AppCache and opens one of two H5 pages;
 * any failure goes to openFailDialog. The activity and listener fields are set on each openPayCode
 * call and read by both helpers, so the helpers act on whichever pair the latest call stored.
 */
package com.mobile.mbank.launcher.service;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.mobile.mbank.base.data.AppCache;
import com.mobile.mbank.base.dialog.BaseDialog;
import com.mobile.mbank.base.net.RpcTaskHelper;
import com.mobile.mbank.base.net.interfaces.IResponseCallback;
import com.mobile.mbank.base.utils.DeviceUtil;
import com.mobile.mbank.common.api.service.H5NebulaHeplerService;
import com.mobile.mbank.common.api.service.LoginService;
import com.mobile.mbank.common.api.service.PayCodeService;
import com.mobile.mbank.launcher.R;
import com.mobile.mbank.launcher.rpc.RpcRequestModel;
import com.mobile.mbank.launcher.rpc.model.Mp5443BodyResultBean;
import com.mobile.mbank.launcher.rpc.model.Mp5443ResultBean;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PayCodeServiceImpl extends PayCodeService {
    /**
     * Both fields stay null until the first openPayCode call and are overwritten by each later
     * one.
     */
    Activity activity = null;
    PayCodeService.PayCodeCallBackListener listener = null;

    @Override
    public void openPayCode(final Activity activity, final PayCodeService.PayCodeCallBackListener payCodeCallBackListener) {
        this.activity = activity;
        this.listener = payCodeCallBackListener;
        // When no user is logged in and a LoginService is found, login starts, the listener
        // dismisses its dialog and the flow stops; if the lookup returns null, the flow carries on
        // to the card list.
        if (!AppCache.getInstance().isLogin()) {
            LoginService loginService = (LoginService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(LoginService.class.getName());
            if (loginService != null) {
                loginService.loginStartForResult(activity);
                listener.dialogDismiss();
                return;
            }
        }
        //实体银行卡列表
        final List cardList = new ArrayList();
        // The request runs only when cardList holds entries and activity is non-null; a null or
        // empty list leads to the add-card dialog below instead.
        if (null != cardList && cardList.size() > 0) {
            if (activity != null) {
                RpcTaskHelper.getInstance().performTask(RpcRequestModel.getMp5443Request(activity), Mp5443ResultBean.class, new IResponseCallback<Mp5443ResultBean>() {
                    @Override
                    public void onResponse(Mp5443ResultBean response) {
                        // The response is ignored once the activity is finishing or no listener is
                        // set; otherwise the caller's dialog is dismissed first in every outcome.
                        if (listener != null && activity != null && !activity.isFinishing()) {
                            listener.dialogDismiss();
                            String msg = "请求失败";
                            if (response != null) {
                                // An errorCode of "0" counts as success; any other code shows the
                                // header's errorMsg, and a missing response or header keeps the
                                // default failure text.
                                if (response.header != null && response.header.errorCode.equals("0")) {
                                    openCradPay(response.body, cardList);
                                    return;
                                }
                                if (response.header != null) {
                                    msg = response.header.errorMsg;
                                }
                            }
                            openFailDialog(msg);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Transport failures ignore the incoming msg and show the default failure
                        // text.
                        if (listener != null && activity != null && !activity.isFinishing()) {
                            listener.dialogDismiss();
                            openFailDialog("请求失败");
                        }

                    }
                });
            }
        } else if (activity != null && null != activity && !activity.isFinishing() && listener != null) {
            // The right button opens the add-card H5 page and ends with onFinish; the left one
            // ends with onFailed.
            BaseDialog baseDialog = new BaseDialog.Builder(activity)
                    .setTitle("温馨提示")
                    .setContent("您尚无符合条件的卡片，请先添加")
                    .setRightButton("添加银行卡", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            H5NebulaHeplerService h5NebulaHeplerService = (H5NebulaHeplerService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().
                                    findServiceByInterface(H5NebulaHeplerService.class.getName());
                            h5NebulaHeplerService.startH5Page(activity, "/ynet_card/card/addCard.html", false);
                            dialog.dismiss();
                            listener.onFinish();
                        }
                    })
                    .setLeftButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            listener.onFailed();
                        }
                    })
                    .create();
            // Back presses and outside taps cannot close it, so the listener always hears one of
            // the two button outcomes.
            baseDialog.setCancelable(false);
            baseDialog.show();
        }


    }

    /**
     * 打开卡片展示
     */
    private void openCradPay(final Mp5443BodyResultBean body, final List cardList) {
        // With no live activity or no listener nothing runs, and the listener then gets neither
        // onFinish nor a failure.
        if (null != activity && !activity.isFinishing() && listener != null) {
            // stopFlag picks the page: "0" fills the response body itself with the card list,
            // device UUID and IP and opens the show page; any other value, null included, puts
            // just those three values in a map and opens the open page.
            if ("0".equals(body.stopFlag)) {
                // The stored JSON has the shape {key, data}, and its key equals the AppCache
                // storage key.
                JSONObject resMP5443 = new JSONObject();
                body.cardList = cardList;
                body.uuid = DeviceUtil.getUUID(activity);
                body.sourceIP = DeviceUtil.getIPAddress(activity);
                resMP5443.put("key", "__PAGE_RECEIPT_MENU_DATA__");
                resMP5443.put("data", body);
                try {
                    // The write comes before the page opens; a SQLException shows a toast and
                    // returns before startH5Page and onFinish, so the listener gets no callback.
                    AppCache.getInstance().putStorageData("__PAGE_RECEIPT_MENU_DATA__", com.alibaba.fastjson.JSONObject.toJSONString(resMP5443));
                } catch (SQLException ve) {
                    Toast.makeText(activity, "存储错误，请重试", Toast.LENGTH_LONG).show();
                    return;
                }
                H5NebulaHeplerService h5NebulaHeplerService = (H5NebulaHeplerService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                        .
                                findServiceByInterface(H5NebulaHeplerService.class.getName());
                h5NebulaHeplerService.startH5Page(activity, "/ynet_qrcode_scan/qrcode_scanning/paymentcode_show.html", false);
            } else {
                Map paramsdata = new HashMap();
                paramsdata.put("cardList", cardList);
                paramsdata.put("uuid", DeviceUtil.getUUID(activity));
                paramsdata.put("sourceIP", DeviceUtil.getIPAddress(activity));
                try {
                    JSONObject object = new JSONObject();
                    object.put("key", "__PAGE_RECEIPT_MENU_DATA__");
                    object.put("data", paramsdata);
                    AppCache.getInstance().putStorageData("__PAGE_RECEIPT_MENU_DATA__", com.alibaba.fastjson.JSONObject.toJSONString(object));
                } catch (SQLException ve) {
                    Toast.makeText(activity, "存储错误，请重试", Toast.LENGTH_LONG).show();
                    return;
                }
                H5NebulaHeplerService h5NebulaHeplerService = (H5NebulaHeplerService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().
                        findServiceByInterface(H5NebulaHeplerService.class.getName());
                h5NebulaHeplerService.startH5Page(activity, "/ynet_qrcode_scan/qrcode_scanning/paymentcode_open.html", false);
            }
            listener.onFinish();
        }

    }

    /**
     * Confirming dismisses the dialog and reports onFailed to the listener held in the field; the
     * dialog cannot be cancelled any other way.
     */
    private void openFailDialog(String msg) {
        BaseDialog baseDialog = new BaseDialog.Builder(activity).setTitle("提示").setContent(msg).setRightButton(R.string.confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                listener.onFailed();
            }
        }).create();
        baseDialog.setCancelable(false);
        baseDialog.show();
    }

    /**
     * Neither lifecycle hook does any setup or teardown; all state lives in the two fields set by
     * openPayCode.
     */
    @Override
    protected void onCreate(Bundle bundle) {

    }

    @Override
    protected void onDestroy(Bundle bundle) {

    }

}
