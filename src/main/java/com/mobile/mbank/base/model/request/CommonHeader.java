/*
 * Plain data holder for device, version and transaction fields that go in front of a request body.
 * Most strings start as "", and floorVersion starts as "1". mobileType, channel, deviceId,
 * sysVersion, appVersion, platform, resolution, ipAddress, locationInfo and netWorkType start
 * null, so readers must allow for null there.
 */
package com.mobile.mbank.base.model.request;

import com.mobile.mbank.base.model.LocationInfo;

/**
 * 请求的前置结构
 */

public class CommonHeader {
    /**
     * 终端编号
     */
    public String mp_sId = "";
    /**
     * 手机版本号
     */
    public String versionNo = "";
    /**
     * 手机型号
     */
    public String model = "";
    /**
     * 手机系统
     */
    public String mobileType;
    /**
     * 手机UUID
     */
    public String UUID = "";
    public String channelIP = "";
    /**
     * 流水
     */
    public String transCode = "";
    /**
     * 时间戳
     */
    public String transTime = "";
    /**
     * 流水ID
     */
    public String transId = "";
    public String UTDID = "";

    public String floorVersion = "1";

    public String channel;
    public String deviceId;
    public String sysVersion;
    public String appVersion;
    public String platform;
    public String resolution;
    public String ipAddress;
    public LocationInfo locationInfo;
    public String netWorkType;
    public String type = "";
}
