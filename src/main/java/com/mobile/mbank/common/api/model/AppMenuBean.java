package com.mobile.mbank.common.api.model;

/**
 * App 应用菜单对象
 */
public class AppMenuBean {
    /**
     * Every field is a string, including flags, versions, dates and counts, so convert values such
     * as "0" or "1" before using them as numbers.
     */
    public String bsnCode; //应用编码

    public String menuId;  //菜单标识

    public String menuName;//菜单名称

    public String menuUrl;  //应用URL

    public String menuParentId; //应用父级菜单

    public String menuLevel; //应用层级

    public String menuSerno;//菜单排序号

    public String rightFlag;    //内部菜单标志（0：否；1：是）

    /**
     * An unset whiteFlag has its own meaning, so null must not be treated as "0".
     */
    public String whiteFlag; //是否需要白名单 0：否、1：是 未配置表示由系统自己判断

    public String newFlag; //是否最新 0：否、1：是

    public String location; //菜单所属首页模块标志(0 金刚区)

    public String jumpType; //跳转类型

    public String canSeach; //是否可以搜索 0：否、1：是

    public String appVersion;  //app最小版本

    public String androidVersion; //AndroidVersion

    public String IOSVersion;    //IOSVersion

    public String beginDate;   //开放开始日期

    public String endDate;  //开放结束日期

    public String frameFlag;    //是否需要SDK登录 0 否 1 是

    public String platType; //平台类别 银行渠道 exloan: 网贷平台 hcexloan:互金平台

    public String frameMSG;  //框架SDK登录信息json

    public String merchantMSG;  //密码验证信息json

    public String Icon; //图标

    public String IconX2;   //高清图标

    public String IconX3;   //更高清图标

    public String menuVersion;  //菜单版本

    public String channel;      //渠道 1.T03 2.N01 3.888881 4.888882

    public String merchantPWD;  //商户密码

    public String ismerchant; //是否需要密码验证 0 否 1 是

    public String isSendId; //是否需要发送座席id 0 否 1 是

    public String count;    //排序次数

    public String createDate;   //创建时间

    public String modifyDate; //修改时间

    public String addFlag;  //备注

    public String delFlag;  //是否删除标识 0 未删除 1 已删除

    /**
     * Here 0 means open, which is the reverse of the yes/no flags, where 1 means yes.
     */
    public String state;    //菜单状态标志(0: 开通; 1: 未开通)

    public String desc; //描述

    public String loginFlag;   //需要登陆标志（0：否；1：是），默认为0；

}
