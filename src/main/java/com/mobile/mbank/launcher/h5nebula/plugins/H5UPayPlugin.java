/*
 * Runs a UnionPay payment that an H5 page asks for with the gotoUnionpay bridge event. handleEvent
 * converts the page's txnAmt from yuan to fen and calls getPayTn. getPayTn asks the server
 * (GC11001) on a background task for a transaction number, order id and time, then hands the
 * outcome to mHandler. The handler answers the bridge with errorCode 0 or -1 and, on success,
 * starts the UnionPay control, whose result comes back through onGetResult. That method queries
 * the transaction status (GC11002) with the stored orderId and txnTime and relays it to the app as
 * a local broadcast, so the query uses whatever the last order request stored, or empty strings if
 * none got that far.
 */
package com.mobile.mbank.launcher.h5nebula.plugins;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.activity.H5ActivityResultManager;
import com.alipay.mobile.nebula.activity.OnH5ActivityResult;
import com.alipay.mobile.nebula.config.H5PluginConfig;
import com.mobile.mbank.base.utils.AppUtil;
import com.mobile.mbank.launcher.rpc.Userinfo_serviceClient;
import com.mobile.mbank.launcher.rpc.request.GC11001DoPostReq;
import com.mobile.mbank.launcher.rpc.request.GC11001RequestBody;
import com.mobile.mbank.launcher.rpc.request.GC11001RequestParam;
import com.mobile.mbank.launcher.rpc.request.GC11002DoPostReq;
import com.mobile.mbank.launcher.rpc.request.GC11002RequestBody;
import com.mobile.mbank.launcher.rpc.request.GC11002RequestParam;
import com.mobile.mbank.launcher.utils.PropertiesUtils;
import com.mobile.mbank.launcher.utils.ToastUtil;
import com.mobile.mbank.launcher.utils.Tools;
import com.mobile.mbank.launcher.utils.Util;
import com.unionpay.UPPayAssistEx;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 银联支付插件
 */
public class H5UPayPlugin extends H5SimplePlugin implements OnH5ActivityResult {

    /**
     * Bridge action name; the constructor's event list and getConfig both register it.
     */
    private static String H5_UPAY = "gotoUnionpay";
    private H5BridgeContext bridgeContext;
    private Activity mActivity;
    /**
     * Mode passed to UPPayAssistEx.startPay; the constructor replaces this default with "00" in
     * production or pre-production environments and keeps "01" otherwise.
     */
    private String mMode = "01";// 测试
    /**
     * Taken from the GC11001 response body; "0" marks a successful order request.
     */
    private String errorCode; //返回的code
    private String cstNo = "";
    /**
     * tn, orderId and txnTime are filled from the GC11001 response on a worker thread; orderId and
     * txnTime are sent back later in the GC11002 status query.
     */
    private String tn = "";
    private String orderId = "";
    private String txnTime = "";
    /**
     * Shown by handleEvent and dismissed either by mHandler or by the empty-amount branch.
     */
    private ProgressDialog mLoadingDialog = null;
    private List<String> eventList = new ArrayList<String>();

    public H5UPayPlugin() {
        eventList.add(H5_UPAY);
        if (PropertiesUtils.isPrd() || PropertiesUtils.isPrePrdEnvir()) {
            mMode = "00";//生产
        } else {
            mMode = "01";//测试
        }
    }
    /**
     * Registration record for the container: page scope, the single gotoUnionpay event, and the
     * bundle and class to load.
     */
    public static H5PluginConfig getConfig() {
        H5PluginConfig config = new H5PluginConfig();
        config.bundleName = "com-mobile-mbank-launcher-mobilebank";
        config.className = H5UPayPlugin.class.getName();
        config.scope = "page";
        // 监听一条消息
        config.setEvents(H5_UPAY);

        return config;
    }


    /**
     * Limits the events delivered to this instance to eventList, which holds only gotoUnionpay.
     */
    @Override
    public void onPrepare(H5EventFilter filter) {
        super.onPrepare(filter);
        filter.setEventsList(eventList);
    }

    /**
     * Stores the activity and bridge context in fields because the bridge reply is sent later from
     * mHandler, not from this call; it returns false only for other actions.
     */
    @Override
    public boolean handleEvent(H5Event event, H5BridgeContext context) {
        boolean isHandleEvent = true;
        String apiName = event.getAction();
        mActivity = event.getActivity();
        bridgeContext = context;
        String txnAmt1 = event.getParam().getString("txnAmt");
        // 元转分，四舍五入避免浮点误差
        String txnAmt = "";
        try {
            // Yuan to fen with rounding: "0.29" times 100 gives 28.999999999999996, rounded to 29;
            // "0.125" gives 12.5, rounded to 13. A missing or non-numeric amount throws inside
            // parseDouble, is caught, and leaves txnAmt empty.
            Number number = Math.round(Double.parseDouble(txnAmt1) * 100);
            int txnA = number.intValue();
            txnAmt = txnA + "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (apiName.equals(H5_UPAY)) {

            //开启子线程进行RPC访问服务器获取tn码
            mLoadingDialog = ProgressDialog.show(mActivity, "", "请稍候...", true);
            // Only an empty string stops here, so a failed parse never reaches the server; the
            // loading dialog is dismissed directly because mHandler will not be called.
            if (TextUtils.isEmpty(txnAmt)) {
                mLoadingDialog.dismiss();
                ToastUtil.getInstance(mActivity).showToast("缴费金额不能为空或0");
            } else {
                getPayTn(txnAmt);
            }

        } else {
            isHandleEvent = false;
        }
        return isHandleEvent;
    }

