package com.mobile.mbank.template.api.common.api.model;

/**
 * 品牌，栏项目(品牌版)，存管
 */
public class TemplateProductInfo {

    /**
     * 1、品牌
     */
    public String menuId; // 编号 1
    public String menuName; // 名称 1，专题模板
    /**
     * Click target. It is passed to startH5Page when jumpType is "2" or "3", and to
     * startNativeModule when it is "4".
     */
    public String menuUrl; // 链接地址（实际）
    /**
     * 文字版本的模板list 使用
     */
    public String title; // 标题
    public String content; // 内容
    public String desc; // 副标题
    public String summary; // 摘要

    /**
     * 商户号
     */
    public String financialId;
    public String financialName;
    public String count;

    /**
     * 手机APP
     */
    public String menuLevel; // 频道等级 0
    public String menuParentId; // 父编号

    public String menuSerno; // 序号

    public String appVersion; // APP下载版本
    public String status; // 生成状态 0
    /**
     * PushUtil switches on this value, so a null value throws there. "2" and "3" open an H5 page,
     * "4" a native module, and any other value is ignored.
     */
    public String jumpType; // 跳转类型
    /**
     * PushUtil requires login only when this is exactly "1". It must be non-null when jumpType is
     * "2" or "3".
     */
    public String loginFlag; // 是否需要登录 0-不需要登录 1-需要登录

    public String newFlag; // 新平台标识 0-老平台 1-新平台 2-线上页面
    public String frameMSG; // 线上页面说明

    public String massgeType; // 消息类型 0
    public String massgeId; // 消息id
    public String isSendId; // 是否需要动态验证码 0
    public String whiteFlag; // 是否白名单 0-否 1-是（添加白名单用户才可见）
    public String istrade;
    public String ismerchant;
    public String bsnCode;
    public String menuVersion;
    public String createDate;
    public String modifyDate;
    public String delFlag;
    public String addFlag;
    public String Icon;
    public String IconX2;
    public String IconX3;
    public String rightFlag;
    public String frameFlag;
    public String particular; // 默认值
    public String type; // 操作入口
    public String channel; // 通道名称
    public String raiseBegindate; // 募集起始日期
    public String raiseEnddate; // 募集结束日期
    public String beginDate; // 强赎起始日期
    public String endDate; // 强赎结束日期
    public String androidVersion; // Android客户端版本号
    public String risklevel; // 风险级别
    public String initialamt; // 起点金额
    public String limitamt; // 限额
    public String totalamt;
    public String term;
    public String prdBegindate;
    public String prdEnddate;
    public String redeemBegindate;
    public String redeemEnddate;
    public String location;
    public String rate;

    /**
     * 商户版本
     */
    public String merchantMSG;
    public String IOSVersion;
    public String canSeach;
    public String state;
    public String url;

    /**
     * 账号密码
     */
    public String merchantPWD;

    /**
     * 存管
     */
    public String platType;
    public String navflag;
}
