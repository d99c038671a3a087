/*
 * Carries only the ukey number as text; it starts null.
 */
package com.mobile.mbank.launcher.rpc.request;

public class WEB030007RequestBody {
    public String ukeyNumber;
}
