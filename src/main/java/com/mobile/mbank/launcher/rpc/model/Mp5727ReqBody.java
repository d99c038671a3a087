/*
 * srcChannel, start, end and optionFlag: public Strings, each null until set.
 */
package com.mobile.mbank.launcher.rpc.model;

public class Mp5727ReqBody {

    public String srcChannel;
    public String start;
    public String end;
    public String optionFlag;
}
