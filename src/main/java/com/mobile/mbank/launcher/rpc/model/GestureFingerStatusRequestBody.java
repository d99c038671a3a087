/*
 * Status query body with phone number, business code, device number and ID card number.
 */
package com.mobile.mbank.launcher.rpc.model;

public class GestureFingerStatusRequestBody {

    public String cellphone;
    public String buscode;

    /**
     * deviceNumber mobile 不传或空 是国政通
     */
    public String deviceNumber;
    public String userIdCard;
}
