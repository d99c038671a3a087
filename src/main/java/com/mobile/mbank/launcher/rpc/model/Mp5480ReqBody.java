package com.mobile.mbank.launcher.rpc.model;

/**
 * desc 首页模块查询接口MP_5480
 */
public class Mp5480ReqBody {

    /**
     * modNo 	1   1   允许为* *表示全部
     */
    public String modNo;
    /**
     * tranCode 	1  交易码(例如：5480)
     */
    public String tranCode;
    //	服务调用渠道	1	6000-6999	交易功能
    public String srcChannel;


}
