/*
 * Handles H5 calls that open the QR scanner or the payment code. handleEvent saves the bridge
 * context, event and activity for later callbacks. For scanning it looks up ScanService and starts
 * a scan with one lazily created listener that forwards the scanned text to the page. For the
 * payment code, openPaycode shows a loading dialog and calls PayCodeService, whose callbacks
 * dismiss it. While the plugin is registered with H5ActivityResultManager (from onInitialize to
 * onRelease), a result with request code 234 and a successful login retries the payment code.
 */
package com.mobile.mbank.launcher.h5nebula.plugins;

import android.app.Dialog;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5CoreNode;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.activity.H5ActivityResultManager;
import com.alipay.mobile.nebula.activity.H5BaseActivity;
import com.alipay.mobile.nebula.activity.OnH5ActivityResult;
import com.alipay.mobile.nebula.config.H5PluginConfig;
import com.mobile.mbank.base.dialog.LoadingProgressDialog;
import com.mobile.mbank.common.api.service.PayCodeService;
import com.mobile.mbank.common.api.service.ScanService;
import com.mobile.mbank.launcher.utils.ScanBusinessUtil;

import java.util.ArrayList;
import java.util.List;

public class H5ScanApiPlugin extends H5SimplePlugin implements OnH5ActivityResult{

    /**
     * Action names handed to the event filter in onPrepare, matching the events declared in
     * getConfig.
     */
    private List<String> eventList = new ArrayList<>();
    /**
     * Overwritten on each event; the shared scan listener reads this field when it fires, so
     * results go to the most recent caller.
     */
    private H5BridgeContext bridgeContext;
    private H5Event event;
    /**
     * Host activity for the scanner, the skip dialog and the loading dialog.
     */
    private H5BaseActivity activity;
    /**
     * Created once and reused for every scan; its callbacks read the fields at call time rather
     * than captured copies.
     */
    private ScanService.ScanResultBackListener scanResultBackListener;
    /**
     * Non-null while a payment code request is open, so openPaycode only re-shows the dialog
     * instead of calling the service again.
     */
    Dialog progressDialog;

    public H5ScanApiPlugin() {
        eventList.add("openQRCodeScanner");
        eventList.add("openAR");
        eventList.add("openPayCode");
    }

    public static H5PluginConfig getConfig() {
        H5PluginConfig config = new H5PluginConfig();
        config.bundleName = "com-mobile-mbank-launcher-mobilebank";
        config.className = H5ScanApiPlugin.class.getName();
        config.scope = "page";

        config.setEvents("openQRCodeScanner");
        config.setEvents("openAR");
        config.setEvents("openPayCode");
        return config;
    }

    @Override
    public void onInitialize(H5CoreNode node) {
        super.onInitialize(node);
        H5ActivityResultManager.getInstance().put(this);
    }

    @Override
    public void onPrepare(H5EventFilter filter) {
        super.onPrepare(filter);
        filter.setEventsList(eventList);
    }

    @Override
    public void onRelease() {
        super.onRelease();
        H5ActivityResultManager.getInstance().remove(this);
        // A dialog still on screen is dismissed before the reference is dropped, so the next
        // openPaycode starts fresh.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    @Override
    public boolean interceptEvent(H5Event event, H5BridgeContext context) {
        return super.interceptEvent(event, context);
    }


    @Override
    public boolean handleEvent(H5Event h5Event, H5BridgeContext h5BridgeContext) {
        this.bridgeContext = h5BridgeContext;
        this.event = h5Event;
        this.activity = (H5BaseActivity) h5Event.getActivity();
        JSONObject json = new JSONObject();
        switch (h5Event.getAction()) {
            case "openQRCodeScanner":
                // The service is found by interface name; when it is absent, no scan starts and
                // the page gets no reply.
                final ScanService scanService = (ScanService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(ScanService.class.getName());
                if (scanService != null) {
                    if (scanResultBackListener == null) {
                        scanResultBackListener = new ScanService.ScanResultBackListener() {

                            @Override
                            public void onSuccess(String result) {
                                // Example: "ABC123" is sent straight to the page; text containing
                                // "http" first opens the skip dialog and is then sent as well.
                                if (!result.contains("http")) {
                                    bridgeContext.sendBridgeResult("data", result);
                                } else {
                                    // The dialog receives the service and this same listener along
                                    // with the text.
                                    ScanBusinessUtil.openSkipDialog(activity, result, scanService, scanResultBackListener);
                                    bridgeContext.sendBridgeResult("data", result);
                                }
                            }

                            @Override
                            public void onFail() {

                            }

                            @Override
                            public void onCancel() {

                            }
                        };
                    }
                    // Each call starts a new scan using the shared listener.
                    scanService.scanStart(activity, scanResultBackListener);
                }
                break;
            case "openAR":

                break;
            case "openPayCode":
                openPaycode();
                break;
            default:
                break;
        }
        return true;
    }

    private void openPaycode() {
        // An existing dialog means the previous request has not finished; it is shown again and
        // the service is not called a second time.
        if (progressDialog != null) {
            if (!progressDialog.isShowing())
                progressDialog.show();
        } else {
            // If the activity is missing or finishing, no dialog is created and nothing opens.
            if (activity != null && !activity.isFinishing()) {
                progressDialog = LoadingProgressDialog.create(activity, "请等待", false);
                progressDialog.show();

                PayCodeService payCodeService = (PayCodeService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                        .findServiceByInterface(PayCodeService.class.getName());
                if (payCodeService != null) {
                    payCodeService.openPayCode(activity, new PayCodeService.PayCodeCallBackListener() {
                        @Override
                        public void onFailed() {
                            dialogDismiss();
                        }

                        @Override
                        public void dialogDismiss() {
                            // Setting the field to null lets the next openPaycode build a new
                            // dialog and call the service again; onFailed and onFinish both end
                            // here.
                            if (progressDialog != null) {
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                progressDialog = null;
                            }
                        }

                        @Override
                        public void onFinish() {
                            dialogDismiss();
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onGetResult(int requestCode, int resultCode, Intent data) {
        // Only request code 234 with data is handled; the LOGIN extra must be true for the payment
        // code to open, and the result code is not checked.
        if (requestCode == 234 && data != null) {
            boolean isSuccess = data.getBooleanExtra("LOGIN", false);
            if (isSuccess) {
                openPaycode();
            }
        }
    }
}
