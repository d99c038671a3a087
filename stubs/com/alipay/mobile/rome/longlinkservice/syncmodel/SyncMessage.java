// Stand-in for the mPaaS framework's SyncMessage (the host program's sync service): one message pushed over the long link for a business.
package com.alipay.mobile.rome.longlinkservice.syncmodel;

public class SyncMessage {
    public String biz;
    public String msgData;
}
