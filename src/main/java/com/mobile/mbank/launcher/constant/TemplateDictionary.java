/*
 * Collects string codes for home-page card templates: display modes, big-picture and combined
 * sub-styles, grid modes, finance product codes and two display flags. Mode and product codes are
 * zero-padded strings, so "2" would never equal "02". The title and gap flags both use "1", so a
 * value only has meaning within the field it is checked against.
 */
package com.mobile.mbank.launcher.constant;

public class TemplateDictionary {
	// 卡片展示区风格常量
	public static final String TEMPLATE_MODE_02 = "02";// 大图
	public static final String TEMPLATE_MODE_03 = "03";// 组合
	public static final String TEMPLATE_MODE_04 = "04";// 文本
	public static final String TEMPLATE_MODE_09 = "09";// 轮播
	public static final String TEMPLATE_MODE_10 = "10";// 大六宫
	public static final String TEMPLATE_MODE_11 = "11";// 小六宫
	public static final String TEMPLATE_MODE_12 = "12";// 大二宫
	public static final String TEMPLATE_MODE_13 = "13";// 消息
	// 卡片展示区 --------大图部分风格常量------------
	public static final String TEMPLATE_PIC_01 = "01";// 普通大图
	// 大图风格不显示标题标示
	public static final String TEMPLATE_TITLE_SHOW = "1";
	// 卡片展示区 --------组合部分风格常量--------
	public static final String TEMPLATE_BANNER_MOD_07 = "07";// banner区域
	public static final String TEMPLATE_FINANCE_MOD_08 = "08";// 理财产品区域
	// 卡片展示区 -------------文本部分风格常量: 当卡片模板为文本时，坐标和风格类别无效-----------------
	public static final String TEMPLATE_GAP_SHOW = "1";// 模板展示区卡片左边是否有空隙显示文本
	// 六宫格相关常量
	public static final String TEMPLATE_GRID_MODE_05 = "05";
	public static final String TEMPLATE_GRID_MODE_06 = "06";
	// 问答专属ID
	public static final String ICOLLHSFINACEINFONEW = "icollHsFinaceInfoNew";
	// 理财产品各码常量
	public static final String TEMPLATE_FINANCE_CODE_001 = "001";// 行方产品
	/**
	 * Finance product codes have three digits, unlike the two-digit template modes, so a template
	 * mode code never equals a product code.
	 */
	public static final String TEMPLATE_FINANCE_CODE_002 = "002";// 他行产品
	public static final String TEMPLATE_FINANCE_CODE_003 = "003";// 公共产品
	public static final String TEMPLATE_FINANCE_CODE_004 = "004";// 精选产品
	// 国寿精选模块名称定义
	public static final String TEMPLATE_GUOSHOUJINGXUAN_NAME = "国寿精选";
}
