/*
 * Request fields for Mp5725; longitude, latitude, radius and the turnPage paging values are
 * Strings, so numbers are set as text.
 */
package com.mobile.mbank.launcher.rpc.model;

public class Mp5725ReqBody {

    public String srcChannel;
    public String city;
    public String area;
    public String markName;
    public String longitude;
    public String latitude;
    public String radius;
    public String turnPageBeginPos;
    public String turnPageShowNum;
}
