/*
 * Envelope pairing CommoResponseHeader with an INN000003ResponseBody; both are null until
 * assigned.
 */
package com.mobile.mbank.launcher.rpc.model;

public class INN000003Response {

    public CommoResponseHeader header;

    public INN000003ResponseBody body;

}
