/*
 * Nests a WEB030027Request under the _requestBody field.
 */
package com.mobile.mbank.launcher.rpc.model;

public class WEB030027DoPostReq {
    public WEB030027Request _requestBody;
}
