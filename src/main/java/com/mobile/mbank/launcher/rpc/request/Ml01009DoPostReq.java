/*
 * Wraps a ShortMsgRequest as the post body; it stays null until assigned.
 */
package com.mobile.mbank.launcher.rpc.request;

public class Ml01009DoPostReq {
    public ShortMsgRequest _requestBody;
}
