/*
 * Turns a ReporterBean into a call on the REPORTER RPC helper and converts the protobuf result
 * into a ResultBean.
 */
package com.alipay.pushsdk.rpc.report;

import alipay.yunpushcore.rpc.ResultPbPB;

import android.content.Context;

import com.alipay.pushsdk.rpc.REPORTER;

/**
 * Reporter封装类 <br>
 * 用于上报data transfer object收拢
 */
public final class ReporterImpl implements ReportClient.ReportExecutor {

    @Override
    public final ResultBean report2(Context context, ReporterBean reporterBean) {
        // A new REPORTER is created for each report. It receives only the delivery token and the
        // two third-channel fields from the bean.
        REPORTER reporter = new REPORTER();
        ResultPbPB report = reporter.report(context, reporterBean.getDeliveryToken(),
                reporterBean.thirdChannel,
                reporterBean.thirdChannelDeviceToken
        );
        return new ResultBean().setCode(report.code).setMessage(report.message).setSuccess(report.success);
    }
}
