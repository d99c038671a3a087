package com.mobile.mbank.launcher.rpc.model;

/**
 * Holds only srcChannel, which starts null until set.
 */
public class Mp5698ReqBody {

    public String srcChannel;//	true	String	服务调用渠道	2	M
}
