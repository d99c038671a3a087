/*
 * Request body of four strings; the comment lists example srcChannel and tranCode values.
 */
package com.mobile.mbank.launcher.rpc.model;

public class Mp6021ReqBody {

    /**
     * srcChannel : 5
     * tranCode : 200005
     * queryType :
     * areaCode :
     */

    public String srcChannel;
    public String tranCode;
    public String queryType;
    public String areaCode;
}
