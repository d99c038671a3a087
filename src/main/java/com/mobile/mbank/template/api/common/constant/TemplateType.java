/*
 * Declares the source-only @StringDef code sets used when building template adapters: GroupType
 * codes pick a factory in TemplateBaseFactory.getClassByType, which has one case for each of the
 * thirteen values declared here. Because the annotations are source-retained, only lint checks
 * them; at run time any string can arrive, and an unknown group code falls through to
 * TemplateDefaultFactory.
 */
package com.mobile.mbank.template.api.common.constant;

import android.support.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class TemplateType {

    /**
     * Codes run from "01" to "12" plus "14"; no constant is "13", so a group code "13" reaches the
     * default branch of getClassByType. SPACE, DIVIDER and CUSTOM_BANNER_GRID all map to
     * TemplateCustomFactory there.
     */
    @StringDef({GroupType.BANNER, GroupType.GRID, GroupType.NEWS, GroupType.TITLE, GroupType.SPACE,
            GroupType.INSTALLMENT, GroupType.REGULAR_SLIDE, GroupType.IMAGE,
            GroupType.IMAGE_TEXT, GroupType.FINANCE_GROUP_ONE, GroupType.CUSTOM_BANNER_GRID,
            GroupType.DIVIDER,GroupType.MINE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface GroupType {
        /**
         * 图文版 线性文字版
         */
        String IMAGE_TEXT = "01";
        /**
         * 图片版
         */
        String IMAGE = "02";
        /**
         * 宫格版
         */
        String GRID = "03";
        /**
         * 信息版
         */
        String NEWS = "04";
        /**
         * 新的圆形轮播图 核定置换分期
         */
        String INSTALLMENT = "05";
        /**
         * 定期车贷
         */
        String REGULAR_SLIDE = "06";
        /**
         * 活动摇号
         */
        String FINANCE_GROUP_ONE = "07";
        /**
         * 宣传图类 banner
         */
        String BANNER = "08";
        /**
         * 转转大转盘类模板
         */
        String CUSTOM_BANNER_GRID = "09";
        /**
         * 间隔
         */
        String SPACE = "10";
        /**
         * 分界线
         */
        String DIVIDER = "11";
        /**
         * 标题类-新闻商城 section title
         */
        String TITLE = "12";

        /**
         * 我的模板
         */
        String MINE = "14";


    }

    /**
     * Twenty-six child codes, two more ("25" and "26") than ServerTemplateType.ChildType.
     */
    @StringDef({ChildType.TYPE_1, ChildType.TYPE_2, ChildType.TYPE_3, ChildType.TYPE_4, ChildType.TYPE_5,
            ChildType.TYPE_6, ChildType.TYPE_7, ChildType.TYPE_8, ChildType.TYPE_9, ChildType.TYPE_10,
            ChildType.TYPE_11, ChildType.TYPE_12, ChildType.TYPE_13, ChildType.TYPE_14, ChildType.TYPE_15,
            ChildType.TYPE_16, ChildType.TYPE_17, ChildType.TYPE_18, ChildType.TYPE_19, ChildType.TYPE_20,
            ChildType.TYPE_21, ChildType.TYPE_22, ChildType.TYPE_23, ChildType.TYPE_24,ChildType.TYPE_25,ChildType.TYPE_26})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ChildType {
        // Codes are zero-padded to two digits, so TYPE_1 is "01"; callers must pass the padded
        // form.
        String TYPE_1 = "01";
        String TYPE_2 = "02";
        String TYPE_3 = "03";
        String TYPE_4 = "04";
        String TYPE_5 = "05";
        String TYPE_6 = "06";
        String TYPE_7 = "07";
        String TYPE_8 = "08";
        String TYPE_9 = "09";
        String TYPE_10 = "10";
        String TYPE_11 = "11";
        String TYPE_12 = "12";
        String TYPE_13 = "13";
        String TYPE_14 = "14";
        String TYPE_15 = "15";
        String TYPE_16 = "16";
        String TYPE_17 = "17";
        String TYPE_18 = "18";
        String TYPE_19 = "19";
        String TYPE_20 = "20";
        String TYPE_21 = "21";
        String TYPE_22 = "22";
        String TYPE_23 = "23";
        String TYPE_24 = "24";
        String TYPE_25 = "25";
        String TYPE_26 = "26";
    }
}
