/*
 * Carries a user id and channel as text; both start null.
 */
package com.mobile.mbank.launcher.rpc.request;

public class UserInfoBody {
    public String userId;
    public String channel;
}
