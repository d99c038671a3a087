package com.mobile.mbank.launcher.rpc.model;

/**
 * 互联网金融——用户是否属于白名单
 * 0：属于小微贷白名单,金额范围在5—49.99万；
 * 1：属于小微贷白名单,金额范围是50万-150万；
 * 5:基金 若不等于0，表示是
 * 6:保险  若不等于0，表示是
 * 2：不属于小微贷白名单，非49后零售客户
 * 3：不属于小微贷白名单，49后零售客户
 * 4：非零售客户
 */
public class Mp5733BodyResultBean {
    //	返回信息
    public String pi01Remark01;
    //	1:是   0：不是
    public String pi01_isconsistent;

}
