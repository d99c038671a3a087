/*
 * Envelope pairing CommonHeader with a GC01028RequestBody, whose only field is buscode.
 */
package com.mobile.mbank.launcher.rpc.model;

import com.mobile.mbank.base.model.request.CommonHeader;

public class GC01028Request {
    public CommonHeader header;
    public GC01028RequestBody  body;

}
