// Stand-in for the mPaaS framework's ISyncCallback (the host program's sync service): receives the messages of a business.
package com.alipay.mobile.rome.longlinkservice;

import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;

public interface ISyncCallback {
    void onReceiveMessage(SyncMessage message);
}
