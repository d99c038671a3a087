/*
 * Declares two source-only @StringDef annotations listing the string codes for group templates
 * (GroupType) and child styles (ChildType). Lint uses them to flag a String annotated with one of
 * these types when it receives a literal outside the list; with SOURCE retention nothing is
 * checked at run time. The group codes differ from TemplateType.GroupType for the same names, for
 * example BANNER is "01" here and "08" there, so TemplateBaseFactory.getFactory, which switches on
 * TemplateType codes, would treat "01" as IMAGE_TEXT.
 */
package com.mobile.mbank.template.api.common.constant;

import android.support.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ServerTemplateType {


    /**
     * 模板中的标签（模板中所有的标签都必须在此定义）
     */
    @StringDef({GroupType.BANNER, GroupType.GRID, GroupType.NEWS, GroupType.TITLE,
            GroupType.IMAGE, GroupType.IMAGE_TEXT, GroupType.SPACE, GroupType.FINANCE_GROUP_ONE,
            GroupType.REGULAR_SLIDE, GroupType.INSTALLMENT,GroupType.DIVIDER,GroupType.CUSTOM_BANNER_GRID,
            GroupType.SECOND_FLOOR,GroupType.MINE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface GroupType {

        /**
         * 没有组模板
         */
        String SECOND_FLOOR = "00";
        /**
         * 宣传图类 banner
         */
        String BANNER = "01";
        /**
         * 宫格版
         * 快速导航版面,左右各2个,可与其它模块组合出现
         * 快速导航版面,可独立出现
         */
        String GRID = "02";
        /**
         * 信息版
         */
        String NEWS = "03";
        /**
         * 标题类-新闻商城 section title
         */
        String TITLE = "04";
        /**
         * 图片版
         * 存管专用
         */
        String IMAGE = "05";
        /**
         * 图文版 线性文字版
         * 存管专用
         */
        String IMAGE_TEXT = "06";
        /**
         * 间隔
         */
        String SPACE = "07";
        /**
         * 活动摇号
         */
        String FINANCE_GROUP_ONE = "08";
        /**
         * 定期车贷
         */
        String REGULAR_SLIDE = "09";
        /**
         * 分期项目 家居 电器 运动
         */
        String INSTALLMENT = "10";
        /**
         * 分界线
         */
        String DIVIDER = "11";
        /**
         * 特殊的banner模板
         */
        String CUSTOM_BANNER_GRID = "12";

        /**
         * 我的模板
         */
        String MINE = "14";

    }


    /**
     * 小类型
     */
    @StringDef({ChildType.TYPE_1, ChildType.TYPE_2, ChildType.TYPE_3, ChildType.TYPE_4,ChildType.TYPE_5,
            ChildType.TYPE_6, ChildType.TYPE_7, ChildType.TYPE_8, ChildType.TYPE_9, ChildType.TYPE_10,
            ChildType.TYPE_11, ChildType.TYPE_12, ChildType.TYPE_13, ChildType.TYPE_14, ChildType.TYPE_15,
            ChildType.TYPE_16, ChildType.TYPE_17, ChildType.TYPE_18, ChildType.TYPE_19, ChildType.TYPE_20,
                ChildType.TYPE_21, ChildType.TYPE_22, ChildType.TYPE_23, ChildType.TYPE_24})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ChildType {
        // Each code is the two-digit, zero-padded form of its number, so TYPE_9 is "09" and not
        // "9"; this set stops at "24".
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
    }
}
