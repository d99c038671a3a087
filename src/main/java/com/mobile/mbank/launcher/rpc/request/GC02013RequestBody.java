/*
 * Token handling body; result defaults to "0", while the other three fields start null.
 */
package com.mobile.mbank.launcher.rpc.request;

public class GC02013RequestBody {
    public String deviceNumber;
    public String loginType;
    public String cstNo;
    public String result = "0";
}