    private void saveFailedCount(Context con) {
        SharedPreferences pref = Util.getPref(con, cstNo);
        int count = Util.getCount(pref);
        Util.putCount(pref, count + 1);
    }

    /**
     * 获取交易Tn号
     */
    private void getPayTn(final String txnAmt) {
        //注册ActivityResult监听
        H5ActivityResultManager.getInstance().remove(H5UPayPlugin.this);
        // Removing before adding keeps a single registration when the page fires gotoUnionpay
        // again; registration comes before the network check, so it stays in place even when
        // offline.
        H5ActivityResultManager.getInstance().put(H5UPayPlugin.this);
        //网络连接判断
        if (AppUtil.isNetAvailable(mActivity, true)) {

        } else {
            // Offline: message -1 makes mHandler dismiss the loading dialog, reply errorCode -1
            // and show the retry alert.
            mHandler.sendEmptyMessage(-1);
            return;
        }

        LauncherApplicationAgent launcherApplicationAgent = LauncherApplicationAgent.getInstance();
        MicroApplicationContext microApplicationContext = launcherApplicationAgent.getMicroApplicationContext();

        TaskScheduleService taskScheduleService = (TaskScheduleService) microApplicationContext.findServiceByInterface(TaskScheduleService.class
                .getName());
        // postGC11001 returns its response synchronously, so it runs on the scheduler's parallel
        // pool and reports back only through mHandler.
        taskScheduleService.parallelExecute(new Runnable() {
            @Override
            public void run() {

                RpcService rpcService = (RpcService) LauncherApplicationAgent
                        .getInstance()
                        .getMicroApplicationContext()
                        .findServiceByInterface(RpcService.class.getName());
                Userinfo_serviceClient demoAppClient = rpcService.getRpcProxy(Userinfo_serviceClient.class);
                //-------请求参数实体的准备---------请求实体的配置-----------------------------------------
                GC11001DoPostReq gC11001DoPostReq = new GC11001DoPostReq();
                GC11001RequestParam gC11001RequestParam = new GC11001RequestParam();
                GC11001RequestBody gC11001RequestBody = new GC11001RequestBody();
                gC11001RequestBody.txnAmt = txnAmt;
                gC11001RequestParam.body = gC11001RequestBody;
                gC11001RequestParam.header = Tools.getCommonHeader();
                gC11001DoPostReq._requestBody = gC11001RequestParam;
                // The request body carries only the amount in fen plus the common header.
                String objectRes = demoAppClient.postGC11001(gC11001DoPostReq);
                try {
                    // An unparseable response or any missing key among body, tn, orderId, txnTime
                    // and errorCode throws and is sent as -1; fields read before the failure keep
                    // their new values.
                    org.json.JSONObject jsonObject = new org.json.JSONObject(objectRes);
                    org.json.JSONObject body = jsonObject.getJSONObject("body");
                    tn = body.getString("tn");
                    orderId = body.getString("orderId");
                    txnTime = body.getString("txnTime");
                    errorCode = body.getString("errorCode");
                    //通过Handler发送数据
                    Message childMsg = mHandler.obtainMessage();
                    // The tn travels in msg.obj so the handler can check that it is non-empty
                    // before starting payment.
                    childMsg.obj = tn;
                    if (errorCode.equals("0")) {
                        childMsg.what = 0;
                    } else {
                        childMsg.what = -1;
                    }
                    mHandler.sendMessage(childMsg);

                } catch (Exception e) {
                    e.printStackTrace();
                    mHandler.sendEmptyMessage(-1);
                }
            }
        });
    }

    private boolean verify(String msg, String sign64, String mode) {
        return true;
    }

    /**
     * Created without an explicit Looper, so callbacks run on the thread that constructed the
     * plugin; the worker thread posts here so that dialogs and the bridge are touched from that
     * thread.
     */
    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
            // This bridge reply only says whether a transaction number was obtained; the payment
            // outcome reaches the app later through sendBroadcastToH5.
            JSONObject params = new JSONObject();
            if (msg.what == 0){
                params.put("errorCode","0");
            }else {
                params.put("errorCode","-1");
            }
            if(bridgeContext!=null) {
                bridgeContext.sendBridgeResult(params);
            }

