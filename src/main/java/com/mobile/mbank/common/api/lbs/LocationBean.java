package com.mobile.mbank.common.api.lbs;

/**
 * 定位信息
 */
public class LocationBean {
    /**
     * These are the error codes for errCode, and its default of 0 means success.
     */
    public static final int  LOCATION_GEO_ERROR = 0x1;
    public static final int  LOCATION_GEO_NO = 0x2;

    public String street_number;//市内街道号码

    public String route;//道路名称 如：珠江东路

    public String neighborhood;    //相邻的地名

    public String locality;     //县城市

    public String political;    //政治区如：宝安区

    public String administrative_area_level_1;  //省  如：广东省

    public String country;  //国家 如：中国

    public int errCode = 0;  //错误码 0 成功, 1 失败， 2 没有

    public String postal_code;  //邮编

    /**
     * Coordinates stay 0.0 unless a fix succeeds, so check errCode rather than testing them for
     * zero.
     */
    public double longitude = 0.0;  //成功-经度

    public double latitude = 0.0;   //成功-纬度

    public String address;  //地址
}
