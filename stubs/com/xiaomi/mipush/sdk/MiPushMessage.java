// Stand-in for Xiaomi MiPush's MiPushMessage: a message from the MiPush channel.
package com.xiaomi.mipush.sdk;

public class MiPushMessage {

    private String messageId;
    private String content;

    public String getMessageId() {
        return messageId;
    }

    public String getContent() {
        return content;
    }

    @Override
    public String toString() {
        return "messageId=" + messageId + ", content=" + content;
    }
}
