/*
 * pageType defaults to an empty string rather than null until a caller sets it.
 */
package com.mobile.mbank.launcher.rpc.model;

public class MC0011ReqBody {
    // 暂时为空的时候，传空参数过去
    public String pageType = "";
}
