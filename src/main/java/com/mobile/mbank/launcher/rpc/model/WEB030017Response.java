/*
 * Response envelope whose body type lives in the rpc.request package.
 */
package com.mobile.mbank.launcher.rpc.model;

import com.mobile.mbank.launcher.rpc.request.WEB030017ResponseBody;

public class WEB030017Response {
    public CommoResponseHeader header;

    public WEB030017ResponseBody body;
}
