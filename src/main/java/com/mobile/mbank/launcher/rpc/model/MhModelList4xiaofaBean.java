/*
 * Smaller module record of nine public String fields, each null until set; nothing here reads or
 * checks them.
 */
package com.mobile.mbank.launcher.rpc.model;

public class MhModelList4xiaofaBean {

    public String srcChannel;
    public String modNo;
    public String modCode;
    public String modName;
    public String modSeq;
    public String modState;
    public String modType;
    public String codeName;
    public String modelPicsAdd;

}
