/*
 * Four public String request fields, all null until the caller assigns them.
 */
package com.mobile.mbank.launcher.rpc.model;

public class Mp2002ReqBody {

    public String srcChannel;
    public String modNo;
    public String tranCode;
    public String dataChannel;
}
