/*
 * Envelope pairing CommonHeader with a GC021RequestBody; both start null.
 */
package com.mobile.mbank.launcher.rpc.model;

import com.mobile.mbank.base.model.request.CommonHeader;

/**
 * 获取人脸、体态、指纹
 */

public class GC021Request  {

    public CommonHeader header;

    public GC021RequestBody body;



}
