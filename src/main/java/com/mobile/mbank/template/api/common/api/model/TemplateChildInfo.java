package com.mobile.mbank.template.api.common.api.model;

import java.util.List;

/**
 * One item inside a floor, as sent by the server. Every value is kept as a String, numbers and
 * colors included. PushUtil routes clicks on picLinkType: "2" and "3" open an H5 page, "4" a
 * native module, and anything else does nothing. isLoginNeeded must be non-null for types "2" and
 * "3", and only the exact value "1" requires login.
 */
public class TemplateChildInfo {

    /**
     * 图片/宫格优化
     */
    public String ordernNum; // 序号
    public String isShow; // 暂定是否显示
    public String menuId; // 对应的产品编号
    public String squareName; // 名称
    public String picName; // 图片名称
    public String picUrl; // 图片路径
    public String picWidth; // 图片宽度
    public String picHeight; // 图片高度
    /**
     * Click target. It is passed to startH5Page for link types "2" and "3", and to
     * startNativeModule for type "4".
     */
    public String picLink; // 跳转路径
    public String picPosition; // 图片位置
    public String instructions; // 说明
    public String picSublinkType; // 保留字段
    public String picPositionType; // 图片位置
    public String fieldset1; // 保留字段
    public String fieldset2; // 保留字段1(缩放及对齐)
    public String fieldset3; // 图片开关
    public String fieldset4; // 保留字段
    public String fieldset5; // 标题颜色
    public String fieldset6; // 简介颜色
    public String fieldset7; // 保留字段
    public String fieldset8; // 保留字段
    public String styleNote; // 样式备注

    /**
     * 图文版，线性文字列表
     */
    public List<TemplateProductInfo> productList; // 产品详情
    // 标题
    public String title;
    // 副标题
    public String subTitle;
    // 内容
    public String content;
    // 图片URL
    public String picUrl2;
    // 图片URL
    public String picUrl3;
    // 字体颜色
    public String color;
    // 语音播报时间
    public String adTextPlayTime;
    // 背景颜色
    public String buttonBGGroud;

    /**
     * 品牌版，我，专题
     * ContentType
     * 01 手机APP
     * 02 移动WEB
     * 03 短息
     * 04 微信
     */
    public String contentType;

    /**
     * --------------弹窗的属性默认值类型---------
     */
    public String popupsId; // 弹窗ID
    public String popupsContent; // 弹窗内容
    public String supsType; // 弹窗类型
    public String supsDisapTime; // 弹窗消息消失时间
    public String supsShowTime; // 弹窗消息显示时间
    public String supsContent; // 视频

    /**
     * banner 按钮
     */
    public String buttonName;

    /**
     * 是否需要登陆
     */
    public String isLoginNeeded;
    public String picNum;
    public String picPlayTime;
    public String strJson;
    /**
     * 图片跳转类型
     */
    public String picLinkType;

    public String adText;
    /**
     * 商户
     */
    public String mchtId;
    public String mchtName;

    //是否需要登录交互或者是判断单点
    public String isIdNeeded;

    /**
     * 金融的标签
     */
    public String finName;
    public String finId;
}
