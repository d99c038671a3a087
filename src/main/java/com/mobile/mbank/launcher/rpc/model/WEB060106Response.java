/*
 * Serializable response with only a header field and no body.
 */
package com.mobile.mbank.launcher.rpc.model;

import java.io.Serializable;

public class WEB060106Response implements  Serializable{
    public CommoResponseHeader header;
}
