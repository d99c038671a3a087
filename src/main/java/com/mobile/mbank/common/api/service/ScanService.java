/*
 * Declares an abstract external service that starts scanning for an Activity, with no result path,
 * with a ScanResultBackListener, or as an Activity result under a caller-given request code.
 */
package com.mobile.mbank.common.api.service;

import android.app.Activity;

import com.alipay.mobile.framework.service.ext.ExternalService;

/**
 * 扫码调用类
 */

public abstract class ScanService extends ExternalService {



    public abstract void scanStart(Activity mContext);

    public abstract void scanStart(Activity mContext, ScanResultBackListener backListener);

    public abstract void scanStartForResult(Activity mContext, int requestCode);


    public interface ScanResultBackListener {

        void onSuccess(String result);

        void onCancel();

        void onFail();
    }

}
