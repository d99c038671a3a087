package com.mobile.mbank.launcher.rpc.model;

/**
 * 商圈导航模块商圈商家列表查询，广
 */
public class Mp2084ReqBody {

    /*	服务调用渠道	1
     服务调用渠道
     6000-6999	交易功能
     6000-6099	商圈功能*/
    public String srcChannel = "CS";
    //模块类型
    //模块类型	1
    public String modType = "20";
    //模块状态	1
    // 模块状态
    //0	下架
    //1	上架
    public String modState = "1";
    //广告图片尺寸标示分类缓存本地：（模块配置，业务场景发生变化，缓存分类新增未配置，精确错了首页无模块）
    // 0   未知
    //1   300X300像素
    //2   360X360像素
    //3    480X480像素
    //mobileType
    //4    540X540像素
    public String mobileType = "0";
    //商圈城市编码  *
    public String modelCity = "";
    // 是否有效	1	0：失效(该值不用传)
    //1：有效
    public String mbp_status = "0";

    //产品编码	1	***********************
    //CS001   //联盟商家;
    //CS002   //苏宁易购;
    //CS003   //苏宁易付宝支付手机独家;
    //CS004   //人民币存款利率/理财期限
    //CS005   //**************
    //CS006   //一卡通;
    //CS007   //企业网银;
    //CS008   //周村店;
    // ***********************
    public String mbp_subcode = "CS004";
    //版本发布时间	1	取所有商圈中最新的时间（yyyyMMddHHmmss）
    public String versionTime = "";

}
