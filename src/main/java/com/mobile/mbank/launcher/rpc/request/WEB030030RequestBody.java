/*
 * Carries the login name, channel and equipment ID as text; all start null.
 */
package com.mobile.mbank.launcher.rpc.request;

public class WEB030030RequestBody {
    public String loginName;
    public String channel;
    public String equipmentID;
}
