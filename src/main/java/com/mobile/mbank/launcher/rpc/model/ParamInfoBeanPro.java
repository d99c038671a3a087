/*
 * Response envelope pairing a CommoResponseHeader with a ParamInfoBean body.
 */
package com.mobile.mbank.launcher.rpc.model;

public class ParamInfoBeanPro {
    public CommoResponseHeader header;

    public ParamInfoBean body;
}
