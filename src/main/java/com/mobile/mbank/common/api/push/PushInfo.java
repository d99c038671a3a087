/*
 * Parcelable holder for one custom push message, filled by PushService from the SDK payload and
 * passed in a notification intent. On click it reaches PushNotificationReceiver and PushUtil. The
 * Parcel constructor and writeToParcel must read and write the same fields in the same order. Any
 * new field has to be added to both at the same position, or every later field is read shifted.
 * Fields are public and written directly; no setters or validation exist.
 */
package com.mobile.mbank.common.api.push;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 自定义消息推送
 */
public class PushInfo implements Parcelable {


    public PushInfo() {
    }

    /**
     * Reads strings in exactly the order writeToParcel wrote them. The silent flag is a single
     * byte between url and msgId.
     */
    protected PushInfo(Parcel in) {
        title = in.readString();
        content = in.readString();
        action = in.readString();
        url = in.readString();
        // Any nonzero byte becomes true; writeToParcel only writes 1 or 0.
        silent = in.readByte() != 0;
        msgId = in.readString();
        pageId = in.readString();
        seqno = in.readString();
        msgtype = in.readString();
        pushType = in.readString();
        openType = in.readString();
        isTestMsg = in.readString();
        state = in.readString();
        linktype = in.readString();
        link = in.readString();
        id = in.readString();
        params = in.readString();
        msiTitle = in.readString();
        mthTransType = in.readString();
        extra = in.readString();
        mthBigtype = in.readString();
        testMessage = in.readString();
        customSmallPushType = in.readString();
        transferPlanNo = in.readString();
    }


    /**
     * Read from the same "testMessage" payload key as isTestMsg, so the two fields hold the same
     * value when set by PushService.
     */
    public String testMessage; // 是否是测试消息，“Y”表示是测试类消息，其余表示自定义消息
    public String extra; // String 扩展字段
    public String msgtype; // String 消息类型
    public String mthBigtype; // String 大类型
    public String mthTransType; // String 消息子类型
    public String pageId; // String 页面ID 保存用
    public String seqno; // String 交易流水
    public String transferPlanNo; // String 转账计划编号


    /**
     * Not written to the Parcel, so a copy rebuilt by CREATOR always has false here whatever the
     * sender set.
     */
    public boolean isDetach = false;
    public String openType; // 0=云支付 1=一网
    public String pushType; // 推送类型：1=公告，2=升级，3=交易计划
    public String title; //String 消息标题
    public String content; //String 消息内容
    public String action; //String 跳转Action
    public String url; //String 跳转url, 如要增加新的跳转类型，必须配合参数action增加
    public String link; // Native\H5。链接类型，是跳转Action还是跳转页面
    public String linktype; // url。Native时使用，跳转Action的值
    public String id; // 消息id，公告使用，点击返回服务器。
    public String params; //跳转原生、跳转H5传过来的数据
    public String msiTitle; // 消息来源 1=Alipay 2=DGY
    public String isTestMsg; // 1=正式环境测试消息 2=测试环境
    public String state; // “1”已阅。“0”未阅
    /**
     * Null from the payload; showNotification replaces null with an empty string before building
     * the notification.
     */
    public String customSmallPushType;

    public boolean silent;// 1静默的对用户不可见、可以做特殊提示处理
    public String msgId; // 业务指定消息标识


    /**
     * Required by Parcelable so intents can rebuild the message, for example
     * getParcelableExtra("bean") in PushNotificationReceiver.
     */
    public static final Creator<PushInfo> CREATOR = new Creator<PushInfo>() {
        @Override
        public PushInfo createFromParcel(Parcel in) {
            return new PushInfo(in);
        }

        @Override
        public PushInfo[] newArray(int size) {
            return new PushInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero: the message holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(action);
        dest.writeString(url);
        // Booleans are stored as one byte: 1 for true, 0 for false.
        dest.writeByte((byte) (silent ? 1 : 0));
        dest.writeString(msgId);
        dest.writeString(pageId);
        dest.writeString(seqno);
        dest.writeString(msgtype);
        dest.writeString(pushType);
        dest.writeString(openType);
        dest.writeString(isTestMsg);
        dest.writeString(state);
        dest.writeString(linktype);
        dest.writeString(link);
        dest.writeString(id);
        dest.writeString(params);
        dest.writeString(msiTitle);

        dest.writeString(mthTransType);
        dest.writeString(extra);
        dest.writeString(mthBigtype);
        dest.writeString(testMessage);

        // These last two must stay last to match the end of the Parcel constructor.
        dest.writeString(customSmallPushType);
        dest.writeString(transferPlanNo);
    }

}
