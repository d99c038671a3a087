/*
 * Lists string event IDs for analytics tracking: home-page events, ATM, "mine" page, reservation
 * and life-service events. The IDs are compared as plain strings, so their case and zero padding
 * must match exactly. The function ID constant has no number; the fixed home-page function IDs
 * begin with the same text followed by a four-digit suffix.
 */
package com.mobile.mbank.launcher.constant;

public class TrackConfig {

    public static final String TRACK_INDEX_EVENT_ID = "WZSY";// 首页

    /**
     * Ends with an underscore and no number; the scan, message-box, refresh and online-service IDs
     * below begin with this text plus four digits, e.g. "GNSY_" + "0078" gives the scan ID.
     */
    public static final String TRACK_INDEX_FUNCTION_EVENT_ID = "GNSY_";

    public static final String TRACK_INDEX_SCAN_EVENT_ID = "GNSY_0078";// 首页扫码

    public static final String TRACK_INDEX_MSG_EVENT_ID = "GNSY_0079";// 首页消息盒子

    public static final String TRACK_INDEX_REFRESH_EVENT_ID = "GNSY_0080";// 首页刷新

    public static final String TRACK_INDEX_XIAOZHI_EVENT_ID = "GNSY_0081";// 小星在线客服

    public static final String TRACK_ATM_1 = "ATMCX0006";

    public static final String TRACK_ATM_2 = "ATMCX0007";

    /**
     * The growth ID ends in 0001 and the VIP ID in 0002, so their order here is the reverse of
     * their numeric suffixes.
     */
    public static final String TRACK_MINE_PAGE_VIP = "JFCZ0002";

    public static final String TRACK_MINE_PAGE_GROWTH = "JFCZ0001";

    /**
     * The only lower-case ID in this class; since matching is by exact string, this lower case
     * must be kept.
     */
    public static final String TRACK_MINE_PAGE_COUPON = "tzq0001";

    public static final String TRACK_MINE_PAGE_REPORT = "SZBG0001";

    /**
     * Reservation IDs use suffixes 0031 to 0039, so RESERVATION_n carries 0030 + n, e.g.
     * RESERVATION_4 is "WDYY0034".
     */
    public static final String TRACK_RESERVATION_1 = "WDYY0031";

    public static final String TRACK_RESERVATION_2 = "WDYY0032";

    public static final String TRACK_RESERVATION_3 = "WDYY0033";

    public static final String TRACK_RESERVATION_4 = "WDYY0034";

    public static final String TRACK_RESERVATION_5 = "WDYY0035";

    public static final String TRACK_RESERVATION_6 = "WDYY0036";

    public static final String TRACK_RESERVATION_7 = "WDYY0037";

    public static final String TRACK_RESERVATION_8 = "WDYY0038";

    public static final String TRACK_RESERVATION_9 = "WDYY0039";

    // 生活服务相关埋点
    public static final String TRACK_INDEX_LIFE_01 = "SHFW0001";
    /**
     * Life-service IDs use the constant's own number padded to four digits, e.g. LIFE_13 is
     * "SHFW0013".
     */
    public static final String TRACK_INDEX_LIFE_02 = "SHFW0002";
    public static final String TRACK_INDEX_LIFE_03 = "SHFW0003";
    public static final String TRACK_INDEX_LIFE_04 = "SHFW0004";
    public static final String TRACK_INDEX_LIFE_05 = "SHFW0005";
    public static final String TRACK_INDEX_LIFE_06 = "SHFW0006";
    public static final String TRACK_INDEX_LIFE_07 = "SHFW0007";
    public static final String TRACK_INDEX_LIFE_08 = "SHFW0008";
    public static final String TRACK_INDEX_LIFE_09 = "SHFW0009";
    public static final String TRACK_INDEX_LIFE_10 = "SHFW0010";
    public static final String TRACK_INDEX_LIFE_11 = "SHFW0011";
    public static final String TRACK_INDEX_LIFE_12 = "SHFW0012";
    public static final String TRACK_INDEX_LIFE_13 = "SHFW0013";

}
