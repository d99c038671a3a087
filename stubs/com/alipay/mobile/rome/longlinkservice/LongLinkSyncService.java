// Stand-in for the mPaaS framework's LongLinkSyncService (the host program's sync service): this host has no sync server, so no message arrives for a business's callback.
package com.alipay.mobile.rome.longlinkservice;

import android.content.Context;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;

public class LongLinkSyncService {
    private static final String TAG = "LongLinkSyncService";
    private static final LongLinkSyncService INSTANCE = new LongLinkSyncService();

    private volatile String userId;

    public static LongLinkSyncService getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        LoggerFactory.getTraceLogger().debug(TAG, "initialize");
    }

    public void updateUserInfo(String userId, String sessionId) {
        this.userId = userId;
    }

    public void registerBiz(String biz, ISyncCallback callback) {
    }

    public void unregisterBiz(String biz) {
    }

    public void appToForeground() {
        LoggerFactory.getTraceLogger().debug(TAG, "foreground, user " + userId);
    }

    public void reportMsgReceived(SyncMessage message) {
        LoggerFactory.getTraceLogger().debug(TAG, "received " + message.biz);
    }
}
