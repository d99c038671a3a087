/*
 * Response envelope pairing a reply header with the product-listing bean as its body.
 */
package com.mobile.mbank.launcher.rpc.model;

public class WEB080101ResponsePro {

    public CommoResponseHeader header;
    public WEB080101Bean body;

}
