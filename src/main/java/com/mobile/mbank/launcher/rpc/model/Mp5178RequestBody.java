package com.mobile.mbank.launcher.rpc.model;

/**
 * 根据客户类型返回消息
 */
public class Mp5178RequestBody {
    public String currentMenuId;//当前菜单编码
    public String srcChannel;
    /**
     * flag3 is a two-character code string, so keep the leading zero, as in 00.
     */
    public String flag3;//00信用卡  01储蓄卡  11小微企业贷款 12白金气招企业贷款 19小微贷余额查询 17星级代发工资 18星级贷稳定转账转出
}
