/*
 * Request body whose modState starts at "1"; the other four fields stay null until set.
 */
package com.mobile.mbank.launcher.rpc.model;

public class Mp5976ReqBody {

    /**
     * srcChannel : 3
     * tranCode : NB01
     * modState : 1
     */

    public String srcChannel;
    public String tranCode;
    public String modNo;
    public String modState = "1";
    public String version;
}
