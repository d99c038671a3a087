/*
 * CommonHeader with one extra string field, which starts null.
 */
package com.mobile.mbank.base.model.request;

public class CommoniCIFIDHeader extends CommonHeader {

    /**
     * 户口ID
     */
    public String iCIFID;

}
