/*
 * Request body of five public string fields, each staying null until the caller assigns it.
 */
package com.mobile.mbank.launcher.rpc.model;

public class Mp5752ReqBody {

    /**
     * srcChannel :3
     * equipName :NA02
     * equipType :
     * turnPageBeginPos :
     * turnPageShowNum :
     */

    public String srcChannel;
    public String equipName;
    public String equipType;
    public String turnPageBeginPos;
    public String turnPageShowNum;


}