            // Payment is skipped on what -1 or an empty tn even when the server answered "0"; for
            // example errorCode "0" with tn "" still shows the alert.
            if (msg.what != 0 || msg.obj == null || ((String) msg.obj).length() == 0) {
                AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                builder.setTitle("错误提示");
                builder.setMessage("网络连接失败,请重试!");
                builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();

            } else {
                // The UnionPay control starts with the current mode, and its result arrives in
                // onGetResult through the registration made in getPayTn.
                tn = (String) msg.obj;
                //掉起银联进行支付
                UPPayAssistEx.startPay(mActivity, null, null, tn, mMode);

            }
            // Returning false lets Handler go on to its own handleMessage, which does nothing
            // here.
            return false;
        }
    });

    Bitmap bitmap = null;

    /***
     * 银联返回结果
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onGetResult(int requestCode, int resultCode, Intent data) {
        // Unregisters first, so the plugin waits for one payment result at a time; a null Intent
        // ends here with no status query and no dialog.
        H5ActivityResultManager.getInstance().remove(H5UPayPlugin.this);
        if (data == null) {
            return;
        }
        String msg = "";
        /*
         *  支付控件返回字符串:success、fail、cancel 分别代表支付成功，支付失败，支付取消
         */
        String str = data.getExtras().getString("pay_result");
        // Any value other than the three handled ones leaves msg empty, yet the status query and
        // dialog below still run.
        if (str.equalsIgnoreCase("success")) {
            if (data.hasExtra("result_data")) {
                String result = data.getExtras().getString("result_data");
                try {
                    org.json.JSONObject resultJson = new org.json.JSONObject(result);
                    String sign = resultJson.getString("sign");
                    String dataOrg = resultJson.getString("data");
                    verify(dataOrg, sign, mMode);
                } catch (JSONException e) {
                }
            }
            msg = "支付成功！";
        } else if (str.equalsIgnoreCase("fail")) {
            msg = "支付失败！";
        } else if (str.equalsIgnoreCase("cancel")) {
            msg = "用户取消了支付";
        }

        // The server status query runs for every non-null result, including fail and cancel, using
        // the orderId and txnTime saved by getPayTn.
        getGC11002Data();
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle("支付结果通知");
        builder.setMessage(msg);
        builder.setInverseBackgroundForced(true);
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Asks the server (GC11002) for the final status of the stored order and forwards its
     * txnResult; when offline it returns silently and no broadcast is sent.
     */
    private void getGC11002Data() {
        //网络连接判断
        if (AppUtil.isNetAvailable(mActivity, true)) {

        } else {
            return;
        }

        LauncherApplicationAgent launcherApplicationAgent = LauncherApplicationAgent.getInstance();
        MicroApplicationContext microApplicationContext = launcherApplicationAgent.getMicroApplicationContext();

        TaskScheduleService taskScheduleService = (TaskScheduleService) microApplicationContext.findServiceByInterface(TaskScheduleService.class
                .getName());
        taskScheduleService.parallelExecute(new Runnable() {
            @Override
            public void run() {

                RpcService rpcService = (RpcService) LauncherApplicationAgent
                        .getInstance()
                        .getMicroApplicationContext()
                        .findServiceByInterface(RpcService.class.getName());
                Userinfo_serviceClient demoAppClient = rpcService.getRpcProxy(Userinfo_serviceClient.class);
                //-------请求参数实体的准备---------请求实体的配置-----------------------------------------
                GC11002DoPostReq gC11002DoPostReq = new GC11002DoPostReq();
                GC11002RequestParam gC11002RequestParam = new GC11002RequestParam();
                GC11002RequestBody gC11002RequestBody = new GC11002RequestBody();
                gC11002RequestBody.txnTime = txnTime;
                gC11002RequestBody.orderId = orderId;
                gC11002RequestParam.body = gC11002RequestBody;
                gC11002RequestParam.header = Tools.getCommonHeader();
                gC11002DoPostReq._requestBody = gC11002RequestParam;
                // Blocking call on the worker thread; a malformed response or a missing txnResult
                // is caught below and nothing is broadcast.
                String resultData = demoAppClient.postGC11002(gC11002DoPostReq);
                Log.e("gc11002", resultData);
                try {
                    org.json.JSONObject jsonObject = new org.json.JSONObject(resultData);
                    org.json.JSONObject body = jsonObject.getJSONObject("body");
                    String txnResult = body.getString("txnResult");
                    com.alibaba.fastjson.JSONObject resultH5 = new com.alibaba.fastjson.JSONObject();
                    resultH5.put("result", txnResult);

                    sendBroadcastToH5(txnResult);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * A local broadcast stays inside the app process; action NEBULANOTIFY_paymentResult carries
     * the status string under the extra "result" for any receiver in the app listening for it.
     */
    private void sendBroadcastToH5(String result) {
        LoggerFactory.getTraceLogger().debug("", "sendBroadcastToH5");
        Intent broadCast = new Intent();
        broadCast.setAction("NEBULANOTIFY_paymentResult");
        broadCast.putExtra("result", result);
        LocalBroadcastManager mLocalBroadcastManager = LocalBroadcastManager.getInstance(mActivity);
        mLocalBroadcastManager.sendBroadcast(broadCast);
    }

}
