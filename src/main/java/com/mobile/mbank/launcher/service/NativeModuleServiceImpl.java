package com.mobile.mbank.launcher.service;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.mobile.mbank.common.api.service.NativeModuleHeplerService;
import com.mobile.mbank.common.api.service.ScanService;
import com.mobile.mbank.launcher.utils.ScanBusinessUtil;

public class NativeModuleServiceImpl extends NativeModuleHeplerService {

    private ScanService.ScanResultBackListener scanResultBackListener;

    private Context scanContext;

    @Override
    protected void onCreate(Bundle arguments) {

    }

    @Override
    protected void onDestroy(Bundle arguments) {

    }

    @Override
    public void startNativeModule(final Context context, String pageUrl,boolean needLogin) {

        // Matching uses contains, so any URL holding the substring anywhere matches. A null
        // pageUrl throws a NullPointerException.
        if(pageUrl.contains("app://scan")){

            final ScanService scanService = (ScanService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().
                    findServiceByInterface(ScanService.class.getName());

            // If no ScanService is registered, the scan request is silently ignored.
            if(scanService != null){

                // Created once and reused afterwards. It keeps the scanService captured on the
                // first call and uses the context of the latest call.
                scanContext = context;
                if(scanResultBackListener == null){

                    scanResultBackListener = new ScanService.ScanResultBackListener(){

                        @Override
                        public void onSuccess(String result) {

                            // A result with no "http" anywhere in it is treated as invalid. Any
                            // result containing "http" goes to the skip dialog together with the
                            // raw result.
                            if(!result.contains("http")){

                                // scanContext is cast to Activity, so callers must pass an
                                // Activity. The service and the listener itself are passed on to
                                // the dialog helper.
                                ScanBusinessUtil.openInvalidDialog((Activity) scanContext,scanService,scanResultBackListener);
                            }else {

                                ScanBusinessUtil.openSkipDialog((Activity)scanContext,result,scanService,scanResultBackListener);
                            }
                        }

                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onFail() {

                        }
                    } ;
                }
                // The passed context is cast to Activity here as well, so a non-Activity context
                // throws a ClassCastException.
                scanService.scanStart((Activity) context,scanResultBackListener);
            }
        }else if(pageUrl.contains("app://home")){

        } else if(pageUrl.contains("app://finance")){

        }else if(pageUrl.contains("app://live")){

        }else if(pageUrl.contains("app://mine")){

        }
    }
}
