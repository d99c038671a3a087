/*
 * Empty request body with no fields, used as the body of ParamInfoRequestPro.
 */
package com.mobile.mbank.launcher.rpc.model;

public class ParamInfoRequest {
}
