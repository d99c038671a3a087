/*
 * Declares an abstract external service that opens the payment code for an Activity.
 */
package com.mobile.mbank.common.api.service;

import android.app.Activity;

import com.alipay.mobile.framework.service.ext.ExternalService;

/**
 * 付款码
 */

public abstract class PayCodeService extends ExternalService {

    public abstract void openPayCode(Activity mContext, PayCodeCallBackListener listener);


    /**
     * A listener passed to openPayCode gets three separate callbacks, so an implementation handles
     * each one on its own.
     */
    public interface PayCodeCallBackListener {
        //扫码后的支付结果
        void onFinish();

        //付款码对话框消失回调
        void dialogDismiss();

        //付款码展示失败，如网络异常
        void onFailed();
    }

}
