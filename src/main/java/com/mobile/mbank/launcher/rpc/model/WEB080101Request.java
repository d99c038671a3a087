/*
 * Request envelope pairing the common header with the product-listing query body.
 */
package com.mobile.mbank.launcher.rpc.model;

import com.mobile.mbank.base.model.request.CommonHeader;

public class WEB080101Request {

    public CommonHeader header;
    public WEB080101RequestBody body;

}
