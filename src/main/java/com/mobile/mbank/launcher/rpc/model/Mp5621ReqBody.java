package com.mobile.mbank.launcher.rpc.model;

public class Mp5621ReqBody {

    /**
     * branchNo and branchNum are Strings; pass numbers as their digit text.
     */
    public String branchNo;//int	客户经理工号	10	M
    public String branchNum;//int	服务个数	3	M
    public String srcChannel;//true	String	服务渠道	2	M
    public String termid;//true	String	登录供应商id	6	M	（公共）
    public String reqChannel;//true	String	渠道编码	10	M	（公共）
}
