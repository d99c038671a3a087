/*
 * Response envelope pairing a common response header with a WEB030029BeanBody.
 */
package com.mobile.mbank.launcher.rpc.model;

public class WEB030029Bean {
    public CommoResponseHeader header;

    public WEB030029BeanBody body;

}
