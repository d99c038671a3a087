/*
 * Connects to the Huawei push service and requests a push token once the connection is up.
 * connect() builds an API client that calls back into this object. onConnected() then starts a
 * dedicated HandlerThread and posts one message, and the handler on that thread runs
 * requestToken(). requestToken() blocks on the token request and logs whether it succeeded. The
 * client, worker thread and handler live in fields, and the thread and handler are replaced on
 * every onConnected.
 */
package com.alipay.pushsdk.thirdparty.huawei;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.alipay.pushsdk.thirdparty.ThirdPartyChecker;
import com.alipay.pushsdk.thirdparty.ThirdPartyPush;
import com.alipay.pushsdk.util.log.LogUtil;
import com.huawei.hms.api.ConnectionResult;
import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.client.ApiClient;
import com.huawei.hms.support.api.client.PendingResult;
import com.huawei.hms.support.api.push.HuaweiPush;
import com.huawei.hms.support.api.push.TokenResult;

import java.lang.ref.WeakReference;

public final class HuaweiThirdPush implements ThirdPartyPush, HuaweiApiClient.ConnectionCallbacks,
        HuaweiApiClient.OnConnectionFailedListener {

    private Context context;
    private HuaweiApiClient apiClient;

    private HandlerThread workerThread;
    private Handler handler;

    @Override
    public final void connect(Context context) {
        this.context = context;
        //create client for three party
        apiClient = new HuaweiApiClient.Builder(context)
                .addApi(HuaweiPush.PUSH_API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this).build();
        // The result of connecting is delivered later through the callbacks registered above,
        // onConnected or onConnectionFailed.
        if (!apiClient.isConnected()) {
            apiClient.connect();
        }
    }

    private void requestToken() {
        logTokenResult(apiClient);
    }

    /* 添加token到handler中的事件中，切换当前线程为worker线程 */
    private void sendTokenMessage() {
        Message message = Message.obtain();
        message.what = HuaweiHandler.MESSAGE_REQUEST_TOKEN;
        handler.sendMessage(message);
    }

    private static void logTokenResult(HuaweiApiClient hmsClient) {
        boolean fetched = fetchToken(hmsClient);
        log("token is success will deliver to receiver token=" + fetched);
    }

    private void initWorkerThread() {
        // Any earlier worker is stopped first, so repeated onConnected calls leave neither older
        // threads running nor older token requests queued.
        releaseWorkerThread();
        workerThread = new HandlerThread("huawei-pushworker");
        workerThread.start();
        // handler 执行线程为workerThread
        handler = new HuaweiHandler(workerThread.getLooper(), this);
    }

    private void releaseWorkerThread() {
        if (handler != null) {
            handler.removeMessages(HuaweiHandler.MESSAGE_REQUEST_TOKEN);
        }
        if (workerThread != null) {
            // quit() discards any messages still queued. The fields are not cleared because
            // initWorkerThread reassigns them right after.
            workerThread.quit();
        }
    }

    private static boolean isTokenSuccess(final TokenResult result) {
        boolean success = false;
        if (result != null
                && result.getTokenRes() != null
                && result.getTokenRes().getRetCode() == 0) {
            success = true;
            log("token is success,token will deliver to receiver");
        }
        return success;
    }

    private static void log(String msg) {
        LogUtil.e(msg);
    }

    private static boolean fetchToken(ApiClient client) {
        boolean isFetchSuccess = false;
        if (client != null && client.isConnected()) {
            PendingResult<TokenResult> token = HuaweiPush.HuaweiPushApi.getToken(client);
            // await() blocks until the service answers, which is why the request runs on the
            // worker thread rather than inside the connection callback.
            TokenResult tokenResult = token.await();
            isFetchSuccess = isTokenSuccess(tokenResult);
        } else {
            log("client is no prepared");
        }
        return isFetchSuccess;
    }

    @Override
    public final void onConnected() {
        log("huawei client onConnected");
        initWorkerThread();
        sendTokenMessage();
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        // Only logged. Nothing here reconnects or stops the worker thread.
        log("huawei client onConnectionSuspended");
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        if (connectionResult != null) {
            log("huawei client onConnectionFailed" + connectionResult.getErrorCode());
        } else {
            log("huawei client onConnectionFailed");
        }
    }

    public static boolean isAvailable(Context context) {
        return ThirdPartyChecker.isAvailable(context);
    }

    /**
     * Each call returns a new, unconnected instance, and nothing starts until the caller calls
     * connect.
     */
    public final static ThirdPartyPush create() {
        log("create huawei push instance");
        return new HuaweiThirdPush();
    }

    private static final class HuaweiHandler extends Handler {

        public static final int MESSAGE_REQUEST_TOKEN = 1;
        /**
         * A weak reference, so a queued message does not keep the push object reachable.
         * notifyClient drops the message if the object has been collected.
         */
        private WeakReference<HuaweiThirdPush> thirdPushRef;

        public HuaweiHandler(Looper looper, HuaweiThirdPush helper) {
            //指定handler message执行线程为调用参数的线程
            super(looper);
            thirdPushRef = new WeakReference<HuaweiThirdPush>(helper);
        }

        @Override
        public final void dispatchMessage(Message msg) {
            // The base dispatch runs first and does nothing extra, since handleMessage is not
            // overridden. The what code is then matched here.
            super.dispatchMessage(msg);
            switch (msg.what) {
                case MESSAGE_REQUEST_TOKEN:
                    notifyClient();
                    break;
                default:
                    break;
            }
        }

        private void notifyClient() {
            final HuaweiThirdPush thirdPush = thirdPushRef.get();
            if (thirdPush == null) {
                return;
            }
            // ！！！该方法在工作线程中调用
            thirdPush.requestToken();
        }
    }
}
