// Stand-in for the mPaaS framework's LongLinkSyncService (the host program's sync service): hands messages to the callback of their business; this host has no sync server, so messages come from a test through receive.
package com.alipay.mobile.rome.longlinkservice;

import android.content.Context;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class LongLinkSyncService {
    private static final String TAG = "LongLinkSyncService";
    private static final LongLinkSyncService INSTANCE = new LongLinkSyncService();

    private final Map<String, ISyncCallback> callbacks = new ConcurrentHashMap<>();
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

    /**
     * A business has one callback; registering again replaces it.
     */
    public void registerBiz(String biz, ISyncCallback callback) {
        callbacks.put(biz, callback);
    }

    public void appToForeground() {
        LoggerFactory.getTraceLogger().debug(TAG, "foreground, user " + userId);
    }

    /**
     * A message arriving for its business; it is dropped when no callback is registered for it.
     */
    public void receive(SyncMessage message) {
        ISyncCallback callback = callbacks.get(message.biz);
        if (callback != null) {
            callback.onReceiveMessage(message);
        }
    }

    public void reportMsgReceived(SyncMessage message) {
        LoggerFactory.getTraceLogger().debug(TAG, "received " + message.biz);
    }
}
