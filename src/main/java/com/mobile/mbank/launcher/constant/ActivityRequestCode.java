package com.mobile.mbank.launcher.constant;

/**
 * 启动Activity的请求码
 */
public class ActivityRequestCode {
    // 多渠道绑卡
    public static final int REQUESTACCOUNTADDRESS     = 0x0f;

    // 摄像头
    public static final int REQUESTCAMERACODE         = 0x0b;
    // 相册
    public static final int REQUESTALBUMCODE          = 0x0c;
    // 多渠道绑卡发卡行
    public static final int REQUESTBANKLISTCODE       = 0x0d;
    // 手机银行原生截图
    public static final int REQUESTIMGCLIPCODE        = 0x0e;
    // 预约（网点预约）
    public static final int REQUEST_RESERVATION_CITYNAME = 0x3e9;
    // 生物识别counts值（登录模块）
    public static final int REQUEST_LOGIN_FINISH         = 0xca;
    // 百度人脸识别请求码
    public static final int REQUEST_BAIDU_FACE_CODE      = 0x3f7;

    // OCR识别请求码
    public static final int REQUEST_OCR_CODE             = 0X3f8;
    // OCR本地识别请求码
    public static final int REQUEST_IDCARD_OCR_CODE      = 0X3f9;



}
