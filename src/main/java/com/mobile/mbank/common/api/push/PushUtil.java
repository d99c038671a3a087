/*
 * Push helper bean that binds or unbinds a user to the push token and reports third-party tokens.
 * It also handles notification clicks. Each RPC runs as a Runnable on the framework's RPC
 * executor, so callers return at once, and results or RpcExceptions are only logged. Instances
 * come from the generated PushUtil_.getInstance_(context), as PushService and
 * PushNotificationReceiver use it. That context is the one injected here.
 */
package com.mobile.mbank.common.api.push;

import alipay.yunpushcore.rpc.ResultPbPB;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.pushsdk.rpc.BIND;
import com.alipay.pushsdk.rpc.REPORTER;
import com.mobile.mbank.common.api.service.H5NebulaHeplerService;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

/**
 * AndroidAnnotations generates PushUtil_ from this class and injects the root context.
 */
@EBean
public class PushUtil {

    private static final String TAG = PushUtil.class.getSimpleName();
    /**
     * Injected by the generated subclass; it is used for RPC calls and to start activities.
     */
    @RootContext
    Context context; // context

    /**
     * 取消授权，解除关联
     *
     * @param userId
     * @param adToken
     */
    public void unBind(final String userId, final String adToken) {
        // Nothing is sent if either argument is null. Other failures besides RpcException are not
        // caught in the runnable.
        if (userId != null && adToken != null) {
            final Runnable runnable = new Runnable() {
                public void run() {
                    try {
                        BIND action = new BIND();
                        ResultPbPB resultPb = action.unBind(context, userId, adToken);
                        LoggerFactory.getTraceLogger().debug(TAG, "unBind code:" + resultPb.code + " status:" + resultPb.success + " msg:" + resultPb.message);
                    } catch (RpcException e) {
                        LoggerFactory.getTraceLogger().error(TAG, e);
                    }
                }
            };
            getTaskScheduleService().acquireExecutor(TaskScheduleService.ScheduleType.RPC).execute(runnable);
        }
    }

    /**
     * 授权，关联
     *
     * @param userId
     * @param adToken
     */
    public void bind(final String userId, final String adToken) {
        // Same pattern as unBind: both arguments must be non-null, and the call runs on the RPC
        // executor.
        if (userId != null && adToken != null) {
            final Runnable runnable = new Runnable() {
                public void run() {
                    try {
                        BIND action = new BIND();
                        ResultPbPB resultPb = action.bind(context, userId, adToken);
                        LoggerFactory.getTraceLogger().debug(TAG, "bind code:" + resultPb.code + " status:" + resultPb.success + " msg:" + resultPb.message);
                    } catch (RpcException e) {
                        LoggerFactory.getTraceLogger().error(TAG, e);
                    }
                }
            };
            getTaskScheduleService().acquireExecutor(TaskScheduleService.ScheduleType.RPC).execute(runnable);
        }
    }

    /**
     * 上传三方token
     *
     * @param adToken
     * @param thirdToken
     * @param thirdType  0-xiaomi 1-huawei
     */
    public void report(final String adToken, final String thirdToken, final int thirdType) {
        // No null check here, unlike bind and unBind; the arguments go to REPORTER as given.
        final Runnable runnable = new Runnable() {
            public void run() {
                try {
                    REPORTER action = new REPORTER();
                    ResultPbPB resultPb = action.report(context, adToken, thirdType, thirdToken);
                    LoggerFactory.getTraceLogger().debug(TAG, "report code:" + resultPb.code + " status:" + resultPb.success + " msg:" + resultPb.message);
                } catch (RpcException e) {
                    LoggerFactory.getTraceLogger().error(TAG, e);
                }
            }
        };
        getTaskScheduleService().acquireExecutor(TaskScheduleService.ScheduleType.RPC).execute(runnable);
    }

    /**
     * 点击已读
     *
     * @param info
     */
    public void clickNotice(PushInfo info) {
        // Null messages and messages whose msgtype equals MOBILE_PAY are not opened.
        if (info != null && !PushConfig.PushType.MOBILE_PAY.equals(info.msgtype)) { // 手机支付类消息不跳转
            sendMessage(info);
        }
    }

    public void sendMessage(PushInfo info) {
        if (info != null) {
            // NEW_TASK is needed because the context may come from a service or receiver rather
            // than an activity. The message itself is not put into the intent.
            Intent intent = new Intent(context, TransparentForPushJumpActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }


    /**
     * 获取任务计划服务
     *
     * @return
     */

    public TaskScheduleService getTaskScheduleService() {
        // Looked up on each call through the launcher's micro-application context.
        return (TaskScheduleService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(
                TaskScheduleService.class.getName());

    }

    /**
     * Does nothing if the message or its openType is null. An exception while reading the top
     * activity is swallowed.
     */
    public void pushNoticeJump(PushInfo pushInfo) {
        if (pushInfo != null && pushInfo.openType != null) {
            Activity activity = null;
            try {
                activity = (Activity) LauncherApplicationAgent.getInstance().getMicroApplicationContext().getTopActivity().get();
            } catch (Exception e) {
            }
        }
    }

    private void startH5Page(Activity activity, String localUrl, boolean isLogin) {
        // An empty URL or a missing H5NebulaHeplerService means nothing is opened.
        if (!TextUtils.isEmpty(localUrl)) {
            H5NebulaHeplerService h5Service = (H5NebulaHeplerService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(
                    H5NebulaHeplerService.class.getName());
            if (h5Service != null) {
                h5Service.startH5Page(activity, localUrl, isLogin);
            }
        }
    }
}
