package com.mobile.mbank.launcher.rpc.model;

/**
 * 手机号归属地MP_5464
 */
public class Mp5464ReqBody {

    public String chn;//渠道号（‘M-ZB’）
    public String tranCode;//服务编号 5464
    public String BusinessType;//服务编号 “1”
    /**
     * SearchType and dealType are ints, so they default to 0, not null, when unset.
     */
    public int SearchType;//	请求标识 提供“0”/“1”标识，按手机号输入的是“1” 	1	M	1
    public int dealType;//	网络类型 	2	O	2

    public String AreaCode;//免费直接显示：免费地区的区号 	10	O	***********
}
