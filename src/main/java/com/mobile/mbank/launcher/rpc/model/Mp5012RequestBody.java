package com.mobile.mbank.launcher.rpc.model;

/**
 * All five fields start null; set the ones whose field comments mark them M before sending.
 */
public class Mp5012RequestBody {
    /**
     * //tranCode 服务编号 长度4 M 5012
     */
    public String tranCode;
    /**
     * //srcChannel 服务调用渠道 长度2 M CS ，当SessionId不为空时，无需在body中填入该字段
     */
    public String srcChannel;
    /**
     * //customerId 客户号 长度20 M  当SessionId为空时，需在body中填入该字段
     */
    public String customerId;
    /**
     * //accouneNo_seqence 查询序号 长度2 M  示例：10
     */
    public String accountNo_sequence;
    /**
     * //accountType 账户类型 长度1 M  CC:信用卡
     */
    public String accountType;
}
