package com.mobile.mbank.launcher.utils;

import com.alipay.mobile.common.lbs.LBSLocation;
import com.mobile.mbank.launcher.rpc.model.INN000003ResponseBody;

/**
 * Process-wide holder for request header fields and some UI state, created on the first
 * getInstance call.
 */
public class AppConfig {

    /**
     * These are compile-time constants, so code that reads them must be rebuilt when they change.
     */
    public static final boolean IS_DEBUG_ABLE = true;
    public static final boolean IS_BETA_EDITION = false;

    /**
     * Matches one of the API_MODE_* codes below; 2 is API_MODE_SIT.
     */
    public static final int API_MODE = 2;

    /**
     * 测试环境
     */
    public final static int API_MODE_TEST = 0;

    /**
     * 开发环境 dev
     */
    public final static int API_MODE_DEV = 1;

    /**
     * 测试环境 sit
     */
    public final static int API_MODE_SIT = 2;

    /**
     * 预生产
     */
    public final static int API_MODE_PUBLISH = 3;

    /**
     * UAT
     */
    public final static int API_MODE_UAT = 4;

    /**
     * 生产
     */
    public final static int API_MODE_PRODUCTION = 5;

    private String version;

    private String transCode;

    private String srcChannel;

    private String channel;

    private String transTime;

    private String transDate;

    private String townShip;

    public void setTownShip(String townShip) {
        this.townShip = townShip;
    }

    public String getTownShip() {
        return townShip;
    }

    /** 搜索内容，通过遍历搜索不同类型的内容，本地先存起来 */
    private String searchData;
    /** 搜索类型，是哪个内容存起来了 */
    private String searhType;
    /**
     * Page paths, each starting with "/". RIGSTER and OPEN_ACCOUT differ only in the isOpenAcc
     * query value.
     */
    public static class app {

        /** 注册 */
        public final static String RIGSTER = "/eAccount/bod_account/index.html?isOpenAcc=false";
        /** 开通电子账户 */
        public final static String OPEN_ACCOUT = "/eAccount/bod_account/index.html?isOpenAcc=true";

        public final static String FORGET_PASSWORD = "/setting/bod_forget/index.html";
        /** 我的理财 */
        public final static String MY_FINACIAL = "/financing/bod_mine/index.html";

        public final static String RESET_PASSWORD = "/setting/bod_forget/reset.html";


    }


    /**
     * Banner detail, location, township and the search fields are all left alone by clearUserInfo.
     */
    private INN000003ResponseBody.PhotoListBean bannerDetail;

    public INN000003ResponseBody.PhotoListBean getBannerDetail() {
        return bannerDetail;
    }

    public void setBannerDetail(INN000003ResponseBody.PhotoListBean bannerDetail) {
        this.bannerDetail = bannerDetail;
    }

    private LBSLocation lbsLocation;

    public LBSLocation getLbsLocation() {
        return lbsLocation;
    }

    public void setLbsLocation(LBSLocation lbsLocation) {
        this.lbsLocation = lbsLocation;
    }

    private AppConfig() {
    }

    private static AppConfig instance;

    public static AppConfig getInstance() {
        if (instance == null)
            instance = new AppConfig();
        return instance;
    }

    /**
     * 设置 搜索的类型
     */
    public void setSearchType(String type) {
        this.searhType = type;
    }

    /**
     * 获取搜索的类型
     */
    public String getSearchType() {
        return searhType;
    }

    /**
     * 设置 搜索的内容
     */
    public void setSearchData(String data) {
        this.searchData = data;
    }

    /**
     * 获取搜过的内容
     */
    public String getSearchData() {
        return searchData;
    }

    /**
     * 获取请求的版本号 Value: getVersion 形参:
     *
     * @return 返回类型: String
     */
    public String getVersion() {
        return version;
    }

    /**
     * 设置 设置 Value: setVersion 形参:
     *
     * @return 返回类型: void
     * @param version
     */
    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * 获取 请求的接口名称 Value: getTransCode 形参:
     *
     * @return 返回类型: String
     */
    public String getTransCode() {
        return transCode;
    }

    /**
     * 设置 设置 Value: setTransCode 形参:
     *
     * @return 返回类型: void
     * @param transCode
     */
    public void setTransCode(String transCode) {
        this.transCode = transCode;
    }

    /**
     * 获取 请求方渠道 Value: getSrcChannel 形参:
     *
     * @return 返回类型: String
     */
    public String getSrcChannel() {
        return srcChannel;
    }

    /**
     * 设置 设置 Value: setSrcChannel 形参:
     *
     * @return 返回类型: void
     * @param srcChannel
     */
    public void setSrcChannel(String srcChannel) {
        this.srcChannel = srcChannel;
    }

    /**
     * 获取 渠道标识 Value: getChannel 形参:
     *
     * @return 返回类型: String
     */
    public String getChannel() {
        return channel;
    }

    /**
     * 设置 设置 Value: setChannel 形参:
     *
     * @return 返回类型: void
     * @param channel
     */
    public void setChannel(String channel) {
        this.channel = channel;
    }

    /**
     * 获取 请求发起时间 Value: getTransDate 形参:
     *
     * @return 返回类型: String
     */
    public String getTransDate() {
        return transDate;
    }

    /**
     * 设置 设置 Value: setTransDate 形参:
     *
     * @return 返回类型: void
     * @param transDate
     */
    public void setTransDate(String transDate) {
        this.transDate = transDate;
    }

    /**
     * 获取 请求发起时间 Value: getTransTime 形参:
     *
     * @return 返回类型: String
     */
    public String getTransTime() {
        return transTime;
    }

    /**
     * 设置 设置 Value: setTransTime 形参:
     *
     * @return 返回类型: void
     * @param transTime
     */
    public void setTransTime(String transTime) {
        this.transTime = transTime;
    }

    /**
     * @return void
     * @Title: clearUserInfo
     * @Description: 登出时，清除请求相关信息
     */
    public void clearUserInfo() {
        // Fields are reset to "" rather than null, so a check for null will not see a cleared
        // value.
        version = "";
        transCode = "";
        srcChannel = "";
        channel = "";
        transTime = "";
        transDate = "";
    }
}
