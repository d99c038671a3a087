/*
 * Carries the fields of one report from ReportClient to the executor. The fields are public and
 * can be read directly, and each setter returns this so that a whole report can be filled in one
 * chained expression.
 */
package com.alipay.pushsdk.rpc.report;

public final class ReporterBean {

    public String appId;
    public String workspaceId;
    public String deliveryToken;
    /**
     * osType and thirdChannel are boxed Integers, so they stay null until set. ReportClient sets
     * both of them.
     */
    public Integer osType;
    public String imei;
    public String imsi;
    public String appVersion;
    public String connectType;
    public String model;
    public String thirdChannelDeviceToken;
    public Integer thirdChannel;
    public String channel;
    public String pushVersion;

    /**
     * Each setter overwrites its field without checks, so null or empty values are stored as
     * given. It returns the same instance so calls can be chained.
     */
    public final ReporterBean setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public final ReporterBean setWorkspaceId(String workspaceId) {
        this.workspaceId = workspaceId;
        return this;
    }

    /**
     * The delivery token is the only field with a getter. ReporterImpl reads it through this
     * method but reads the two third-channel fields directly.
     */
    public final String getDeliveryToken() {
        return deliveryToken;
    }

    public final ReporterBean setDeliveryToken(String deliveryToken) {
        this.deliveryToken = deliveryToken;
        return this;
    }

    public final ReporterBean setOsType(Integer osType) {
        this.osType = osType;
        return this;
    }

    public final ReporterBean setImei(String imei) {
        this.imei = imei;
        return this;
    }

    public final ReporterBean setImsi(String imsi) {
        this.imsi = imsi;
        return this;
    }

    public final ReporterBean setAppVersion(String appVersion) {
        this.appVersion = appVersion;
        return this;
    }

    public final ReporterBean setConnectType(String connectType) {
        this.connectType = connectType;
        return this;
    }

    public final ReporterBean setModel(String model) {
        this.model = model;
        return this;
    }

    public final ReporterBean setThirdChannelDeviceToken(String thirdChannelDeviceToken) {
        this.thirdChannelDeviceToken = thirdChannelDeviceToken;
        return this;
    }

    public final ReporterBean setThirdChannel(Integer thirdChannel) {
        this.thirdChannel = thirdChannel;
        return this;
    }

    public final ReporterBean setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public final ReporterBean setPushVersion(String pushVersion) {
        this.pushVersion = pushVersion;
        return this;
    }
}
