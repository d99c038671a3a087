package com.mobile.mbank.launcher.rpc.model;

/**
 * Only srcChannel and tranCode have example values; every other field starts as null.
 */
public class Mp6000ReqBody {

    /**
     * srcChannel : 5
     * tranCode : 100002
     * mobileNo :
     * city :
     * province :
     * input :
     * type1 :
     * d_type :
     * data :
     * id :
     * content :
     */

    public String srcChannel;
    public String tranCode;
    public String mobileNo;
    public String city;
    public String province;
    public String input;
    /**
     * type1 and d_type are kept under these exact names.
     */
    public String type1;
    public String d_type;
    public String data;
    public String id;
    public String content;

}
