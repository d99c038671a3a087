/*
 * Handles the follow-up to a QR scan. One dialog reports an invalid code and offers a rescan;
 * another shows the scanned text and either opens it or rescans. Opening finds services through
 * the launcher's micro-application context: a link whose query has a non-empty flowno and
 * ewmtype=true opens a local order page for that flow number, and anything else is loaded as an
 * online H5 page. A rescan calls ScanService again with the caller's listener, so the new result
 * goes through the same handling.
 */
package com.mobile.mbank.launcher.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.mobile.mbank.base.dialog.BaseDialog;
import com.mobile.mbank.base.utils.UrlUtils;
import com.mobile.mbank.common.api.service.H5BusinessService;
import com.mobile.mbank.common.api.service.H5NebulaHeplerService;
import com.mobile.mbank.common.api.service.ScanService;

import java.util.Map;

public class ScanBusinessUtil {

    /**
     * Looked up on the first "enter link" click and then reused by later dialogs.
     */
    private static H5NebulaHeplerService h5Service_offline = null;

    /**
     * 跳转在线网页
     */
    public static void startOnline(String maScanResult){
        // The scanned string is passed on unchanged as the "url" parameter.
        Bundle params = new Bundle();
        params.putString("url", maScanResult);

        H5Bundle bundle = new H5Bundle();
        bundle.setParams(params);

        // The service is looked up again on every call rather than cached like h5Service_offline.
        H5BusinessService h5BusinessService = (H5BusinessService)LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(H5BusinessService.class
            .getName());

        h5BusinessService.startH5Online(params);
    }

    /**
     *调用二维码无效弹窗，并重新扫描
     */
    public static void openInvalidDialog(final Activity act,final ScanService scanService,final ScanService.ScanResultBackListener scanResultBackListener){
        // The background-hide listener is empty, so closing the dialog that way triggers no
        // further action.
        BaseDialog baseDialog = new BaseDialog.Builder(act).setTitle("提示").setContent("无效扫描码")
            .setClickBgToHide("1").setClicBgToHideListener(new BaseDialog.OnClickBgToHideListener() {
                @Override
                public void onClickToHide() {
                }
            }).setRightButton("重新扫描",new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Starts a new scan with the same listener before dismissing this dialog.
                    scanService.scanStart(act, scanResultBackListener);
                    dialog.dismiss();
                }
            }).create();
        // Lets the user cancel this dialog, for example with the back key.
        baseDialog.setCancelable(true);
        baseDialog.show();
    }

    /**
     * 显示扫描结果，询问是否继续跳转的dialog
     */
    public static void openSkipDialog(final Activity act,final String oriStr,final ScanService scanService,final ScanService.ScanResultBackListener scanResultBackListener){
        BaseDialog baseDialog = new BaseDialog.Builder(act).setTitle("提示").setContent(oriStr)
            .setClickBgToHide("1").setClicBgToHideListener(new BaseDialog.OnClickBgToHideListener() {
                @Override
                public void onClickToHide() {
                }
            }).setRightButton("进入链接", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (h5Service_offline == null) {
                        h5Service_offline = (H5NebulaHeplerService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(H5NebulaHeplerService.class.getName());
                    }
                    // The query parameters are parsed from the scanned text, and the keys are
                    // looked up here in lower case.
                    Map<String,String> map = UrlUtils.URLRequest(oriStr);
                    // Both conditions must hold. For example, "?flowno=A1&ewmtype=true" opens the
                    // order page with flowNo=A1, while the same link with ewmtype=false, or with
                    // no flowno, goes to startOnline.
                    if(!TextUtils.isEmpty(map.get("flowno")) && "true".equals(map.get("ewmtype"))){
                        h5Service_offline.startH5Page(act,
                            String.format("/ynet_qrcode_scan/qrcode_scanning/qrcodeOrder.html?flowNo=%1$s",map.get("flowno")),
                            false);
                        dialog.dismiss();
                    }else{
                        startOnline(oriStr);
                        dialog.dismiss();
                    }

                }
            }).setLeftButton("重新扫描", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    scanService.scanStart(act, scanResultBackListener);
                    dialog.dismiss();
                }
            }).create();
        baseDialog.show();
    }
}
