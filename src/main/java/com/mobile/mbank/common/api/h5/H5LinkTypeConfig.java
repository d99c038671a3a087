/*
 * Defines shared string codes as constants, with no methods. The LINK_TYPE codes name product
 * categories such as wealth products, funds, insurance, deposits and surveys, and the LINE_TYPE
 * codes "01" to "04" name channel types, so callers can compare incoming codes against these
 * fields instead of literals.
 */
package com.mobile.mbank.common.api.h5;

/***
 * 产品大类
 */
public class H5LinkTypeConfig {
    /**理财产品*/
    public static final String LINK_TYPE_01="financproduct";
    /**公募基金*/
    public static final String LINK_TYPE_02="fundpublic";
    /**私募基金*/
    public static final String LINK_TYPE_03="fundprivate";
    /**保险产品*/
    public static final String LINK_TYPE_04="insurance";
    /**专户产品*/
    public static final String LINK_TYPE_05="trustmanager";
    /**智投*/
    public static final String LINK_TYPE_06="intelligent";
    /**存款产品*/
    public static final String LINK_TYPE_07="deposit";
    /**结构产品s*/
    public static final String LINK_TYPE_08="small";
    /**贵金属*/
    public static final String LINK_TYPE_09="YG";
    /**积分商城*/
    public static final String LINK_TYPE_10="JF";
    /**H5活动*/
    public static final String LINK_TYPE_11="H5";
    /**
     * String.equals is case-sensitive, so the upper-case codes YG, JF and H5 do not match their
     * lower-case forms.
     */
    public static final String LINK_TYPE_12="gfh";
    /**调查问卷*/
    public static final String LINK_TYPE_13="question";

    /**线上*/
    public static final String LINE_TYPE_01="01";
    /**口岸*/
    public static final String LINE_TYPE_02="02";
    /***场内*/
    public static final String LINE_TYPE_03="03";
    /**场外*/
    public static final String LINE_TYPE_04="04";

}
