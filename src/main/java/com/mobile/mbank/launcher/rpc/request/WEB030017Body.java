/*
 * Carries only a user id as text; it starts null.
 */
package com.mobile.mbank.launcher.rpc.request;

public class WEB030017Body {
    public String userId;
}
