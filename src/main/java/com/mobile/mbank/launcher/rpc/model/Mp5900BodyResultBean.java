package com.mobile.mbank.launcher.rpc.model;

import java.util.List;

/**
 * listMessageListB stays null when the response carries no such list, so check it before
 * iterating.
 */
public class Mp5900BodyResultBean {
    public List<ListMessageListBBean> listMessageListB;

    /**
     * This is a static nested class, so instances need no outer Mp5900BodyResultBean. It is also
     * the element type of the two menu lists in Mp5906BodyResultBean.
     */
    public static class ListMessageListBBean {
        /**
         * Capitalised names such as MenuName, IMC_ICONDEF1 and GRIDFLAG are kept as written.
         * Renaming a public field changes the key a field-name-based JSON mapper matches.
         */
        public String MenuName;
        public String channel;            // APP入口标识_0_pageid、0_channelid
        public String channelId;        // 频道id
        public String channelName;
        public String csVersion;
        public String currentMenuId;    // 页面id
        public String endTime2;
        public String iswhite;
        public String listStat;
        public String priorityLevel;    // 页面所属模块：SYS ,FINA,NORMAL,FUND,GOLD
        public String rowNum;
        public String tipMessage;        // 信息展示方式：NEW/ HOT/ NULL 展示
        //------------魔方新加标记-------
        public String IMC_ICONDEF1;    //	常用位置的tab小图标url = http://123.png
        public String IMC_ICONDEF2;    //	更多位置的tab小图标url = http://1234.png
        public String IMC_ICON1;        //	常用位置tab被选中时小图标url = http://123.png
        public String IMC_ICON2;        //	更多位置tab被选中时小图标url = http://123.png
        public String IMC_ICONDEF3;    //	更多页面tab文字颜色 = rgb333
        public String IMC_ICON3;        //	更多页面tab被点击文字颜色 = rgb333
        public String isMerchant;        //	商户标识 = 0表示非商户，1表示是
        public String isDefaultFlag;  //	何时必选标志 = 1表示必选，默认选中 2表示不可修改（需要后台配置完整的功能清单）
        public String isNewFlag;        //	新功能标识 = 0表示老功能，1表示新功能
        public String isi_parentId;    //	设置首字母文件夹内容 = 为头字母 file+“A|”
        public String pagePath;
        public String GRIDFLAG;        // icon是否需要圆角标记 0：表示不需要圆角 1 表示需要圆角
        /**
         * Despite its name, this field holds the display-mode flag, not a time.
         */
        public String beginTime2;        // 显示时间类型 1表示时间段判断 2 表示一直显示
    }
}
