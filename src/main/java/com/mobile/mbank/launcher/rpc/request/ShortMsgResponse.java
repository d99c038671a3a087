/*
 * Pairs a response header with a ShortMsgResponseBody holding error code and message.
 */
package com.mobile.mbank.launcher.rpc.request;

import com.mobile.mbank.launcher.rpc.model.CommoResponseHeader;

public class ShortMsgResponse {
    public CommoResponseHeader header;
    public ShortMsgResponseBody body;
}
