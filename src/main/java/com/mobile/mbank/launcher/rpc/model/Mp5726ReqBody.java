/*
 * markType plus the turnPage paging pair, all Strings, null until set.
 */
package com.mobile.mbank.launcher.rpc.model;

public class Mp5726ReqBody {

    public String srcChannel;
    public String markType;
    public String turnPageBeginPos;
    public String turnPageShowNum;
}
