/*
 * Response header holding only the iCIFID string, which is null unless populated.
 */
package com.mobile.mbank.launcher.rpc.model;

public class CommoResponseHeader {

    public String iCIFID;

}
