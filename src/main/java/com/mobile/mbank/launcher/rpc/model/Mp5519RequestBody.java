/*
 * Both fields default to empty strings, so neither is null before assignment.
 */
package com.mobile.mbank.launcher.rpc.model;

public class Mp5519RequestBody {

    /*1	交易功能*/
    public String srcChannel = "";
    /*1	上传头像（头像用Base64编码）*/
    public String headPic = "";//需要上传的图片文件
}
